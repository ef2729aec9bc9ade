/*
 * Drives the skin editor window end to end. start saves the current look and feel and builds the
 * frame through LAFMainFrame. close disposes the frame and undoes the skin and the RadioButton
 * defaults, so each test begins from the same state. answer and inDialog set up replies to prompts
 * and dialogs before the action that opens them. The tests cover layout, skin switching, selection
 * framing, table edits, filtering, saving and exit.
 */
package nc.laf.ui;

import static nc.laf.ui.SwingTestSupport.answer;
import static nc.laf.ui.SwingTestSupport.click;
import static nc.laf.ui.SwingTestSupport.find;
import static nc.laf.ui.SwingTestSupport.inDialog;
import static nc.laf.ui.SwingTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

import nc.laf.model.Entry;
import nc.laf.model.LAFBeanTableModel;
import nc.laf.model.NCLookAndFeel;
import nc.laf.persistence.ConfigConst;
import nc.laf.ui.renderer.BeanPropertyCellRenderer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the skin editor, each started as LAFMainFrame starts it.
 */
public class LAFPanelTest {
	/**
	 * The editor window, built fresh for each test.
	 */
	private JFrame frame;

	private LAFPanel panel;

	/**
	 * The look and feel in place before the test; close puts it back.
	 */
	private LookAndFeel lookAndFeel;

	@Before
	public void start() throws Exception {
		lookAndFeel = UIManager.getLookAndFeel();
		// The frame is built inside onEdt, like all Swing work in these tests.
		onEdt(() -> frame = new LAFMainFrame().getJFrame());
		panel = (LAFPanel) frame.getContentPane();
	}

	/** Closes the window and takes back the skin and the edits put into UIManager. */
	@After
	public void close() throws Exception {
		onEdt(() -> frame.dispose());
		// Collections.list copies the keys first, so removing entries does not disturb the loop;
		// putting null for a key drops the RadioButton edits the tests made.
		for (Object key : Collections.list(UIManager.getDefaults().keys())) {
			if (String.valueOf(key).startsWith("RadioButton.")) {
				UIManager.put(key, null);
			}
		}
		// Puts back the look and feel saved in start, which the skin test changes.
		UIManager.setLookAndFeel(lookAndFeel);
	}

	private JTable table() {
		// Finds the property table by its renderer, which leaves out any table in the preview.
		return find(panel, JTable.class, t -> t.getDefaultRenderer(Object.class) instanceof BeanPropertyCellRenderer);
	}

	private int row(String key) {
		JTable table = table();
		for (int i = 0; i < table.getRowCount(); i++) {
			if (key.equals(table.getValueAt(i, 0))) {
				return i;
			}
		}
		// A missing key fails the test with the key as the message.
		throw new AssertionError(key);
	}

	/** Opens the Buttons drawer and clicks its UIRadioButton. */
	private JComponent selectRadioButton() throws Exception {
		// Clicking the Buttons drawer opens its tab in the preview.
		onEdt(() -> click(find(panel, ActionPanel.class, ap -> "Buttons".equals(ap.getText()))));
		JTabbedPane tabs = panel.getViewPanel().getJTabbedPane();
		JComponent radio = (JComponent) find(tabs.getSelectedComponent(), JRadioButton.class,
				b -> "UIRadioButton".equals(b.getText()));
		onEdt(() -> {
			// Lays out the new tab first, so the radio button has its real bounds when it is
			// clicked.
			tabs.validate();
			click(radio);
		});
		return radio;
	}

	@Test
	public void windowOpensCentredWithSkinsDrawersPreviewAndTable() {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		assertTrue(frame.isShowing());
		// The window is centred horizontally for a width of 800.
		assertEquals((screen.width - 800) / 2, frame.getX());
		assertTrue(find(panel.getControlPane(), JRadioButton.class, b -> "NC".equals(b.getText())).isSelected());
		assertNotNull(find(panel.getControlPane(), JRadioButton.class, b -> "Metal".equals(b.getText())));
		assertEquals("nc/laf/skin/nc/", panel.getControlPane().getLafService().getCurrentSkinPath());
		assertNotNull(find(panel, ActionPanel.class, ap -> "Buttons".equals(ap.getText())));
		// Nothing is previewed or listed until a drawer and a component are picked.
		assertEquals(0, panel.getViewPanel().getJTabbedPane().getTabCount());
		assertEquals(0, table().getRowCount());
	}

