/*
 * Formats numbers, amounts and dates into FormatResult objects. Numbers are parsed from their
 * string form into BigDecimal and written with English grouping. Dates go through UFDate or
 * UFDateTime, and a value those types cannot parse becomes a FormatException.
 */
package nc.ui.format;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import nc.vo.pub.format.FormatResult;
import nc.vo.pub.format.exception.FormatException;
import nc.vo.pub.lang.Calendars;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;

/**
 * Display formats of values: numbers with thousands separators (1,234,567.5), currency with at
 * least two decimals, dates as yyyy-MM-dd [HH:mm:ss].
 */
public class NCFormater {

	public static FormatResult formatNumber(Object o) throws FormatException {
		return number(o, 0);
	}

	public static FormatResult formatCurrency(Object o) throws FormatException {
		return number(o, 2);
	}

	/** Date and time of day, yyyy-MM-dd HH:mm:ss. */
	public static FormatResult formatDate(Object o) throws FormatException {
		// Formatted in the zone Calendars.getGMTDefault gives, which pattern sets on a new
		// formatter each call.
		return result(pattern("yyyy-MM-dd HH:mm:ss").format(new Date(toDate(o).getMillis())));
	}

	/** yyyy-MM-dd */
	public static FormatResult formatDateNotShowTime(Object o) throws FormatException {
		return result(toDate(o).toLocalString());
	}

	/** yyyy-MM-dd HH:mm:ss */
	public static FormatResult formatDateTime(Object o) throws FormatException {
		// A UFDate takes formatDate's date-and-time path instead.
		if (o instanceof UFDate)
			return formatDate(o);
		try {
			return result((o instanceof UFDateTime ? (UFDateTime) o : new UFDateTime(String.valueOf(o))).toLocalString());
		} catch (IllegalArgumentException e) {
			throw new FormatException(e.getMessage());
		}
	}

	private static UFDate toDate(Object o) throws FormatException {
		try {
			return o instanceof UFDate ? (UFDate) o : new UFDate(String.valueOf(o));
		} catch (IllegalArgumentException e) {
			throw new FormatException(e.getMessage());
		}
	}

	private static FormatResult number(Object o, int minDecimals) throws FormatException {
		BigDecimal d;
		try {
			// Any object is read through its string, so null becomes "null" and fails as not a
			// number.
			d = new BigDecimal(String.valueOf(o).trim());
		} catch (NumberFormatException e) {
			throw new FormatException("not a number: " + o);
		}
		// English symbols keep the comma and point whatever the default locale is.
		DecimalFormat f = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
		// The shown decimals are the number's own, at least minDecimals and never negative:
		// "1234567.5" gives 1,234,567.5, currency "12" gives 12.00, and "1E+3" (scale -3) gives
		// 1,000.
		int scale = Math.max(Math.max(d.scale(), 0), minDecimals);
		f.setMinimumFractionDigits(scale);
		f.setMaximumFractionDigits(scale);
		return result(f.format(d));
	}

	private static SimpleDateFormat pattern(String p) {
		SimpleDateFormat f = new SimpleDateFormat(p);
		f.setTimeZone(Calendars.getGMTDefault());
		return f;
	}

	private static FormatResult result(String s) {
		FormatResult r = new FormatResult();
		r.setValue(s);
		return r;
	}
}
