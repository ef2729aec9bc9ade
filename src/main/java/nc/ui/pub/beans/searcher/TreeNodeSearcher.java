package nc.ui.pub.beans.searcher;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import nc.ui.pub.beans.searcher.core.AbstractSearcher;

/**
 * 树节点选择器
 * 
 */
public class TreeNodeSearcher extends AbstractSearcher {
	/**
	 * Every model event clears the cached node list; it is rebuilt on the next search.
	 */
	private class TreeModelHandler implements TreeModelListener, PropertyChangeListener {
		public void treeNodesChanged(TreeModelEvent e) {
			refreshSearchContent();
		}
		public void treeNodesInserted(TreeModelEvent e) {
			refreshSearchContent();
		}
		public void treeNodesRemoved(TreeModelEvent e) {
			refreshSearchContent();
		}
		public void treeStructureChanged(TreeModelEvent e) {
			refreshSearchContent();
		}
		public void propertyChange(PropertyChangeEvent evt) {
			if (evt.getOldValue() instanceof TreeModel)
				((TreeModel) evt.getOldValue()).removeTreeModelListener(this);
			if (evt.getNewValue() instanceof TreeModel)
				((TreeModel) evt.getNewValue()).addTreeModelListener(this);
			refreshSearchContent();
		}
	}
	
	private JTree tree = null;
	private List<Object> searchScope = null;
	
	private TreeModelHandler treeModelHandler = new TreeModelHandler();
		
	public TreeNodeSearcher(JTree tree) {
		super(tree);
		this.tree = tree;
		// Listens on the model present now; a model set later is watched through the model
		// property.
		this.tree.getModel().addTreeModelListener(treeModelHandler);
		this.tree.addPropertyChangeListener(JTree.TREE_MODEL_PROPERTY, treeModelHandler);
	}

	@Override
	protected void clearSelection() {
		tree.clearSelection();
	}

	@Override
	protected void dispose() {
		super.dispose();
		tree.getModel().removeTreeModelListener(treeModelHandler);
		tree.removePropertyChangeListener(JTree.TREE_MODEL_PROPERTY, treeModelHandler);
	}

	@Override
	protected List<Object> getSearchScope() {
		// Nodes are collected in depth-first preorder from the root, so index order matches
		// top-to-bottom order of a fully expanded tree.
		if (searchScope == null) {
			searchScope = new ArrayList<Object>();
			loadAllTreeNode(searchScope, tree.getModel().getRoot());
		}
		return searchScope;
	}
	
	private void refreshSearchContent() {
		searchScope = null;
	}
	
	/**
	 * 加载所有的树节点对象
	 * @param list
	 * @param node
	 */
	private void loadAllTreeNode(List<Object> list, Object node) {
		// The parent is added before its children, giving preorder; collapsed nodes are included
		// too.
		list.add(node);
		int count = tree.getModel().getChildCount(node);
		for (int i = 0; i < count; i++) {
			Object child = tree.getModel().getChild(node, i);
			loadAllTreeNode(list, child);
		}
	}
	
    /**
     * 返回node的完整路径树节点路径
     * @param aNode
     * @param depth
     * @return
     */
    private Object[] getPathToRoot(Object aNode, int depth) {
        // Builds the array with the root at position 0 and aNode last, sized by the recursion
        // depth.
        Object[] retNodes;

        // This method recurses, traversing towards the root in order
        // size the array. On the way back, it fills in the nodes,
        // starting from the root and working back to the original node.

        /* Check for null, in case someone passed in a null node, or
           they passed in an element that isn't rooted at root. */
        if(aNode == null) {
            // A null node at depth 0 returns null, which TreePath's constructor will not accept.
            if(depth == 0)
                return null;
            else
                retNodes = new Object[depth];
        }
        else if(aNode.equals(getParent(tree.getModel().getRoot()))) {
            // The root's parent is normally null, so this branch usually matches only when the
            // compared node equals that value.
            retNodes = new Object[depth];
        }
        else {
            // For root, child, grandchild: depth reaches 3, array length 3, and each node fills
            // index length minus its depth.
            depth++;
            retNodes = getPathToRoot(getParent(aNode), depth);
            retNodes[retNodes.length - depth] = aNode;
        }
        return retNodes;
    }
    
    protected Object getParent(Object node) {
    	// Only TreeNode models expose a parent; other node types get null, ending the path there.
    	if (node instanceof TreeNode)
    		return ((TreeNode)node).getParent();
    	else
    		return null;
    }
    
	
    /**
     * 定位到相应的树节点
     */
	@Override
	protected void locationToItem(Object item, int index) {
		// The index argument is not used; the node path alone locates the item.
		Object[] pathToRoot = getPathToRoot(item, 0);
		TreePath path = new TreePath(pathToRoot);
		
		tree.setSelectionPath(path);
		tree.scrollPathToVisible(path);
	}

}
