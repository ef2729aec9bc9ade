package nc.ui.pub.beans;

public interface IUITableSort {

    /**
     *      在NC UITable 中，需要在Table 排序之前做一些工作时定义此方法。
     */

    public void SortBefore();

    /**
     *      在NC UITable 中，需要在Table 排序之后做一些工作时定义此方法。
     */
    public void SortAfter();

}
