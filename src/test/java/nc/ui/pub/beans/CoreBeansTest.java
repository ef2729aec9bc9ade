/*
 * Exercises core beans of this package: modal message and select dialogs, UIDialog result codes,
 * the delegates each bean installs, combo box tooltips and filtering, table panes, panel listeners
 * and a centring layout. Modal calls block, so each reply is registered with the imported inDialog
 * helper before the call that opens the dialog. The helper's callback receives the dialog and acts
 * on it. Only one test shows a real frame, and it disposes that frame in finally.
 */
package nc.ui.pub.beans;

import static nc.laf.ui.SwingTestSupport.onEdt;
import static nc.laf.ui.SwingTestSupport.find;
import static nc.laf.ui.SwingTestSupport.inDialog;
import static nc.laf.ui.SwingTestSupport.key;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;

import nc.ui.plaf.basic.UIButtonUI;
import nc.ui.plaf.basic.UIComboBoxUI;
import nc.ui.plaf.basic.UILabelUI;
import nc.ui.plaf.basic.UIMenuItemUI;
import nc.ui.plaf.basic.UIPopupMenuUI;
import nc.ui.plaf.basic.UIRefButtonUI;
import nc.ui.plaf.basic.UIScrollBarUI;
import nc.ui.plaf.basic.UISpinnerUI;

import org.junit.Test;

public class CoreBeansTest {

	/**
	 * Registers a reply that sets the given value on the first JOptionPane found in the next
	 * dialog, as if the user had chosen that option.
	 */
	private static void answer(final Object option) {
		inDialog(d -> find(d, JOptionPane.class, p -> true).setValue(option));
	}

	@Test
	public void messageDialogsReturnTheirCodes() {
		answer(JOptionPane.YES_OPTION);
		// The asserted codes pair each answer with MessageDialog's return value. Yes gives 4, No
		// gives 8, OK gives 1 and Cancel gives 2. A hint dialog closed without a choice also gives
		// 2.
		assertEquals(4, MessageDialog.showYesNoDlg(null, "t", "yes?"));
		answer(JOptionPane.NO_OPTION);
		assertEquals(8, MessageDialog.showYesNoDlg(null, "t", "no?"));
		answer(JOptionPane.OK_OPTION);
		assertEquals(1, MessageDialog.showOkCancelDlg(null, "t", "ok?"));
		answer(JOptionPane.CANCEL_OPTION);
		assertEquals(2, MessageDialog.showOkCancelDlg(null, "t", "cancel?"));
		answer(JOptionPane.OK_OPTION);
		assertEquals(1, MessageDialog.showHintDlg(null, "t", "hint"));
		answer(JOptionPane.CLOSED_OPTION);
		assertEquals(2, MessageDialog.showHintDlg(null, "t", "closed"));
	}

	@Test
	public void selectDialogGivesTheChosenItemOrNull() {
		Object[] items = { "a", "b", "c" };
		inDialog(d -> {
			// Selecting index 2 and then confirming must return "c"; cancelling must return null.
			find(d, JList.class, l -> true).setSelectedIndex(2);
			find(d, JOptionPane.class, p -> true).setValue(JOptionPane.OK_OPTION);
		});
		assertEquals("c", MessageDialog.showSelectDlg(null, "t", "pick", items, 10));
		answer(JOptionPane.CANCEL_OPTION);
		assertNull(MessageDialog.showSelectDlg(null, "t", "pick", items, 10));
	}

