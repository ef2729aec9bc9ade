/*
 * Exercises the date, time, number and boolean value types: strict parsing that throws
 * IllegalArgumentException on invalid input, zero-padded output, day-level comparison and
 * formatting through NCFormater.
 */
package nc.vo.pub.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import nc.ui.format.NCFormater;

import org.junit.Test;

public class ValueTypesTest {

	/**
	 * Passes only when the runnable throws IllegalArgumentException; normal completion fails with
	 * an AssertionError, and any other exception propagates.
	 */
	private static void rejects(Runnable r) {
		try {
			r.run();
		} catch (IllegalArgumentException e) {
			return;
		}
		throw new AssertionError("accepted");
	}

	@Test
	public void datesAreStrict() {
		assertEquals("2024-02-29", new UFDate("2024-2-29").toLocalString());
		// 2023 is not a leap year, so 29 February is rejected, while 2024-2-29 above is accepted
		// and zero-padded.
		rejects(() -> new UFDate("2023-02-29"));
		rejects(() -> new UFDate((String) null));
		rejects(() -> new UFDateTime("null null"));
		rejects(() -> new UFLiteralDate("2024-13-01"));
		rejects(() -> new UFTime("23:60:00"));
		assertEquals("2024-05-01", new UFLiteralDate("2024-5-1").toString());
		// These Calendars and UFTime helpers return null for invalid input instead of throwing.
		assertEquals("2024-05-10", Calendars.getValidUFDateString("2024-5-10"));
		assertNull(Calendars.getValidUFDateString("2023-02-29"));
		assertEquals("05:01:00", UFTime.getValidUFTimeString("5:1:0"));
		assertNull(UFTime.getValidUFTimeString(null));
	}

	@Test
	public void dateComparesByDayAndKeepsTime() throws Exception {
		UFDate min = new UFDate("2024-01-31 18:00:00");
		// 18:00 on the 31st is not after the plain 31st, so the comparison ignores the time of
		// day.
		assertFalse(min.after(new UFDate("2024-01-31")));
		assertTrue(min.before(new UFDate("2024-02-01")));
		UFDateTime dt = new UFDateTime(new UFDate("2024-01-31"), new UFTime("07:08:09"));
		assertEquals("2024-01-31 07:08:09", dt.toLocalString());
		// asLocalEnd gives the last second of the same day.
		assertEquals("2024-01-31 23:59:59", NCFormater.formatDate(dt.getDate().asLocalEnd()).getValue());
	}

	@Test
	public void numbersAndBooleansPrint() throws Exception {
		UFDouble d = new UFDouble(1.0E10);
		// With trimming on, 1.0E10 prints as a plain integer with no exponent and no trailing
		// zeros.
		d.setTrimZero(true);
		assertEquals("10000000000", d.toString());
		assertEquals("1,234,567.50", NCFormater.formatNumber(new UFDouble("1234567.50")).getValue());
		assertEquals("Y", new UFBoolean(true).toString());
		assertEquals("N", new UFBoolean("N").toString());
	}
}
