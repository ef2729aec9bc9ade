/*
 * Holds the plain state of one progress task: its name, the start, cancel and done flags, work
 * done against a total, two process messages, an estimated remaining time, and summary plus
 * detailed results. Nearly every setter only stores its value. The exceptions are worked(), which
 * adds to a running sum capped at a known total, and setResultDetailInfo(), which appends.
 * Subclasses override setters to add checks and notifications, then call these to change the
 * state.
 */
package nc.ui.pub.beans.progress;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractProgressMonitor implements IProgressMonitor2
{

    // 当前任务名称
    private String taskName = null;
    // 是否已经开始
    private boolean hasBegin = false;
    // 是否已经取消，默认为“否”
    private boolean isCancel = false;
    // 是否已经完成，默认为“否”
    private boolean isDone = false;
    /*
     * 当前进度，默认从0开始
     * 注意：界面上直接用当前进度设置监视器上值的时候要特别注意这一点
     * 基本上用绝对值来辅助显示较好
     */
    private int sumWorks = 0;
    // 任务总大小
    private int totalWorks = UNKNOWN_TOTAL_TASK;
    // 当前处理的简要信息
    private String processInfo = null;
    // 当前处理的简要信息2
    private String processInfo2 = null;
    // 当前的剩余处理时间估计
    private long timeremainingInfo = UNKNOWN_REMAIN_TIME;
    // 任务执行结果信息（详细版）
    private List<String> detailResultInfo = new ArrayList<String>();
    // 任务执行结果信息（简要版）
    private String resultInfo = null;

    @Override
    public void beginTask(String name, int totalWork)
    {
        // Clears isDone and sets hasBegin but leaves sumWorks, the cancel flag and every message
        // untouched, so beginning again on the same instance continues from the old progress.
        this.taskName = name;
        this.totalWorks = totalWork;
        this.isDone = false;
        this.hasBegin = true;
    }

    @Override
    public void done()
    {
        this.isDone = true;
    }

    @Override
    public boolean isDone()
    {
        return this.isDone;
    }

    @Override
    public int getTotalWork()
    {
        return this.totalWorks;
    }

    @Override
    public void setTotalWork(int totalWork)
    {
        this.totalWorks = totalWork;
    }

    @Override
    public int getWorked()
    {
        return this.sumWorks;
    }

    @Override
    public boolean isCanceled()
    {
        return this.isCancel;
    }

    @Override
    public void setCanceled(boolean isCancel)
    {
        this.isCancel = isCancel;
    }

    @Override
    public void setProcessInfo(String msg)
    {
        this.processInfo = msg;
    }

    @Override
    public void setResultDetailInfo(List<String> msg)
    {
        // Appends rather than replaces: calls with 2 and then 3 lines leave 5.
        // getDetailResultInfo() returns this same list, so its holders see later additions.
        this.detailResultInfo.addAll(msg);
    }

    @Override
    public void setResultInfo(String msg)
    {
        this.resultInfo = msg;
    }

    @Override
    public void setTaskName(String name)
    {
        this.taskName = name;
    }

    @Override
    public void setLeftTime(long msg)
    {
        this.timeremainingInfo = msg;
    }

    @Override
    public void worked(int work)
    {
        // 增量处理工作量
        // 如果设定了总的工作量，则不允许超过
        if (this.totalWorks != UNKNOWN_TOTAL_TASK)
        {
            // With a known total, the increment is cut so the sum lands exactly on it: total 100,
            // sum 95 and work 10 give work 5 and a sum of 100. If the total was lowered below the
            // sum, work becomes negative and the sum drops to the total. With UNKNOWN_TOTAL_TASK
            // there is no cap, and negative work is never rejected.
            if ((this.sumWorks + work) > this.totalWorks)
            {
                work = this.totalWorks - this.sumWorks;
            }
        }

        this.sumWorks = this.sumWorks + work;
    }

    @Override
    public boolean isStarted()
    {
        return this.hasBegin;
    }

    public void setStarted(boolean hasBegin)
    {
        this.hasBegin = hasBegin;
    }

    /**
     * 获取当前进度的绝对值
     */
    public int getSumWorks()
    {
        return this.sumWorks;
    }

    @Override
    public long getLeftTime()
    {
        return this.timeremainingInfo;
    }

    @Override
    public List<String> getDetailResultInfo()
    {
        return this.detailResultInfo;
    }

    @Override
    public String getTaskName()
    {
        return this.taskName;
    }

    @Override
    public String getProcessInfo()
    {
        return this.processInfo;
    }

    @Override
    public String getResultInfo()
    {
        return this.resultInfo;
    }

    @Override
    public String getProcessInfo2()
    {
        return this.processInfo2;
    }

    @Override
    public void setProcessInfo2(String msg)
    {
        this.processInfo2 = msg;
    }
}
