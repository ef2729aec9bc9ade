package nc.ui.pub.beans.calendar;

import static nc.laf.ui.SwingTestSupport.click;
import static nc.laf.ui.SwingTestSupport.find;
import static nc.laf.ui.SwingTestSupport.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import nc.ui.pub.beans.UIButton;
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

	@Test
	public void calendarOutOfRangeShowsErrorAndRejects() {
		UICalendar cal = new UICalendar(new JPanel(), "2024-01-01", "2024-12-31");
		cal.setNewdate(new UFDate("2024-12-15"));
		final String[] msg = new String[1];
		inDialog(w -> {
			msg[0] = String.valueOf(find(w, JOptionPane.class, o -> true).getMessage());
			w.dispose();
		});
		((JSpinner) cal.getSpinBox1()).setValue(Integer.valueOf(2025));
		assertEquals(8, cal.getResult());
		assertTrue(msg[0], msg[0].endsWith(": 2024-12-31"));
		cal.dispose();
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
			cal[0] = new UICalendar(field);
			cal[0].setCalendarMouseClickListener((src, isClose) -> closes.add(isClose));
			cal[0].setNewdate(new UFDate("2024-03-05"));
			cal[0].showModal();
		});
		try {
			assertTrue(cal[0].isShowing());
			SwingUtilities.invokeAndWait(() -> {
				// Alt shortcuts: plain keys go to the year spinner or month combo while either has focus.
				cal[0].keyPressed(new KeyEvent(cal[0], KeyEvent.KEY_PRESSED, 0, KeyEvent.ALT_MASK, KeyEvent.VK_T, 'T'));
				cal[0].keyPressed(new KeyEvent(cal[0], KeyEvent.KEY_PRESSED, 0, KeyEvent.ALT_MASK, KeyEvent.VK_O, 'O'));
			});
			assertEquals(new UFDate().toLocalString(), cal[0].getDate().toLocalString());
			assertEquals(1, cal[0].getResult());
			assertEquals(Boolean.TRUE, closes.get(closes.size() - 1));
			SwingUtilities.invokeAndWait(() -> cal[0].keyPressed(new KeyEvent(cal[0], KeyEvent.KEY_PRESSED, 0,
					KeyEvent.ALT_MASK, KeyEvent.VK_C, 'C')));
			assertEquals(2, cal[0].getResult());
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
}
