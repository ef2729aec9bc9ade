/*
 * Tests the progress widgets: a monitor backed by a dialog, a pane with a time label, a bar, and
 * hint dialogs. Calls that show modal dialogs block until those dialogs close. Those tests
 * therefore start a Swing Timer on the event thread that inspects the showing windows and presses
 * their buttons by label. Two tests compare live threads named "Timer-" before and after the test,
 * the default names of java.util.Timer threads, so a timer left running makes them fail.
 */
package nc.ui.pub.beans.progress;

import static nc.laf.ui.SwingTestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;

import nc.ui.ml.NCLangRes;

import nc.laf.ui.SwingTestSupport;

import org.junit.Test;

public class ProgressTest {

	private static <T> T find(Container c, Class<T> type) {
		return SwingTestSupport.find(c, type, t -> true);
	}

	/**
	 * Returns the live "Timer-" threads at the moment of the call; the set taken before a test is
	 * subtracted from the set taken after it.
	 */
	private static Set<Thread> timerThreads() {
		Set<Thread> set = new HashSet<Thread>();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Timer-") && t.isAlive())
				set.add(t);
		return set;
	}

	/**
	 * The button label and the left-time prefix are read through NCLangRes when the class loads,
	 * so the assertions follow the current language resources.
	 */
	private static final String CLOSE = NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000095");
	private static final String LEFT = NCLangRes.getInstance().getStrByID("_beans", "UPP_Beans-000119");

