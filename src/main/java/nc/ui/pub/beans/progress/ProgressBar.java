/*
 * Renders a monitor's state as a bold, fixed-height progress bar that reacts to the monitor's
 * three events. Begin applies the total, and each change re-reads the total and then the work
 * done. Finish fills the bar to its end and then offers the result in a HintMessageDialog. An
 * unknown total makes the bar indeterminate, and a total equal to the one last applied is skipped.
 * The only state the bar pushes back is a call to done() when a new total is not above the value
 * shown.
 */
package nc.ui.pub.beans.progress;

import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.Font;
import java.util.List;

import javax.swing.JProgressBar;

import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.beans.UIProgressBar;

/**
 * @description
 *              <p>
 *              进度条：显示进度情况，无需无关的交互操作
 *              </p>
 */
public class ProgressBar extends UIPanel implements IProgressListener
{
    private static final long serialVersionUID = 6425695992301350731L;

    private IProgressMonitor monitor = null;

    // 进度条显示状态
    private static final int STATE_NORMAL = 1;
    private static final int STATE_PAUSED = 2;

    private JProgressBar progressBar = null;
    // 原始进度总值（用于后续的比较）
    private int orignTotalTask = 0;

    public ProgressBar()
    {
        initUI();
    }

    private void initUI()
    {
        // 界面布局
        setLayout(new VerticalFlowLayout(VerticalFlowLayout.TOP, true, true));
        // 创建进度条，高度固定为14
        this.progressBar = new UIProgressBar()
        {
            @Override
            public void setBounds(int x, int y, int width, int height)
            {
                // Layout managers size children through setBounds, so fixing the height here keeps
                // the bar 14 px high whatever height the layout requests.
                super.setBounds(x, y, width, 14);
            }
        };
        setOpaque(false);
        this.progressBar.setOpaque(false);
        // 进度条的UI
        this.progressBar.setUI(new NCProgressBarUI());
        this.progressBar.setStringPainted(true);
        this.progressBar.setBorderPainted(false);
        Font font = this.progressBar.getFont();
        font = new Font(font.getName(), Font.BOLD, font.getSize());
        this.progressBar.setFont(font);
        // 添加进度条
        add(this.progressBar);
    }

    /**
     * 仅仅补充最后的未设置的部分
     */
    public void finish()
    {
        // 取消掉，即可不用处理
        if (this.monitor.isCanceled())
        {
            // A cancelled task leaves the bar where it stopped; otherwise the remaining part is
            // animated up to the maximum.
            return;
        }
        // 补充进度到最后
        sendRemainingWork();
    }

    /**
     * 开始任务，初始化一些信息
     */
    public void begin()
    {
        // Only the total is applied at begin; the value waits for the first changed event.
        updateTotalTask();
    }

    /***
     * 更新进度信息 1，进度总量 2，进度值
     */
    public void update()
    {
        if (this.monitor == null)
        {
            return;
        }
        // 当前任务已经取消，无需再跟进进度
        if (this.monitor.isCanceled())
        {
            // Once the task is cancelled, the bar stops following the monitor entirely.
            return;
        }

        // 总任务量更新处理
        updateTotalTask();
        // 更新进度值显示
        updateProgressValue();

    }

    /**
     * 更新进度的值
     */
    protected void updateProgressValue()
    {
        // 已完成部分对比
        if (this.monitor.getWorked() != this.progressBar.getValue())
        {
            // 进度推进
            setProgress(this.monitor.getWorked());
        }
    }

    /**
     * 总任务量的更新
     */
    protected void updateTotalTask()
    {
        // 进度条总量处理
        int totalWork = this.monitor.getTotalWork();
        // 1，未知任务量，等待状态
        if (totalWork == IProgressMonitor.UNKNOWN_TOTAL_TASK)
        {
            // 不确定状态
            setState(STATE_PAUSED);
        }
        else if (totalWork != IProgressMonitor.UNKNOWN_TOTAL_TASK && totalWork != this.orignTotalTask)
        {
            // 2,已知任务量且与原来不同：更新
            // 设置总进度值
            setTotalTask(totalWork);
            // 普通进度显示
            setState(STATE_NORMAL);
        }
    }

