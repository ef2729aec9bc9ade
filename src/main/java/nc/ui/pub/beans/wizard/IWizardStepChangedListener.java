/*
 * Implemented by NavigationBar and NavigationPanel, which redraw when a step's properties change.
 */
package nc.ui.pub.beans.wizard;

/**
 * 步骤属性（标题、描述、面板）变化监听器
 */
public interface IWizardStepChangedListener {
	void stepChanged(WizardStepEvent event);
}
