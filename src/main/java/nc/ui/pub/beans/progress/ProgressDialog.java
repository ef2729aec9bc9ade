/*
 * Shows a task's progress in a dialog that embeds a ProgressPane and a cancel button. setMonitor
 * must run first, because it registers both the dialog and the pane as listeners of the monitor.
 * The monitor's begin, change and finish events then call begin, update and finish in that order,
 * and begin creates the ProgressTimer that update relies on. When begin runs with a total of -1,
 * the dialog becomes an undecorated loading animation. Otherwise it starts fully transparent and
 * is made opaque only once the predicted whole time exceeds MILLS_TO_POPUP. The cancel button and
 * the window close box both ask for confirmation and then set the monitor to canceled.
 */
package nc.ui.pub.beans.progress;

import com.sun.awt.AWTUtilities;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import nc.bs.logging.Logger;
import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.pub.beans.UIButton;
import nc.ui.pub.beans.UIDialog;
import nc.ui.pub.beans.UILabel;
import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.beans.UIScrollPane;
import nc.uitheme.ui.ThemeResourceCenter;

public class ProgressDialog extends UIDialog implements IProgressListener {

	private static final long serialVersionUID = 7345589559377855468L;

	/**
	 * Popup threshold in milliseconds; for example, 10 of 100 units done after 800 ms predicts
	 * 8000 ms in total, which exceeds it.
	 */
	private static final int MILLS_TO_POPUP = 5000;

	private ProgressPane paneIndicator = new ProgressPane();

	private IProgressMonitor monitor = null;

	private JButton btnCancel = null;

	private ProgressTimer timerPredict = null;

	/**
	 * Set once the dialog has been made opaque or has switched to the animation, so that delayShow
	 * changes the opacity at most once.
	 */
	private boolean hasShownOnce = false;

	public ProgressDialog(Container parent) {
		super(parent);
		initUI();
	}

