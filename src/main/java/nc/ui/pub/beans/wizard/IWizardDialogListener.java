/*
 * Receives each of the wizard's three closing outcomes with a WizardEvent; any may throw
 * WizardDialogException.
 */
package nc.ui.pub.beans.wizard;

/**
 * 向导监听器：完成、完成并继续、取消
 */
public interface IWizardDialogListener {
	void wizardFinish(WizardEvent event) throws WizardDialogException;

	void wizardFinishAndContinue(WizardEvent event) throws WizardDialogException;

	void wizardCancel(WizardEvent event) throws WizardDialogException;
}
