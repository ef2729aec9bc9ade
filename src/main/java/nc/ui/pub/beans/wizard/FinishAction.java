/*
 * Finish action: validates the current step, notifies an optional finish listener, then closes a
 * UIDialog parent with closeOK. A failed validation or a listener exception stops the sequence, so
 * the dialog stays open. wrap is shared with the other actions.
 */
package nc.ui.pub.beans.wizard;

import java.awt.Container;
import java.awt.event.ActionEvent;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UIDialog;

/**
 * 完成：校验当前步骤，通知监听器，然后关闭所在对话框
 */
@SuppressWarnings("serial")
public class FinishAction extends WizardAction {
	private Container parent = null;
	private IWizardDialogListener finishListener = null;

	public FinishAction(Container parent) {
		this.parent = parent;
		setBtnName(NCLangRes.getInstance().getStrByID("smcomm", "UPPsmcomm-000003"));
		setOrder(5);
	}

	public void setFinishListener(IWizardDialogListener finishListener) {
		this.finishListener = finishListener;
	}

	protected void doAction(ActionEvent e) throws WizardActionException, WizardStepValidateException {
		// Requires a current step. A step that fails throws WizardStepValidateException before
		// anyone is notified.
		model.getCurStep().validate();
		if (finishListener != null) {
			try {
				finishListener.wizardFinish(new WizardEvent(WizardEvent.EVENT_WIZARD_FINISHED, model));
			} catch (WizardDialogException ex) {
				throw wrap(ex);
			}
		}
		if (parent instanceof UIDialog)
			((UIDialog) parent).closeOK();
	}

	/** 只能在最后一个可见且可用的步骤上完成 */
	protected boolean isActionEnable() {
		// No model or no current step disables the action; otherwise NextAction decides whether
		// any usable step remains.
		return model != null && model.getCurStep() != null && !NextAction.hasUsableStep(model, 1);
	}

	static WizardActionException wrap(WizardException ex) {
		WizardActionException ae = new WizardActionException(ex);
		// Copies the original messages onto the wrapper, so whoever handles the action exception
		// still sees the listener's messages.
		ae.setMsgs(ex.getMsgs());
		return ae;
	}
}
