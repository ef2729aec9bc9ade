/*
 * Builds a UIFilter from three fields: a String, a Number and an Other field with the values
 * "open" and "closed". Each field is a Vector of display name, field name, type and value list.
 * The tests check that the operator and value editors follow the chosen field, that appendFilter
 * refuses to add a row while the last one is incomplete, what getFilter returns, and that
 * deleteFilter handles having no selection and removing the last row.
 */
package nc.ui.pub.beans.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.TableModel;

import nc.ui.pub.beans.UIComboBox;
import nc.ui.pub.beans.UITextField;

import org.junit.Test;

public class FilterTest {

	private static final String NAME = "Name", AMOUNT = "Amount", STATE = "State";

	private static Vector field(String display, String fieldName, String type, Vector values) {
		return new Vector(Arrays.asList(display, fieldName, type, values));
	}

	private static UIFilter filter() {
		UIFilter f = new UIFilter();
		Vector fields = new Vector();
		fields.add(field(NAME, "name", "String", null));
		fields.add(field(AMOUNT, "amount", "Number", null));
		fields.add(field(STATE, "state", "Other", new Vector(Arrays.asList("open", "closed"))));
		f.setFields(fields);
		return f;
	}

	/**
	 * Returns the component of the column's DefaultCellEditor, a combo box or a text field.
	 */
	private static Object editor(UIFilter f, int column) {
		return ((DefaultCellEditor) f.table.getColumnModel().getColumn(column).getCellEditor()).getComponent();
	}

	@Test
	public void operatorsAndValueEditorFollowTheField() {
		UIFilter f = filter();
		f.table.setValueAt(AMOUNT, 0, 0);
		// The result is discarded; the call is made so that the row's editors are set up for the
		// chosen field before they are read.
		f.table.isCellEditable(0, 1);
		// Amount offers six operators and a text field for the value; State offers two operators
		// and a combo box of its values, with "closed" at index 1.
		assertEquals(6, ((JComboBox) editor(f, 1)).getItemCount());
		assertTrue(editor(f, 2) instanceof UITextField);
		f.table.setValueAt(STATE, 0, 0);
		f.table.isCellEditable(0, 2);
		assertEquals(2, ((JComboBox) editor(f, 1)).getItemCount());
		UIComboBox values = (UIComboBox) editor(f, 2);
		assertEquals("closed", values.getItemAt(1));
	}

	@Test
	public void incompleteRowBlocksANewOneAndGetFilterReturnsConditions() {
		UIFilter f = filter();
		TableModel m = f.table.getModel();
		m.setValueAt(NAME, 0, 0);
		// With only the field set no row is added; once operator, value and connector are filled,
		// a second row appears.
		f.appendFilter();
		assertEquals(1, m.getRowCount());
		m.setValueAt("=", 0, 1);
		m.setValueAt("x", 0, 2);
		m.setValueAt("AND", 0, 3);
		f.appendFilter();
		assertEquals(2, m.getRowCount());
		m.setValueAt(AMOUNT, 1, 0);
		m.setValueAt(">", 1, 1);
		m.setValueAt("5", 1, 2);
		// Each condition is field name, type, operator, value and connector; the last row has no
		// connector, so it gives "".
		Vector result = f.getFilter();
		assertEquals(Arrays.asList("name", "String", "=", "x", "AND"), result.get(0));
		assertEquals(Arrays.asList("amount", "Number", ">", "5", ""), result.get(1));
	}

	@Test
	public void deleteWithoutSelectionOrOfTheLastRowDoesNotThrow() {
		UIFilter f = filter();
		f.table.clearSelection();
		// With nothing selected the single row stays; with row 0 selected it is removed, leaving
		// none.
		f.deleteFilter();
		assertEquals(1, f.table.getRowCount());
		f.table.setRowSelectionInterval(0, 0);
		f.deleteFilter();
		assertEquals(0, f.table.getRowCount());
	}
}
