/*
 * Wraps another tree cell renderer: the wrapped renderer builds each cell, then, if the result is
 * a JLabel, its font is made bold when the filter accepts the node for the current filter text and
 * made non-bold otherwise. The wrapped renderer must be set before painting, and while a filter is
 * set every value is cast to DefaultMutableTreeNode.
 */
package nc.ui.pub.beans.tree;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class MatchedTreeCellRenderer implements TreeCellRenderer {

	TreeCellRenderer cellRenderer;
	IFilterByText filter;
	String filterText;

	public Component getTreeCellRendererComponent(JTree tree,
			Object value, boolean selected, boolean expanded, boolean leaf,
			int row, boolean hasFocus) {

		Component c = cellRenderer.getTreeCellRendererComponent(tree, value,
				selected, expanded, leaf, row, hasFocus);
		if (c instanceof JLabel) {
			if (filter != null
					&& filter
							.accept((DefaultMutableTreeNode) value, filterText)) {
				Font f = ((JLabel) c).getFont();
				((JLabel) c).setFont(f.deriveFont(f.getStyle() | Font.BOLD));
			}else{
			    // Bold is cleared explicitly because a renderer that returns the same label for
			    // many rows would otherwise carry a matched row's bold font into unmatched rows.
			    Font f = ((JLabel) c).getFont();
                ((JLabel) c).setFont(f.deriveFont(f.getStyle() & ~Font.BOLD));
			}
		}
		return c;
	}

	public IFilterByText getFilter() {
		return filter;
	}

	public void setFilter(IFilterByText filter) {
		this.filter = filter;
	}

	public TreeCellRenderer getCellRenderer() {
		return cellRenderer;
	}

	public void setCellRenderer(TreeCellRenderer cellRenderer) {
		this.cellRenderer = cellRenderer;
	}

	public String getFilterText() {
		return filterText;
	}

	public void setFilterText(String filterText) {
		this.filterText = filterText;
	}

}