	private void initUI() {
		JPanel mainpane = new UIPanel();

		JLabel spaceLabel = new UILabel();
		spaceLabel.setPreferredSize(new Dimension(200, 20));

		paneIndicator.setPreferredSize(new Dimension(200, 60));

		JLabel fillLabel = new UILabel();
		fillLabel.setPreferredSize(new Dimension(200, 10));
		fillLabel.setMinimumSize(new Dimension(200, 0));

		JPanel btnPane = new UIPanel();
		btnPane.setPreferredSize(new Dimension(200, 40));
		btnPane.setMinimumSize(new Dimension(200, 40));
		btnPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
		btnCancel = new UIButton(NCLangRes.getInstance().getStrByID("common",
				"UC001-0000008"));
		btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				onCanceled();
			}
		});
		btnPane.add(btnCancel);

		GridBagLayout layout = new GridBagLayout();
		mainpane.setLayout(layout);

		GridBagConstraints constraint = new GridBagConstraints();
		constraint.fill = GridBagConstraints.BOTH;
		constraint.anchor = GridBagConstraints.NORTH;
		constraint.weightx = 1.0d;
		constraint.weighty = 0.0d;
		constraint.gridx = 0;
		constraint.gridy = 0;
		constraint.insets = new Insets(0, 15, 0, 15);
		mainpane.add(spaceLabel, constraint);

		constraint.gridy = 1;
		constraint.weighty = 0.0d;
		mainpane.add(paneIndicator, constraint);

		constraint.gridy = 2;
		constraint.weighty = 1.0d;
		mainpane.add(fillLabel, constraint);

		constraint.gridy = 3;
		constraint.weighty = 0.0d;
		constraint.insets = new Insets(0, 10, 0, 10);
		mainpane.add(btnPane, constraint);

		setLayout(new BorderLayout());
		add(new UIScrollPane(mainpane), BorderLayout.CENTER);

		setSize(new Dimension(500, 180));
	}

	public IProgressMonitor getMonitor() {
		return monitor;
	}

	public void setMonitor(IProgressMonitorInner monitor) {
		this.monitor = monitor;
		monitor.addProgressListener(this);
		// 基本进度显示面板也进行相应
		paneIndicator.setMonitor(monitor);
	}

	/**
	 * Returns early after a cancel, which freezes the title and the opacity. Otherwise it feeds
	 * the timer before delayShow, because delayShow reads the timer's prediction.
	 */
	public void update() {
		if (monitor == null)
			return;
		if (monitor.isCanceled())
			return;
		updateTimePredict();
		delayShow();
		// 根据当前任务名称动态更新对话框上方的标题
		setTitle(monitor.getTaskName());
	}

	private void updateTimePredict() {
		timerPredict.work(monitor.getWorked());
		timerPredict.setTotal(monitor.getTotalWork());
	}

	// 任务未知或预计耗时较长时才真正显示对话框
	private void delayShow() {
		// The prediction stays UNKNOWN (-1) until some work is done, so a known task stays
		// transparent until its first worked step.
		if ((isUnknowTask() || timerPredict.predictWholeTime() > MILLS_TO_POPUP)
				&& !hasShownOnce) {

			setWindowOpacity(1.0f);
			hasShownOnce = true;
		}

	}

	private void setWindowOpacity(float opacity) {
		AWTUtilities.setWindowOpacity(this, opacity);
	}

	private void setWindowOpaque(boolean opaque) {
		AWTUtilities.setWindowOpaque(this, opaque);
	}

	private boolean isUnknowTask() {
		return monitor.getTotalWork() == -1;
	}
	/**
	 * Cancels only when the hint dialog returns 1. The button is then disabled so a second cancel
	 * cannot be requested.
	 */
	private void onCanceled() {
		String text = NCLangRes.getInstance().getStrByID("common", "UCH067");
		// 询问用户是否取消该操作
		if (MessageDialog.showHintDlg(paneIndicator.progressBar, text,
				text
				) == 1) {
			monitor.setCanceled(true);
			btnCancel.setEnabled(false);
		}
	}

	
	private void showProgressDlg() {
		this.setLocationRelativeTo(getParent());
		// setVisible is queued on the Swing event thread, since begin can be reached from the
		// worker thread that reports progress.
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				ProgressDialog.this.setVisible(true);
			}
		});
	}
	
	protected void processWindowEvent(WindowEvent e) {
		// Closing events never reach the superclass, so the close box only asks to cancel, and it
		// does nothing once the task is canceled; the dialog is disposed only by finish.
		if(e.getID() == WindowEvent.WINDOW_CLOSING)
		{
			if (!monitor.isCanceled())
				onCanceled();
			return;
		}
		super.processWindowEvent(e);
	}
	public void begin() {
		timerPredict = new ProgressTimer();
		timerPredict.setTotal(monitor.getTotalWork());
		timerPredict.begin();

		if (isUnknowTask()) {
			// A known total starts at opacity 0, so the dialog is already visible but unseen until
			// delayShow raises the opacity.
			setWindmillShow();
		} else {
			setWindowOpacity(0.0f);
		}
		showProgressDlg();
	}

	// 未知总量的任务只显示无边框的等待动画
	private void setWindmillShow() {
		// The window is made undecorated and non-opaque before the icon is loaded, so if the image
		// is missing the window keeps that look with no animation.
		getRootPane().setWindowDecorationStyle(JRootPane.NONE);
		setWindowOpaque(false);
		hasShownOnce = true;
		String filePath = "themeres/loading/loading_normal.gif";
		ImageIcon waitIcon = ThemeResourceCenter.getInstance().getImage(filePath);
		if(waitIcon  == null)
			return;
		setSizeNoChange(waitIcon.getIconWidth(), waitIcon.getIconHeight());
		JLabel label = new JLabel(waitIcon) {
			private long count = 0;
			boolean update = false;

			// Counts consecutive successful frame updates; after more than 100, each update sleeps
			// 50 ms on the calling thread, and a failed update resets the count.
			public boolean imageUpdate(Image img, int infoflags, int x, int y,
					int w, int h) {
				update = super.imageUpdate(img, infoflags, x, y, w, h);
				try {
					if (!update) {
						count = 0;
					}
					if (count > 100) {
						Thread.currentThread().sleep(50);
					}
					count++;
				} catch (Exception ex) {

				}
				return update;
			}
		};
		label.setOpaque(false);
		setContentPane(label);
	}


	/**
	 * Disposes the dialog when the monitor reports that the task is finished.
	 */
	public void finish() {
		dispose();
		Logger.debug("关闭对话框");
	}

	public void progressChanged(ProgressChangeEvent event) {
		update();
	}

	public void progressBegin(ProgressChangeEvent event) {
		begin();
	}

	public void progressFinished(ProgressChangeEvent event) {
		finish();
	}

}
