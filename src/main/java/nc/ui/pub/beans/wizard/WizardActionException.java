/*
 * Wraps any exception raised while a wizard step's action runs, keeping it as the cause.
 */
package nc.ui.pub.beans.wizard;

/**
 * Wizard步骤执行过程中产生的异常<br>
 */

@SuppressWarnings("serial")
public class WizardActionException extends WizardException {

	/**
	 * WizardActionException的序列化版本号。
	 */
	private static final long serialVersionUID = 6375243529039965082L;

	public WizardActionException(Exception exception) {
		super(exception);
	}

}
