/*
 * Runs sample background tasks that drive a dialog progress monitor obtained from NCProgresses.
 * Each public method starts a new thread that calls beginTask with a name and a total (-1 when the
 * total is unknown), then reports progress through worked, setProcessInfo, setLeftTime and the
 * result setters, and ends with done. Every loop polls isCanceled before each step so a cancel
 * from the dialog stops the work. doRegularJobs and sleepThread are shared helpers, and main
 * starts only the delayed-popup sample.
 */
package nc.ui.pub.beans.progress;

import java.util.LinkedList;
import java.util.List;

import nc.bs.logging.Logger;

public class ProgressDemo {
	/**
	 * Waits 5*i*300 ms before step i, so step 1 waits 1500 ms and step 10 waits 15000 ms; on
	 * cancel it waits 3 s more, then leaves the loop, and done runs in both cases.
	 */
	public void simplestDeterminProgress() {
		new Thread() {
			public void run() {
				IProgressMonitor progressMonitor = NCProgresses
						.createDialogProgressMonitor(null);
				progressMonitor.beginTask("多单据审批", 100);
				for (int i = 0; i < 100; i++) {
					if (progressMonitor.isCanceled()) {
						sleepThread(3000);
						break;
					}
					sleepThread(5 * i * 300);
					progressMonitor.worked(1);
				}
				progressMonitor.done();
			}
		}.start();
	}
	/**
	 * A total of -1 marks an unknown amount of work, and done follows straight away with no
	 * progress steps in between.
	 */
	public void simplestUndeterminProgress() {
		new Thread() {
			public void run() {
				IProgressMonitor progressMonitor = NCProgresses
						.createDialogProgressMonitor(null);
				progressMonitor.beginTask("多单据审批",-1);
				progressMonitor.done();
			}
		}.start();
	}
	/**
	 * Step i sleeps 3*i ms, about 14.85 s in all, and reports an explicit left time of (100-i)*100
	 * ms; for i = 40 that is 6000 ms, which the pane shows as 7 seconds. The detail list grows one
	 * entry per finished step and is handed over as the result on both the cancel and the
	 * completed path.
	 */
	public void delayShowProgressWindow() {
		new Thread() {
			public void run() {
				IProgressMonitor progressMonitor = NCProgresses
						.createDialogProgressMonitor(null);
				progressMonitor.beginTask("多单据审批", 100);
				List<String> detailInfoes = new LinkedList<String>();
				for (int i = 0; i < 100; i++) {
					if (progressMonitor.isCanceled()) {
						sleepThread(5000);
						progressMonitor.setResultInfo("审批结果, 通过" + i+ "条,共100条");
						progressMonitor.setResultDetailInfo(detailInfoes);
						break;
					}
					sleepThread(3 * i);
					Logger.debug("do subtask " + i);
					progressMonitor.worked(1);
					progressMonitor.setProcessInfo("处理第" + i + "条，\n共100条");
					progressMonitor.setLeftTime((100-i) * 100);
					detailInfoes.add("单据" + i + "审批通过");
				}
				if (!progressMonitor.isCanceled()) {
					progressMonitor.setResultInfo("审批结果:全部通过");
					progressMonitor.setResultDetailInfo(detailInfoes);
				}
				progressMonitor.done();
			}

		}.start();
	}
	public void determinedProgress() {
		new Thread() {
			public void run() {
				IProgressMonitor progressMonitor = NCProgresses
						.createDialogProgressMonitor(null);
				progressMonitor.beginTask("多单据审批", 100);
				// -2 makes ProgressPane predict the remaining time from its own ProgressTimer
				// instead of using a supplied value.
				progressMonitor.setLeftTime(-2L);
				doRegularJobs(progressMonitor);
				progressMonitor.done();
			}

		}.start();
	}

	public void delayDeterminedProgress() {
		new Thread() {
			public void run() {
				
				IProgressMonitor progressMonitor = NCProgresses
						.createDialogProgressMonitor(null);
				// Starts with an unknown total and the elapsed-time display, then after 5 s sets a
				// total of 100 and switches the time display to prediction.
				progressMonitor.beginTask("多单据审批",-1);
				progressMonitor.setLeftTime(ProgressTimer.UNKNOWN);
				progressMonitor.setProcessInfo("正在初始化任务...");
				sleepThread(5000);
				progressMonitor.setTotalWork(100);
				progressMonitor.setLeftTime(-2L);
				doRegularJobs(progressMonitor);
				progressMonitor.done();
			}

		}.start();
	}

	public void undeterminedProgress() {
		new Thread() {
			public void run() {
				IProgressMonitor progressMonitor = NCProgresses
						.createDialogProgressMonitor(null);
				// The total of 130 equals the sum of the worked steps 20+10+30+20+50; left time -1
				// shows a ticking elapsed time instead of an estimate.
				progressMonitor.beginTask("打印大数据量",130);
				progressMonitor.setLeftTime(-1);
				progressMonitor.setProcessInfo("正在构造打印数据源...");
				sleepThread(2000);
				 progressMonitor.worked(20);
				 progressMonitor.setProcessInfo("正在分页...");
				sleepThread(1000);
				 progressMonitor.worked(10);
				 progressMonitor.setProcessInfo("正在填充...");
				sleepThread(3000);
				 progressMonitor.worked(30);
				 progressMonitor.setProcessInfo("正在绘制...");
				sleepThread(2000);
				 progressMonitor.worked(20);
				 progressMonitor.setProcessInfo("正在打印...");
				 sleepThread(5000);
				 progressMonitor.worked(50);
				 sleepThread(1000);
				progressMonitor.setResultInfo("打印完成!");
				progressMonitor.done();
			}

		}.start();
	}

	/**
	 * Runs items 1 to 100 at 100 ms each, about 10 s, which is long enough for the dialog's
	 * predicted whole time to pass its popup threshold. The result text and detail list are set on
	 * both the cancel and the completed path.
	 */
	private void doRegularJobs(IProgressMonitor progressMonitor) {
		List<String> detailInfoes= new LinkedList<String>();
		for (int i = 1; i < 101; i++) {
			if (progressMonitor.isCanceled()) {
				progressMonitor.setResultInfo("审批结果, 通过" + i+ "条,共100条");
				progressMonitor.setResultDetailInfo(detailInfoes);
				break;
			}
			sleepThread(100);
			Logger.debug("do subtask " + i);
			progressMonitor.worked(1);
			detailInfoes.add("单据" + i + "审批通过");
			progressMonitor.setProcessInfo("处理第" + i + "条，共100条");
		}
		if (!progressMonitor.isCanceled()) {
			progressMonitor.setResultInfo("审批结果:全部通过");
			progressMonitor.setResultDetailInfo(detailInfoes);
		}
	}

	/**
	 * An interrupt is only logged, so the caller goes on with its next step.
	 */
	private void sleepThread(int period) {
		try {
			Thread.sleep(period);
		} catch (InterruptedException e) {
			Logger.debug(e);
		}
	}

	public static void main(String[] args) {
		ProgressDemo demo = new ProgressDemo();
		demo.delayShowProgressWindow();
	}
}
