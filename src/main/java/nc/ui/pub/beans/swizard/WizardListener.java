package nc.ui.pub.beans.swizard;

/**
 * Interface to process events for/from a Wizard
 */
public interface WizardListener {
	/**
	 * The wizard was finished.
	 */
	void wizardFinished(Wizard w);

	/**
	 * The wizard was cancelled.
	 */
	void wizardCancelled(Wizard w);

	/**
	 * One of the WizardPanels in the wizard changed state.
	 */
	void wizardPanelChanged(Wizard w);
}
