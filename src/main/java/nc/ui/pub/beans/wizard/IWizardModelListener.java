/*
 * Single callback that receives a WizardEvent describing a wizard model change.
 */
package nc.ui.pub.beans.wizard;

/**
 * 向导模型监听器
 */
public interface IWizardModelListener {
	void wizardModelChanged(WizardEvent event);
}
