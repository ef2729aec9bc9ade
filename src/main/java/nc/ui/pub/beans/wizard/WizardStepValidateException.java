/*
 * Thrown by validators out of WizardStep.validate, either bare for a plain rule failure or
 * wrapping a cause.
 */
package nc.ui.pub.beans.wizard;

/**
 * 当Step中的validator验证不成功时或出现其他异常时抛出此异常<br>
 */
public class WizardStepValidateException extends WizardException{
	
	private static final long serialVersionUID = -6374294051096784904L;

	public WizardStepValidateException() {
		super();
	}
	
	public WizardStepValidateException(Exception exception) {
		super(exception);		
	}
	
}
