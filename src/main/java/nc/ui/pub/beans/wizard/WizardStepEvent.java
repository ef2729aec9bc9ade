/*
 * Carries one step notification: a type code from the constants below, the step it concerns and,
 * for activation changes, the step before or after it.
 */
package nc.ui.pub.beans.wizard;

public class WizardStepEvent{

	public static final int EVENT_TITLE_CHANGED = 1;
	public static final int EVENT_DESCRIPTION_CHANGED = 2;
	public static final int EVENT_VISIBLE_CHANGED = 3;
	public static final int EVENT_ENABLE_CHANGED = 4;
	public static final int EVENT_PANEL_CHANGED = 5;
	/**
	 * WizardStep sets preStep on ACTIVED events and nextStep on DISACTIVED events, and the other
	 * neighbour stays null.
	 */
	public static final int EVENT_STEP_ACTIVED = 6;
	public static final int EVENT_STEP_DISACTIVED = 7;

	private WizardStep step = null;

	private WizardStep preStep = null;

	private WizardStep nextStep = null;

	/**
	 * -1 marks no type, but the constructor always overwrites it.
	 */
	private int type = -1;

	public WizardStepEvent(int type, WizardStep step) {
		super();
		this.step = step;
		this.type = type;
	}

	public WizardStep getStep() {
		return step;
	}

	public void setStep(WizardStep step) {
		this.step = step;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public WizardStep getPreStep() {
		return preStep;
	}

	public void setPreStep(WizardStep preStep) {
		this.preStep = preStep;
	}

	public WizardStep getNextStep() {
		return nextStep;
	}

	public void setNextStep(WizardStep nextStep) {
		this.nextStep = nextStep;
	}
}
