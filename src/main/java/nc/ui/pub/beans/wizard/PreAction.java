/*
 * Previous button with order 2; it calls preStep and uses NextAction's search run backwards to
 * decide whether it is enabled.
 */
package nc.ui.pub.beans.wizard;

import java.awt.event.ActionEvent;

import nc.ui.ml.NCLangRes;

/**
 * 上一步：回到前一个可见且可用的步骤，不校验当前步骤
 */
@SuppressWarnings("serial")
public class PreAction extends WizardAction {

	public PreAction() {
		setBtnName(NCLangRes.getInstance().getStrByID("smcomm", "UPPsmcomm-000005"));
		setOrder(2);
	}

	protected void doAction(ActionEvent e) throws WizardActionException, WizardStepValidateException {
		model.preStep();
	}

	protected boolean isActionEnable() {
		return NextAction.hasUsableStep(model, -1);
	}
}
