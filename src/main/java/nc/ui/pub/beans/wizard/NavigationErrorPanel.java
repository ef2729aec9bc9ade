/*
 * Formats a WizardException as line-separated text for the inherited error display.
 */
package nc.ui.pub.beans.wizard;

import java.util.ArrayList;
import java.util.List;

import nc.ui.pub.beans.dialog.ErrorMsgPanel;

/**
 * 向导的异常面板：每条异常消息一行
 */
@SuppressWarnings("serial")
public class NavigationErrorPanel extends ErrorMsgPanel {

	public void setException(WizardException e) {
		List<String> lines = new ArrayList<String>(e.getMsgs().values());
		// With no collected messages it shows the cause's message, or the exception's own message
		// when there is no cause.
		if (lines.isEmpty())
			lines.add(e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
		showErrorMsg(String.join(System.getProperty("line.separator"), lines));
	}
}
