package nc.vo.pub.lang;

import java.io.Serializable;

/**
 * A date and time in the local zone, yyyy-MM-dd HH:mm:ss.
 */
public class UFDateTime implements Serializable, Comparable<UFDateTime> {
	private static final long serialVersionUID = 1L;

	private final long millis;

	/**
	 * @throws IllegalArgumentException unless the text is a valid "yyyy-MM-dd HH:mm:ss"
	 */
	public UFDateTime(String s) {
		// There must be exactly one space between date and time.
		String[] parts = s == null ? new String[0] : s.trim().split(" ");
		if (parts.length != 2)
			throw new IllegalArgumentException("invalid date-time: " + s);
		millis = Calendars.toMillis(Calendars.parseDate(parts[0]), Calendars.parseTime(parts[1]));
	}

	/** Year, month and day of the date with hour, minute and second of the time. */
	public UFDateTime(UFDate date, UFTime time) {
		// Only the year, month and day are taken from the date; its time of day is replaced.
		int[] d = Calendars.fields(date.getMillis());
		millis = Calendars.toMillis(d, new int[] { time.getHour(), time.getMinute(), time.getSecond() });
	}

	public UFDate getDate() {
		return new UFDate(millis);
	}

	public UFTime getUFTime() {
		// Everything after "yyyy-MM-dd " is the HH:mm:ss part.
		return new UFTime(toLocalString().substring(11));
	}

	public String toLocalString() {
		int[] f = Calendars.fields(millis);
		return getDate().toLocalString() + " " + Calendars.format(f[3], 2) + ":" + Calendars.format(f[4], 2) + ":"
				+ Calendars.format(f[5], 2);
	}

	public String toString() {
		return toLocalString();
	}

	public int compareTo(UFDateTime o) {
		// Compares exact millis, unlike UFDate, which compares by day.
		return Long.compare(millis, o.millis);
	}

	public boolean equals(Object o) {
		return o instanceof UFDateTime && ((UFDateTime) o).millis == millis;
	}

	public int hashCode() {
		return Long.hashCode(millis);
	}
}
