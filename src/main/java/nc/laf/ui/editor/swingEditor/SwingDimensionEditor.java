/*
 * Copies a Dimension into two number fields and builds a new one from them on each getValue.
 */
package nc.laf.ui.editor.swingEditor;

import java.awt.Dimension;

import javax.swing.JTextField;

/**
 * Number fields for the width, height of a dimension.
 */
public class SwingDimensionEditor extends SwingEditorSupport {
	private JTextField[] fields = addNumberFields(2);

	public void setValue(Object value) {
		super.setValue(value);
		// Needs a non-null Dimension; other values throw here.
		Dimension d = (Dimension) value;
		setNumbers(fields, d.width, d.height);
	}

	public Object getValue() {
		int[] n = getNumbers(fields);
		return new Dimension(n[0], n[1]);
	}
}
