/*
 * Checks UITable's cell renderers, its default editor and its header UI, plus a text field that
 * widens with its text. The table helper builds a one-row table whose column classes are given
 * explicitly, so each renderer is chosen by class. rendered prepares row 0 of a column the way the
 * table would before painting it.
 */
package nc.ui.pub.beans.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import nc.ui.pub.beans.UITable;
import nc.ui.pub.beans.UITextField;
import nc.vo.pub.lang.UFBoolean;

import org.junit.Test;

public class TablePartsTest {

	/**
	 * Column classes come from the varargs array indexed by column, so its length must match the
	 * row's length or getColumnClass throws.
	 */
	private static UITable table(Object[] row, Class<?>... classes) {
		return new UITable(new DefaultTableModel(new Object[][] { row }, new Object[row.length]) {
			public Class<?> getColumnClass(int c) {
				return classes[c];
			}
		});
	}

	private static Component rendered(JTable t, int col) {
		return t.prepareRenderer(t.getCellRenderer(0, col), 0, col);
	}

	@Test
	public void uiTableDrawsBooleansAsCheckBoxesAndColorsAsSwatches() {
		// UFBoolean and Boolean both map to the check-box renderer, Color to a panel holding a
		// colour swatch, and String to the label renderer.
		UITable t = table(new Object[] { new UFBoolean(true), Boolean.TRUE, new Color(1, 2, 3), "text" }, UFBoolean.class,
				Boolean.class, Color.class, String.class);
		assertTrue(((TableCellRendererCheckBox) rendered(t, 0)).isSelected());
		assertTrue(((TableCellRendererCheckBox) rendered(t, 1)).isSelected());
		// The swatch only gets a positive width after the panel has been sized and laid out.
		JPanel pane = (JPanel) rendered(t, 2);
		pane.setSize(100, 22);
		pane.doLayout();
		assertEquals(new Color(1, 2, 3), pane.getComponent(0).getBackground());
		assertTrue(pane.getComponent(0).getWidth() > 0);
		assertTrue(rendered(t, 3) instanceof TableCellRendererLabel);
	}

	@Test
	public void headerPaintsTitlesOfColumnsWithoutTheirOwnRenderer() {
		UITable t = new UITable(new DefaultTableModel(new Object[] { "A", "B" }, 1));
		JTableHeader header = t.getTableHeader();
		assertTrue(header.getUI() instanceof NCTableHeaderUI);
		List<Object> painted = new ArrayList<Object>();
		header.setDefaultRenderer(new DefaultTableCellRenderer() {
			public Component getTableCellRendererComponent(JTable table, Object value, boolean s, boolean f, int r, int c) {
				painted.add(value);
				return super.getTableCellRendererComponent(table, value, s, f, r, c);
			}
		});
		header.setSize(200, 20);
		t.getColumnModel().getColumn(0).setWidth(100);
		t.getColumnModel().getColumn(1).setWidth(100);
		// Painting into an offscreen image with a full 200×20 clip makes the header UI draw both
		// 100 px columns, and the replaced default renderer records each title it is asked for.
		Graphics g = new BufferedImage(200, 20, BufferedImage.TYPE_INT_RGB).getGraphics();
		g.setClip(0, 0, 200, 20);
		header.getUI().paint(g, header);
		assertEquals(List.of("A", "B"), painted);
	}

	@Test
	public void cellEditorSelectsTheTextOnStart() {
		UITable t = new UITable(new DefaultTableModel(new Object[][] { { "hello" } }, new Object[] { "A" }));
		// Starting an edit on "hello" is expected to select all of its text.
		UITextField field = (UITextField) t.getDefaultEditor(Object.class).getTableCellEditorComponent(t, "hello", true, 0, 0);
		assertEquals("hello", field.getSelectedText());
	}

	@Test
	public void varLenTextFieldWidensWithItsTextUpToTheMaximum() {
		UIVarLenTextField field = new UIVarLenTextField();
		field.setSize(60, 20);
		field.setText("a text a good deal wider than sixty pixels");
		assertTrue(field.getWidth() > 60 && field.getWidth() < 800);
		// Once the maximum is 100, more text widens the field only to exactly 100.
		field.setMaxWidth(100);
		field.setText(field.getText() + " and then some more");
		assertEquals(100, field.getWidth());
	}
}