	@Test
	public void demoShowsProgressThenTheResultAndLeavesNoThreadBehind() throws Exception {
		Set<Thread> before = timerThreads();
		final List<String> timeLines = new ArrayList<String>();
		final List<String> results = new ArrayList<String>();
		// Every 200 ms, records the time label (component 2 of the pane) of a showing progress
		// dialog; once a hint dialog shows, records its first non-empty label and presses Close.
		Timer watcher = new Timer(200, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof ProgressDialog && w.isShowing()) {
					ProgressPane pane = find(w, ProgressPane.class);
					timeLines.add(((JLabel) pane.getComponent(2)).getText());
				}
				if (w instanceof HintMessageDialog && w.isShowing()) {
					results.add(SwingTestSupport.find(w, JLabel.class, l -> l.getText() != null && l.getText().length() > 0).getText());
					press(w, CLOSE);
				}
			}
		});
		watcher.start();
		ProgressDemo.main(new String[0]);
		// Polls for up to 40 seconds until a result is recorded; the extra 500 ms sleep gives the
		// dialog time to close and its timers time to stop before the checks.
		long end = System.currentTimeMillis() + 40000;
		while (results.isEmpty() && System.currentTimeMillis() < end)
			Thread.sleep(200);
		Thread.sleep(500);
		watcher.stop();
		assertEquals(Arrays.asList("审批结果:全部通过"), results);
		// The middle recorded time line must carry the left-time prefix, meaning a remaining time
		// was shown partway through the task.
		assertTrue(timeLines.get(timeLines.size() / 2).startsWith(LEFT));
		// Every progress dialog must have been disposed, not merely hidden.
		for (Window w : Window.getWindows())
			assertFalse(w instanceof ProgressDialog && w.isDisplayable());
		Set<Thread> after = timerThreads();
		after.removeAll(before);
		assertEquals(new HashSet<Thread>(), after);
	}

	@Test
	public void escapeAsksToCancelTheTask() throws Exception {
		IProgressMonitor monitor = NCProgresses.createDialogProgressMonitor(null);
		monitor.beginTask("t", 100);
		Window[] dlg = new Window[1];
		// The dialog opens asynchronously, so the test waits until it is the focused window with a
		// focus owner; the one-element array lets the lambda keep that window.
		SwingTestSupport.waitFor("the progress dialog with the focus", () -> (dlg[0] = SwingTestSupport.focusedWindow()) instanceof ProgressDialog && dlg[0].getFocusOwner() != null);
		// The OK answer is queued before Escape is sent, so the confirmation that Escape raises is
		// accepted and the monitor is expected to report cancelled.
		SwingTestSupport.answer(UIManager.getString("OptionPane.okButtonText"));
		SwingTestSupport.onEdt(() -> SwingTestSupport.key(dlg[0].getFocusOwner(), KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED, 0));
		assertTrue(monitor.isCanceled());
		monitor.done();
		SwingTestSupport.waitFor("the dialog closed", () -> !dlg[0].isDisplayable());
	}

	@Test
	public void paneShowsGivenOrElapsedTimeAndStopsItsTimer() throws Exception {
		Set<Thread> before = timerThreads();
		ProgressPane pane = NCProgresses.createProgressPane();
		IProgressMonitor monitor = pane.getMonitor();
		JLabel time = (JLabel) pane.getComponent(2);
		monitor.beginTask("t", 100);
		Thread.sleep(400);
		// The empty invokeAndWait lets pending event-thread work, including the label update,
		// finish before the label is read.
		SwingUtilities.invokeAndWait(() -> {
		});
		// left time unknown: the elapsed time counts on
		assertEquals(ProgressTimer.format(500), time.getText());
		// A known left time of 10000 ms replaces the elapsed count and is shown after the LEFT
		// prefix.
		monitor.setLeftTime(10000);
		assertEquals(LEFT + ProgressTimer.format(10000), time.getText());
		// With -2 as the left time and 50 units worked, the label is still expected to start with
		// LEFT, so a negative value falls back to a predicted time.
		monitor.setLeftTime(-2L);
		monitor.worked(50);
		assertTrue(time.getText().startsWith(LEFT));
		// After done, 200 ms is allowed for the pane's timer thread to end before the thread sets
		// are compared.
		monitor.done();
		Thread.sleep(200);
		Set<Thread> after = timerThreads();
		after.removeAll(before);
		assertEquals(new HashSet<Thread>(), after);
	}

	@Test
	public void firstPredictionCountsFromTheStart() throws Exception {
		ProgressTimer timer = new ProgressTimer();
		timer.setTotal(100);
		timer.begin();
		// After about 20 ms and 10 of 100 units, counting from begin() puts the remaining 90 units
		// at roughly 180 ms, well under the 60 s bound.
		Thread.sleep(20);
		timer.work(10);
		assertTrue(timer.predictLeftTime() < 60000);
	}

	@Test
	public void barFollowsTheMonitorAndFillsUpWhenDone() {
		ProgressBar bar = NCProgresses.createProgressBar();
		JProgressBar inner = find(bar, JProgressBar.class);
		assertTrue(inner.getUI() instanceof NCProgressBarUI);
		IProgressMonitor monitor = bar.getMonitor();
		// A total of -1 makes the bar indeterminate; a total of 10 with 4 units worked makes it
		// determinate at 4, and done fills it to 10.
		monitor.beginTask("t", -1);
		assertTrue(inner.isIndeterminate());
		monitor.setTotalWork(10);
		monitor.worked(4);
		assertFalse(inner.isIndeterminate());
		assertEquals(4, inner.getValue());
		monitor.done();
		assertEquals(10, inner.getValue());
	}

	@Test
	public void hintDialogShowsDetailsOnRequest() {
		final List<Integer> rows = new ArrayList<Integer>();
		// The watcher presses the details button while no row count exists yet, records the
		// details list size and closes that dialog, and then closes the hint dialog; show returns
		// only when the hint dialog has closed.
		Timer timer = new Timer(200, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof DetailMessageDialog && w.isShowing()) {
					rows.add(find(w, JList.class).getModel().getSize());
					press(w, CLOSE);
				} else if (w instanceof HintMessageDialog && w.isShowing()) {
					if (rows.isEmpty())
						press(w, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000113"));
					else
						press(w, CLOSE);
				}
			}
		});
		timer.start();
		HintMessageDialog.show(null, "brief", Arrays.asList("a", "b", "c"));
		timer.stop();
		// Exactly one details dialog is seen, and it lists the three detail lines.
		assertEquals(Arrays.asList(3), rows);
	}
}
