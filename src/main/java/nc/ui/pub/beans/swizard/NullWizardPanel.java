/*
 * Wizard page that ends a wizard: it displays nothing, offers no next page (next returns null),
 * rejects every next and finish validation, and finish does nothing; it only shows a titled
 * border.
 */
package nc.ui.pub.beans.swizard;

import java.util.List;

import javax.swing.border.TitledBorder;

public class NullWizardPanel extends WizardPanel {
	public NullWizardPanel() {
		super();
		setBorder(new TitledBorder("null nc.component.dbcache.gui.wizard panel"));
	}

	@Override
	public void display() {
	}

	@Override
	public boolean hasNext() {
		return false;
	}

	@Override
	public boolean validateNext(List list) {
		return false;
	}

	@Override
	public WizardPanel next() {
		return null;
	}

	@Override
	public boolean canFinish() {
		return false;
	}

	@Override
	public boolean validateFinish(List list) {
		return false;
	}

	@Override
	public void finish() {
	}

}
