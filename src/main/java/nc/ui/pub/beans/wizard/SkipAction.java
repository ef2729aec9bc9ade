/*
 * Skip button with order 3, between Previous and Next; it calls nextStepWithoutValidate and is
 * enabled by the same forward search as NextAction.
 */
package nc.ui.pub.beans.wizard;

import java.awt.event.ActionEvent;

import nc.ui.ml.NCLangRes;

/**
 * 跳步：不校验当前步骤，前进到下一个可见且可用的步骤
 */
@SuppressWarnings("serial")
public class SkipAction extends WizardAction {

	public SkipAction() {
		setBtnName(NCLangRes.getInstance().getStrByID("_beans", "UPP_Beans-000122", "Skip", null));
		setOrder(3);
	}

	protected void doAction(ActionEvent e) throws WizardActionException, WizardStepValidateException {
		model.nextStepWithoutValidate();
	}

	protected boolean isActionEnable() {
		return NextAction.hasUsableStep(model, 1);
	}
}
