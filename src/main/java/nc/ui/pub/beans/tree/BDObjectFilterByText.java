/*
 * Decides whether a tree node matches filter text. The node's user object goes through an adapter
 * factory, and if that yields a business object, the text is looked for in its code or name.
 * Otherwise the text is looked for in the user object's string form.
 */
package nc.ui.pub.beans.tree;

import javax.swing.tree.DefaultMutableTreeNode;

import nc.vo.bd.meta.BDObjectAdpaterFactory;
import nc.vo.bd.meta.IBDObject;
import nc.vo.bd.meta.IBDObjectAdapterFactory;

public class BDObjectFilterByText
  implements IFilterByText
{
  private IBDObjectAdapterFactory bdObjectAdapterFactory = null;

  /**
   * Builds the default factory lazily unless one was injected through the setter.
   */
  public IBDObjectAdapterFactory getBdObjectAdapterFactory() {
    if (this.bdObjectAdapterFactory == null) {
      this.bdObjectAdapterFactory = new BDObjectAdpaterFactory();
    }
    return this.bdObjectAdapterFactory;
  }

  public void setBdObjectAdapterFactory(IBDObjectAdapterFactory bdObjectAdapterFactory) {
    this.bdObjectAdapterFactory = bdObjectAdapterFactory;
  }

  public DefaultMutableTreeNode cloneMatchedNode(DefaultMutableTreeNode matchedNode)
  {
    // The copy carries only the user object, with no children and no parent.
    return new DefaultMutableTreeNode(matchedNode.getUserObject());
  }

  public boolean accept(DefaultMutableTreeNode node, String filterText) {
    IBDObject bdobject = getBdObjectAdapterFactory().createBDObject(node.getUserObject());
    if (bdobject != null) {
      String code = null2Empty(bdobject.getCode());
      String name = null2Empty(bdobject.getName());
      // The match is case-sensitive, and empty filter text matches every node because indexOf("")
      // is 0.
      return (code.indexOf(filterText) != -1) || (name.indexOf(filterText) != -1);
    }
    // A null user object is tested as the text "null" through string concatenation.
    return (node.getUserObject() + "").indexOf(filterText) != -1;
  }

  private String null2Empty(Object o) {
    return o == null ? "" : o + "";
  }
}
