package nc.ui.pub.beans.progress;

/**
 * @description <p>
 *              平台内置使用的进度监控接口，不对外开放（主要是监听器方面的信息，对外不公开）
 *              </p>
 * @scene <p>
 *        1，用于某个外面无法获取监听器的情景<br>
 *        2，如进度条，进度对话也这些可以获取监听器的无需这样<br>
 *        </p>
 */
public interface IProgressMonitorInner extends IProgressMonitor
{

    /**
     *
     * 注意：
     * 1，只是调用进度对话框或者进度条时才需要使用监听
     * 2，其余不使用，不得对外泄露监听器
     * 3，内部使用，其他地方不得使用
     *
     */

    /**
     * 注册一个进度监听器
     *
     * @param listener
     */
    public void addProgressListener(IProgressListener listener);

    /**
     * 移除一个进度监听器
     *
     * @param listener
     */
    public void removeProgressListener(IProgressListener listener);
}
