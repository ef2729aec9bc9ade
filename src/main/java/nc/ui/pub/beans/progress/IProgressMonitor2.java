package nc.ui.pub.beans.progress;

/**
 * @description <p>
 *              进度监视器接口：和IProgressMonitor功能一样，只是多了一个信息处理
 *              </p>
 * @scene <p>
 *        1，用于某个长时间任务需要2个信息监视（如loading和初始化数据或者数据处理信息）<br>
 *        </p>
 */
public interface IProgressMonitor2 extends IProgressMonitor
{

    /**
     * 设置处理信息2
     *
     * @param processInfo2
     */
    public void setProcessInfo2(String processInfo2);

    /**
     * 获取处理信息2
     *
     * @return
     */
    public String getProcessInfo2();

}
