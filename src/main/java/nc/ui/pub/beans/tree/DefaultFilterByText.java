/*
 * Matches nodes by asking the helper for a node's strings and accepting when any of them contains
 * the filter text. Cloning a matched node is also left to the helper.
 */
package nc.ui.pub.beans.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public class DefaultFilterByText
  implements IFilterByText
{
  private IFilterHelper helper;

  public DefaultFilterByText(IFilterHelper helper)
  {
    this.helper = helper;
  }

  public IFilterHelper getHelper() {
    return this.helper;
  }

  public void setHelper(IFilterHelper helper) {
    this.helper = helper;
  }

  /**
   * The helper must be set before this is called. A null or empty string array means no match.
   */
  public boolean accept(DefaultMutableTreeNode node, String filterText) {
    String[] ss = this.helper.converteNodeToStrings(node);
    if ((ss == null) || (ss.length == 0)) {
      return false;
    }
    for (String s : ss) {
      if (s.indexOf(filterText) != -1) {
        return true;
      }
    }
    return false;
  }

  public DefaultMutableTreeNode cloneMatchedNode(DefaultMutableTreeNode matchedNode)
  {
    return this.helper.cloneMatchedNode(matchedNode);
  }
}
