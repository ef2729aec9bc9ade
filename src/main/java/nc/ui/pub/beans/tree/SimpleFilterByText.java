package nc.ui.pub.beans.tree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Default filter: a node matches when the text of its user object contains the filter text.
 */
public class SimpleFilterByText implements IFilterByText {

	public boolean accept(DefaultMutableTreeNode node, String filterText) {
		// Case-sensitive; an empty filter text matches every node, and a null user object is
		// compared as "null".
		return String.valueOf(node.getUserObject()).indexOf(filterText) != -1;
	}

	public DefaultMutableTreeNode cloneMatchedNode(DefaultMutableTreeNode matchedNode) {
		// Copies only the user object, without children or parent.
		return new DefaultMutableTreeNode(matchedNode.getUserObject());
	}
}
