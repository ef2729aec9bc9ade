package nc.ui.pub.beans.swizard;

import java.util.List;

import nc.ui.pub.beans.UIPanel;

/**
 * One page of a {@link Wizard}. validateNext and validateFinish add their error messages to the
 * list they are given.
 */
@SuppressWarnings("serial")
public abstract class WizardPanel extends UIPanel {

	public WizardPanel() {
		super();
	}

	/** Called each time the page is shown. */
	public abstract void display();

	public abstract boolean hasNext();

	/**
	 * Returning false keeps the wizard on this page and shows the messages added to list.
	 */
	public abstract boolean validateNext(List<String> list);

	/**
	 * Null keeps the wizard on this page.
	 */
	public abstract WizardPanel next();

	public abstract boolean canFinish();

	public abstract boolean validateFinish(List<String> list);

	public abstract void finish();
}
