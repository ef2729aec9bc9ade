/*
 * A dialog that shows a message label above an indeterminate progress bar while work runs
 * elsewhere. The caller starts the work and then calls showProgressBar, which starts the bar's
 * animation and opens the dialog through showModal. When the work finishes, it calls
 * closeProgressBar, which stops the animation and closes the dialog. Window-closing events are
 * swallowed, so the user cannot dismiss the dialog. The label and the bar are created lazily, and
 * initUI places them once at construction. main demonstrates the whole cycle with a SwingWorker
 * that counts down and then fails.
 */
package nc.ui.pub.beans;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.JProgressBar;
import javax.swing.SwingWorker;
import javax.swing.WindowConstants;

/**
 * @description
 *              <p>
 *              进度条显示框。
 *              <p>
 */
public class UIProgressDialog extends UIDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * Demo: each click starts a worker that publishes a countdown to the label, then fails, closes
	 * the dialog and reports the failure.
	 */
	public static void main(String[] args) {
		final UIFrame fr = new UIFrame();
		fr.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		fr.getContentPane().setLayout(new FlowLayout());
		final String msg = "Wakaka.";
		final UIProgressDialog dlg = new UIProgressDialog(fr, msg);
		final UIButton show = new UIButton("show");
		show.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				SwingWorker worker = new SwingWorker() {

					@Override
					protected Object doInBackground() throws Exception {
						Thread.sleep(1000);
						publish(5);
						Thread.sleep(1000);
						publish(4);
						Thread.sleep(1000);
						publish(3);
						Thread.sleep(1000);
						publish(2);
						Thread.sleep(1000);
						publish(1);
						Thread.sleep(1000);
						throw new Exception("Time is Over!");
					}

					@Override
					protected void process(List chunks) {
						// Several published values can arrive in one chunk list, and only the
						// first is shown. For example, if 5 and 4 are delivered together, the
						// label shows 5.
						String msg = "Wakaka.\n Exception will be thrown after " + chunks.get(0) + " seconds.";
						dlg.getMsgLabel().setText(msg);
						dlg.validate();
					}

					@Override
					protected void done() {
						// The dialog is closed before get so the wait ends even on failure. get
						// rethrows the worker's exception wrapped in an ExecutionException, so the
						// getCause message reads "Time is Over!".
						dlg.closeProgressBar();
						try {
							get();
						} catch (InterruptedException e) {
							new com.borland.jbcl.control.MessageDialog(fr, "Hint", e.getMessage()).show();
						} catch (ExecutionException e) {
							new com.borland.jbcl.control.MessageDialog(fr, "Hint", e.getCause().getMessage())
									.show();
						}
					}
				};

				worker.execute();
				// The dialog is opened only if the worker has not already finished.
				if (!worker.isDone()) {
					dlg.showProgressBar();
				}
			}
		});
		fr.add(show);
		fr.setSize(new Dimension(800, 600));
		fr.setVisible(true);
	}

	/**
	 * Read only when the label is first created, so changing it later does not update the label.
	 */
	private String msg;

	private UILabel msgLabel;

	private JProgressBar progressBar;

	/**
	 * msg must be assigned before initUI, because initUI builds the label from it.
	 */
	public UIProgressDialog(Container parent, String msg) {
		super(parent);
		this.msg = msg;
		initUI();
	}

	public UIProgressDialog(Container parent, String title, String msg) {
		super(parent, title);
		this.msg = msg;
		initUI();
	}

	/**
	 * 关闭进度条，使外层监控线程跳出等待状态。
	 */
	public void closeProgressBar() {
		getProgressBar().setIndeterminate(false);
		closeCancel();
	}

	/**
	 * @return the msgLabel
	 */
	UILabel getMsgLabel() {
		// Created once and reused. It has package access so code such as main's worker can change
		// the text while the dialog is open.
		if (msgLabel == null) {
			msgLabel = new UILabel(msg);
			msgLabel.setSize(300, 60);
			msgLabel.setAutoscrolls(true);
		}
		return msgLabel;
	}

	/**
	 * @return the progressBar
	 */
	private JProgressBar getProgressBar() {
		if (progressBar == null) {
			progressBar = new JProgressBar();
			progressBar.setSize(300, 30);
		}
		return progressBar;
	}

	/**
	 * 界面初始化
	 */
	private void initUI() {
		setSize(300, 100);
		// The dialog stops listening to its own key events.
		removeKeyListener(this);
		UIPanel contentPane = new UIPanel(new BorderLayout());
		contentPane.add(getMsgLabel(), BorderLayout.CENTER);
		contentPane.add(getProgressBar(), BorderLayout.SOUTH);
		setContentPane(contentPane);
	}

	/**
	 * 无法关闭对话框。
	 */
	@Override
	protected void processWindowEvent(WindowEvent e) {
		// Returning here drops the close request, so the dialog can be closed only through
		// closeProgressBar or another close call.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			return;
		}
		super.processWindowEvent(e);
	}

	/**
	 * 显示进度条。
	 */
	public void showProgressBar() {
		// Indeterminate mode is used because no progress value is ever set.
		getProgressBar().setIndeterminate(true);
		showModal();
	}
}
