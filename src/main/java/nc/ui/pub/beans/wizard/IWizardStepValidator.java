/*
 * Checks a step's component against the model, throwing WizardStepValidateException when the input
 * is rejected.
 */
package nc.ui.pub.beans.wizard;

import javax.swing.JComponent;

/**
 * 步骤校验器，离开步骤前校验其面板
 */
public interface IWizardStepValidator {
	void validate(JComponent comp, WizardModel model) throws WizardStepValidateException;
}
