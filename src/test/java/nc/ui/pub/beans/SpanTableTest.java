package nc.ui.pub.beans;

import static org.junit.Assert.assertArrayEquals;

import javax.swing.table.DefaultTableModel;

import nc.ui.pub.beans.table.CellSpan;

import org.junit.Test;

public class SpanTableTest {

	@Test
	public void selectionInUISpanTablePaneTakesInWholeMergedCells() {
		UISpanTable table = new UISpanTablePane().getTable();
		table.setModel(new DefaultTableModel(4, 4));
		table.setCellSelectionEnabled(true);
		// rows 1-2 x cols 1-2 are one merged cell based at (1, 1)
		table.setCellSpan(new CellSpan() {
			public int[] getSpan(int row, int col) {
				boolean in = row >= 1 && row <= 2 && col >= 1 && col <= 2;
				return !in ? new int[] { 1, 1 } : isVisible(row, col) ? new int[] { 2, 2 } : new int[] { 1 - row, 1 - col };
			}

			public boolean isVisible(int row, int col) {
				return !(row >= 1 && row <= 2 && col >= 1 && col <= 2) || (row == 1 && col == 1);
			}
		});
		table.changeSelection(2, 2, false, false);
		assertArrayEquals(new int[] { 1, 2 }, table.getSelectedRows());
		assertArrayEquals(new int[] { 1, 2 }, table.getSelectedColumns());
		table.changeSelection(0, 0, false, false);
		table.changeSelection(1, 1, false, true);
		assertArrayEquals(new int[] { 0, 1, 2 }, table.getSelectedRows());
		assertArrayEquals(new int[] { 0, 1, 2 }, table.getSelectedColumns());
	}
}
