/*
 * Handles every WizardException the same way: the content panel it was built with switches to its
 * error pane.
 */
package nc.ui.pub.beans.wizard;

/**
 * 默认异常处理：在内容面板上切换到异常面板
 */
public class DefaultWizardExceptionHandler implements IWizardExceptionHandler {
	private WizardContentPanel panel = null;

	public DefaultWizardExceptionHandler(WizardContentPanel panel) {
		this.panel = panel;
	}

	public void handleException(WizardException e) {
		panel.gotoErrorPane(e);
	}
}
