/*
 * Event carrying its source and the index of the tab to be closed.
 */
package nc.ui.pub.beans.event;

public class CloseTabEvent extends java.util.EventObject {

  private int tabIndex = -1;

  public CloseTabEvent(Object source, int index) {
    super(source);
    tabIndex = index;
  }

  public int getTabIndex() {
    return tabIndex;
  }

}
