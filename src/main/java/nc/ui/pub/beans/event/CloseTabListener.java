/*
 * Listener handed a CloseTabEvent when a tab is to be closed.
 */
package nc.ui.pub.beans.event;

public interface CloseTabListener extends java.util.EventListener {
  public void closeTab(CloseTabEvent event) ;
}
