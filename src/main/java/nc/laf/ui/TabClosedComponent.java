/*
 * Acts as a tab header for one tabbed pane. Its label asks the pane, each time it is drawn, for
 * the title and icon of the tab this header belongs to, and its "x" button removes that tab.
 * Because of this, the header follows later title or icon changes without being told of them.
 */
package nc.laf.ui;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Tab header showing the tab's title and icon and a button that closes the tab.
 */
public class TabClosedComponent extends JPanel {
	private static final long serialVersionUID = -3470474733926468455L;

	private final JTabbedPane pane;

	public TabClosedComponent(JTabbedPane pane) {
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.pane = pane;
		setOpaque(false);
		add(new JLabel() {
			private static final long serialVersionUID = 1L;

			public String getText() {
				// The result is -1 while this panel is not the header of any tab, and the label
				// then shows nothing.
				int index = indexOfTab();
				return index == -1 ? "" : TabClosedComponent.this.pane.getTitleAt(index);
			}

			public Icon getIcon() {
				int index = indexOfTab();
				return index == -1 ? null : TabClosedComponent.this.pane.getIconAt(index);
			}
		});
		JButton close = new JButton("x");
		close.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 2));
		close.setContentAreaFilled(false);
		close.setFocusable(false);
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The index is looked up at click time, because closing other tabs shifts the
				// positions.
				int index = indexOfTab();
				if (index != -1) {
					TabClosedComponent.this.pane.remove(index);
				}
			}
		});
		add(close);
	}

	/**
	 * The result is -1 when there is no pane or when no tab uses this panel as its header.
	 */
	private int indexOfTab() {
		return pane == null ? -1 : pane.indexOfTabComponent(this);
	}
}
