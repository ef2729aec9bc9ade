/*
 * Pairs a caller-supplied panel with its own new ErrorMsgPanel; the constructor replaces the
 * field's default empty UIPanel with the argument.
 */
package nc.ui.pub.beans.dialog;

import nc.ui.pub.beans.UIPanel;

public class PanelContainer
{
	private UIPanel m_userPanel = new UIPanel();

	private ErrorMsgPanel m_errorMsgPanel = new ErrorMsgPanel();

	public PanelContainer(final UIPanel userPanel) {
		m_userPanel = userPanel;
	}

	public ErrorMsgPanel getErrorPanel() {
		return m_errorMsgPanel;
	}

	public UIPanel getUserPanel() {
		return m_userPanel;
	}
}