	@Test
	public void choosingASkinAsksToSaveThenAppliesIt() throws Exception {
		JRadioButton metal = find(panel.getControlPane(), JRadioButton.class, b -> "Metal".equals(b.getText()));
		JRadioButton nc = find(panel.getControlPane(), JRadioButton.class, b -> "NC".equals(b.getText()));
		// Each No is queued before the click that raises the save prompt it answers.
		answer("No");
		onEdt(() -> metal.doClick());
		assertEquals("Metal", UIManager.getLookAndFeel().getID());
		answer("No");
		onEdt(() -> nc.doClick());
		assertTrue(UIManager.getLookAndFeel() instanceof NCLookAndFeel);
		assertEquals(new Color(224, 232, 242), UIManager.getColor("Label.background"));
		// The button itself already shows the new skin's colour, not only UIManager.
		assertEquals(new Color(224, 232, 242), nc.getBackground());
	}

	@Test
	public void drawerOpensClosableTabWithLiveComponents() throws Exception {
		JComponent radio = selectRadioButton();
		JTabbedPane tabs = panel.getViewPanel().getJTabbedPane();
		assertEquals("Buttons", tabs.getTitleAt(0));
		assertTrue(radio.isShowing());
		TabClosedComponent closer = (TabClosedComponent) tabs.getTabComponentAt(0);
		// The first button inside the tab header closes the tab.
		onEdt(() -> find(closer, AbstractButton.class, b -> true).doClick());
		assertEquals(0, tabs.getTabCount());
	}

	@Test
	public void clickedComponentIsFramedAndItsBeanShown() throws Exception {
		JComponent radio = selectRadioButton();
		JComponent frameBox = panel.getViewPanel().generateBorderLayerPanel();
		// The frame box is one pixel wider than the framed component.
		assertEquals(radio.getWidth() + 1, frameBox.getWidth());
		// ViewPanel adds up the offsets of some of the parents only, so the frame may be a pixel off.
		assertEquals(SwingUtilities.convertPoint(radio, 0, 0, frame.getLayeredPane()).x, frameBox.getX(), 3);
		LAFBeanTableModel model = (LAFBeanTableModel) table().getModel();
		assertEquals("RadioButton", model.getLafBean().getName());
		assertTrue(model.getRowCount() > 0);
	}

	@Test
	public void entryButtonSelectsItsComponent() throws Exception {
		// Requiring no ViewPanel ancestor picks the drawer's entry button over a preview label
		// with the same text.
		onEdt(() -> click(find(panel, AbstractButton.class, b -> "UILabel".equals(b.getText())
				&& SwingUtilities.getAncestorOfClass(ViewPanel.class, b) == null)));
		assertEquals("Labels", panel.getViewPanel().getJTabbedPane().getTitleAt(0));
		assertEquals("Label", ((LAFBeanTableModel) table().getModel()).getLafBean().getName());
	}

	/**
	 * At the starting size, every entry of every drawer, selected from its drawer item, is in
	 * view, framed and shows its bean, with the property table still in view.
	 */
	@Test
	public void everyDrawerEntryIsSeenAndSelected() throws Exception {
		JComponent frameBox = panel.getViewPanel().generateBorderLayerPanel();
		// Drawers are the ActionPanel siblings of the first drawer found; other siblings are
		// skipped.
		Component[] drawers = find(panel, ActionPanel.class, ap -> true).getParent().getComponents();
		for (Component drawer : drawers) {
			if (!(drawer instanceof ActionPanel)) {
				continue;
			}
			onEdt(() -> click(drawer));
			for (Entry entry : ((ActionPanel) drawer).getChildren()) {
				JComponent c = entry.getLastInstance();
				// Each entry's button is looked up by name in the container that holds the
				// drawers.
				onEdt(() -> click(find(drawer.getParent(), AbstractButton.class, b -> entry.getName().equals(b.getText()))));
				onEdt(() -> frame.validate());
				String name = entry.getName();
				// A popup menu only shows when it pops up, so it has no place in the preview.
				if (!(c instanceof JPopupMenu)) {
					// The component must be showing, at least 8 by 8 pixels, and centred inside
					// the visible part of its parent.
					assertTrue(name, c.isShowing() && c.getWidth() >= 8 && c.getHeight() >= 8);
					assertTrue(name, ((JComponent) c.getParent()).getVisibleRect().contains(c.getBounds().getCenterX(),
							c.getBounds().getCenterY()));
				}
				assertEquals(name, c.getWidth() + 1, frameBox.getWidth());
				LAFBeanTableModel model = (LAFBeanTableModel) table().getModel();
				// The bean name is the component's name with its first character dropped.
				assertEquals(name, c.getName().substring(1), model.getLafBean().getName());
				// At least 100 pixels of the table must stay in view.
				assertTrue(name, model.getRowCount() > 0 && table().getVisibleRect().height >= 100);
			}
		}
		// The multi-language combo box is clicked on the text field that covers it.
		JComboBox<?> combo = find(panel.getViewPanel(), JComboBox.class, b -> "UIMultiLangCombox".equals(b.getClass().getSimpleName()));
		onEdt(() -> click(combo.getEditor().getEditorComponent()));
		assertEquals(combo.getWidth() + 1, frameBox.getWidth());
	}

