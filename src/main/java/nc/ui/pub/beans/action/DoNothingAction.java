/*
 * Shared no-op Swing Action: getDefaultAction always returns the single instance, built when the
 * class loads, and actionPerformed ignores every event.
 */
package nc.ui.pub.beans.action;

import javax.swing.AbstractAction;
import javax.swing.Action;

public final class DoNothingAction extends AbstractAction {
	public static final String DO_NOTHING  = "DoNothing";
	private static Action ac = new DoNothingAction();

	private DoNothingAction() {
	}

	public void actionPerformed(java.awt.event.ActionEvent e) {
	}

	public static Action getDefaultAction() {
		return ac;
	}
}
