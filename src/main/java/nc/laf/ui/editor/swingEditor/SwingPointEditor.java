package nc.laf.ui.editor.swingEditor;

import java.awt.Point;

import javax.swing.JTextField;

/**
 * Number fields for the x, y of a point.
 */
public class SwingPointEditor extends SwingEditorSupport {
	private JTextField[] fields = addNumberFields(2);

	public void setValue(Object value) {
		super.setValue(value);
		// Only a Point is accepted; getValue throws NumberFormatException for an empty or
		// non-integer field.
		Point d = (Point) value;
		setNumbers(fields, d.x, d.y);
	}

	public Object getValue() {
		int[] n = getNumbers(fields);
		return new Point(n[0], n[1]);
	}
}
