/*
 * Event carrying only a source and a settable message name, which stays null until setMessageName
 * is called.
 */
package nc.ui.pub.beans.wizard;

import java.util.EventObject;

/**
 * UIWizard向外发出的消息事件
 */
@SuppressWarnings("serial")
public class CFMessageEvent extends EventObject {
	private String messageName = null;

	public CFMessageEvent(Object source) {
		super(source);
	}

	public String getMessageName() {
		return messageName;
	}

	public void setMessageName(String messageName) {
		this.messageName = messageName;
	}
}
