/*
 * Tracks one current step: setCurStep subscribes to it and redraws, and later change events redraw
 * only when they come from that step.
 */
package nc.ui.pub.beans.wizard;

import java.awt.BorderLayout;
import java.awt.Dimension;

import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.beans.dialog.DialogThemePanel;

/**
 * 向导中部：上方显示当前步骤的标题和描述，下方显示步骤的面板
 */
@SuppressWarnings("serial")
public class NavigationPanel extends UIPanel implements IWizardStepChangedListener {
	private DialogThemePanel header = new DialogThemePanel(null, null);
	private WizardStep curStep = null;

	public NavigationPanel() {
		super(new BorderLayout());
		header.setPreferredSize(new Dimension(100, 60));
		add(header, BorderLayout.NORTH);
	}

	public void setCurStep(WizardStep step) {
		this.curStep = step;
		step.addChangedListener(this);
		refresh();
	}

	public void stepChanged(WizardStepEvent event) {
		// Compared by identity; steps shown earlier stay subscribed, and their events are ignored
		// here.
		if (event.getStep() == curStep)
			refresh();
	}

	private void refresh() {
		header.setTheme(curStep.getTitle());
		header.setDetailTheme(curStep.getDescription());
		BorderLayout layout = (BorderLayout) getLayout();
		// The old centre panel must be removed, or it would remain a child of this panel; a step
		// with no panel leaves the centre empty.
		if (layout.getLayoutComponent(BorderLayout.CENTER) != null)
			remove(layout.getLayoutComponent(BorderLayout.CENTER));
		if (curStep.getComp() != null)
			add(curStep.getComp(), BorderLayout.CENTER);
		revalidate();
		repaint();
	}
}
