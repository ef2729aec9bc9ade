/*
 * Adds nothing to WizardException; only the default no-argument constructor exists.
 */
package nc.ui.pub.beans.wizard;

@SuppressWarnings("serial")
public class WizardDialogException extends WizardException {

	private static final long serialVersionUID = -8005679990791895046L;
}
