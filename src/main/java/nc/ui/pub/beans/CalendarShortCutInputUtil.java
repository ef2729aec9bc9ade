/*
 * Turns short date input into a validated YYYY-MM-DD string, or null when that fails. getCalendar
 * first refreshes the static current-date fields, then sends input with a dash after its first
 * character to getTokenCalendar and everything else to getNumberCalendar. Both paths choose year,
 * month and day by string length, pad them through getDateStr, and pass the result to
 * getValidDate, which defers to Calendars. The static year, month and day fields are shared across
 * calls and rewritten by each one.
 */
package nc.ui.pub.beans;

import nc.vo.pub.lang.Calendars;
import nc.vo.pub.lang.UFDate;

/**
 * <p>Title:Calendar 快捷输入辅助类</p>
 * <p>描述:支持形如[月日]，[日]，[年月日]的快捷方式输入，
 * 以及用"-"分隔的[月-日]，[年-月-日]输入，转化为YYYY-MM-DD格式
 * </p>
 */
public class CalendarShortCutInputUtil {
	
	/**
	 * getTokenCalendar splits on the literal "-" rather than on this field; only isIncludeToken
	 * reads it.
	 */
	final static String token = "-";
	
	/**
	 * Century prefix for two-digit years, so "08" becomes "2008".
	 */
	final static String preYear = "20";
	
	static final String currDayToken = "0";
	/**
	 * Evaluated once at class load; getCalendar recomputes it and the fields below on every call
	 * so they follow the current date.
	 */
	static UFDate currDate = new UFDate();
	static String currYear = String.valueOf(currDate.getYear());
	static String currMonth = String.valueOf(currDate.getMonth());
	static String currDay = String.valueOf(currDate.getDay());
	
	static String year =currYear;
	static String month =currYear;
	static String day = currDay;
	
	
	/**
	 * Prints each sample next to its conversion; results with no year depend on the current date.
	 */
	public static void main(String[] args){
		String[] c = new String[] { 
				"5-1",
				"5-01", 
				"11-1",
				"05-01",
				"08-5-1",
				"08-5-01",
				"08-11-1",
				"08-05-01",
				"1998-05-01",
				"1",
				"11",
				"33",
				"501",
				"233",
				"0501",
				"5503",
				"240501",
				"19980501",
				"201210229"} ;
		
		
		for (int i = 0; i < c.length; i++) {
			System.out.println(c[i] + " -> " + getCalendar(c[i]));
		}
		
	}
	
	
	public static boolean isIncludeToken(String str){
		
		// Requires an index above 0, so a dash only in first position, as in "-5", sends the input
		// down the digit path.
		if(str != null && str.indexOf(token) > 0){
			return true;
		}
		
		return false;
		
	}
	
	/**
	 * 将简短格式的日期字符串转化成YYYY-MM-DD格式
	 * @param shortCutStr String
	 * @return String
	 */
	public static String getCalendar(String shortCutStr){
		
		currDate = new UFDate();
		currYear = String.valueOf(currDate.getYear());
		currMonth = String.valueOf(currDate.getMonth());
		currDay = String.valueOf(currDate.getDay());
		year =currYear;
		month =currYear;
		day = currDay;

		if(isIncludeToken(shortCutStr)){
			
			return getTokenCalendar(shortCutStr);
		}
		
		return getNumberCalendar(shortCutStr);
		
	}
	/**
	 * 获取输入字符串里包含"-"的字符串格式化成"YYYY-MM-DD"格式,
	 * return null代表不成功
	 * @param shortCutCldStr String
	 * @return String
	 */
	private static String getTokenCalendar(String shortCutCldStr) {
		
		if(shortCutCldStr == null){
			
			return null;
		}
		String calendar = null;
		
		String[] strs = shortCutCldStr.split("-");
		
		int len = shortCutCldStr.length();
		
		// The case is picked by total string length, dashes included, and then by the number of
		// parts. For example, "5-1" is read as month-day, and "8-5-1" and "08-5-1" as
		// year-month-day.
		switch (len) {
		// Example: "5-1" splits into two parts and becomes the current year with 05-01, while a
		// two-part input of length 6 to 8 such as "12-123" leaves calendar null.
		case 3:
		case 4:
		case 5:
			//月日
			//9月4日可输入为9-4,9-04,09-4,09-04
			//12月4日可输入为12-4,12-04
			calendar = strs.length == 3 ? getDateStr(strs[0], strs[1], strs[2])
					: strs.length == 2 ? getDateStr(currYear, strs[0], strs[1]) : null;
			break;
		case 6:
		case 7:
		case 8:
			//年月日，如08-5-1
			if(strs.length == 3){
			
				calendar = getDateStr(strs[0], strs[1], strs[2]);
			}
			
			break;

		case 9:
		case 10://****-**-**
			// Nine or ten characters go to validation as typed, so "1998-05-01" is checked
			// unchanged.
			calendar = shortCutCldStr;
			break;
		default:
			// Lengths under 3 or over 10 return null without validation.
			return null;
		}
		//格式化字符串
		calendar = getValidDate(calendar);
		
		return calendar;
	}

