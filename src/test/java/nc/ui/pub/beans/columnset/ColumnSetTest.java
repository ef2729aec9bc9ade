/*
 * Drives UIColumnSet dialogs and checks the column rows that setColumns returns after the user's
 * actions. column builds a shown ColumnData with its fixed flag, sort mode and priority. open runs
 * setColumns on the event thread while the callback given to inDialog acts on the dialog and
 * closes it if it is still showing. Each returned row is a Vector whose index 0 is the identifier,
 * index 2 the shown flag and index 4 the sort mode. uIButton3_ActionEvents confirms the dialog and
 * uIButton4_ActionEvents cancels it.
 */
package nc.ui.pub.beans.columnset;

import static nc.laf.ui.SwingTestSupport.find;
import static nc.laf.ui.SwingTestSupport.inDialog;
import static nc.laf.ui.SwingTestSupport.key;
import static nc.laf.ui.SwingTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.event.KeyEvent;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTable;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UITablePane;

import org.junit.Test;

public class ColumnSetTest {

	private static ColumnData column(String id, boolean fixed, int sortMode, int priority) {
		ColumnData c = new ColumnData();
		c.identifier = id;
		c.name = id + " name";
		c.showed = Boolean.TRUE;
		c.fixed = Boolean.valueOf(fixed);
		c.sortMode = Integer.valueOf(sortMode);
		c.priority = Integer.valueOf(priority);
		return c;
	}

	private static JTable table(UIColumnSet d) {
		return find(d, UITablePane.class, p -> true).getTable();
	}

	/** Opens the dialog with the columns, lets the user act on it once shown, returns setColumns' result. */
	private static Vector open(UIColumnSet dialog, Vector columns, Consumer<UIColumnSet> user) throws Exception {
		// The array lets the lambda pass setColumns' result out.
		Vector[] result = new Vector[1];
		inDialog(w -> {
			try {
				user.accept(dialog);
			} finally {
				// The finally closes the dialog when the user step threw or did not close it, so
				// setColumns can return.
				if (dialog.isShowing())
					dialog.close();
			}
		});
		// The callback was registered just above, so it acts on the dialog that setColumns shows.
		onEdt(() -> result[0] = dialog.setColumns(columns));
		return result[0];
	}

	private static Vector columns(ColumnData... data) {
		Vector v = new Vector();
		for (ColumnData d : data)
			v.add(d);
		return v;
	}

	@Test
	public void untickingShowAndOkReturnsTheColumnHidden() throws Exception {
		Vector result = open(new UIColumnSet(new JPanel()), columns(column("a", false, 1, 1), column("b", false, 0, 0)), d -> {
			// False in row 0, column 1 unticks "show" for "a"; its sort mode 1 and priority 1 come
			// back at indexes 4 and 5, and "b" stays shown.
			table(d).setValueAt(Boolean.FALSE, 0, 1);
			d.uIButton3_ActionEvents();
		});
		Vector a = (Vector) result.get(0);
		assertEquals("a", a.get(0));
		assertEquals(Boolean.FALSE, a.get(2));
		assertEquals(Integer.valueOf(1), a.get(4));
		assertEquals(Integer.valueOf(1), a.get(5));
		assertEquals(Boolean.TRUE, ((Vector) result.get(1)).get(2));
	}

	@Test
	public void escapeOnAnOpenSortListClosesOnlyTheList() throws Exception {
		boolean[] listOpenOrDialogClosed = new boolean[1];
		Vector result = open(new UIColumnSet(new JPanel()), columns(column("a", false, 0, 0)), d -> {
			JTable t = table(d);
			t.setValueAt(Boolean.FALSE, 0, 1);
			// Editing row 0, column 3 opens its sort combo box. Escape with the list open must
			// close only the list, so the flag must stay false, and the earlier untick must
			// survive.
			t.editCellAt(0, 3);
			JComboBox sort = (JComboBox) t.getEditorComponent();
			sort.showPopup();
			key(sort, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED, 0);
			listOpenOrDialogClosed[0] = sort.isPopupVisible() || !d.isShowing();
			d.uIButton3_ActionEvents();
		});
		assertFalse(listOpenOrDialogClosed[0]);
		assertEquals(Boolean.FALSE, ((Vector) result.get(0)).get(2));
	}

	@Test
	public void cancelReturnsNull() throws Exception {
		// Cancel makes setColumns return null.
		assertNull(open(new UIColumnSet(new JPanel()), columns(column("a", false, 0, 0)), d -> d.uIButton4_ActionEvents()));
	}

	@Test
	public void fixedRowsStayFirst() throws Exception {
		Vector result = open(new UIColumnSet(new JPanel()),
				columns(column("a", true, 0, 0), column("b", false, 0, 0), column("c", false, 0, 0), column("d", false, 0, 0)), d -> {
					JTable t = table(d);
					// Rows start a(fixed), b, c, d: up on c gives a, c, b, d; up again stops below
					// the fixed a; down on a leaves it first; fixing d moves it up after a, giving
					// "adcb".
					t.setRowSelectionInterval(2, 2);
					d.uIButton1_ActionEvents(); // c above b
					d.uIButton1_ActionEvents(); // not above the fixed a
					t.setRowSelectionInterval(0, 0);
					d.uIButton2_ActionEvents(); // fixed a not below unfixed c
					t.setValueAt(Boolean.TRUE, 3, 2); // fixing d moves it up to the fixed rows
					d.uIButton3_ActionEvents();
				});
		String order = "";
		for (Object row : result)
			order += ((Vector) row).get(0);
		assertEquals("adcb", order);
	}

	@Test
	public void sortLabelEqualToAscendingCountsAsAscending() throws Exception {
		// new String gives an object equal to the ascending label but not the same one; setting it
		// in model column 4 must still give sort mode 1.
		String ascending = new String(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000033"));
		Vector result = open(new UIColumnSet(new JPanel()), columns(column("a", false, 0, 0)), d -> {
			table(d).getModel().setValueAt(ascending, 0, 4);
			d.uIButton3_ActionEvents();
		});
		assertEquals(Integer.valueOf(1), ((Vector) result.get(0)).get(4));
	}

	@Test
	public void priorityColumnHasItsOwnComboAcrossReuse() throws Exception {
		UIColumnSet dialog = new UIColumnSet(new JPanel());
		Vector columns = columns(column("a", false, 1, 1), column("b", false, 2, 2));
		// The same dialog is opened twice, first cancelled; on the second run column 0 has no cell
		// editor of its own, and column 4's combo offers two items for the two columns.
		open(dialog, columns, d -> d.uIButton4_ActionEvents());
		int[] items = new int[1];
		Object[] nameEditor = new Object[1];
		open(dialog, columns, d -> {
			JTable t = table(d);
			nameEditor[0] = t.getColumnModel().getColumn(0).getCellEditor();
			items[0] = ((JComboBox) ((DefaultCellEditor) t.getColumnModel().getColumn(4).getCellEditor()).getComponent()).getItemCount();
			d.uIButton4_ActionEvents();
		});
		assertNull(nameEditor[0]);
		assertEquals(2, items[0]);
	}
}
