package nc.ui.pub.beans.table;

/*
* 类用途：
* 排序接口
 *  */
public interface ITableModel {
	/**
	 * 根据列值升排／降排
	 * @param col int
	 * @param ascending boolean true-升排；false-降排
	 */
  public void sortByColumn(int col,boolean ascending);
}
