/*
 * Rebuilds the bottom row on each step change: old buttons are removed, then every action of the
 * step becomes a button in list order.
 */
package nc.ui.pub.beans.wizard;

import java.awt.FlowLayout;

import nc.ui.pub.beans.UIButton;
import nc.ui.pub.beans.UIPanel;

/**
 * 向导下方的按钮条：为当前步骤的每个动作（已按顺序排好）放一个按钮，靠右排列
 */
@SuppressWarnings("serial")
public class NavigationButtonBar extends UIPanel {

	public NavigationButtonBar() {
		super(new FlowLayout(FlowLayout.RIGHT));
	}

	public void setCurStep(WizardStep step) {
		removeAll();
		for (WizardAction action : step.getActions()) {
			UIButton btn = new UIButton();
			btn.setAction(action);
			add(btn);
		}
		revalidate();
		repaint();
	}
}
