/*
 * Drives the table search dialog of a UITable through its named Swing components and checks which
 * cell each search selects. setUp builds a four-row, two-column table inside a UITablePane and
 * packs it into a frame, which tearDown disposes. findNext types the search text, sets the two
 * option boxes to the wanted state, clicks the find button and returns the message label's text.
 * The first test builds the dialog directly. The second reaches it through the table's Ctrl+F
 * binding and works on it inside the callback given to inDialog.
 */
package nc.ui.pub.beans;

import static nc.laf.ui.SwingTestSupport.find;
import static nc.laf.ui.SwingTestSupport.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import nc.ui.ml.NCLangRes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TableSearchTest {

	private JFrame frame;
	private UITable table;

	@Before
	public void setUp() {
		UITablePane pane = new UITablePane();
		table = pane.getTable();
		table.setModel(new DefaultTableModel(new Object[][] { { "1", "apple" }, { "2", "banana" }, { "3", "Apple pie" },
				{ "4", "cherry" } }, new Object[] { "No", "Fruit" }));
		frame = new JFrame();
		frame.add(pane);
		frame.pack();
	}

	@After
	public void tearDown() {
		frame.dispose();
	}

	/** Types the text, sets the options and presses Find; returns the message shown. */
	private static String findNext(UITableSearchDialog d, String text, boolean wholeCell, boolean matchCase) {
		// The search field is an editable combo box, so the text goes both into its editor
		// component and into its selected item, and the two hold the same value.
		JComboBox field = find(d.getContentPane(), JComboBox.class, c -> "UITextField1".equals(c.getName()));
		((JTextField) field.getEditor().getEditorComponent()).setText(text);
		field.setSelectedItem(text);
		AbstractButton whole = find(d.getContentPane(), AbstractButton.class, c -> "UICheckBoxWhole".equals(c.getName()));
		AbstractButton caseBox = find(d.getContentPane(), AbstractButton.class, c -> "UICheckBoxCase".equals(c.getName()));
		// doClick toggles a box only when its state differs from the wanted one, so each option
		// ends as asked whatever the previous call left; unlike setSelected, it also runs the
		// box's listeners.
		if (whole.isSelected() != wholeCell)
			whole.doClick();
		if (caseBox.isSelected() != matchCase)
			caseBox.doClick();
		find(d.getContentPane(), AbstractButton.class, c -> "UIButton1".equals(c.getName())).doClick();
		return find(d.getContentPane(), JLabel.class, c -> "UILabelMessage".equals(c.getName())).getText();
	}

	@Test
	public void findNextWrapsAndHonoursCaseAndWholeCell() {
		// With the Fruit column selected, plain "apple" finds row 0 ("apple"), then row 2 ("Apple
		// pie", case ignored), then wraps back to row 0.
		table.setColumnSelectionInterval(1, 1);
		UITableSearchDialog d = new UITableSearchDialog(frame, table);
		findNext(d, "apple", false, false);
		assertEquals(0, table.getSelectedRow());
		findNext(d, "apple", false, false);
		assertEquals(2, table.getSelectedRow());
		findNext(d, "apple", false, false);
		assertEquals(0, table.getSelectedRow());
		// Match case with "Apple" skips "apple" in row 0 and lands on row 2; whole cell with
		// "apple" rejects "Apple pie" and comes back to row 0.
		findNext(d, "Apple", false, true);
		assertEquals(2, table.getSelectedRow());
		findNext(d, "apple", true, false);
		assertEquals(0, table.getSelectedRow());
		assertEquals(1, table.getSelectedColumn());
		// A text that is in no cell returns the localized string from the _Beans resource entry
		// with "!" appended.
		assertEquals(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000083") + "!", findNext(d, "kiwi", false, false));
		d.dispose();
	}

	@Test
	public void ctrlFFindsACellValueAndSelectsIt() throws Exception {
		// The one-element array lets the lambda hand the dialog out, so it can be checked after
		// the Ctrl+F action has returned.
		UITableSearchDialog[] shown = new UITableSearchDialog[1];
		inDialog(w -> {
			shown[0] = (UITableSearchDialog) w;
			try {
				find(w, JComboBox.class, c -> "UIComboBox1".equals(c.getName())).setSelectedIndex(1);
				findNext(shown[0], "cherry", false, false);
			} finally {
				// UIButton2 is pressed in finally, so it happens even when the search throws.
				find(w, AbstractButton.class, c -> "UIButton2".equals(c.getName())).doClick();
			}
		});
		// The action bound to Ctrl+F is looked up in the table's
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT input map and run through notifyAction on the event
		// thread, so the test needs no real keyboard focus.
		SwingUtilities.invokeAndWait(() -> {
			KeyStroke ctrlF = KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK);
			SwingUtilities.notifyAction(table.getActionMap().get(table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(ctrlF)),
					ctrlF, new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_F, 'f'), table,
					InputEvent.CTRL_DOWN_MASK);
		});
		assertNotNull(shown[0]);
		// "cherry" is in row 3, column 1.
		assertEquals(3, table.getSelectedRow());
		assertEquals(1, table.getSelectedColumn());
	}
}
