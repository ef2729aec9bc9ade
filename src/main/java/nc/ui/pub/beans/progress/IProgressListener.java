package nc.ui.pub.beans.progress;

import java.util.EventListener;

/**
 * @description <p>
 *              进度变化或者进度结束时的监听器
 *              </p>
 */
public interface IProgressListener extends EventListener
{
    /**
     * Called when the monitor's task begins. DefaultProgressMonitor fires it only on its first
     * beginTask.
     */
    void progressBegin(ProgressChangeEvent event);

    /**
     *
     * 当前的进度条发生变化时
     *
     * @param event
     */
    void progressChanged(ProgressChangeEvent event);

    /**
     *
     * 当前的进度条到达结束点（完成或者取消中止任务）
     *
     * @param event
     */
    void progressFinished(ProgressChangeEvent event);

}
