package nc.laf.ui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import nc.laf.model.Entry;

/**
 * Header of a drawer: its title, and the entries of the components it holds.
 */
public class ActionPanel extends JPanel {
	private static final long serialVersionUID = -2417331707335632587L;

	private JLabel label;

	/**
	 * These are the entries of this drawer; the entry listener searches them by name.
	 */
	private Vector<Entry> children = new Vector<Entry>();

	public ActionPanel(String title, MouseListener listener) {
		super(new BorderLayout());
		label = new JLabel(title);
		label.setFont(label.getFont().deriveFont(Font.BOLD));
		label.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		add(label, BorderLayout.CENTER);
		setBorder(BorderFactory.createRaisedBevelBorder());
		// The drawer starts closed, matching the hidden content panels in ExpandingPanel.
		setExpanded(false);
		addMouseListener(listener);
	}

	public String getText() {
		return label.getText();
	}

	public Vector<Entry> getChildren() {
		return children;
	}

	/** Shows whether the drawer is open by the tree's expand/collapse icon. */
	public void setExpanded(boolean expanded) {
		// The icons are looked up in the current defaults at each call.
		label.setIcon(UIManager.getIcon(expanded ? "Tree.expandedIcon" : "Tree.collapsedIcon"));
	}
}
