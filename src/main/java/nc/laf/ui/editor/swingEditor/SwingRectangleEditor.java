package nc.laf.ui.editor.swingEditor;

import java.awt.Rectangle;

import javax.swing.JTextField;

/**
 * Number fields for the x, y, width, height of a rectangle.
 */
public class SwingRectangleEditor extends SwingEditorSupport {
	private JTextField[] fields = addNumberFields(4);

	public void setValue(Object value) {
		super.setValue(value);
		Rectangle d = (Rectangle) value;
		// The field order x, y, width, height matches the Rectangle constructor in getValue; every
		// value must be a whole number.
		setNumbers(fields, d.x, d.y, d.width, d.height);
	}

	public Object getValue() {
		int[] n = getNumbers(fields);
		return new Rectangle(n[0], n[1], n[2], n[3]);
	}
}
