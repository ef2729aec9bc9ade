package nc.laf.ui.editor.swingEditor;

import java.awt.Insets;

import javax.swing.JTextField;

/**
 * Number fields for the top, left, bottom, right of insets.
 */
public class SwingInsetsEditor extends SwingEditorSupport {
	private JTextField[] fields = addNumberFields(4);

	public void setValue(Object value) {
		super.setValue(value);
		Insets d = (Insets) value;
		// The order top, left, bottom, right matches the Insets constructor used in getValue.
		setNumbers(fields, d.top, d.left, d.bottom, d.right);
	}

	public Object getValue() {
		int[] n = getNumbers(fields);
		return new Insets(n[0], n[1], n[2], n[3]);
	}
}
