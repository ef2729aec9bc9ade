package nc.ui.pub.beans;

import javax.swing.JTabbedPane;

public class UITabbedPane extends JTabbedPane {

	public UITabbedPane() {
		super();
	}

	public UITabbedPane(int tabPlacement) {
		super(tabPlacement);
	}

	public UITabbedPane(int tabPlacement, int tabLayoutPolicy) {
		super(tabPlacement, tabLayoutPolicy);
	}
}
