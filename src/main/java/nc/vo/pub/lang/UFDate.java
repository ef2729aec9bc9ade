/*
 * Wraps a millisecond instant that is read and written through Calendars in the default zone. The
 * string constructor parses a date and an optional time into millis, and the field getters and
 * toLocalString convert back on each call. Ordering uses a yyyyMMdd integer key, so time of day is
 * ignored there, while equals and hashCode compare the exact millis.
 */
package nc.vo.pub.lang;

import java.io.Serializable;
import java.util.Date;

/**
 * A date that also carries a time of day (local zone). Text is yyyy-MM-dd, optionally followed by
 * HH:mm:ss; impossible dates are rejected. Comparisons go by calendar day.
 */
public class UFDate implements Serializable, Comparable<UFDate> {
	private static final long serialVersionUID = 1L;

	private final long millis;

	public UFDate() {
		this(System.currentTimeMillis());
	}

	public UFDate(long millis) {
		this.millis = millis;
	}

	public UFDate(Date date) {
		this(date.getTime());
	}

	/**
	 * @throws IllegalArgumentException on null, bad text or an impossible date such as 2023-02-30
	 */
	public UFDate(String s) {
		if (s == null)
			throw new IllegalArgumentException("null date");
		// Date and time must be separated by a single space; extra spaces give more than two
		// parts, and the text is rejected.
		String[] parts = s.trim().split(" ");
		if (parts.length > 2)
			throw new IllegalArgumentException("invalid date: " + s);
		// Without a time part, the date means local midnight.
		int[] time = parts.length == 2 ? Calendars.parseTime(parts[1]) : new int[3];
		millis = Calendars.toMillis(Calendars.parseDate(parts[0]), time);
	}

	public long getMillis() {
		return millis;
	}

	private int field(int i) {
		return Calendars.fields(millis)[i];
	}

	public int getYear() {
		return field(0);
	}

	/** @return 1-12 */
	public int getMonth() {
		return field(1);
	}

	public int getDay() {
		return field(2);
	}

	public int getLocalYear() {
		return getYear();
	}

	public int getLocalMonth() {
		return getMonth();
	}

	public int getLocalDay() {
		return getDay();
	}

	private int dayKey() {
		int[] f = Calendars.fields(millis);
		// 2023-07-05 gives 20230705; month and day stay below 100, so integer order is calendar
		// order.
		return f[0] * 10000 + f[1] * 100 + f[2];
	}

	public boolean after(UFDate when) {
		return dayKey() > when.dayKey();
	}

	public boolean before(UFDate when) {
		return dayKey() < when.dayKey();
	}

	public int compareTo(UFDate o) {
		return Integer.compare(dayKey(), o.dayKey());
	}

	public UFDate asLocalBegin() {
		return new UFDate(toLocalString());
	}

	public UFDate asLocalEnd() {
		// Parses the day's text again with 23:59:59, the last whole second of that local day.
		return new UFDate(toLocalString() + " 23:59:59");
	}

	/** yyyy-MM-dd */
	public String toLocalString() {
		int[] f = Calendars.fields(millis);
		return Calendars.format(f[0], 4) + "-" + Calendars.format(f[1], 2) + "-" + Calendars.format(f[2], 2);
	}

	public String toString() {
		return toLocalString();
	}

	public boolean equals(Object o) {
		return o instanceof UFDate && ((UFDate) o).millis == millis;
	}

	public int hashCode() {
		return Long.hashCode(millis);
	}
}
