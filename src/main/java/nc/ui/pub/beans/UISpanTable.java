package nc.ui.pub.beans;

import nc.ui.pub.beans.table.CellSpan;
import nc.ui.pub.beans.table.CellSpanTableSelectionStrategy;
import nc.ui.pub.beans.table.ISpanCell;

/**
 * Table whose cells can be merged; shown by UISpanTablePane.
 */
public class UISpanTable extends UITable implements ISpanCell {

	private CellSpan cellSpan = null;

	public UISpanTable() {
		super();
	}

	public CellSpan getCellSpan() {
		return cellSpan;
	}

	public void setCellSpan(CellSpan cellSpan) {
		this.cellSpan = cellSpan;
	}

	/**
	 * Once cells are merged, a selection always takes in whole merged cells; anchor and lead stay
	 * on the cells given, so the arrow keys move on from the cell the user moved to.
	 */
	public void changeSelection(int row, int col, boolean toggle, boolean extend) {
		super.changeSelection(row, col, toggle, extend);
		if (cellSpan != null && !toggle) {
			int anchorRow = getSelectionModel().getAnchorSelectionIndex();
			int anchorCol = getColumnModel().getSelectionModel().getAnchorSelectionIndex();
			int[] r = new CellSpanTableSelectionStrategy(this).calculateSelectionRectangle(anchorRow, row, anchorCol, col);
			setRowSelectionInterval(r[0], r[1]);
			setColumnSelectionInterval(r[2], r[3]);
			addRowSelectionInterval(anchorRow, row);
			addColumnSelectionInterval(anchorCol, col);
		}
	}
}
