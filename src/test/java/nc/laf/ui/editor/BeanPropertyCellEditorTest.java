/*
 * Tests BeanPropertyCellEditor by building a JTable over a LAFBeanTableModel and calling the
 * editor's methods directly, with no user click. One test sorts the rows and checks which model
 * row the editor reads. One runs a series of editor calls on the event thread through
 * SwingTestSupport.answerEach and records whether any dialog takes the focus. One clears the
 * editor's text field and checks that the old value is still returned.
 */
package nc.laf.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.border.Border;
import javax.swing.table.TableRowSorter;

import nc.laf.model.LAFBeanTableModel;
import nc.laf.model.LAFBeanTableModelTest;
import nc.laf.ui.SwingTestSupport;
import nc.laf.ui.editor.propertyEditor.BorderEditor;

import org.junit.Test;

public class BeanPropertyCellEditorTest {

	@Test
	public void editorFollowsTheModelRowOfASortedTable() throws Exception {
		Color color = new Color(1, 2, 3);
		JTable table = new JTable(new LAFBeanTableModel(LAFBeanTableModelTest.bean(7, color), null));
		TableRowSorter<?> sorter = new TableRowSorter<>(table.getModel());
		// Sorting column 0 in descending order means view row 0 need not be model row 0. The
		// assertion expects the colour given to bean, so the editor must map the view row to the
		// model row through the sorter.
		sorter.setSortKeys(java.util.Collections.singletonList(new RowSorter.SortKey(0, SortOrder.DESCENDING)));
		table.setRowSorter(sorter);
		BeanPropertyCellEditor editor = new BeanPropertyCellEditor();
		editor.getTableCellEditorComponent(table, table.getValueAt(0, 1), true, 0, 1);
		assertEquals(color, editor.getCellEditorValue());
	}

	@Test
	public void cellWithoutEditorOpensNoEarlierDialog() throws Exception {
		JTable table = new JTable(new LAFBeanTableModel(LAFBeanTableModelTest.bean(Color.RED, null), null));
		BeanPropertyCellEditor editor = new BeanPropertyCellEditor();
		AtomicBoolean shown = new AtomicBoolean();
		// answerEach runs these three calls on the event thread and answers every new dialog that
		// gets the focus.
		SwingTestSupport.answerEach(() -> {
			editor.getTableCellEditorComponent(table, Color.RED, true, 0, 1);
			editor.getTableCellEditorComponent(table, null, true, 1, 1);
			// The MOUSE_PRESSED event has a click count of 2. After it, the test expects no dialog
			// from either of the two earlier cells.
			editor.shouldSelectCell(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 0, 0, 2, false));
		}, () -> true, (Window w) -> {
			shown.set(true);
			w.dispose();
		});
		assertFalse(shown.get());
	}

	@Test
	public void valuesTheEditorCannotReadOrShowAreKept() {
		JTable table = new JTable(new LAFBeanTableModel(LAFBeanTableModelTest.bean(7), null));
		BeanPropertyCellEditor editor = new BeanPropertyCellEditor();
		// The editor component is a panel whose first child is the text field.
		JPanel panel = (JPanel) editor.getTableCellEditorComponent(table, 7, true, 0, 1);
		((JTextField) panel.getComponent(0)).setText("");
		// An empty text cannot be read as a value, so the editor is expected to keep the 7 it was
		// given.
		assertEquals(7, editor.getCellEditorValue());
		Border compound = BorderFactory.createCompoundBorder();
		BorderEditor borders = new BorderEditor();
		// A compound border built with no inner or outer part must come back as the very same
		// instance.
		borders.setValue(compound);
		assertSame(compound, borders.getValue());
	}
}
