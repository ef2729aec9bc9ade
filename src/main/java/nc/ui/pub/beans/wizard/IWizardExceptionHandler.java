/*
 * Single callback for wizard exceptions, such as NavigationBar's rejected step validation.
 */
package nc.ui.pub.beans.wizard;

/**
 * 向导异常处理器
 */
public interface IWizardExceptionHandler {
	void handleException(WizardException e);
}
