/*
 * Drives UITextField, UITextArea and their shortcut, checker and formatter helpers through the
 * entry points that keystrokes and focus changes reach, then asserts the resulting text, value and
 * events. Most tests build fields off-screen with the field helper and feed input through type,
 * which appends at the end of the document the way keyboard input does. Focus changes are
 * simulated by calling processFocusEvent directly. Only the display-format test opens a JFrame,
 * because it needs real focus to move between fields.
 */
package nc.ui.pub.beans;

import static nc.laf.ui.SwingTestSupport.paints;
import static nc.laf.ui.SwingTestSupport.printed;
import static nc.laf.ui.SwingTestSupport.waitFocus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import nc.ui.pub.beans.textfield.UITextType;
import nc.ui.pub.beans.textfield.checkor.MinMaxCheckor;
import nc.ui.pub.beans.textfield.formatter.IntegerTextFiledFormatter;
import nc.ui.pub.beans.textfield.formatter.ParseException;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDouble;
import nc.vo.pub.lang.UFTime;

import org.junit.Test;

public class TextFieldTest {

	/**
	 * Read once when the class loads; shortcut dates typed without a year are expected to resolve
	 * to this year.
	 */
	private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

	/**
	 * Switching the text type is what selects the per-type filtering, parsing and display rules
	 * the tests below rely on.
	 */
	private static UITextField field(String type) {
		UITextField f = new UITextField();
		f.setTextType(type);
		return f;
	}

	/** Types (or pastes) at the end, as the keyboard does. */
	private static String type(javax.swing.text.JTextComponent f, String s) {
		// Moving the caret to the end makes replaceSelection insert instead of overwrite, so each
		// call appends, and the returned text shows what the field accepted.
		f.setCaretPosition(f.getDocument().getLength());
		f.replaceSelection(s);
		return f.getText();
	}

	@Test
	public void typingIsFilteredPerType() throws Exception {
		UITextField dbl = field(UITextType.TextDbl);
		dbl.setMaxLength(10);
		dbl.setNumPoint(2);
		assertEquals("1234567", type(dbl, "1234567"));
		// With a maximum length of 10 and two decimal places, the test expects an eighth integer
		// digit to be refused even though the text would be only eight characters long, while a
		// fraction is still accepted.
		assertEquals("1234567", type(dbl, "8"));
		assertEquals("1234567.1", type(dbl, ".1"));
		UITextField dbl2 = field(UITextType.TextDbl);
		dbl2.setNumPoint(2);
		assertEquals("-3.14", type(dbl2, "-3.14"));
		// Two decimals are already present, so a third is refused; a letter is refused in any
		// position.
		assertEquals("-3.14", type(dbl2, "1"));
		assertEquals("-3.14", type(dbl2, "x"));

		UITextField time = field(UITextType.TextTime);
		// An hour of 25 cannot start a valid time, so nothing of it is kept, whereas a partial
		// time like "12:3" is kept as typed.
		assertEquals("", type(time, "25"));
		assertEquals("12:3", type(time, "12:3"));

		UITextField str = new UITextField();
		str.setAllowNumeric(false);
		assertEquals("ab", type(str, "ab"));
		// With numerics disallowed, the digit is dropped while letters still pass.
		assertEquals("ab", type(str, "1"));
		str.setSingleQuoteInputEnabled(false);
		// Once single quotes are disabled, a typed quote is dropped.
		assertEquals("ab", type(str, "'"));
		assertEquals("ab\u4e2d", type(str, "\u4e2d"));
		str.setAllowUnicode(false);
		assertEquals("ab\u4e2d", type(str, "\u4e2d"));
	}

	@Test
	public void setTextEmptyClearsNumberAndTimeFields() {
		UITextField dbl = field(UITextType.TextDbl);
		// Empty text must clear both the shown text and the parsed value, for number and time
		// fields alike.
		dbl.setText("12");
		dbl.setText("");
		assertEquals("", dbl.getText());
		assertNull(dbl.getValue());
		UITextField time = field(UITextType.TextTime);
		time.setText("12:30");
		time.setText("");
		assertEquals("", time.getText());
	}

