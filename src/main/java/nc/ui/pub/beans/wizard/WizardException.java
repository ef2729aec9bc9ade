/*
 * Base exception for the wizard that can carry several messages, each keyed by an id.
 */
package nc.ui.pub.beans.wizard;

import java.util.HashMap;
import java.util.Map;

/**
 * wizard组件运行过程中产生的异常类
 */

@SuppressWarnings("serial")
public class WizardException extends Exception {

	/**
	 * WizardException的序列化版本号
	 */
	private static final long serialVersionUID = 554298823526191102L;

	private Map<String, String> msgs = new HashMap<String, String>();

	/**
	 * WizardException的构造方法
	 */
	public WizardException() {
		super();
	}

	public WizardException(Exception e) {
		super(e);
	}

	public void addMsg(String msgId, String msdDescrip) {
		// Adding a message with an existing id replaces the earlier description.
		msgs.put(msgId, msdDescrip);
	}

	/**
	 * 返回消息
	 * 
	 * @return
	 */
	public Map<String, String> getMsgs() {
		// Returns the live map, not a copy, so changes made through it affect this exception.
		return msgs;
	}

	/**
	 * 设置消息
	 * 
	 * @param msgs
	 *            消息，key为消息标识，value为消息描述
	 * 
	 */
	void setMsgs(Map<String, String> msgs) {
		this.msgs = msgs;
	}

}
