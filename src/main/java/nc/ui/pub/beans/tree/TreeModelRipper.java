/*
 * Builds a new tree that keeps the nodes the filter accepts plus the ancestors needed to reach
 * them, creating each kept node through the filter's cloneMatchedNode. The result model uses
 * allowsChildren to decide which nodes are leaves, and when nothing matches it holds a bare empty
 * root.
 */
package nc.ui.pub.beans.tree;

import java.util.ArrayList;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

public class TreeModelRipper {

	public static TreeModel getRippedModel(TreeModel model,
			IFilterByText filter, String filterText) {
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
		DefaultMutableTreeNode newRoot = doRip(root, filter, filterText);
		if (newRoot == null)
			return new DefaultTreeModel(new DefaultMutableTreeNode(), true);
		else
			return new DefaultTreeModel(newRoot, true);
	}

	private static DefaultMutableTreeNode doRip(DefaultMutableTreeNode root,
			IFilterByText filter, String filterText) {

		// A picky filter can stop the descent at a node: only that node is judged, it is kept
		// without children, and it still shows as expandable if it had children.
		if (filter instanceof IPickyFilterByText
				&& ((IPickyFilterByText) filter).endFilter(root, filterText)) {
			if (filter.accept(root, filterText)) {
				DefaultMutableTreeNode newRoot = filter.cloneMatchedNode(root);
				newRoot.setAllowsChildren(root.getChildCount() > 0);
				return newRoot;
			} else {
				return null;
			}
		}

		int count = root.getChildCount();
		if (count > 0) {

			ArrayList<DefaultMutableTreeNode> children = new ArrayList<DefaultMutableTreeNode>();
			for (int i = 0; i < count; i++) {
				DefaultMutableTreeNode child = (DefaultMutableTreeNode) root
						.getChildAt(i);
				DefaultMutableTreeNode childresult = doRip(child, filter,
						filterText);

				if (childresult != null)
					children.add(childresult);
			}

			// A parent with no kept children survives only if it matches itself, and then becomes
			// a leaf; a parent with kept children is kept whether or not it matches. For example,
			// root A with children B and C, where only C matches, gives A with the single child C.
			if (children.isEmpty()) {
				if (filter.accept(root, filterText)) {
					DefaultMutableTreeNode newRoot = filter
							.cloneMatchedNode(root);
					newRoot.setAllowsChildren(false);
					return newRoot;
				} else
					return null;
			} else {
				DefaultMutableTreeNode newRoot = filter.cloneMatchedNode(root);
				for (DefaultMutableTreeNode child : children) {
					newRoot.add(child);
				}
				newRoot.setAllowsChildren(true);
				return newRoot;
			}
		} else {
			if (filter.accept(root, filterText)) {
				DefaultMutableTreeNode newRoot = filter.cloneMatchedNode(root);
				newRoot.setAllowsChildren(false);
				return newRoot;
			} else {
				return null;
			}
		}

	}
}
