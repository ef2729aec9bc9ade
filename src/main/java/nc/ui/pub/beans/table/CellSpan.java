package nc.ui.pub.beans.table;

/*
* 类用途：单元格合并信息
 *  */
public interface CellSpan {
	/**
	 * For a visible cell {rowSpan, colSpan} of the area it heads (1, 1 when not merged); for a cell
	 * hidden inside a merge, the offsets (zero or negative) from it to the merge's base cell.
	 */
	int[] getSpan(int row, int col);

	/**
	 * True for unmerged cells and for the base cell of a merge.
	 */
	boolean isVisible(int row, int col);
}
