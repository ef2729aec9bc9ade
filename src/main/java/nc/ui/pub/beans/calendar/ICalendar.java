/*
 * Contract through which callers read or set a calendar's selected date or date-time, and the time
 * zone it works in.
 */
package nc.ui.pub.beans.calendar;

import java.util.TimeZone;

import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;

/**
 * <b> 日历控件 </b>
 * <p>
 *     日历的取值与设值
 * </p>
 */
public interface ICalendar {

	UFDate getDate();

	void setNewdate(UFDate newDate);

	UFDateTime getDateTime();

	void setNewDateTime(UFDateTime newDateTime);

	TimeZone getCurrentTimeZone();

	void setTimeZone(TimeZone timeZone);
}
