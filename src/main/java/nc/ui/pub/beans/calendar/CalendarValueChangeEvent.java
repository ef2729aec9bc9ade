/*
 * Carries one calendar part change to an ICalendarValueChangeListener. The type code tells the
 * listener how to read the untyped old and new values, which are kept exactly as the source passed
 * them.
 */
package nc.ui.pub.beans.calendar;

import java.util.EventObject;

/**
 * <b> 日历控件 </b>
 * <p>
 *     日历值变化事件：类型 0 年，1 月（从0开始），2 日
 * </p>
 */
public class CalendarValueChangeEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/**
	 * Not checked against the documented codes; any int the source passes is stored and returned.
	 */
	private int type;

	private Object oldValue;

	private Object newValue;

	public CalendarValueChangeEvent(Object src, int type, Object oldValue, Object newValue) {
		super(src);
		this.type = type;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public int getType() {
		return type;
	}

	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}
}
