/*
 * Renders property table cells from the text XmlParser gives for a value, prefixing borders with
 * their type's simple name and giving colours a swatch icon.
 */
package nc.laf.ui.renderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

import nc.laf.persistence.XmlParser;

/**
 * Draws a property cell: a colour with its swatch, a border with its kind, every value as it is
 * written in the skin file.
 */
public class BeanPropertyCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = -5018946431016962452L;

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		String text = value == null ? "" : XmlParser.toText(value);
		if (value instanceof Border) {
			String type = XmlParser.typeOf(value);
			// A type of javax.swing.border.LineBorder puts "LineBorder " before the text; a type
			// without a dot is kept whole.
			text = type.substring(type.lastIndexOf('.') + 1) + " " + text;
		}
		super.getTableCellRendererComponent(table, text, isSelected, hasFocus, row, column);
		// Set on every call, because the one renderer is reused for every cell and would otherwise
		// keep the last swatch.
		setIcon(value instanceof Color ? new Swatch((Color) value) : null);
		return this;
	}

	private static class Swatch implements Icon {
		private final Color color;

		Swatch(Color color) {
			this.color = color;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.setColor(color);
			g.fillRect(x, y, 11, 11);
			g.setColor(Color.BLACK);
			g.drawRect(x, y, 11, 11);
		}

		public int getIconWidth() {
			// drawRect on an 11-pixel box covers 12 pixels, hence 12.
			return 12;
		}

		public int getIconHeight() {
			return 12;
		}
	}
}
