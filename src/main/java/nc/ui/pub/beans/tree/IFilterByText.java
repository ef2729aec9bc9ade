/*
 * Contract for a text filter: accept tests a node, and cloneMatchedNode copies a matched node.
 */
package nc.ui.pub.beans.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public abstract interface IFilterByText
{
  public abstract boolean accept(DefaultMutableTreeNode node, String filterText);

  public abstract DefaultMutableTreeNode cloneMatchedNode(DefaultMutableTreeNode matchedNode);
}
