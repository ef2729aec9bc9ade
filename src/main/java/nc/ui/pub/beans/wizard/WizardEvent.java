/*
 * Carries a model notification: an integer type, the WizardModel it concerns and optional named
 * attributes. Listeners such as the content panel and the dialog branch on the type constants.
 */
package nc.ui.pub.beans.wizard;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Wizard模型事件，携带事件类型、所属模型及附加属性<br>
 */
public class WizardEvent {
	/**
	 * Type codes that listeners compare with ==; each event holds exactly one.
	 */
	public static final int EVENT_STEP_CHANGE = 1;
	public static final int EVENT_STEP_DELETED = 5;
	public static final int EVENT_STEP_INSERT = 6;
	public static final int EVENT_STEP_UPDATE = 7;
	public static final int EVENT_WIZARD_FINISHED = 9;
	public static final int EVENT_WIZARD_FINISHEDANDCONTINUE = 10;
	public static final int EVENT_WIZARD_CANCELED = 11;
	public static final int EVENT_ACTION_CHANGED = 16;
	public static final int EVENT_CYCLE_MODEL_CHANGED = 17;

	/**
	 * This default is always overwritten by the constructor, the only one declared.
	 */
	private int eventType = EVENT_STEP_CHANGE;
	private WizardModel model = null;
	private Map<String, Object> attrs = new HashMap<String, Object>();

	/**
	 * WizardEvent 的构造子注解
	 * 
	 * @param type
	 *            int
	 * @param model
	 *            nc.ui.pub.beans.wizard.WizardModel
	 */
	public WizardEvent(int type, WizardModel model) {
		this.eventType = type;
		this.model = model;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public WizardModel getModel() {
		return model;
	}

	public void setModel(WizardModel model) {
		this.model = model;
	}

	/**
	 * 存储事件中的属性值
	 * 
	 * @param key
	 *            String
	 * @param value
	 *            Object
	 */
	public void putAttr(String key, Object value) {
		attrs.put(key, value);
	}

	/**
	 * 获取事件中存储的属性值
	 * 
	 * @param key
	 *            String
	 * @return Object
	 */
	public Object getAttr(String key) {
		// Returns null for a key never stored, and also for a key stored with a null value.
		return this.attrs.get(key);
	}
}
