package nc.ui.pub.beans.calendar;

import java.util.EventListener;

/**
 * <b> 日历控件 </b>
 * <p>
 *     日期被点选的监听
 * </p>
 */
public interface ICalendarMouseClickListener extends EventListener {

	/**
	 * @param src 日历
	 * @param isClose true 表示确认并关闭日历
	 */
	void calendarMouseClick(ICalendar src, boolean isClose);
}
