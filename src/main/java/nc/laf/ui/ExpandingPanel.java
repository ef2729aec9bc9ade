package nc.laf.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import nc.laf.model.Entry;

/**
 * The drawers of drawer.xml stacked one under the other, each header above its entries. A click
 * on a header opens or closes the drawer; opening it shows its components in a preview tab. A
 * click on an entry shows its drawer's tab and selects the entry's component there.
 */
public class ExpandingPanel {
	private LAFPanel lafPanel;

	private JPanel expandPanel;

	private ActionPanel[] actionPanels;

	private JPanel[] contentPanels;

	private MouseListener actionPanelListener = new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			ActionPanel ap = (ActionPanel) e.getSource();
			// A header and its content panel share an index, because both arrays come from the
			// same factory.
			JPanel content = contentPanels[Arrays.asList(actionPanels).indexOf(ap)];
			boolean open = !content.isVisible();
			content.setVisible(open);
			ap.setExpanded(open);
			// This relays out the stack after a drawer is shown or hidden.
			expandPanel.revalidate();
			if (open) {
				// Closing a drawer leaves its tab open.
				lafPanel.getViewPanel().addTab(ap);
			}
		}
	};

	private MouseListener entryListener = new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			String text = ((AbstractButton) e.getSource()).getText();
			// The drawer is looked up by the clicked button's text; an unknown text does nothing.
			ActionPanel ap = EntryFactory.entryMap.get(text);
			if (ap == null) {
				return;
			}
			lafPanel.getViewPanel().addTab(ap);
			// The tab is laid out before the click is dispatched to its component.
			lafPanel.getViewPanel().getJTabbedPane().validate();
			for (Entry entry : ap.getChildren()) {
				JComponent c = entry.getLastInstance();
				// The component is null until the entry's getInstance has run.
				if (entry.getName().equals(text) && c != null) {
					// Selected as if it had been clicked in the preview.
					c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, e.getWhen(), 0, 1, 1, 1, false));
				}
			}
		}
	};

	public ExpandingPanel(LAFPanel lafPanel) {
		this.lafPanel = lafPanel;
	}

	public Component getExpandPanel() {
		// The drawers are built once, on first use.
		if (expandPanel == null) {
			EntryFactory factory = new EntryFactory(this);
			actionPanels = factory.getActionPanels();
			contentPanels = factory.getContentPanels();
			JPanel drawers = new JPanel();
			drawers.setLayout(new BoxLayout(drawers, BoxLayout.Y_AXIS));
			for (int i = 0; i < actionPanels.length; i++) {
				drawers.add(actionPanels[i]);
				// Every drawer starts closed.
				contentPanels[i].setVisible(false);
				drawers.add(contentPanels[i]);
			}
			expandPanel = new JPanel(new BorderLayout());
			expandPanel.add(drawers, BorderLayout.NORTH);
		}
		return expandPanel;
	}

	public MouseListener getActionPanelListener() {
		return actionPanelListener;
	}

	public MouseListener getEntryListener() {
		return entryListener;
	}
}