	@Test
	public void inlineEditsUpdateThePreview() throws Exception {
		JComponent radio = selectRadioButton();
		JTable table = table();
		onEdt(() -> {
			table.editCellAt(row("RadioButton.margin"), 1);
			// The margin editor holds four text fields, one per Insets side; setting each to 9
			// gives Insets(9, 9, 9, 9).
			JComponent editor = (JComponent) table.getEditorComponent();
			for (int i = 0; i < 4; i++) {
				((JTextField) editor.getComponent(i)).setText("9");
			}
			// stopCellEditing commits the value to the model, and the preview picks it up.
			table.getCellEditor().stopCellEditing();
			table.editCellAt(row("RadioButton.textIconGap"), 1);
			// The first text field of the textIconGap editor takes the number.
			find(table.getEditorComponent(), JTextField.class, f -> true).setText("17");
			table.getCellEditor().stopCellEditing();
		});
		assertEquals(new Insets(9, 9, 9, 9), ((AbstractButton) radio).getMargin());
		assertEquals(17, UIManager.getInt("RadioButton.textIconGap"));
	}

	/** Edits the cell of the key in its dialog: the action sets the editor, then OK is pressed. */
	private void editInDialog(String key, java.util.function.Consumer<java.awt.Window> action) throws Exception {
		JTable table = table();
		// The handler is set up first, because the dialog only appears during the cell edit below.
		inDialog(w -> {
			action.accept(w);
			find(w, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		onEdt(() -> {
			int row = row(key);
			table.editCellAt(row, 1);
			// A press event with a click count of 2, passed to shouldSelectCell, is what opens the
			// dialog.
			table.getCellEditor().shouldSelectCell(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 0, 0, 2, false));
		});
	}

	@Test
	public void dialogEditsUpdateThePreview() throws Exception {
		JComponent radio = selectRadioButton();
		editInDialog("RadioButton.foreground", w -> find(w, JColorChooser.class, c -> true).setColor(Color.RED));
		editInDialog("RadioButton.font", w -> find(w, JSpinner.class, s -> true).setValue(20));
		// Choosing the first tab of the border dialog gives a LineBorder.
		editInDialog("RadioButton.border", w -> find(w, JTabbedPane.class, t -> true).setSelectedIndex(0));
		assertEquals(Color.RED, radio.getForeground());
		assertEquals(20, radio.getFont().getSize());
		assertTrue(radio.getBorder() instanceof LineBorder);
	}

	@Test
	public void filterNarrowsTheRows() throws Exception {
		// The filter is a text field outside the preview.
		JTextField filter = find(panel, JTextField.class, f -> SwingUtilities.getAncestorOfClass(ViewPanel.class, f) == null);
		onEdt(() -> {
			filter.setText("x");
			// The filter is driven by a key-release event, so one is dispatched after each
			// setText.
			filter.dispatchEvent(new KeyEvent(filter, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_X, 'x'));
		});
		selectRadioButton();
		JTable table = table();
		// all counts the rows left under the x filter; the font filter must leave only
		// RadioButton.font.
		int all = table.getRowCount();
		onEdt(() -> {
			filter.setText("font");
			filter.dispatchEvent(new KeyEvent(filter, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_T, 't'));
		});
		assertEquals(1, table.getRowCount());
		assertEquals("RadioButton.font", table.getValueAt(0, 0));
		assertTrue(all > 1);
	}

	@Test
	public void saveWritesTheBeansAndARestartShowsThem() throws Exception {
		// The file a save writes for the RadioButton bean of the NC skin; its old bytes are kept
		// so it can be restored afterwards.
		File saved = new File(ConfigConst.fileTemp + "nc/laf/skin/nc/RadioButton.xml");
		byte[] before = saved.isFile() ? Files.readAllBytes(saved.toPath()) : null;
		try {
			selectRadioButton();
			onEdt(() -> table().setValueAt(31, row("RadioButton.textIconGap"), 1));
			// OK answers the confirmation raised by menu bar item 0, the save item.
			answer("OK");
			onEdt(() -> ((AbstractButton) panel.getJJMenuBar().getComponent(0)).doClick());
			assertTrue(saved.isFile());
			// close followed by start acts as a restart; the saved 31 must come back from the
			// file.
			close();
			start();
			selectRadioButton();
			assertEquals(31, table().getValueAt(row("RadioButton.textIconGap"), 1));
		} finally {
			// Deletes the file if none existed before; otherwise writes the old bytes back.
			if (before == null) {
				saved.delete();
			} else {
				Files.write(saved.toPath(), before);
			}
		}
	}

	@Test
	public void exitAsksFirst() throws Exception {
		answer("No");
		// Menu bar item 1 exits; answering No keeps the window open.
		onEdt(() -> ((AbstractButton) panel.getJJMenuBar().getComponent(1)).doClick());
		assertTrue(frame.isShowing());
	}
}