	@Test
	public void editTextWhenFocusedDisplayFormatWhenNot() throws Exception {
		final UITextField dbl = field(UITextType.TextDbl);
		dbl.setNumPoint(2);
		final UITextField date = field(UITextType.TextDate);
		final UITextField time = field(UITextType.TextTime);
		final UITextField other = new UITextField();
		final JFrame fr = new JFrame();
		// Components are built and shown on the event dispatch thread, and invokeAndWait blocks
		// until the frame is visible so that waitFocus can act on it.
		SwingUtilities.invokeAndWait(() -> {
			JPanel p = new JPanel();
			for (UITextField f : new UITextField[] { dbl, date, time, other }) {
				f.setColumns(12);
				p.add(f);
			}
			fr.add(p);
			fr.pack();
			fr.setVisible(true);
		});
		try {
			waitFocus(dbl);
			type(dbl, "1234.5");
			// Moving focus away commits the typed number: the value gets the two configured
			// decimals and the text switches to the grouped display form "1,234.50".
			waitFocus(date);
			assertEquals(new UFDouble("1234.50"), dbl.getValue());
			assertEquals("1,234.50", dbl.getText());
			type(date, "0501");
			// Refocusing the number field brings back the ungrouped edit form, and the date
			// field's "0501" has meanwhile been expanded with the current year.
			waitFocus(dbl);
			assertEquals("1234.50", dbl.getText());
			UFDate d = (UFDate) date.getValue();
			assertEquals(YEAR + "-05-01", d.toLocalString());
			assertTrue(date.getText().startsWith(YEAR + "-05-01"));
			waitFocus(time);
			type(time, "5:1");
			// Leaving the time field expands "5:1" to a full hh:mm:ss string and parses it into
			// the value.
			waitFocus(other);
			assertEquals("05:01:00", time.getText());
			assertEquals(new UFTime("05:01:00"), time.getValue());
		} finally {
			// Disposing in finally closes the window even when an assertion fails.
			fr.dispose();
		}
	}

