package nc.ui.pub.beans.calendar;

import java.util.EventListener;

/**
 * <b> 日历控件 </b>
 * <p>
 *     日历的年、月、日变化的监听
 * </p>
 */
public interface ICalendarValueChangeListener extends EventListener {

	/**
	 * Called on each change of year, month or day; e.getType() tells which one.
	 */
	void calendarValueChanged(CalendarValueChangeEvent e);
}
