/*
 * Adds endFilter, which FilterTreeModel uses with autoExpand to report nodes as leaves.
 */
package nc.ui.pub.beans.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public abstract interface IPickyFilterByText extends IFilterByText
{
  public abstract boolean endFilter(DefaultMutableTreeNode node, String filterText);
}
