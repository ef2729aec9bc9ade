/*
 * Subclass of Swing's JTree.DynamicUtilTreeNode that only forwards its constructor arguments.
 */
package nc.ui.pub.beans;

import javax.swing.JTree;

public class UITree$DynamicUtilTreeNode
  extends JTree.DynamicUtilTreeNode
{
  public UITree$DynamicUtilTreeNode(Object value, Object ds)
  {
    super(value, ds);
  }
}
