/*
 * Shows a boolean property as a check box and reads the value back from it.
 */
package nc.laf.ui.editor.swingEditor;

import javax.swing.JCheckBox;

/**
 * Check box for a boolean.
 */
public class SwingBooleanEditor extends SwingEditorSupport {
	private JCheckBox checkBox = new JCheckBox();

	public SwingBooleanEditor() {
		panel.add(checkBox);
	}

	public void setValue(Object value) {
		super.setValue(value);
		// Null or non-Boolean values show unchecked.
		checkBox.setSelected(Boolean.TRUE.equals(value));
	}

	public Object getValue() {
		return Boolean.valueOf(checkBox.isSelected());
	}
}
