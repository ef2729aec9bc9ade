/*
 * Finish-and-continue action: validates the current step, notifies an optional listener, then
 * returns the model to its first step instead of closing anything, so another run can start.
 */
package nc.ui.pub.beans.wizard;

import java.awt.event.ActionEvent;

import nc.ui.ml.NCLangRes;

/**
 * 完成并继续：校验当前步骤，通知监听器，然后回到第一步（循环模式的最后一步使用）
 */
@SuppressWarnings("serial")
public class FinishAndContinueAction extends WizardAction {
	private IWizardDialogListener finishContinueListener = null;

	public FinishAndContinueAction() {
		setBtnName(NCLangRes.getInstance().getStrByID("_beans", "UPP_Beans-000123", "Finish and continue", null));
		setOrder(4);
	}

	public void setFinishContinueListener(IWizardDialogListener finishContinueListener) {
		this.finishContinueListener = finishContinueListener;
	}

	protected void doAction(ActionEvent e) throws WizardActionException, WizardStepValidateException {
		model.getCurStep().validate();
		if (finishContinueListener != null) {
			try {
				finishContinueListener.wizardFinishAndContinue(new WizardEvent(WizardEvent.EVENT_WIZARD_FINISHEDANDCONTINUE, model));
			} catch (WizardDialogException ex) {
				// On a listener failure the exception propagates before firstStep, so the model
				// stays on the current step.
				throw FinishAction.wrap(ex);
			}
		}
		// Only reached after validation and notification have succeeded.
		model.firstStep();
	}

	protected boolean isActionEnable() {
		// Unlike FinishAction, enabled on any current step, not only the last usable one.
		return model != null && model.getCurStep() != null;
	}
}
