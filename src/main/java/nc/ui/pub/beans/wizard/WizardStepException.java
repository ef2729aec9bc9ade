/*
 * Wraps a failure thrown by a step listener; WizardStep logs it and passes it on.
 */
package nc.ui.pub.beans.wizard;

/**
 * 当变换Step时发生的异常，一般是不需要处理的异常<br>
 */
public class WizardStepException extends WizardException {
	private static final long serialVersionUID = 1576427035371430348L;

	public WizardStepException(Exception e) {
		super(e);
	}

}
