/*
 * Checks date text in year-month-day form and time text in hour:minute:second form, and accepts
 * input that is still being typed. checkDate splits at each '-' and rejects extra separators and
 * out-of-range parts. Only when a four-digit year, a month and a day are all non-zero does it hand
 * them to checkAllowDate for the days-in-month test. checkTime splits at ':' the same way and caps
 * hours at 23 and minutes and seconds at 59. Any parse error yields false.
 */
package nc.ui.pub.beans.textfield;

import java.util.GregorianCalendar;

public class DateTimeUtil {

	/**
	 * 检查日期字符串（可为未输完的部分）是否合法
	 * @param strDate String
	 * @return boolean
	 */
	public static boolean checkDate(String strDate) {
		int iYear = 0;
		int iMonth = 0;
		int iDay = 0;
		int iFlagFirst = 0;							 //第一次标记
		int iFlagNext = 0;							 //下一次标记
		int iFlagLast = 0;							 //最后的标记

		String strYear = "";						 //年
		String strMonth = "";						 //月
		String strDay = "";							 //日

		//排除掉非法输入的日期的格式 例如10-01-01-10或者-10-01-01
		iFlagFirst = strDate.indexOf("-");
		// With no '-' the whole text is the year, so a partial year like '201' still passes; after
		// a '-' the year needs four characters.
		if (iFlagFirst == -1) {
			strYear = strDate;
		} else {
			strYear = strDate.substring(0, iFlagFirst);
			//处理年的长度不合时
			if (strYear.length() < 4) {
				return false;
			}
			iFlagNext = strDate.indexOf("-", iFlagFirst + 1);
			if (iFlagNext == -1) {
				strMonth = strDate.substring(iFlagFirst + 1, strDate.length());
			} else {
				strMonth = strDate.substring(iFlagFirst + 1, iFlagNext);
				iFlagLast = strDate.indexOf("-", iFlagNext + 1);
				if (iFlagLast != -1) {
					return false;
				}
				strDay = strDate.substring(iFlagNext + 1, strDate.length());
			}
		}

		try {
			iYear = Integer.parseInt(strYear);
			//只有当月不为空时,才能转换
			if (strMonth.length() != 0) {
				iMonth = Integer.parseInt(strMonth);
				//月大于12、为"00"、长度大于2，或后面有日时长度不为2
				if (iMonth > 12 || strMonth.equalsIgnoreCase("00")
						|| strMonth.length() > 2
						|| (iFlagNext > -1 && strMonth.length() != 2)) {
					return false;
				}
			} else if (iFlagNext > 0) {
				// An empty month before a second '-', as in '2010--', fails, while '2010-' passes.
				return false;
			}

			//只有当日不为空时,才能转换
			if (strDay.length() != 0) {
				iDay = Integer.parseInt(strDay);
				if (strDay.equalsIgnoreCase("00")) {
					return false;
				}
			}
			//大于4或者不是4,把根据年的合法性进行判断
			if (strYear.length() > 4) {
				return false;
			} else if (strYear.length() == 4) {	 //等于4检验年的范围的合法性
				//不合时,输入有误
				if (iYear < 1000 || iYear > 3000) {
					return false;
				}
			}

			//按照年月日全部存在的话
			if (strYear.length() == 4 && (iMonth != 0)
					&& (iDay != 0)) {
				// '2012-02-29' passes here as a leap day, while '2011-02-29' fails.
				return checkAllowDate(iYear, iMonth, iDay);
			} else {
				return true;   //除了年的长度以外，其他不做判断
			}
		} catch (Exception e) {
			// Empty input, or an int overflow such as '99999999999', makes parseInt throw, which
			// gives false.
			return false;
		}
	}

	/**
	 * 检查该日是否在该月的天数范围之内
	 * @param year int
	 * @param nMonthTemp int 月（从1开始）
	 * @param day int
	 * @return boolean
	 */
	private static boolean checkAllowDate(int year, int nMonthTemp, int day) {
		// The calendar is used only for its leap-year test on the given year; the day limit comes
		// from the tables at nMonthTemp-1, so nMonthTemp must lie in 1 to 12.
		GregorianCalendar cl = new GregorianCalendar(year, nMonthTemp, day);
		//一年中的每个月的天数
		int[]MONTH_LENGTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
		//闰年中的每个月的天数
		int[]LEAP_MONTH_LENGTH = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
		int daymax;
		daymax = cl.isLeapYear(year) ? LEAP_MONTH_LENGTH[nMonthTemp-1] : MONTH_LENGTH[nMonthTemp-1];

		if (day < 1 || day > daymax)
			return false;
		return true;
	}

	/**
	 * 检查时间字符串（可为未输完的部分）是否合法
	 * @param strTime String
	 * @return boolean
	 */
	public static boolean checkTime(String strTime) {
		int iFlagFirst = 0;				//第一次标记
		int iFlagNext = 0;				//下一次标记
		int iFlagLast = 0;				//最后的标记
		String strHour = "";			//时
		String strMinute = "";			//分
		String strSecs = "";			//秒

		//排除掉非法输入的日期的格式 例如:12:12:12:12或者::12:12
		iFlagFirst = strTime.indexOf(":");
		if(iFlagFirst == -1) {
			// Without a colon the hour may be at most two bytes after trimming, so '123' fails.
			if(strTime.trim().getBytes().length >= 3) return false;
			strHour = strTime;
		} else {
			if(iFlagFirst == 0) return false;
			iFlagNext = strTime.indexOf(":",iFlagFirst+1);
			if(iFlagNext == -1) {
				strHour = strTime.substring(0,iFlagFirst);
				strMinute = strTime.substring(iFlagFirst + 1,strTime.length());
				if(strMinute.getBytes().length > 2) return false;
			} else {
				iFlagLast = strTime.indexOf(":",iFlagNext+1);
				if (iFlagLast != -1) {
					return false;
				}
				strHour = strTime.substring(0,iFlagFirst);
				strMinute = strTime.substring(iFlagFirst + 1,iFlagNext);
				strSecs = strTime.substring(iFlagNext + 1,strTime.length());
				if(strSecs.getBytes().length > 2) return false;
			}
		}

		try {
			int iTemp = Integer.parseInt(strHour);
			if(iTemp > 23) {
				return false;
			}
			if(strMinute.length() != 0) {
				iTemp = Integer.parseInt(strMinute);
				if(iTemp > 59) {
					return false;
				}
			} else if(iFlagNext > 0) {
				// '12:' passes as partial input, but '12::' fails because empty minutes come
				// before the seconds colon.
				return false;
			}
			if(strSecs.length() == 0) {
				return true;
			}
			iTemp = Integer.parseInt(strSecs);
			if(iTemp <= 59) {
				return true;
			}else{
				return false;
			}
		}catch (Exception e) {
			return false;
		}
	}
}
