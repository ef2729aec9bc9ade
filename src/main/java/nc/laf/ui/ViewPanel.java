/*
 * Shows a tabbed preview of sample components and marks the one the user clicks. addTab builds
 * each tab from an ActionPanel's entries. A click records the component, draws the selection
 * border and asks LAFPanel to show that component's properties. The border is a transparent panel
 * with a SelectedBorder kept in the owning frame's layered pane; componentSelected places it by
 * summing component offsets, and shrinking it to 0x0 hides it. componentSelected also moves the
 * right split's divider down so the selected component stays visible above the property table.
 */
package nc.laf.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import nc.laf.model.Entry;

public class ViewPanel extends JPanel {

	private static final long serialVersionUID = -7980827186957668502L;

	private JTabbedPane jTabbedPane = null;

	private LAFPanel lafPanel = null;

	private JComponent borderLayeredPane;

	private JComponent currentComponent;

	/**
	 * lafPanel.getJFrame() must already return the frame, because the overlay is added to its
	 * layered pane at MODAL_LAYER, above the regular content.
	 */
	public ViewPanel(LAFPanel lafPanel) {
		super();
		this.lafPanel = lafPanel;
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;
		this.setLayout(new GridBagLayout());
		this.setBackground(Color.white);
		this.add(getJTabbedPane(), gridBagConstraints);

		lafPanel.getJFrame().getLayeredPane()
				.add(generateBorderLayerPanel(), JLayeredPane.MODAL_LAYER);
	}

	public JComponent generateBorderLayerPanel() {
		if (this.borderLayeredPane == null) {
			this.borderLayeredPane = new JPanel();
			borderLayeredPane.setBorder(new SelectedBorder());
			this.borderLayeredPane.setOpaque(false);
		}
		return this.borderLayeredPane;
	}

	public JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			jTabbedPane.setSize(new Dimension(334, 194));
			// Switching tabs hides the border, since the marked component may belong to another
			// tab.
			jTabbedPane.addChangeListener(new ChangeListener() {
				@Override
				public void stateChanged(ChangeEvent e) {
					generateBorderLayerPanel().setSize(0, 0);
				}
			});
		}
		return jTabbedPane;
	}

	public void addTab(ActionPanel ap) {
		// Tabs are keyed by title, so an ActionPanel whose text already names a tab only reselects
		// that tab.
		int index = getJTabbedPane().indexOfTab(ap.getText());
		if (index == -1) {
			JPanel panel = new JPanel();
			panel.setLayout(new FlowLayout());
			Vector<Entry> children = ap.getChildren();
			for (int i = 0; i < children.size(); i++) {
				Entry entry = children.get(i);
				// Entries whose getInstance returns null are skipped and get no click handler.
				JComponent jc = entry.getInstance();
				if (jc != null) {
					panel.add(jc);
					jc.addMouseListener(new MouseAdapter() {

						public void mouseClicked(MouseEvent e) {
							currentComponent = jc;
							componentSelected();
							// The bean name is the component name minus its first character; for
							// example, a component named "xLabel" maps to bean "Label".
							String currentBeanName = currentComponent
									.getName().substring(1);
							lafPanel.changePropertyPanel(currentBeanName);
						}
					});
				}
			}

			jTabbedPane.addTab(ap.getText(), new ImageIcon(
					"../resource/icons/clcl16/panel_obj.gif"), panel, null);
			// The new tab is the last one, and it gets a TabClosedComponent in place of its plain
			// title.
			index = jTabbedPane.getTabCount() - 1;
			jTabbedPane.setTabComponentAt(index, new TabClosedComponent(
					jTabbedPane));
			jTabbedPane.setSelectedIndex(index);
		} else {
			jTabbedPane.setSelectedIndex(index);
		}
	}

	/**
	 * The border takes the component's size plus one pixel in each direction. Its x adds the
	 * offsets of the component, the tab panel and the right split pane; its y adds those offsets
	 * plus the heights of the menu bar and the control pane.
	 */
	public void componentSelected() {
		if (currentComponent == null || lafPanel == null) {
			generateBorderLayerPanel().setSize(0, 0);
			return;
		} else {
			JPanel currentPanel = (JPanel) getJTabbedPane()
					.getSelectedComponent();
			if (currentPanel == null) {
				generateBorderLayerPanel().setSize(0, 0);
				return;
			}
			generateBorderLayerPanel().setSize(
					(int) (currentComponent.getSize().getWidth() + 1),
					(int) (currentComponent.getSize().getHeight() + 1));

			generateBorderLayerPanel().setLocation(
					(int) (currentComponent.getLocation().getX()
							+ lafPanel.getRightPanel().getLocation().getX() + currentPanel
							.getLocation().getX()),
					(int) (lafPanel.getRightPanel().getLocation().getY()
							+ currentPanel.getLocation().getY()
							+ currentComponent.getLocation().getY()
							+ lafPanel.getJJMenuBar().getHeight() + lafPanel
							.getControlPane().getHeight()));

			double componentEnd = currentComponent.getLocation().getY()
					+ currentComponent.getHeight()
					+ getJTabbedPane().getLocation().getY()
					+ currentPanel.getLocation().getY();
			double dividerLocation = lafPanel.getRightPanel()
					.getDividerLocation();
			// A 13-pixel margin keeps the component's bottom clear of the divider. Example:
			// componentEnd 300, divider at 250 and split height 600 give (300+13)/600 ≈ 0.52,
			// which moves the divider to about 313 pixels. A ratio of 1 or more is capped at
			// 0.999.
			if (componentEnd + 13 > dividerLocation) {
				double proportionalLocation = (componentEnd + 13)
						/ lafPanel.getRightPanel().getSize().getHeight();
				if (proportionalLocation >= 1.) {
					lafPanel.getRightPanel().setDividerLocation(0.999);
				} else {
					lafPanel.getRightPanel().setDividerLocation(
							proportionalLocation);
				}
			}
		}
	}

	/**
	 * Searches only the selected tab's components for an exact name match and marks the first hit.
	 * If nothing matches, the border is hidden.
	 */
	public void setCurrentComponentByName(String componentName) {
		JPanel currentPanel = (JPanel) getJTabbedPane().getSelectedComponent();
		if (currentPanel == null) {
			return;
		} else {
			int i = 0;
			for (i = 0; i < currentPanel.getComponentCount(); i++) {
				JComponent jc = (JComponent) currentPanel.getComponent(i);
				if (jc.getName().equals(componentName)) {
					currentComponent = jc;
					componentSelected();
					return;
				}
			}
			generateBorderLayerPanel().setSize(0, 0);
		}
	}

}
