package nc.vo.pub.lang;

import java.io.Serializable;

/**
 * A time of day, HH:mm:ss.
 */
public class UFTime implements Serializable, Comparable<UFTime> {
	private static final long serialVersionUID = 1L;

	private final int hour, minute, second;

	/** The current time. */
	public UFTime() {
		// Read in the default zone; milliseconds are dropped.
		int[] f = Calendars.fields(System.currentTimeMillis());
		hour = f[3];
		minute = f[4];
		second = f[5];
	}

	/**
	 * @throws IllegalArgumentException on null or text that is not a valid H:m:s
	 */
	public UFTime(String s) {
		// Rejects hours over 23 and minutes or seconds over 59.
		int[] t = Calendars.parseTime(s == null ? null : s.trim());
		hour = t[0];
		minute = t[1];
		second = t[2];
	}

	/** The padded HH:mm:ss of a valid time text, or null; never throws. */
	public static String getValidUFTimeString(String s) {
		try {
			return new UFTime(s).toLocalString();
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public int getSecond() {
		return second;
	}

	public String toLocalString() {
		return Calendars.format(hour, 2) + ":" + Calendars.format(minute, 2) + ":" + Calendars.format(second, 2);
	}

	public String toString() {
		return toLocalString();
	}

	public int compareTo(UFTime o) {
		// The two-digit padded fields make text order the same as time order.
		return toLocalString().compareTo(o.toLocalString());
	}

	public boolean equals(Object o) {
		return o instanceof UFTime && compareTo((UFTime) o) == 0;
	}

	public int hashCode() {
		return toLocalString().hashCode();
	}
}
