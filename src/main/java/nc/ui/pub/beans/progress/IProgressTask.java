package nc.ui.pub.beans.progress;

/**
 * @description
 *              <p>
 *              可调用进度任务接口，包装任务
 *              </p>
 */
public interface IProgressTask
{

    /**
     * Reports progress through the given monitor. NCProgresses may call this on the caller's
     * thread or on a new thread.
     */
    public void run(IProgressMonitor monitor);
}
