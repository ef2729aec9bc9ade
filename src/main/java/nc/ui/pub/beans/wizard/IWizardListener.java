/*
 * Event listener whose single callback receives wizard messages as CFMessageEvent objects.
 */
package nc.ui.pub.beans.wizard;

import java.util.EventListener;

/**
 * UIWizard消息监听器，接收"finish"、"cancel"、"interrupt"消息。
 */
public interface IWizardListener extends EventListener {
	void wizardMessage(CFMessageEvent e);
}
