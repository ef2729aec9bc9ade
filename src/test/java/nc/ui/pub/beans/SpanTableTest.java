/*
 * Checks how UISpanTable treats merged cells described by a CellSpan. changeSelection widens a
 * selection to the whole merged block, and arrow keys move past a block to plain cells. Each
 * CellSpan returns {2, 2} for the visible anchor of a block and {1, 1} for cells outside it. A
 * hidden cell returns the negative offset back to its anchor.
 */
package nc.ui.pub.beans;

import static nc.laf.ui.SwingTestSupport.key;
import static nc.laf.ui.SwingTestSupport.onEdt;
import static org.junit.Assert.assertArrayEquals;

import java.awt.event.KeyEvent;

import javax.swing.JFrame;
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
				// For example, (2, 2) returns {-1, -1}, which points one row and one column back
				// to the anchor at (1, 1).
				return !in ? new int[] { 1, 1 } : isVisible(row, col) ? new int[] { 2, 2 } : new int[] { 1 - row, 1 - col };
			}

			public boolean isVisible(int row, int col) {
				return !(row >= 1 && row <= 2 && col >= 1 && col <= 2) || (row == 1 && col == 1);
			}
		});
		// Selecting the hidden corner (2, 2) must select rows 1 and 2 and columns 1 and 2.
		table.changeSelection(2, 2, false, false);
		assertArrayEquals(new int[] { 1, 2 }, table.getSelectedRows());
		assertArrayEquals(new int[] { 1, 2 }, table.getSelectedColumns());
		table.changeSelection(0, 0, false, false);
		// Extending from (0, 0) into the block takes in the whole block, giving rows and columns 0
		// to 2.
		table.changeSelection(1, 1, false, true);
		assertArrayEquals(new int[] { 0, 1, 2 }, table.getSelectedRows());
		assertArrayEquals(new int[] { 0, 1, 2 }, table.getSelectedColumns());
	}

	/** Arrow keys move on from the cell they reached, across and past merged cells. */
	@Test
	public void arrowKeysMoveAcrossMergedCells() throws Exception {
		UISpanTablePane pane = new UISpanTablePane();
		final UISpanTable table = pane.getTable();
		table.setModel(new DefaultTableModel(4, 5));
		table.setCellSelectionEnabled(true);
		// (0, 0)-(1, 1) is merged
		table.setCellSpan(new CellSpan() {
			public int[] getSpan(int row, int col) {
				// Hidden cells return {-row, -col}; for example, (1, 1) gives {-1, -1}, pointing
				// back to (0, 0).
				return !(row < 2 && col < 2) ? new int[] { 1, 1 } : isVisible(row, col) ? new int[] { 2, 2 } : new int[] { -row, -col };
			}

			public boolean isVisible(int row, int col) {
				return !(row < 2 && col < 2) || row == 0 && col == 0;
			}
		});
		// key events reach the key bindings of a showing table only
		JFrame frame = new JFrame();
		frame.add(pane);
		frame.setVisible(true);
		try {
			onEdt(() -> {
				// Two Right presses starting at the block's anchor must end at row 0, column 2,
				// just past the two-column block.
				table.changeSelection(0, 0, false, false);
				for (int i = 0; i < 2; i++)
					key(table, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED, 0);
				assertArrayEquals(new int[] { 0 }, table.getSelectedRows());
				assertArrayEquals(new int[] { 2 }, table.getSelectedColumns());
			});
		} finally {
			frame.dispose();
		}
	}
}
