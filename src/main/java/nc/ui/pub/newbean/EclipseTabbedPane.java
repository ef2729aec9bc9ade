package nc.ui.pub.newbean;

import javax.swing.JTabbedPane;

import nc.ui.plaf.basic.CorniceTabbedPaneUI;

/**
 * Tabbed pane with the Eclipse-like tab look of CorniceTabbedPaneUI: bordered tabs with a close
 * button on the tab under the mouse.
 */
public class EclipseTabbedPane extends JTabbedPane {

	private static final long serialVersionUID = 1L;

	public EclipseTabbedPane() {
		super();
	}

	@Override
	public void updateUI() {
		// Replaces the look-and-feel's tab UI on every UI update, so theme changes keep
		// CorniceTabbedPaneUI.
		setUI(new CorniceTabbedPaneUI());
	}
}
