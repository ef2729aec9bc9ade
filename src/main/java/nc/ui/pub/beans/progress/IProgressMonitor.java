package nc.ui.pub.beans.progress;

import java.util.List;

/**
 * @description <p>
 *              进度监视器接口：依据需要提供进度的查看，设定，概要信息的获取，详细任务执行结果信息的获取
 *              </p>
 * @scene <p>
 *        1，用于某个长时间的任务监视<br>
 *        2，用于某个需要记录结果的任务监视<br>
 *        3,用于对象容量比较大，不便于前台直接一次性加载的对象加载信息监视等<br>
 *        </p>
 */
public interface IProgressMonitor
{

    /**
     * 未知的任务总量
     */
    public static final int UNKNOWN_TOTAL_TASK = -1;

    /**
     * 未知的剩余处理时间
     */
    public static final int UNKNOWN_REMAIN_TIME = -1;

    /**
     * 根据任务的进度自动计算剩余时间
     */
    public static final int AUTO_REMAIN_TIME = -2;

    /**
     * 任务开始
     *
     * @param name
     *            任务名称
     * @param totalWork
     *            任务的工作量
     */
    public void beginTask(String name, int totalWork);

    /**
     * 设定任务的工作量
     *
     * @param totalWork
     */
    public void setTotalWork(int totalWork);

    /**
     * 已经处理完成的工作量
     *
     * @param work
     */
    public void worked(int work);

    /**
     * 任务完成
     */
    public void done();

    /**
     * 任务是否完成
     */
    public boolean isDone();

    /**
     * 任务是否已经开始
     */
    public boolean isStarted();

    /**
     * 任务是否已经取消
     */
    public boolean isCanceled();

    /**
     * 设定任务是否已经取消
     *
     * @param isCancel
     */
    public void setCanceled(boolean isCancel);

    /**
     * 设定任务的名称
     *
     * @param name
     */
    public void setTaskName(String name);

    /**
     * 当前进度的绝对值
     */
    public int getWorked();

    /**
     * 任务的工作量（任务总大小）
     */
    public int getTotalWork();

    /**
     * 获取当前任务名称
     *
     * @return
     */
    public String getTaskName();

    /**
     * 设定任务的剩余时间信息（单位：毫秒）
     *
     * @param time
     */
    public void setLeftTime(long time);

    /**
     * 获取当前任务的剩余时间信息（单位：毫秒）
     *
     * @return
     */
    public long getLeftTime();

    /**
     * 设定当前任务处理过程中的信息
     *
     * @param msg
     */
    public void setProcessInfo(String msg);

    /**
     * 获取当前任务处理过程中的信息
     *
     * @return
     */
    public String getProcessInfo();

    /**
     * 设置当前任务执行的结果信息（一般放置汇总信息）
     *
     * @param msg
     */
    public void setResultInfo(String msg);

    /**
     * 获取当前任务执行的结果信息（一般放置汇总信息）
     *
     * @return
     */
    public String getResultInfo();

    /**
     * 设置当前任务执行的详细信息（一般在出现部分成功情况下合适）
     *
     * @param msg
     */
    public void setResultDetailInfo(List<String> msg);

    /**
     * 获取当前任务执行的详细信息（一般在部分成功情况下）
     *
     * @return
     */
    public List<String> getDetailResultInfo();
}
