package nc.ui.pub.beans;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * Adds to JList a key listener that scrolls to the selection, and a translate property for bean
 * tools.
 */
@SuppressWarnings({"unchecked", "unused"})
public class UIList extends JList {
	  private boolean fieldTranslate = false;
public UIList() {
    super();
    init();
  }

  /**
   * Constructs a UIList that displays the elements in the specified
   * array.
   *
   * @param listData  the array of Objects to be loaded into the data model
   */
  public UIList(Object[] listData) {
    super(listData);
    init();
  }

  /**
   * Constructs a UIList that displays the elements in the specified
   * <code>Vector</code>.
   *
   * @param listData  the <code>Vector</code> to be loaded into the data model
   */
  public UIList(Vector listData) {
    super(listData);
    init();
  }

  /**
   * Constructs a UIList that displays the elements in the specified
   * model.
   */
  public UIList(ListModel dataModel) {
    super(dataModel);
    init();
  }

  /**
   * Adds a KeyListener that keeps the selected item visible.
   */
  private void init() {

    // Listen to Key events
    KeyListener keyl = new KeyAdapter() {
      // Runs on key release, after the list has handled the key press that moved the selection.
      // getSelectedIndex() is -1 when nothing is selected.
      public void keyReleased(KeyEvent e) {
        ensureIndexIsVisible    (getSelectedIndex());
      }
    };

    addKeyListener(keyl);
  }

  /**
   * Return the tool tip text of the list.
   */
  public String getToolTipText() {
    return super.getToolTipText();
  }
  /** 
   * This method returns a string that describes the tool tip for this item.
   * 
   * @return java.lang.String
   * @param ev java.awt.event.MouseEvent
   */

  public String getToolTipText(MouseEvent ev) {
    String result=super.getToolTipText(ev);

    return result;
  }
  // Always false: setTranslate does not store its argument.
  public boolean isTranslate() {
	    return fieldTranslate;
	  }

	  public void setTranslate(boolean bTranslate) {
	     
	  }
}
