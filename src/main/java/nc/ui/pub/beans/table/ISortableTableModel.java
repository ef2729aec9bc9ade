/*
 * Single-column sort contract; also receives a row array and reports the sort column.
 */
package nc.ui.pub.beans.table;

/**
 * 功能：单列排序接口
 */
public interface ISortableTableModel {
	public void sortByColumn(int col, boolean ascending, int[] selrows);
	
	public int getSortColumn();
}
