package nc.ui.pub.beans.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JDialog;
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

	private static <T extends Component> List<T> find(Container c, Class<T> type, List<T> out) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k))
				out.add(type.cast(k));
			if (k instanceof Container)
				find((Container) k, type, out);
		}
		return out;
	}

	private static void click(CalendarPanel p, int x, int y) {
		p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
	}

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

	@Test
	public void calendarOutOfRangeShowsErrorAndRejects() {
		UICalendar cal = new UICalendar(new JPanel(), "2024-01-01", "2024-12-31");
		cal.setNewdate(new UFDate("2024-12-15"));
		final String[] msg = new String[1];
		final Timer t = new Timer(50, null);
		t.addActionListener(e -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && !(w instanceof UICalendar)) {
					msg[0] = String.valueOf(find((Container) w, JOptionPane.class, new ArrayList<JOptionPane>()).get(0).getMessage());
					w.dispose();
					t.stop();
				}
		});
		t.start();
		((JSpinner) cal.getSpinBox1()).setValue(Integer.valueOf(2025));
		t.stop();
		assertEquals(8, cal.getResult());
		assertTrue(msg[0], msg[0].endsWith(": 2024-12-31"));
		cal.dispose();
	}

	private static void press(Window w, int code, char ch) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Component c = w.getFocusOwner();
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, code, ch));
		});
	}

	@Test
	public void oneStepPastTheRangeShowsOneMessage() throws Exception {
		final JFrame fr = new JFrame();
		final JPanel field = new JPanel();
		final UICalendar[] cal = new UICalendar[1];
		final List<Window> boxes = new ArrayList<Window>();
		final Timer t = new Timer(50, e -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && SwingTestSupport.find(w, JOptionPane.class, p -> true) != null) {
					boxes.add(w);
					w.dispose();
				}
		});
		SwingTestSupport.onEdt(() -> {
			fr.add(field);
			fr.setBounds(100, 100, 200, 60);
			fr.setVisible(true);
			cal[0] = new UICalendar(field, "2024-01-01", "2024-06-30");
			cal[0].setNewdate(new UFDate("2024-06-15"));
			cal[0].showModal();
		});
		t.start();
		try {
			UIButton next = SwingTestSupport.find(cal[0], UIButton.class, b -> "Next month".equals(b.getToolTipText()));
			for (int i = 0; i < 40 && !cal[0].isFocused(); i++)
				Thread.sleep(50);
			SwingTestSupport.onEdt(() -> next.doClick());
			Thread.sleep(500);
			SwingTestSupport.onEdt(() -> {
				assertEquals(1, boxes.size());
				// across the year end: December 2024 to January 2025
				cal[0].setMaxDate(new UFDate("2024-12-31"));
				cal[0].setNewdate(new UFDate("2024-12-15"));
				next.doClick();
			});
			Thread.sleep(500);
			SwingTestSupport.onEdt(() -> assertEquals(2, boxes.size()));
		} finally {
			t.stop();
			cal[0].dispose();
			fr.dispose();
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
		List<UIButton> buttons = find(p, UIButton.class, new ArrayList<UIButton>());
		p.setText("2024-12");
		buttons.get(1).doClick();
		assertEquals("2025-01", p.getText());
		buttons.get(0).doClick();
		assertEquals("2024-12", p.getText());
		p.setText("2100-12");
		buttons.get(1).doClick();
		assertEquals("2100-12", p.getText());
		p.setText("1900-01");
		buttons.get(0).doClick();
		assertEquals("1900-01", p.getText());
	}

	@Test
	public void timeFieldPadsAndSpinnerWraps() {
		UITimeTextField t = new UITimeTextField();
		t.setTime(new UFTime("23:05:09"));
		assertEquals("23:05:09", t.getText());
		JSpinner s = find(t, JSpinner.class, new ArrayList<JSpinner>()).get(0);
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
		List<UITextField> columns = find(t, UITextField.class, new ArrayList<UITextField>());
		assertEquals(3, columns.size());
		for (UITextField f : columns) {
			Insets in = f.getInsets();
			// the field keeps one pixel beyond the text for the caret, else it scrolls the first digit away
			assertTrue(f.getFontMetrics(f.getFont()).stringWidth(f.getText()) < f.getWidth() - in.left - in.right);
		}
		JSpinner s = find(t, JSpinner.class, new ArrayList<JSpinner>()).get(0);
		assertTrue(s.getX() + s.getWidth() <= t.getWidth() - t.getInsets().right);
	}

	@Test
	public void gmtLabels() {
		assertEquals(25, IGMTTimeZone.GMTTIMEZONES.length);
		assertEquals("GMT-12:00", IGMTTimeZone.GMTTIMEZONES[0]);
		assertEquals("GMT+12:00", IGMTTimeZone.GMTTIMEZONES[24]);
		assertEquals(Calendar.getInstance().getTimeZone(), new UICalendar(new JPanel()).getCurrentTimeZone());
	}
}
