package nc.vo.pub.lang;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date and time helpers shared by the value types: strict parsing of yyyy-MM-dd and HH:mm:ss
 * text and the default time zone.
 */
public class Calendars {

	/**
	 * The year takes exactly four digits; month and day take one or two and are range-checked in
	 * parseDate.
	 */
	private static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");

	private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})");

	/**
	 * Every local field in these helpers follows the JVM default zone.
	 */
	public static TimeZone getGMTDefault() {
		return TimeZone.getDefault();
	}

	/**
	 * Pads a real date to yyyy-MM-dd (month and day may have one digit); null for anything else.
	 */
	public static String getValidUFDateString(String s) {
		try {
			int[] d = parseDate(s);
			return format(d[0], 4) + "-" + format(d[1], 2) + "-" + format(d[2], 2);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** {year, month 1-12, day} of the text, or IllegalArgumentException. */
	static int[] parseDate(String s) {
		Matcher m = s == null ? null : DATE.matcher(s);
		if (m == null || !m.matches())
			throw new IllegalArgumentException("invalid date: " + s);
		int y = Integer.parseInt(m.group(1)), mo = Integer.parseInt(m.group(2)), d = Integer.parseInt(m.group(3));
		// The month is checked first. The day limit is that month's real length, so 2024-02-29
		// passes and 2023-02-29 fails.
		if (mo < 1 || mo > 12 || d < 1 || d > new GregorianCalendar(y, mo - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH))
			throw new IllegalArgumentException("invalid date: " + s);
		return new int[] { y, mo, d };
	}

	/** {hour, minute, second} of the text, or IllegalArgumentException. */
	static int[] parseTime(String s) {
		Matcher m = s == null ? null : TIME.matcher(s);
		if (m == null || !m.matches())
			throw new IllegalArgumentException("invalid time: " + s);
		int h = Integer.parseInt(m.group(1)), mi = Integer.parseInt(m.group(2)), sec = Integer.parseInt(m.group(3));
		// The pattern admits no minus sign, so only upper bounds need checking.
		if (h > 23 || mi > 59 || sec > 59)
			throw new IllegalArgumentException("invalid time: " + s);
		return new int[] { h, mi, sec };
	}

	/** Millis of the local date and time. */
	static long toMillis(int[] date, int[] time) {
		GregorianCalendar c = new GregorianCalendar(getGMTDefault());
		// Clears the millisecond field too, so equal text always gives equal millis.
		c.clear();
		c.set(date[0], date[1] - 1, date[2], time[0], time[1], time[2]);
		return c.getTimeInMillis();
	}

	/** {year, month 1-12, day, hour, minute, second} of the millis in the local zone. */
	static int[] fields(long millis) {
		GregorianCalendar c = new GregorianCalendar(getGMTDefault());
		c.setTimeInMillis(millis);
		return new int[] { c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND) };
	}

	/**
	 * Left-pads with zeros, so format(7, 2) gives "07"; a longer value is kept whole.
	 */
	static String format(int v, int width) {
		String s = String.valueOf(v);
		while (s.length() < width)
			s = "0" + s;
		return s;
	}
}
