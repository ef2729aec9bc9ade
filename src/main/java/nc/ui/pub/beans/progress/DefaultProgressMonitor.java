/*
 * Adds listener notification and state gating to the base monitor. State changes fire one of three
 * events, synchronously on the calling thread, to listeners registered through
 * add/removeProgressListener. beginTask() fires begin on its first call, done() fires finished on
 * its first call, and the other overridden setters fire changed. Progress updates are dropped
 * unless the task has begun and is neither cancelled nor done.
 */
package nc.ui.pub.beans.progress;

import javax.swing.event.EventListenerList;

import nc.bs.logging.Logger;

public class DefaultProgressMonitor extends AbstractProgressMonitor implements IProgressMonitorInner
{

    /**
     * getListeners() builds a fresh array for each event, so a listener added or removed during
     * dispatch takes effect only from the next event.
     */
    private EventListenerList eventlist = new EventListenerList();

    public DefaultProgressMonitor()
    {
    }

    @Override
    public void addProgressListener(IProgressListener listener)
    {
        this.eventlist.add(IProgressListener.class, listener);
    }

    @Override
    public void removeProgressListener(IProgressListener listener)
    {
        this.eventlist.remove(IProgressListener.class, listener);
    }

    @Override
    public void beginTask(String name, int totalWork)
    {
        // 先检测是否已经开始了，未开始直接处理，如果已经开始则不处理
        if (!isStarted())
        {
            // Only the first call begins the task; this class never clears hasBegin, so later
            // calls are logged and ignored.
            super.beginTask(name, totalWork);
            fireProgressBeginEvent();
        }
        else
        {
            Logger.debug("warning：任务已经开始");
        }
    }

    @Override
    public void setTotalWork(int totalWork)
    {
        // 已完成或者已取消的事情就不允许重新设置了
        if (isDone() || isCanceled())
        {
            Logger.debug("warning：任务已完成或取消");
            return;
        }
        // 只有总量发生变化时才处理
        if (totalWork != getTotalWork())
        {
            // The total can be set before beginTask(); an unchanged value fires nothing, so
            // listeners get no redundant change.
            super.setTotalWork(totalWork);
            fireProgressChangedEvent();
        }
    }

    @Override
    public void done()
    {
        if (isDone())
        {
            Logger.debug("warning：任务已完成或取消");
            return;
        }
        super.done();
        // Result text and details fire no event of their own, so set them before done() if
        // finished listeners are to read them.
        fireProgressFinishedEvent();
    }

    @Override
    public void worked(int work)
    {
        // worked, setProcessInfo and setLeftTime all return silently here, so calls before
        // beginTask or after cancel or done neither change state nor notify.
        if (!canReceive())
        {
            return;
        }
        super.worked(work);
        fireProgressChangedEvent();
    }

    @Override
    public void setProcessInfo(String msg)
    {
        if (!canReceive())
        {
            return;
        }
        super.setProcessInfo(msg);
        fireProgressChangedEvent();
    }

    @Override
    public void setLeftTime(long msg)
    {
        if (!canReceive())
        {
            return;
        }

        super.setLeftTime(msg);
        fireProgressChangedEvent();

    }

    @Override
    public void setCanceled(boolean isCancel)
    {
        // Fires a changed event even when the flag already had this value, and never a finished
        // event; a cancelled task finishes only through done().
        super.setCanceled(isCancel);
        fireProgressChangedEvent();
    }

    /**
     * 当前状态是否可以接收事件信息
     */
    private boolean canReceive()
    {
        // 初始化完成，且未取消，且未完成
        if (isStarted() && !isCanceled() && !isDone())
        {
            return true;
        }

        return false;
    }

    protected void fireProgressBeginEvent()
    {
        ProgressChangeEvent event = new ProgressChangeEvent(this);
        IProgressListener[] listeners = this.eventlist.getListeners(IProgressListener.class);
        for (IProgressListener listener : listeners)
        {
            listener.progressBegin(event);
        }
    }

    protected void fireProgressChangedEvent()
    {
        ProgressChangeEvent event = new ProgressChangeEvent(this);
        IProgressListener[] listeners = this.eventlist.getListeners(IProgressListener.class);
        for (IProgressListener listener : listeners)
        {
            listener.progressChanged(event);
        }
    }

    protected void fireProgressFinishedEvent()
    {
        ProgressChangeEvent event = new ProgressChangeEvent(this);
        IProgressListener[] listeners = this.eventlist.getListeners(IProgressListener.class);
        for (IProgressListener listener : listeners)
        {
            listener.progressFinished(event);
        }
    }

}
