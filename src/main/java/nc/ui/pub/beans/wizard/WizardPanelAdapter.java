/*
 * Implements IWizardPanel with fixed defaults: title and info strings looked up by resource id
 * through NCLangRes, valid input, not last and not finishable, step numbers of zero, null image,
 * buttons and detail info, and empty doWork and onLoad.
 */
package nc.ui.pub.beans.wizard;

import javax.swing.ImageIcon;

import nc.ui.ml.NCLangRes;

public class WizardPanelAdapter implements IWizardPanel {

	public ImageIcon getImage() {

		return null;
	}

	public String getStepTitle() {

		return NCLangRes.getInstance().getStrByID("beansv5", "UPPbeansv5-000025");
	}

	public boolean isValidatedInput() {

		return true;
	}

	public boolean isLastStep() {

		return false;
	}

	public int[] getAttachedButtons() {

		return null;
	}

	public Object getInfo() {

		return NCLangRes.getInstance().getStrByID("beansv5","UPPbeansv5-000026");
	}

	public void doWork() {

	}

	public int getNextStepPanel() {

		return 0;
	}

	public int getPrevStepPanel() {

		return 0;
	}

	public boolean isCanFinish() {

		return false;
	}

	public String getStepDetailInfo() {

		return null;
	}

	public void onLoad() {

	}

}
