/*
 * Drives a two-page wizard through its Back, Next and Finish buttons, which are found by their
 * localized labels. The Page stub sets the flow: valid decides whether Next is allowed, a null
 * next page means the page can finish, and finish counts its calls. A listener records each panel
 * change and the finish, so the test can check both the current panel and the order of events.
 */
package nc.ui.pub.beans.swizard;

import static nc.laf.ui.SwingTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;

import nc.ui.ml.NCLangRes;

import org.junit.Test;

public class SWizardTest {

	/**
	 * Test page whose flow is set by fields: next is the following page, and valid is the answer
	 * to validateNext.
	 */
	static class Page extends NullWizardPanel {
		WizardPanel next;
		boolean valid = true;
		int finished;

		public boolean hasNext() {
			return next != null;
		}

		public boolean validateNext(List list) {
			return valid;
		}

		public WizardPanel next() {
			return next;
		}

		public boolean canFinish() {
			return next == null;
		}

		public boolean validateFinish(List list) {
			return true;
		}

		public void finish() {
			finished++;
		}
	}

	@Test
	public void runsPanelsWithValidationBackFinishAndListeners() {
		Page first = new Page(), second = new Page();
		first.next = second;
		Wizard wizard = new Wizard();
		final List<String> events = new ArrayList<String>();
		wizard.addWizardListener(new WizardAdapter() {
			public void wizardPanelChanged(Wizard w) {
				events.add("changed");
			}

			public void wizardFinished(Wizard w) {
				events.add("finished");
			}
		});
		wizard.start(first);
		NCLangRes res = NCLangRes.getInstance();
		// Each button is found by comparing its text with a resource string, so the labels follow
		// the current language resources.
		AbstractButton back = find(wizard, AbstractButton.class, b -> res.getStrByID("smcomm", "UPPsmcomm-000005").equals(b.getText()));
		AbstractButton next = find(wizard, AbstractButton.class, b -> res.getStrByID("smcomm", "UPPsmcomm-000004").equals(b.getText()));
		AbstractButton finish = find(wizard, AbstractButton.class, b -> res.getStrByID("smcomm", "UPPsmcomm-000003").equals(b.getText()));
		assertFalse(back.isEnabled());
		assertFalse(finish.isEnabled());
		// With validation failing, Next leaves the wizard on the first page and adds no change
		// event.
		first.valid = false;
		next.doClick();
		assertSame(first, wizard.getCurrentPanel());
		first.valid = true;
		next.doClick();
		assertSame(second, wizard.getCurrentPanel());
		assertFalse(next.isEnabled());
		back.doClick();
		assertSame(first, wizard.getCurrentPanel());
		next.doClick();
		finish.doClick();
		assertEquals(1, second.finished);
		// The four changes come from start, Next, Back and Next; the rejected Next adds none, and
		// Finish runs only the second page's finish, once.
		assertEquals(java.util.Arrays.asList("changed", "changed", "changed", "changed", "finished"), events);
	}
}