    /**
     * @return monitor
     */
    public IProgressMonitor getMonitor()
    {
        return this.monitor;
    }

    /**
     * @param monitor 要设置的 monitor
     */
    public void setMonitor(IProgressMonitorInner monitor)
    {
        // Registers this bar as the monitor's listener and resets the recorded total to -1.
        // Because -1 equals UNKNOWN_TOTAL_TASK and unknown totals take the indeterminate branch,
        // the first known total always differs from it and is applied.
        this.monitor = monitor;
        monitor.addProgressListener(this);
        // 重置总任务量和进度值
        this.orignTotalTask = -1;
        this.progressBar.setValue(-1);
    }

    protected void showHintMessage()
    {
        // HintMessageDialog.show opens nothing when resultInfo is null, so setResultInfo() decides
        // whether the user sees a dialog at the end.
        String resultInfo = this.monitor.getResultInfo();
        List<String> detailResultInfo = this.monitor.getDetailResultInfo();

        HintMessageDialog.show(this, resultInfo, detailResultInfo);
    }

    /**
     * 补充进度到最后
     */
    protected void sendRemainingWork()
    {
        // 分步推进剩余进度，看起来是加载数据（进度条）
        int startValue = this.progressBar.getValue();
        // With the bar at 40 of 100, the gap of 60 is covered in steps of 6, giving nine updates
        // (52, 58 and so on up to 100), each after a 10 ms sleep. A gap of 1 or less skips the
        // loop. The sleeps run on whichever thread called done().
        int leftLength = this.progressBar.getMaximum() - startValue;
        // 10次
        int stepLength = leftLength / 10;
        if (stepLength < 1)
        {
            stepLength = 1;
        }
        int length = stepLength;
        while (length < leftLength)
        {
            try
            {
                Thread.sleep(10L);
            }
            catch (InterruptedException e)
            {
                // 无操作
            }
            length = length + stepLength;
            setProgress(startValue + length);
        }
    }

    /**
     * 进度推进
     *
     * @param work
     */
    protected void setProgress(double work)
    {
        // The int cast truncates fractions.
        this.progressBar.setValue((int) work);
    }

    /**
     * 设置状态：正常进度（结束判定），尚且无法判定
     *
     * @param state
     */
    protected void setState(int state)
    {
        if (state == STATE_NORMAL)
        {
            if (this.progressBar.isIndeterminate())
            {
                this.progressBar.setIndeterminate(false);
            }
        }
        else if (state == STATE_PAUSED)
        {
            if (!this.progressBar.isIndeterminate())
            {
                this.progressBar.setIndeterminate(true);
            }
        }
    }

    /**
     * 设置总任务量
     *
     * @param max
     */
    public void setTotalTask(int max)
    {
        // 总量必须大于当前进度值
        if (max > this.progressBar.getValue())
        {
            // A total is accepted only when it exceeds the value shown. With the bar at 40, a
            // total of 50 is applied and recorded, while 30 or 40 instead calls monitor.done(). On
            // a DefaultProgressMonitor, that done() fires the finished event back into this bar
            // from inside the current update.
            this.progressBar.setMaximum(max);
            this.orignTotalTask = max;
        }
        else
        {
            // 无条件完成
            this.monitor.done();
        }
    }

    @Override
    public void progressChanged(ProgressChangeEvent event)
    {
        update();
    }

    @Override
    public void progressBegin(ProgressChangeEvent event)
    {
        begin();
    }

    @Override
    public void progressFinished(ProgressChangeEvent event)
    {
        // The bar is filled first and the hint dialog opened second, so a completed task shows a
        // full bar behind the dialog.
        finish();
        showHintMessage();
    }

    @Override
    public void setBounds(int x, int y, int width, int height)
    {
        super.setBounds(x, y, width, height);
    }
}
