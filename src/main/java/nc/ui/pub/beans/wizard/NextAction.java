/*
 * Next button with order 4: it runs nextStep and is enabled only while a visible, enabled step
 * follows the current one. Its static search is shared by PreAction and SkipAction.
 */
package nc.ui.pub.beans.wizard;

import java.awt.event.ActionEvent;
import java.util.List;

import nc.ui.ml.NCLangRes;

/**
 * 下一步：校验当前步骤后前进到下一个可见且可用的步骤
 */
@SuppressWarnings("serial")
public class NextAction extends WizardAction {

	public NextAction() {
		setBtnName(NCLangRes.getInstance().getStrByID("smcomm", "UPPsmcomm-000004"));
		setOrder(4);
	}

	protected void doAction(ActionEvent e) throws WizardActionException, WizardStepValidateException {
		model.nextStep();
	}

	protected boolean isActionEnable() {
		return hasUsableStep(model, 1);
	}

	/**
	 * 当前步骤之前（direction -1）或之后（direction 1）是否有可见且可用的步骤；没有当前步骤时为false
	 */
	static boolean hasUsableStep(WizardModel model, int direction) {
		if (model == null || model.getCurStep() == null)
			return false;
		List<WizardStep> steps = model.getSteps();
		// Example: steps A, B, C with B current and C hidden: direction 1 checks only C and gives
		// false, while direction -1 checks A.
		for (int i = steps.indexOf(model.getCurStep()) + direction; i >= 0 && i < steps.size(); i += direction) {
			if (steps.get(i).isVisible() && steps.get(i).isEnable())
				return true;
		}
		return false;
	}
}
