/*
 * Two callbacks for a step turning active and inactive; either may throw WizardStepException.
 */
package nc.ui.pub.beans.wizard;

/**
 * 步骤激活、失活监听器
 */
public interface IWizardStepListener {
	void stepActived(WizardStepEvent event) throws WizardStepException;

	void stepDisactived(WizardStepEvent event) throws WizardStepException;
}
