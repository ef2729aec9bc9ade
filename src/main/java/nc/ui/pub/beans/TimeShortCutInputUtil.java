/*
 * Expands short typed time input into an HH:mm:ss string and passes it through
 * UFTime.getValidUFTimeString. Input with a colon after the first character is split on colons;
 * other input is cut into parts by its length. The parts sit in static fields, which getTime
 * resets at the start of each call.
 */
package nc.ui.pub.beans;

import nc.vo.pub.lang.UFTime;

/**
 * 短文本输入转化为时间
 *
 */
public class TimeShortCutInputUtil {
	final static String token = ":";

	static String hour = "00";

	static String minute = "00";

	static String second = "00";

	static String time = null;

	/**
	 * Prints sample conversions to the console.
	 */
	public static void main(String[] args) {
		String[] c = { "5:1", "15:1", "5:15", "15:15", "23:05:01", "1", "16", "33", "501", "273", "0501", "5503",
				"230501", "2305019" };

		for (int i = 0; i < c.length; i++) {
			System.out.println(c[i] + " -> " + getTime(c[i]));
		}
	}

	/**
	 * @param str
	 *            java.lang.String
	 */
	public static boolean isIncludeToken(String str) {
		if (str == null) {
			return false;
		}

		// Greater than zero, so a leading colon such as ":30" goes to the digit path instead.
		if (str.indexOf(token) > 0) {
			return true;
		}

		return false;
	}

	/**
	 * @return java.lang.String
	 * @param shortCutStr
	 *            java.lang.String
	 */
	public static String getTime(String shortCutStr) {
		// The reset keeps parts from an earlier call out of this one; "5" after "1530" gets minute
		// 00.
		hour = "00";

		minute = "00";

		second = "00";
		if (shortCutStr == null) {
			return null;
		}
		if (isIncludeToken(shortCutStr)) {
			return getTokenUFtimeString(shortCutStr);
		}
		return getNumberUFTimeString(shortCutStr);
	}

	/**
	 * @return java.lang.String
	 * @param shortCutStr
	 *            java.lang.String
	 */
	private static String getNumberUFTimeString(String shortCutStr) {
		int len = shortCutStr.length();
		String time = null;
		// Before validation, "5" gives 05:00:00, "501" gives 05:01:00, "0501" gives 05:01:00 and
		// "230501" gives 23:05:01; length 5 returns null; an empty string or one longer than 6
		// keeps every part at "00".
		switch (len) {
		case 1:
			hour = shortCutStr;
			break;
		case 2:
			hour = shortCutStr;
			break;
		case 3:
			// 00:10
			hour = shortCutStr.substring(0, 1);
			minute = shortCutStr.substring(1, 3);
			break;
		case 4:
			// 00:10
			hour = shortCutStr.substring(0, 2);
			minute = shortCutStr.substring(2, 4);
			break;
		case 5:
			return null;
		case 6:
			// 00:10:00
			hour = shortCutStr.substring(0, 2);
			minute = shortCutStr.substring(2, 4);
			second = shortCutStr.substring(4, 6);
			break;
		}
		time = getTime(hour, minute, second);
		return UFTime.getValidUFTimeString(time);
	}

	private static String getTime(String hour, String minute, String second) {
		StringBuffer st = new StringBuffer();
		// Hour and minute get a leading zero when they are not two characters long; second is
		// appended unchanged.
		st.append(appendZeroString(hour)).append(token).append(appendZeroString(minute)).append(token).append(second);
		return st.toString();
	}

	/**
	 * @return java.lang.String
	 * @param shortCutStr
	 *            java.lang.String
	 */
	private static String getTokenUFtimeString(String shortCutStr) {
		int len = shortCutStr.length();
		String time = null;
		String[] strs = shortCutStr.split(":");
		// Lengths 3 to 7 take hour, minute and an optional second, e.g. "5:1" gives "05:01:00" and
		// "1:2:3" gives "01:02:03"; length 8 passes through unchanged; any other length gives null.
		switch (len) {
		case 3:
			// 00:0
		case 4:
			// 00:00
		case 5:
		case 6:
		case 7:
			time = strs.length == 3 ? getTime(strs[0], strs[1], strs[2])
					: strs.length == 2 ? getTime(strs[0], strs[1], second) : null;
			break;
		// 00:00:00
		case 8:
			time = shortCutStr;
			break;
		default:
			return null;
		}

		return UFTime.getValidUFTimeString(time);
	}

	/**
	 * @param str
	 *            java.lang.String
	 */
	private static String appendZeroString(String str) {

		// Any length other than 2 gets one zero, so "5" becomes "05" and "123" becomes "0123".
		if (str.length() == 2) {
			return str;
		} else {
			return "0" + str;
		}
	}

}
