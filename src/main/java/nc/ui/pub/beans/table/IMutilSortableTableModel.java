/*
 * Contract for sorting a table model by several columns and reporting the sort columns.
 */
package nc.ui.pub.beans.table;

import java.util.List;

import nc.ui.pub.beans.UITable;

/**
 * 功能：多列排序接口
 */
public interface IMutilSortableTableModel {
	public void sortByColumns(List<UITable.SortItem> cols, int[] selrows);
	public List<UITable.SortItem> getSortColumns();
}
