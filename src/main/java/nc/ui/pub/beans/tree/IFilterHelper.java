/*
 * Supplies the strings DefaultFilterByText searches for a node, and the copy made for a match.
 */
package nc.ui.pub.beans.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public abstract interface IFilterHelper
{
  public abstract String[] converteNodeToStrings(DefaultMutableTreeNode node);

  public abstract DefaultMutableTreeNode cloneMatchedNode(DefaultMutableTreeNode matchedNode);
}
