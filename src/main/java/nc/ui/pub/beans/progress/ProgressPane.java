/*
 * Shows a progress bar with a process-info label above it and a time label below it, all driven by
 * a monitor that this panel listens to. On begin it creates a ProgressTimer, and every change
 * feeds the worked and total amounts into that timer before it refreshes both labels. The time
 * label depends on the monitor's left time: -1 starts an elapsed-time ticker, -2 shows the
 * predicted remaining time or falls back to the ticker when no prediction is possible, and any
 * other value is formatted directly. Finish stops the ticker and refreshes only the info label.
 */
package nc.ui.pub.beans.progress;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UILabel;
import nc.ui.pub.beans.UIPanel;

/**
 * <b> 实现了IProgressListener接口的进度指示面板 </b>
 */
public class ProgressPane extends UIPanel implements IProgressListener {

	private static final long serialVersionUID = -2418515671204749708L;

	private static final String MESSAGE_DEFAULT_PROCESSINFO = NCLangRes
			.getInstance().getStrByID("_beans", "UPP_Beans-000118");

	/**
	 * 关联的监视器
	 */
	private IProgressMonitor monitor = null;

	/**
	 * 进度条
	 */
	public ProgressBar progressBar = null;

	/**
	 * 显示进度信息
	 */
	private JLabel processinfoLabel = null;

	/**
	 * 完成任务所需要的时间的显示
	 */
	private JLabel timeremainingLabel = null;

	// 预测剩余
	private ProgressTimer timerPredict = null;

	/**
	 * Ticks the elapsed time into the time label once a second while no remaining time can be
	 * shown.
	 */
	private ElapseTimer refreshTimer = new ElapseTimer();

	public ProgressPane() {
		initUI();
	}

	private void initUI() {
		progressBar = new ProgressBar();
		progressBar.setPreferredSize(new Dimension(200, 20));
		progressBar.setMinimumSize(new Dimension(200, 20));

		processinfoLabel = new UILabel();
		processinfoLabel.setPreferredSize(new Dimension(200, 20));
		processinfoLabel.setMinimumSize(new Dimension(200, 20));

		timeremainingLabel = new UILabel();
		timeremainingLabel.setPreferredSize(new Dimension(200, 20));
		timeremainingLabel.setMinimumSize(new Dimension(200, 20));

		GridBagLayout layout = new GridBagLayout();
		this.setLayout(layout);
		GridBagConstraints constraint = new GridBagConstraints();
		constraint.fill = GridBagConstraints.BOTH;
		constraint.anchor = GridBagConstraints.NORTH;
		constraint.weightx = 1.0d;
		constraint.weighty = 0.0d;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 5, 0, 0);
		this.add(processinfoLabel, constraint);

		constraint.gridy = 1;
		constraint.insets = new Insets(0, 0, 0, 0);

		this.add(progressBar, constraint);

		constraint.gridy = 2;
		constraint.insets = new Insets(0, 5, 5, 0);
		this.add(timeremainingLabel, constraint);

		this.setPreferredSize(new Dimension(200, 70));
		this.setMinimumSize(new Dimension(200, 70));
	}

	public void update() {
		update(false);
	}

	/**
	 * With isFinished true the time label is left unchanged, so the last time text stays on screen
	 * after the task finishes.
	 */
	private void update(boolean isFinished) {
		if (monitor == null)
			return;
		if (monitor.isCanceled())
			return;
		updateTimePredict();

		updateProcessInfo();
		if (!isFinished) {
			updateTimeRemainingInfo();
		}
	}

	private void updateTimePredict() {
		timerPredict.work(monitor.getWorked());
		timerPredict.setTotal(monitor.getTotalWork());
	}

	/**
	 * A second info string from an IProgressMonitor2 goes into the time label, where
	 * updateTimeRemainingInfo, which runs right after, or the elapsed ticker can overwrite it.
	 */
	private void updateProcessInfo() {
		String processInfo = monitor.getProcessInfo();
		if(monitor instanceof IProgressMonitor2)
		{
			String processInfo2 = ((IProgressMonitor2)monitor).getProcessInfo2();
			if(processInfo2 != null)
				timeremainingLabel.setText(processInfo2);
		}
		if (processInfo == null)
			processInfo = MESSAGE_DEFAULT_PROCESSINFO;
		processinfoLabel.setText(processInfo);
	}

	private void updateTimeRemainingInfo() {
		if (monitor.getLeftTime() == -1L) {
			refreshTimer.run();
			return;
		}
		String beForPredict = NCLangRes.getInstance().getStrByID("_beans",
				"UPP_Beans-000119");
		if (monitor.getLeftTime() == -2L) {
			// The prediction is UNKNOWN only when the total is -1, so an unknown total keeps the
			// ticker running even in prediction mode.
			long predictLeftTime = timerPredict.predictLeftTime();
			if (predictLeftTime == ProgressTimer.UNKNOWN) {
				refreshTimer.run();
			} else {
				refreshTimer.stop();
				timeremainingLabel.setText(beForPredict + ProgressTimer.format(predictLeftTime));
			}
		} else {
			refreshTimer.stop();
			timeremainingLabel.setText(beForPredict + ProgressTimer.format(monitor.getLeftTime()));
		}

	}

	public IProgressMonitor getMonitor() {
		return monitor;
	}

	/**
	 * The progress bar gets the same monitor, so a single monitor drives the bar and both labels.
	 */
	public void setMonitor(IProgressMonitorInner monitor) {
		this.monitor = monitor;
		monitor.addProgressListener(this);
		progressBar.setMonitor(monitor);
	}

	public void finish() {
			refreshTimer.stop();

	}

	public void begin() {
		timerPredict = new ProgressTimer();
		timerPredict.setTotal(monitor.getTotalWork());
		timerPredict.begin();
	}

	public void progressChanged(ProgressChangeEvent event) {
		update();
	}

	/**
	 * update runs after begin because update reads the timer that begin creates.
	 */
	public void progressBegin(ProgressChangeEvent event) {
		begin();
		update();
	}

	/**
	 * The ticker is stopped before the final refresh, and update(true) skips the time label, so
	 * the refresh cannot restart the ticker.
	 */
	public void progressFinished(ProgressChangeEvent event) {
		finish();
		update(true);
	}

	/**
	 * isRun stops run from starting a second Timer; stop cancels the current Timer, and since a
	 * cancelled java.util.Timer cannot be reused, the next run creates a new one.
	 */
	class ElapseTimer {
		Timer timer = null;
		boolean isRun = false;

		void run() {
			if (!isRun) {
				timer = new Timer();
				TimerTask task = new TimerTask() {
					public void run() {
						if (!monitor.isCanceled()) {
							// The text is built on the timer thread and set on the Swing event
							// thread; nothing is updated once the monitor is canceled.
							final String text = ProgressTimer.format(timerPredict.elapsedTime());
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									timeremainingLabel.setText(text);
								}
							});
						}
					}
				};
				// The first tick comes after 100 ms and later ticks come every 1000 ms.
				timer.scheduleAtFixedRate(task, 100, 1000);
				isRun = true;
			}
		}

		void stop() {
			if (timer != null)
				timer.cancel();
			isRun = false;
		}

	}

}
