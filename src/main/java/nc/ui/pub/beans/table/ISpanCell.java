/*
 * Implemented by tables that can supply the merge information for their cells.
 */
package nc.ui.pub.beans.table;

/*
* 类用途：支持单元格合并的表
 *  */
public interface ISpanCell {
	CellSpan getCellSpan();
}
