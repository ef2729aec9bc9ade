package nc.ui.pub.beans.calendar;

import static nc.laf.ui.SwingTestSupport.click;
import static nc.laf.ui.SwingTestSupport.find;
import static nc.laf.ui.SwingTestSupport.inDialog;
import static nc.laf.ui.SwingTestSupport.key;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Insets;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import nc.laf.ui.SwingTestSupport;
import nc.ui.pub.beans.UIButton;
import nc.ui.pub.beans.UITextField;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFTime;

import org.junit.Test;

public class CalendarTest {

	@Test
	public void calendarPanelClickSelectsDayButNotHeaderOrBlankRows() {
		CalendarPanel p = new CalendarPanel();
		p.setSize(231, 147);
		p.setDate(2024, 1, 10); // February 2024 starts on Thursday (column 4)
		click(p, 5 * 33 + 5, 21 + 5); // first week, Friday: 2nd
		assertEquals(2, p.getDay());
		click(p, 5, 5); // header row
		assertEquals(2, p.getDay());
		click(p, 6 * 33 + 5, 6 * 21 + 5); // row after the month, beyond the last week
		assertEquals(2, p.getDay());
	}

	@Test
	public void calendarRepairsDayBeforeRangeCheck() {
		UICalendar cal = new UICalendar(new JPanel(), "2024-01-01", "2024-12-31");
		cal.setNewdate(new UFDate("2024-01-31"));
		cal.getUIComboBox1().setSelectedIndex(1);
		assertEquals("2024-02-29", cal.getCalendarString());
		assertEquals("2024-02-29", cal.getDate().toLocalString());
		assertEquals(1, cal.getResult());
		cal.dispose();
	}

	/** Runs the step on the event thread; gives back the messages it showed, each closed as it shows. */
	private static List<String> messagesOf(Runnable step) throws Exception {
		final List<String> messages = new ArrayList<String>();
		Timer t = new Timer(50, e -> {
			for (Window w : Window.getWindows()) {
				JOptionPane p = w.isShowing() ? find(w, JOptionPane.class, x -> true) : null;
				if (p != null) {
					messages.add(String.valueOf(p.getMessage()));
					w.dispose();
				}
			}
		});
		t.start();
		try {
			SwingTestSupport.onEdt(step);
			Thread.sleep(500);
		} finally {
			t.stop();
		}
		return messages;
	}

	@Test
	public void calendarOutOfRangeShowsErrorAndRejects() throws Exception {
		UICalendar cal = new UICalendar(new JPanel(), "2024-01-01", "2024-12-31");
		cal.setNewdate(new UFDate("2024-12-15"));
		List<String> messages = messagesOf(() -> ((JSpinner) cal.getSpinBox1()).setValue(Integer.valueOf(2025)));
		assertEquals(8, cal.getResult());
		assertEquals(1, messages.size());
		assertTrue(messages.get(0), messages.get(0).endsWith(": 2024-12-31"));
		cal.dispose();
	}

	private static void press(Window w, int code, char ch) throws Exception {
		SwingUtilities.invokeAndWait(() -> key(w.getFocusOwner(), code, ch, 0));
	}

	@Test
	public void oneStepPastTheRangeShowsOneMessage() throws Exception {
		final JFrame fr = new JFrame();
		final JPanel field = new JPanel();
		final UICalendar[] cal = new UICalendar[1];
		SwingTestSupport.onEdt(() -> {
			fr.add(field);
			fr.setBounds(100, 100, 200, 60);
			fr.setVisible(true);
			cal[0] = new UICalendar(field, "2024-01-01", "2024-06-30");
			cal[0].setNewdate(new UFDate("2024-06-15"));
			cal[0].showModal();
		});
		try {
			UIButton next = find(cal[0], UIButton.class, b -> "Next month".equals(b.getToolTipText()));
			for (int i = 0; i < 40 && !cal[0].isFocused(); i++)
				Thread.sleep(50);
			assertEquals(1, messagesOf(() -> next.doClick()).size());
			for (int i = 0; i < 40 && !cal[0].isFocused(); i++)
				Thread.sleep(50);
			// across the year end: December 2024 to January 2025
			assertEquals(1, messagesOf(() -> {
				cal[0].setMaxDate(new UFDate("2024-12-31"));
				cal[0].setNewdate(new UFDate("2024-12-15"));
				next.doClick();
			}).size());
		} finally {
			// back in range, so that the check the calendar makes as it loses the focus stays silent
			SwingTestSupport.onEdt(() -> {
				cal[0].setNewdate(new UFDate("2024-06-15"));
				cal[0].dispose();
				fr.dispose();
			});
		}
	}

	@Test
	public void calendarShowsUnderItsParentAndAnswersKeys() throws Exception {
		final JFrame fr = new JFrame();
		final JPanel field = new JPanel();
		final UICalendar[] cal = new UICalendar[1];
		final List<Boolean> closes = new ArrayList<Boolean>();
		SwingUtilities.invokeAndWait(() -> {
			fr.add(field);
			fr.setBounds(100, 100, 200, 60);
			fr.setVisible(true);
		});
		// As a caller opens it: from a window that has the focus.
		for (int i = 0; i < 100 && !fr.isFocused(); i++)
			Thread.sleep(50);
		SwingUtilities.invokeAndWait(() -> {
			cal[0] = new UICalendar(field);
			cal[0].setCalendarMouseClickListener((src, isClose) -> closes.add(isClose));
			cal[0].setNewdate(new UFDate("2024-03-05"));
			cal[0].showModal();
		});
		try {
			assertTrue(cal[0].isShowing());
			for (int i = 0; i < 100 && cal[0].getFocusOwner() == null; i++)
				Thread.sleep(50);
			// Swing delivers a key to the focused year field, not to the pop-up window.
			assertTrue(cal[0].getFocusOwner() instanceof JFormattedTextField);
			press(cal[0], KeyEvent.VK_T, 't');
			press(cal[0], KeyEvent.VK_O, 'o');
			assertEquals(new UFDate().toLocalString(), cal[0].getDate().toLocalString());
			assertEquals(1, cal[0].getResult());
			assertEquals(Boolean.TRUE, closes.get(closes.size() - 1));
			press(cal[0], KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED);
			assertFalse(cal[0].isShowing());
		} finally {
			cal[0].dispose();
			fr.dispose();
		}
	}

	@Test
	public void yearMonthPanelStepsMonthsAndStopsAtTheLimits() {
		UIYearMonthPanel p = new UIYearMonthPanel();
		UIButton prev = find(p, UIButton.class, b -> true), next = find(p, UIButton.class, b -> b != prev);
		p.setText("2024-12");
		next.doClick();
		assertEquals("2025-01", p.getText());
		prev.doClick();
		assertEquals("2024-12", p.getText());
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
		find(t, UITextField.class, f -> !columns.add(f)); // collects every column
		assertEquals(3, columns.size());
		for (UITextField f : columns) {
			Insets in = f.getInsets();
			// the field keeps one pixel beyond the text for the caret, else it scrolls the first digit away
			assertTrue(f.getFontMetrics(f.getFont()).stringWidth(f.getText()) < f.getWidth() - in.left - in.right);
		}
		JSpinner s = find(t, JSpinner.class, x -> true);
		assertTrue(s.getX() + s.getWidth() <= t.getWidth() - t.getInsets().right);
	}
}
