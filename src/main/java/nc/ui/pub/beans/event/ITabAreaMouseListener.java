/*
 * Callback for a double click in a tab area, passed the AWT MouseEvent.
 */
package nc.ui.pub.beans.event;

public interface ITabAreaMouseListener extends java.util.EventListener {
  public void tabAreaDoubleClicked(java.awt.event.MouseEvent mouseEvent);

}
