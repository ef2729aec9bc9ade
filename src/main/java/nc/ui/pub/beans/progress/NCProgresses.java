/*
 * Builds progress views wired to a new DefaultProgressMonitor and runs tasks against them. Each
 * factory creates a fresh monitor and registers the view as its listener through setMonitor. For
 * the dialog, only the monitor is returned, typed so that callers cannot reach the listener
 * methods. runProgressTask hands that monitor to the task either on the calling thread or on a
 * newly started thread.
 */
package nc.ui.pub.beans.progress;

import java.awt.Container;

/**
 * @description <p>
 *              产生进度监视器，运行进度任务工具方法
 *              </p>
 * @scene <p>
 *        获取进度监视器<br>
 *        运行进度任务<br>
 *        </p>
 */
public class NCProgresses
{

    public static IProgressMonitor createDialogProgressMonitor(Container container)
    {
        // The one-argument form always makes the dialog modal.
        return NCProgresses.createDialogProgressMonitor(container, true);
    }

    public static IProgressMonitor createDialogProgressMonitor(Container container, boolean isModel)
    {
        ProgressDialog indicatorDlg = createProgressDialog(container);
        indicatorDlg.setModal(isModel);
        return indicatorDlg.getMonitor();
    }

    public static void runProgressTask(final Container container, final IProgressTask task, boolean isNewThread)
    {
        if (!isNewThread)
        {
            // On the calling thread, the dialog is non-modal and the task runs to completion
            // before this method returns. The threaded path uses the modal overload and returns at
            // once.
            IProgressMonitor progressMonitor = NCProgresses.createDialogProgressMonitor(container, false);
            task.run(progressMonitor);
        }
        else
        {
            // 新线程中执行
            new Thread()
            {
                @Override
                public void run()
                {
                    IProgressMonitor progressMonitor = NCProgresses.createDialogProgressMonitor(container);
                    task.run(progressMonitor);
                }
            }.start();
        }

    }

    static ProgressDialog createProgressDialog(Container container)
    {
        final DefaultProgressMonitor monitor = new DefaultProgressMonitor();
        final ProgressDialog progressDlg = new ProgressDialog(container);
        progressDlg.setMonitor(monitor);
        return progressDlg;
    }

    static ProgressPane createProgressPane()
    {
        final DefaultProgressMonitor monitor = new DefaultProgressMonitor();
        final ProgressPane progressPane = new ProgressPane();
        progressPane.setMonitor(monitor);
        return progressPane;
    }

    static ProgressBar createProgressBar()
    {
        final DefaultProgressMonitor monitor = new DefaultProgressMonitor();
        final ProgressBar progressBar = new ProgressBar();
        progressBar.setMonitor(monitor);
        return progressBar;
    }
}
