/*
 * Callbacks for locating next or previous, closing the searcher and focus events; all except
 * locateNext return a boolean.
 */
package nc.ui.pub.beans.event;


public interface SearchTextFieldListener extends java.util.EventListener {

  public void locateNext(java.awt.event.ActionEvent e);

  public boolean locatePrevious(java.awt.event.ActionEvent e);

  public boolean closeSearcher(java.awt.event.ActionEvent e);

  public boolean focusEvent(java.awt.event.FocusEvent e);
  
}