	@Test
	public void showModalReturnsHowTheDialogWasClosed() {
		JPanel inFrame = new JPanel();
		javax.swing.JFrame frame = new javax.swing.JFrame();
		frame.add(inFrame);
		// The dialog is given a panel, not a window, and must resolve the panel's enclosing frame
		// as its owner.
		final UIDialog dlg = new UIDialog(inFrame, "dlg");
		assertSame(frame, dlg.getOwner());
		inDialog(d -> dlg.closeOK());
		// closeOK yields 1; the Escape below yields 2.
		assertEquals(1, dlg.showModal());
		// Escape is delivered by calling keyPressed on the dialog directly, so no keyboard focus
		// is needed.
		inDialog(d -> dlg.keyPressed(new KeyEvent(dlg, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
		assertEquals(2, dlg.showModal());
		inDialog(d -> {
			// A result stored with setResult comes back unchanged from showModal after close.
			dlg.setResult(8);
			dlg.close();
		});
		assertEquals(8, dlg.showModal());
		// closed by the window manager: nothing set a result, so it counts as cancelled
		inDialog(d -> d.setVisible(false));
		assertEquals(2, dlg.showModal());
		assertFalse(dlg.isShowing());
		frame.dispose();
	}

	@Test
	public void beansInstallTheirDelegates() {
		// A new button and type 1 use UIButtonUI, type 2 uses UIRefButtonUI, and type 0 uses
		// neither of them.
		UIButton b = new UIButton("b");
		assertTrue(b.getUI() instanceof UIButtonUI);
		b.setIButtonType(2);
		assertTrue(b.getUI() instanceof UIRefButtonUI);
		b.setIButtonType(0);
		assertFalse(b.getUI() instanceof UIButtonUI || b.getUI() instanceof UIRefButtonUI);
		b.setIButtonType(1);
		// a look-and-feel refresh keeps the type's delegate
		SwingUtilities.updateComponentTreeUI(b);
		assertTrue(b.getUI() instanceof UIButtonUI);
		assertTrue(new UILabel("l").getUI() instanceof UILabelUI);
		assertTrue(new UISpinner().getUI() instanceof UISpinnerUI);
		assertTrue(new UIPopupMenu().getUI() instanceof UIPopupMenuUI);
		assertTrue(new UIScrollBar().getUI() instanceof UIScrollBarUI);
		assertTrue(new UIMenuItem("m").getUI() instanceof UIMenuItemUI);
		assertTrue(new UIComboBox().getUI() instanceof UIComboBoxUI);
	}

	@Test
	public void longComboItemsShowAsTooltips() {
		String longItem = "a long item, much longer than the box is wide, even with a small font at that";
		UIComboBox box = new UIComboBox();
		box.addItem("short");
		box.addItem(longItem);
		// The preferred width is 200 and the list is sized to that width. The long item cannot
		// fit, so its renderer sets the item as tooltip; the short one gets none.
		assertEquals(200, box.getPreferredSize().width);
		JList list = new JList(new Object[] { "short", longItem });
		list.setSize(200, 40);
		javax.swing.ListCellRenderer r = box.getRenderer();
		assertEquals(longItem, ((javax.swing.JComponent) r.getListCellRendererComponent(list, longItem, 1, false, false)).getToolTipText());
		assertNull(((javax.swing.JComponent) r.getListCellRendererComponent(list, "short", 0, true, false)).getToolTipText());
	}

	@Test
	public void typingInEditableComboBoxNarrowsItsList() {
		UIEditableComboBox box = new UIEditableComboBox();
		// The editable box's model must be a FilterableComboBoxModel; otherwise this cast fails.
		FilterableComboBoxModel model = (FilterableComboBoxModel) box.getModel();
		model.addElement("true");
		model.addElement("false");
		model.addElement("tree");
		box.setSelectedItem("false");
		javax.swing.JTextField field = (javax.swing.JTextField) box.getEditor().getEditorComponent();
		// Of "true", "false" and "tree", the filter "tr" keeps two: "true" and "tree".
		field.setText("tr");
		// the field has no focus here, so the key release is handed to its listeners directly
		KeyEvent released = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_R, 'r');
		for (java.awt.event.KeyListener l : field.getKeyListeners()) {
			l.keyReleased(released);
		}
		assertEquals(2, model.getSize());
		assertEquals("tree", model.getElementAt(1));
		// the typed text stays, though the model change re-shows the selected item in the editor
		assertEquals("tr", box.getText());
		// an element added while filtered shows only if it matches
		model.addElement("fine");
		// Only "trip" matches "tr", so the size grows from 2 to 3. Clearing the filter then shows
		// all five elements.
		model.addElement("trip");
		assertEquals(3, model.getSize());
		model.setFilter("");
		assertEquals(5, model.getSize());
	}

	/** Releasing Ctrl keeps the selection; the popup shows as many rows as the filter lets through. */
	@Test
	public void editableComboBoxKeysKeepSelectionAndPopupFollowsFilter() throws Exception {
		final UIEditableComboBox box = new UIEditableComboBox();
		box.addItem("blue");
		box.addItem("brown");
		final javax.swing.JTextField field = (javax.swing.JTextField) box.getEditor().getEditorComponent();
		javax.swing.JFrame frame = new javax.swing.JFrame();
		frame.getContentPane().setLayout(new java.awt.FlowLayout());
		frame.add(box);
		frame.setSize(300, 200);
		// The frame is shown so that the popup can open and key events reach the field.
		frame.setVisible(true);
		try {
			onEdt(() -> {
				// "bl" matches only "blue"; the backspace returns the text to "b", which matches
				// both items.
				field.setText("b");
				key(field, KeyEvent.VK_L, 'l', 0);
				key(field, KeyEvent.VK_BACK_SPACE, '\b', 0);
			});
			onEdt(() -> {
				JList list = ((UIComboBoxUI) box.getUI()).getPopup().getList();
				// both rows show, not just the one the popup opened with
				assertEquals(list.getHeight(), list.getVisibleRect().height);
				key(field, KeyEvent.VK_R, 'r', 0);
				// After "br" is typed, Ctrl+A followed by releasing Ctrl must leave the whole text
				// selected. The backspace then deletes all of it and leaves an empty field.
				key(field, KeyEvent.VK_A, KeyEvent.CHAR_UNDEFINED, InputEvent.CTRL_DOWN_MASK);
				key(field, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED, 0);
				key(field, KeyEvent.VK_BACK_SPACE, '\b', 0);
				assertEquals("", box.getText());
			});
		} finally {
			frame.dispose();
		}
	}

	@Test
	public void setTableShowsTheNewTable() {
		UITablePane pane = new UITablePane();
		UITable table = new UITable();
		pane.setTable(table);
		// For both pane types, setTable must put the table in the viewport and its header in the
		// column header.
		assertSame(table, pane.getViewport().getView());
		assertSame(table.getTableHeader(), pane.getColumnHeader().getView());

		UISpanTablePane spanPane = new UISpanTablePane();
		UISpanTable spanTable = new UISpanTable();
		spanPane.setTable(spanTable);
		assertSame(spanTable, spanPane.getViewport().getView());
		assertSame(spanTable.getTableHeader(), spanPane.getColumnHeader().getView());
	}

	@Test
	public void removeListenerEmptiesThePanelsListeners() {
		UIPanel panel = new UIPanel() {
			{
				// The instance initializer uses the protected listenerList inherited from
				// JComponent to add two listeners, so the test can check that removeListener
				// clears them.
				listenerList.add(ChangeListener.class, e -> {
				});
				listenerList.add(ChangeListener.class, e -> {
				});
			}
		};
		panel.removeListener();
		assertEquals(0, panel.getListeners(ChangeListener.class).length);
	}

	@Test
	public void centeredLayoutCentresTheChildWithinTheMargins() {
		// The asserted bounds fit 6-pixel left and right margins. At width 100 the child is
		// centred: x = (100 - 80) / 2 = 10 and y = (30 - 16) / 2 = 7. At width 50 the child is
		// clipped to 50 - 6 - 6 = 38 wide, starting at x 6.
		JPanel pane = new JPanel(new UICenteredLayout(6, 6, 2, 2));
		JPanel swatch = new JPanel();
		swatch.setPreferredSize(new java.awt.Dimension(80, 16));
		pane.add(swatch);
		pane.setSize(100, 30);
		pane.doLayout();
		assertEquals(new java.awt.Rectangle(10, 7, 80, 16), swatch.getBounds());
		// too little room: the child shrinks to the space inside the margins
		pane.setSize(50, 30);
		pane.doLayout();
		assertEquals(new java.awt.Rectangle(6, 7, 38, 16), swatch.getBounds());
	}
}