	@Test
	public void stopEditingChecksMinMaxAndFiresValue() throws Exception {
		UITextField f = field(UITextType.TextInt);
		f.setMinValue(0);
		f.setMaxValue(23);
		final List<Object> values = new ArrayList<Object>();
		// Collects every "value" property change, so the final count shows which commits fired.
		f.addPropertyChangeListener("value", e -> values.add(e.getNewValue()));
		f.setText("30");
		try {
			// 30 lies outside [0,23], so stopEditing throws with a message ending in the interval,
			// and the value stays null.
			f.stopEditing();
			fail();
		} catch (ParseException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("[0,23]"));
		}
		assertNull(f.getValue());
		// type appends, so the rejected "30" has to be cleared before 7 is entered.
		f.setText("");
		type(f, "7");
		f.stopEditing();
		assertEquals(Integer.valueOf(7), f.getValue());
		f.setValue("");
		assertNull(f.getValue());
		// Two events, null to 7 and then 7 back to null; the rejected 30 fired none.
		assertEquals(2, values.size());
	}

	@Test
	public void focusLostShowsParseErrorAsToolTip() {
		UITextField f = field(UITextType.TextInt);
		f.setMaxValue(9);
		f.setText("12");
		// A blur with 12 above the maximum of 9 turns the parse failure into the warning state and
		// a tooltip ending with the interval.
		f.processFocusEvent(new FocusEvent(f, FocusEvent.FOCUS_LOST));
		assertTrue(f.isShowWarning());
		assertTrue(f.getToolTipText().endsWith(",9]"));
	}

	@Test
	public void minMaxCheckorWithOneNullBound() {
		// Only the upper bound is given; when 11 exceeds 10, the missing lower bound is written in
		// the message as minus the infinity sign.
		MinMaxCheckor c = new MinMaxCheckor(null, Double.valueOf(10));
		try {
			c.isValid(Double.valueOf(11));
			fail();
		} catch (ParseException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("[-\u221E,10]"));
		}
	}

	@Test
	public void emptyTextParsesToNullDespiteBound() throws Exception {
		IntegerTextFiledFormatter f = new IntegerTextFiledFormatter(true);
		f.setMinimum(Integer.valueOf(0));
		// Empty text parses to null instead of being checked against the minimum of 0.
		assertNull(f.parse(""));
	}

	@Test
	public void shortCutDates() {
		// Four digits are month and day in the current year, six digits add a two-digit year read
		// as 20xx, and dash-separated parts are zero-padded; a trailing separator and the
		// impossible February 30 both give null.
		assertEquals(YEAR + "-05-01", CalendarShortCutInputUtil.getCalendar("0501"));
		assertEquals("2024-05-01", CalendarShortCutInputUtil.getCalendar("240501"));
		assertEquals("2024-05-10", CalendarShortCutInputUtil.getCalendar("2024-5-10"));
		assertEquals("2008-05-01", CalendarShortCutInputUtil.getCalendar("8-5-1"));
		assertNull(CalendarShortCutInputUtil.getCalendar("12-"));
		assertNull(CalendarShortCutInputUtil.getCalendar("0230"));
	}

	@Test
	public void shortCutTimes() {
		// Colon-separated or three-digit input is padded to hh:mm:ss, with missing seconds set to
		// 00; an empty trailing part and hour 24 give null.
		assertEquals("05:01:00", TimeShortCutInputUtil.getTime("5:1"));
		assertEquals("05:01:00", TimeShortCutInputUtil.getTime("501"));
		assertEquals("01:02:03", TimeShortCutInputUtil.getTime("1:2:3"));
		assertNull(TimeShortCutInputUtil.getTime("12:"));
		assertNull(TimeShortCutInputUtil.getTime("24:00"));
	}

	@Test
	public void shortCutMainsPrintEachSampleConverted() throws Exception {
		// printed captures what both main methods write, and the \R pattern splits on any line
		// terminator.
		String[] lines = printed(() -> {
			CalendarShortCutInputUtil.main(new String[0]);
			TimeShortCutInputUtil.main(new String[0]);
		}).split("\\R");
		// 19 lines come from the date samples and 14 from the time samples, each of the form
		// "input -> result"; index 19 + 12 is the thirteenth time line.
		assertEquals(19 + 14, lines.length);
		assertEquals("08-5-1 -> 2008-05-01", lines[4]);
		assertEquals("230501 -> 23:05:01", lines[19 + 12]);
	}

	@Test
	public void textAreaKeepsTextCapsLengthAndFiresOnBlur() throws Exception {
		UITextArea a = new UITextArea("hello");
		assertEquals("hello", a.getText());
		a.setMaxLength(7);
		// hello plus abc would be eight characters against a maximum of seven, so the whole insert
		// is refused instead of being cut to fit.
		assertEquals("hello", type(a, "abc"));
		final List<ValueChangedEvent> events = new ArrayList<ValueChangedEvent>();
		a.addValueChangedListener(e -> events.add(e));
		type(a, "ab");
		// Typing alone fires nothing; the permanent focus loss fires one ValueChangedEvent
		// carrying the full edited text.
		a.processFocusEvent(new FocusEvent(a, FocusEvent.FOCUS_LOST));
		assertEquals(1, events.size());
		assertEquals("helloab", events.get(0).getNewValue());
		// an edit survives a switch to another window and back
		a.setText("x");
		type(a, "y");
		// The third argument marks this focus loss as temporary, which must not fire; the later
		// permanent loss then still reports the edit made before it.
		a.processFocusEvent(new FocusEvent(a, FocusEvent.FOCUS_LOST, true));
		a.processFocusEvent(new FocusEvent(a, FocusEvent.FOCUS_GAINED));
		a.processFocusEvent(new FocusEvent(a, FocusEvent.FOCUS_LOST));
		assertEquals(2, events.size());
		assertEquals("xy", events.get(1).getNewValue());
	}

	@Test
	public void textAreaDrawsMustInputMarkAtItsLeft() {
		UITextArea a = new UITextArea();
		a.setBounds(0, 200, 100, 30);
		a.setShowMustInputHint(true);
		// With the hint enabled, rendering the area must produce red pixels.
		assertTrue(paints(a, Color.RED, 20));
	}
}
