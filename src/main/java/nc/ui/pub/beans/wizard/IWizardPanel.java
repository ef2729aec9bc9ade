/*
 * Contract for one UIWizard step page: display text and image, input and finish checks, and
 * neighbouring steps given by number.
 */
package nc.ui.pub.beans.wizard;

import javax.swing.ImageIcon;

/**
 * 向导卡片面板接口（UIWizard的每一步）。步骤序号从1开始，0表示未指定。
 */
public interface IWizardPanel {
	ImageIcon getImage();

	String getStepTitle();

	boolean isValidatedInput();

	boolean isLastStep();

	int[] getAttachedButtons();

	Object getInfo();

	void doWork();

	int getNextStepPanel();

	int getPrevStepPanel();

	boolean isCanFinish();

	String getStepDetailInfo();

	void onLoad();
}
