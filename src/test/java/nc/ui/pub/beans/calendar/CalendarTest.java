package nc.ui.pub.beans.calendar;

import static nc.laf.ui.SwingTestSupport.answerEach;
import static nc.laf.ui.SwingTestSupport.click;
import static nc.laf.ui.SwingTestSupport.find;
import static nc.laf.ui.SwingTestSupport.key;
import static nc.laf.ui.SwingTestSupport.onEdt;
import static nc.laf.ui.SwingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;

import nc.ui.pub.beans.UIButton;
import nc.ui.pub.beans.UITextField;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFTime;

import org.junit.After;
import org.junit.Test;

public class CalendarTest {

	@Test
	public void calendarPanelClickSelectsDayButNotHeaderOrBlankRows() {
		CalendarPanel p = new CalendarPanel();
		// 231 × 147 gives 33 × 21 pixel cells: one header row and six week rows of seven columns.
		p.setSize(231, 147);
		// The month argument is zero-based, so 1 is February.
		p.setDate(2024, 1, 10); // February 2024 starts on Thursday (column 4)
		click(p, 5 * 33 + 5, 21 + 5); // first week, Friday: 2nd
		assertEquals(2, p.getDay());
		click(p, 5, 5); // header row
		assertEquals(2, p.getDay());
		// February 2024 fills five week rows, so the sixth is blank.
		click(p, 6 * 33 + 5, 6 * 21 + 5); // row after the month, beyond the last week
		assertEquals(2, p.getDay());
	}

	@Test
	public void calendarRepairsDayBeforeRangeCheck() {
		UICalendar cal = new UICalendar(new JPanel(), "2024-01-01", "2024-12-31");
		// From January 31, choosing February clamps the day to 29 (a leap year) before the range
		// check, so the result stays 1.
		cal.setNewdate(new UFDate("2024-01-31"));
		cal.getUIComboBox1().setSelectedIndex(1);
		assertEquals("2024-02-29", cal.getCalendarString());
		assertEquals("2024-02-29", cal.getDate().toLocalString());
		assertEquals(1, cal.getResult());
		cal.dispose();
	}

	@Test
	public void newDateOfAnotherYearRedrawsTheMonth() {
		UICalendar cal = new UICalendar(new JPanel(), "2020-01-01", "2030-12-31");
		cal.setNewdate(new UFDate("2024-02-10"));
		// After a change of year, February is recomputed for 2023 as 28 days.
		cal.setNewdate(new UFDate("2023-02-10"));
		assertEquals(28, cal.getCalendarPanel1().getMonthDays(2));
		cal.dispose();
	}

	private JFrame frame;
	private UITextField field;
	private UICalendar cal;
	/**
	 * Counted by the pop-up's focus listener; messagesOf uses it to tell when a message took the
	 * focus.
	 */
	private int focusLosses;
	/** What the caller's listener was told, isClose each time. */
	private final List<Boolean> closes = new ArrayList<Boolean>();

	/**
	 * Opens the pop-up as a caller does, from a field in a frame that has the focus; the caller's
	 * listener writes the date into the field and disposes the pop-up when told to close.
	 */
	private void open(String min, String max, String date) throws Exception {
		onEdt(() -> {
			if (frame == null) {
				frame = new JFrame();
				field = new UITextField();
				frame.add(field);
				frame.setBounds(100, 100, 200, 60);
				frame.setVisible(true);
			}
			field.setText(date);
		});
		// The caller's frame must own the focus before the pop-up opens, as in real use.
		clickIntoTheCaller();
		onEdt(() -> {
			cal = min == null ? new UICalendar(field) : new UICalendar(field, min, max);
			cal.setNewdate(new UFDate(date));
			cal.setCalendarMouseClickListener((src, isClose) -> {
				closes.add(isClose);
				if (isClose) {
					field.setText(cal.getDate().toString());
					cal.dispose();
				}
			});
			cal.addWindowFocusListener(new WindowAdapter() {
				public void windowLostFocus(WindowEvent e) {
					focusLosses++;
				}
			});
			cal.showModal();
		});
		// Keys go to the pop-up's focus owner, so it must have one before any key is pressed.
		waitFor("the pop-up with the focus", () -> cal.getFocusOwner() != null);
	}

	/** Gives the caller's field the focus, as the user's click into it does. */
	private void clickIntoTheCaller() throws Exception {
		onEdt(() -> field.requestFocus());
		waitFor("the caller's frame with the focus", () -> frame.isFocused());
	}

	@After
	public void closeAll() throws Exception {
		onEdt(() -> {
			if (cal != null)
				cal.dispose();
			if (frame != null)
				frame.dispose();
		});
	}

	private void press(int code, char ch) throws Exception {
		onEdt(() -> key(cal.getFocusOwner(), code, ch, 0));
	}

	/**
	 * Does the step and answers each message it shows once the message has the focus, as a user
	 * does, until the step is done and the pop-up has lost the focus; then gives the pop-up the focus
	 * again, as the user's click into it does where no window manager gives it back. Gives back the
	 * messages.
	 */
	private List<String> messagesOf(Runnable step) throws Exception {
		final List<String> messages = new ArrayList<String>();
		// Snapshot of the loss count; answering goes on until the pop-up has lost the focus since
		// then.
		final int losses = focusLosses;
		answerEach(step, () -> focusLosses > losses, w -> {
			messages.add(String.valueOf(find(w, JOptionPane.class, p -> true).getMessage()));
			find(w, JButton.class, b -> true).doClick();
		});
		onEdt(() -> {
			// Where no window manager returns the focus, the pop-up is refocused by hand.
			if (!cal.isFocused())
				cal.getMostRecentFocusOwner().requestFocus();
		});
		waitFor("the pop-up with the focus", () -> cal.isFocused());
		return messages;
	}

