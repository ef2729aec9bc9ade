package nc.ui.pub.tree;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Replaces TreeNodeLocalizer's own matching: decides whether a node matches the typed text.
 */
public interface ILocationByText {

	/**
	 * Returns true when node counts as a match for inputText.
	 */
	boolean match(String inputText, DefaultMutableTreeNode node);
}
