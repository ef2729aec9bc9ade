/*
 * Cancel action: tells an optional listener with an EVENT_WIZARD_CANCELED event built on the
 * action's model, then closes the parent with closeCancel if it is a UIDialog.
 */
package nc.ui.pub.beans.wizard;

import java.awt.Container;
import java.awt.event.ActionEvent;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UIDialog;

/**
 * 取消：通知监听器，然后关闭所在对话框
 */
@SuppressWarnings("serial")
public class CancelAction extends WizardAction {
	private Container parent = null;
	private IWizardDialogListener cancelListener = null;

	public CancelAction(Container parent) {
		this.parent = parent;
		setBtnName(NCLangRes.getInstance().getStrByID("common", "UC001-0000008"));
		setOrder(6);
	}

	public void setCanelListener(IWizardDialogListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	protected void doAction(ActionEvent e) throws WizardActionException, WizardStepValidateException {
		if (cancelListener != null) {
			try {
				cancelListener.wizardCancel(new WizardEvent(WizardEvent.EVENT_WIZARD_CANCELED, model));
			} catch (WizardDialogException ex) {
				// A listener failure propagates as a WizardActionException carrying the listener's
				// messages, and the dialog stays open because the close below is not reached.
				throw FinishAction.wrap(ex);
			}
		}
		// Any parent that is not a UIDialog is left open.
		if (parent instanceof UIDialog)
			((UIDialog) parent).closeCancel();
	}
}