	@Test
	public void oneStepPastTheRangeShowsOneMessage() throws Exception {
		open("2024-01-01", "2024-06-30", "2024-06-15");
		UIButton next = find(cal, UIButton.class, b -> "Next month".equals(b.getToolTipText()));
		// One click past June must show exactly one message.
		assertEquals(1, messagesOf(() -> next.doClick()).size());
		// across the year end: December 2024 to January 2025
		assertEquals(1, messagesOf(() -> {
			cal.setMaxDate(new UFDate("2024-12-31"));
			cal.setNewdate(new UFDate("2024-12-15"));
			next.doClick();
		}).size());
	}

	@Test
	public void keysConfirmOnceOrCancelWithoutTellingTheCaller() throws Exception {
		open(null, null, "2024-03-05");
		// Swing delivers a key to the focused year field, not to the pop-up window.
		assertTrue(cal.getFocusOwner() instanceof JFormattedTextField);
		// After t then o the caller is told to close once and receives today's date.
		press(KeyEvent.VK_T, 't');
		press(KeyEvent.VK_O, 'o');
		clickIntoTheCaller();
		assertEquals(1, Collections.frequency(closes, Boolean.TRUE));
		assertEquals(new UFDate().toString(), field.getText());
		closes.clear();
		open(null, null, "2024-03-05");
		// Escape closes without calling the listener, so the field keeps its date.
		press(KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
		clickIntoTheCaller();
		assertFalse(cal.isShowing());
		assertEquals(Arrays.asList(), closes);
		assertEquals("2024-03-05", field.getText());
	}

	@Test
	public void leavingThePopUpConfirmsADateInRangeButDoesNotReportAnAnsweredOneAgain() throws Exception {
		open("2024-01-01", "2024-06-30", "2024-06-15");
		// the year field's Up key: one year on, past the range
		List<String> messages = messagesOf(() -> key(cal.getFocusOwner(), KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED, 0));
		assertEquals(1, messages.size());
		// The message ends with the range's maximum date.
		assertTrue(messages.get(0), messages.get(0).endsWith(": 2024-06-30"));
		assertEquals(8, cal.getResult());
		// the focus goes to the caller's frame and comes back: the answered date is not reported again
		assertEquals(Arrays.asList(), messagesOf(() -> field.requestFocus()));
		assertFalse(closes.contains(Boolean.TRUE));
		// Down moves the year back into range; leaving the pop-up then confirms and tells the
		// caller to close.
		onEdt(() -> key(find(cal, JFormattedTextField.class, f -> true), KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED, 0));
		onEdt(() -> field.requestFocus());
		waitFor("the caller told to close", () -> closes.contains(Boolean.TRUE));
		assertEquals("2024-06-15", field.getText());
	}

	@Test
	public void yearMonthPanelStepsMonthsAndStopsAtTheLimits() {
		UIYearMonthPanel p = new UIYearMonthPanel();
		// The first button found is taken as previous and the other as next.
		UIButton prev = find(p, UIButton.class, b -> true), next = find(p, UIButton.class, b -> b != prev);
		p.setText("2024-12");
		next.doClick();
		assertEquals("2025-01", p.getText());
		prev.doClick();
		assertEquals("2024-12", p.getText());
		// 2100-12 is the upper limit and 1900-01 the lower; stepping past either leaves the text
		// unchanged.
		p.setText("2100-12");
		next.doClick();
		assertEquals("2100-12", p.getText());
		p.setText("1900-01");
		prev.doClick();
		assertEquals("1900-01", p.getText());
	}

	@Test
	public void timeFieldPadsAndSpinnerWraps() {
		UITimeTextField t = new UITimeTextField();
		t.setTime(new UFTime("23:05:09"));
		assertEquals("23:05:09", t.getText());
		JSpinner s = find(t, JSpinner.class, x -> true);
		// Stepping the hour past 23 wraps to 00 and keeps minutes and seconds.
		s.setValue(s.getNextValue());
		assertEquals("00:05:09", t.getText());
		assertEquals(new UFTime("00:05:09"), t.getTime());
	}

	@Test
	public void timeFieldColumnsShowTheirTwoDigits() {
		UITimeTextField t = new UITimeTextField();
		t.setTime("07", "05", "09");
		t.setSize(t.getPreferredSize());
		t.doLayout();
		List<UITextField> columns = new ArrayList<UITextField>();
		// add returns true, so the predicate is always false and the search visits every field.
		find(t, UITextField.class, f -> !columns.add(f)); // collects every column
		assertEquals(3, columns.size());
		for (UITextField f : columns) {
			Insets in = f.getInsets();
			// the field keeps one pixel beyond the text for the caret, else it scrolls the first digit away
			assertTrue(f.getFontMetrics(f.getFont()).stringWidth(f.getText()) < f.getWidth() - in.left - in.right);
		}
		JSpinner s = find(t, JSpinner.class, x -> true);
		// The spinner must end inside the field's right inset.
		assertTrue(s.getX() + s.getWidth() <= t.getWidth() - t.getInsets().right);
	}
}
