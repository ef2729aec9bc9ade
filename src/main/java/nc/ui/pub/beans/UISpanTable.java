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
	 * Once cells are merged, a selection always takes in whole merged cells.
	 */
	public void changeSelection(int row, int col, boolean toggle, boolean extend) {
		super.changeSelection(row, col, toggle, extend);
		if (cellSpan != null && !toggle) {
			int[] r = new CellSpanTableSelectionStrategy(this).calculateSelectionRectangle(
					getSelectionModel().getAnchorSelectionIndex(), row,
					getColumnModel().getSelectionModel().getAnchorSelectionIndex(), col);
			setRowSelectionInterval(r[0], r[1]);
			setColumnSelectionInterval(r[2], r[3]);
		}
	}
}
