package nc.vo.pub.lang;

import java.io.Serializable;

/**
 * A calendar date with no time and no zone, yyyy-MM-dd.
 */
public class UFLiteralDate implements Serializable, Comparable<UFLiteralDate> {
	private static final long serialVersionUID = 1L;

	/**
	 * Has no time or zone, so the same text gives the same date in every zone.
	 */
	private final int year, month, day;

	/**
	 * @throws IllegalArgumentException on null, bad text or an impossible date
	 */
	public UFLiteralDate(String s) {
		int[] d = Calendars.parseDate(s == null ? null : s.trim());
		year = d[0];
		month = d[1];
		day = d[2];
	}

	public int getYear() {
		return year;
	}

	/** @return 1-12 */
	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	public String toString() {
		return Calendars.format(year, 4) + "-" + Calendars.format(month, 2) + "-" + Calendars.format(day, 2);
	}

	public int compareTo(UFLiteralDate o) {
		// The year always has four digits, so the padded text sorts in date order, e.g.
		// "2023-02-05" before "2023-11-01".
		return toString().compareTo(o.toString());
	}

	public boolean equals(Object o) {
		return o instanceof UFLiteralDate && compareTo((UFLiteralDate) o) == 0;
	}

	public int hashCode() {
		return toString().hashCode();
	}
}