	/**
	 * 获取输入字符串里不包含"-"的字符串格式化成"YYYY-MM-DD"格式,
	 * return null代表不成功
	 * @param shortCutStr String
	 * @return String
	 */
	private static String getNumberCalendar(String shortCutStr) {

		String calendar = null;
		if(shortCutStr == null){
			
			return null;
		}
		int len = shortCutStr.length();
		switch (len) {
		case 1://*
		case 2://**
			// One or two digits are a day in the current month: "7" becomes the current year and
			// month with day 07.
			year = currYear;
			month =currMonth;
			day = shortCutStr;
			break;
		case 3://*,**
			year = currYear;
			// Three digits are one month digit plus two day digits: "501" gives month 05, day 01.
			month =shortCutStr.substring(0,1);
			day = shortCutStr.substring(1,3);
			break;
		case 4://**,**
			year = currYear;
			month =shortCutStr.substring(0,2);
			day = shortCutStr.substring(2,4);
			break;
		case 5:
			// Five digits return null without validation.
			return null;
		case 6://**,**,**
			// Six digits are read as YYMMDD: "240501" becomes 2024-05-01.
			year = shortCutStr.substring(0,2);
			month =shortCutStr.substring(2,4);
			day = shortCutStr.substring(4,6);
			break;
		case 8://****,**,**
			year = shortCutStr.substring(0,4);
			month =shortCutStr.substring(4,6);
			day = shortCutStr.substring(6,8);
			break;
		default:
				// Lengths 0, 7 and above 8 keep the year, month and day that getCalendar set.
				break;
			}
		
		calendar = getDateStr(year,month,day);
		
		calendar = getValidDate(calendar);
		
      return calendar;
	}

	/**
	 * 补齐日期串中的0
	 * @param str String
	 * @return String
	 */
	private static String appendZeroString(String str){

		// Only a two-character part is kept as is; anything else gets one leading zero, so "5"
		// becomes "05" and "123" becomes "0123".
		if(str.length() == 2){
			
			return str;
		}

		return "0" + str;
	}
	
	/**
	 * 补齐年份为4位数，1位或2位的年份前补"20"开头，4位不作处理，其他返回空串
	 * @param str String
	 * @return String
	 */
	private static String appendPreYearString (String str){
		
		if(str.length() == 1){
			
			// A one-digit year is placed in the 2000s: "8" becomes "2008".
			return "200" + str;
		}
		
		if(str.length() == 2){
			
			return preYear + str;
		}
		
		if(str.length() == 4){
			
			return str;
		}
		
		// Any other length yields an empty year, so the date string starts with "-" and validation
		// decides the result.
		return "";
	}
	
	/**
	 * 补齐日期字符，最终生成YYYY-MM-DD格式日期，以供验证补齐
	 * @param year String
	 * @param month String
	 * @param day String
	 * @return String
	 */
	private static String getDateStr(String year,String month,String day){
		StringBuffer st = new StringBuffer();
		st.append(appendPreYearString(year))
		.append("-")
		.append(appendZeroString(month))
		.append("-")
		.append(appendZeroString(day));
		return st.toString();
		
	}
	
	/**
	 * 验证日期，验证不成功时返回null
	 * @param calendar String
	 * @return String
	 */
	private static String getValidDate(String calendar){
		
		if(calendar != null){
					
			try {
				
				//return null代表该日期不存在，是一个无效值
				calendar = Calendars.getValidUFDateString(calendar);
				
			} catch (Exception e) {
				
				// Any exception from Calendars becomes null, the same result as an invalid date.
				calendar = null;				
			}
		}
		
		return calendar;
	}
	
}
