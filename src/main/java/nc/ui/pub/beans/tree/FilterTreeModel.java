/*
 * A TreeModel that shows a filtered copy of an original DefaultTreeModel. Every TreeModel query is
 * passed to shadowModel. Its root is replaced by TreeModelRipper output whenever the filter text
 * changes or an original model is set. A listener on the original mirrors node removals into the
 * shadow. With autoExpand and a picky filter, nodes the filter ends on are reported as leaves.
 */
package nc.ui.pub.beans.tree;

import java.util.Enumeration;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.lang.StringUtils;

public class FilterTreeModel
  implements TreeModel
{
  /**
   * Created once and never replaced, so listeners added through addTreeModelListener stay attached
   * across rebuilds.
   */
  private DefaultTreeModel shadowModel;
  private Object selectedObject;
  private DefaultTreeModel originalModel = null;
  private String filterText;
  private IFilterByText filter = new SimpleFilterByText();

  private FilterModelListener modelListener = new FilterModelListener();
  private boolean autoExpand = false;

  public String getFilterText() {
    return this.filterText;
  }

  /**
   * Rebuilds only when the text really changes, with null compared safely, so setting the same
   * text again does nothing.
   */
  public void setFilterText(String filterText) {
    String oldFilterText = this.filterText;
    this.filterText = filterText;
    if (!StringUtils.equals(oldFilterText, filterText))
      createFilteredModel();
  }

  public DefaultTreeModel getOriginalModel()
  {
    return this.originalModel;
  }

  public void setOriginalModel(DefaultTreeModel originalModel) {
    this.originalModel = originalModel;

    // Removing before adding stops repeated calls with the same model from registering the
    // listener twice.
    this.originalModel.removeTreeModelListener(this.modelListener);
    this.originalModel.addTreeModelListener(this.modelListener);
    createFilteredModel();
  }

  public FilterTreeModel() {
    // With asksAllowsChildren true, whether a node is a leaf depends on getAllowsChildren, not on
    // its child count.
    this.shadowModel = new DefaultTreeModel(new DefaultMutableTreeNode(""), 
      true);
  }

  public void addTreeModelListener(TreeModelListener l) {
    this.shadowModel.addTreeModelListener(l);
  }

  public Object getChild(Object parent, int index)
  {
    return this.shadowModel.getChild(parent, index);
  }

  public int getChildCount(Object parent)
  {
    return this.shadowModel.getChildCount(parent);
  }

  public int getIndexOfChild(Object parent, Object child)
  {
    return this.shadowModel.getIndexOfChild(parent, child);
  }

  public Object getRoot()
  {
    return this.shadowModel.getRoot();
  }

  public boolean isLeaf(Object node) {
    // With autoExpand on and a node the filter ends on, the node is reported as a leaf even if it
    // has children.
    if ((isAutoExpand()) && (isEndFilter(node))) {
      return true;
    }
    return this.shadowModel.isLeaf(node);
  }

  private boolean isEndFilter(Object node) {
    if ((this.filter instanceof IPickyFilterByText)) {
      return ((IPickyFilterByText)this.filter).endFilter((DefaultMutableTreeNode)node, this.filterText);
    }
    return false;
  }

  /**
   * Walks the whole original tree depth first, matching by identity of the user object. It returns
   * the leaf state of the last match found, or false if none matches. Cost grows with the size of
   * the original tree.
   */
  public boolean isLastLeaf(Object node)
  {
    boolean flag = false;

    DefaultMutableTreeNode treenode = (DefaultMutableTreeNode)node;
    DefaultTreeModel defaulttreemodel = getOriginalModel();
    DefaultMutableTreeNode defaultmutabletreenode = (DefaultMutableTreeNode)defaulttreemodel.getRoot();
    Enumeration enumeration = defaultmutabletreenode.depthFirstEnumeration();

    while (enumeration.hasMoreElements()) {
      DefaultMutableTreeNode eachnode = (DefaultMutableTreeNode)enumeration.nextElement();
      if (eachnode.getUserObject() == treenode.getUserObject()) {
        flag = getOriginalModel().isLeaf(eachnode);
      }
    }
    return flag;
  }

  public void removeTreeModelListener(TreeModelListener l)
  {
    this.shadowModel.removeTreeModelListener(l);
  }

  public void valueForPathChanged(TreePath path, Object newValue) {
    this.shadowModel.valueForPathChanged(path, newValue);
  }

  public IFilterByText getFilter() {
    return this.filter;
  }

  public void setFilter(IFilterByText filter) {
    // Does not rebuild. The new filter takes effect on the next text change or setOriginalModel.
    this.filter = filter;
  }

  private void createFilteredModel() {
    // Both a blank filter and a real filter only swap the root of the shadow model, so listeners
    // added through addTreeModelListener stay attached.
    if ((this.filterText == null) || (this.filterText.trim().length() == 0)) {
      DefaultTreeModel blankModel = (DefaultTreeModel)TreeModelRipper.getRippedModel(this.originalModel, this.filter, "");
      this.shadowModel.setAsksAllowsChildren(blankModel.asksAllowsChildren());
      this.shadowModel.setRoot((TreeNode)blankModel.getRoot());
    } else {
      DefaultTreeModel newModel = (DefaultTreeModel)TreeModelRipper.getRippedModel(this.originalModel, this.filter, 
        this.filterText);
      this.shadowModel.setRoot((TreeNode)newModel.getRoot());
    }
    // Tells the shadow model's listeners, such as a JTree, to reload everything under the new
    // root.
    this.shadowModel.nodeStructureChanged((TreeNode)this.shadowModel.getRoot());
  }

  public Object getSelectedObject() {
    return this.selectedObject;
  }

  public void setSelectedObject(Object selectedObject) {
    this.selectedObject = selectedObject;
  }

  public boolean isAutoExpand() {
    return this.autoExpand;
  }

  public void setAutoExpand(boolean autoExpand) {
    this.autoExpand = autoExpand;
  }

  private class FilterModelListener
    implements TreeModelListener
  {
    private FilterModelListener()
    {
    }

    public void treeNodesChanged(TreeModelEvent e)
    {
    }

    public void treeNodesInserted(TreeModelEvent e) {
    }

    /**
     * Only the first removed child is looked at. The first shadow node in preorder whose user
     * object is that same object is removed. Insertions and changes are not mirrored until the
     * next rebuild.
     */
    public void treeNodesRemoved(TreeModelEvent event) {
      Object deleteObj = null;
      if ((event.getChildren() != null) && (event.getChildren().length > 0)) {
        deleteObj = ((DefaultMutableTreeNode)event.getChildren()[0]).getUserObject();
      }
      DefaultMutableTreeNode deleteNode = null;
      DefaultMutableTreeNode root = (DefaultMutableTreeNode)FilterTreeModel.this.shadowModel.getRoot();
      Enumeration e = root.preorderEnumeration();
      // Skips the root, so it is never a removal candidate.
      e.nextElement();
      DefaultMutableTreeNode node;
      while (e.hasMoreElements()) {
        node = (DefaultMutableTreeNode)e.nextElement();
        if ((node.getUserObject() != null) && (node.getUserObject() == deleteObj)) {
          deleteNode = node;
          break;
        }
      }

      if ((deleteNode != null) && (FilterTreeModel.this.shadowModel != null))
        FilterTreeModel.this.shadowModel.removeNodeFromParent(deleteNode);
    }

    public void treeStructureChanged(TreeModelEvent e) {
    }
  }
}
