/*
 * Single callback for a performed wizard action, which may fail with WizardActionException.
 */
package nc.ui.pub.beans.wizard;

/**
 * 向导Action监听器
 */
public interface IWizardActionListener {
	void wizardActionPerformed(WizardActionEvent event) throws WizardActionException;
}
