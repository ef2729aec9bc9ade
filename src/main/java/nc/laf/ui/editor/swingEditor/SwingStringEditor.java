/*
 * Edits a string property in one text field; getValue returns the field's current text.
 */
package nc.laf.ui.editor.swingEditor;

import javax.swing.JTextField;

/**
 * Text field for a string.
 */
public class SwingStringEditor extends SwingEditorSupport {
	private JTextField textField = new JTextField();

	public SwingStringEditor() {
		panel.add(textField);
	}

	public void setValue(Object value) {
		super.setValue(value);
		// Null shows as an empty field.
		textField.setText(value == null ? "" : value.toString());
	}

	public Object getValue() {
		return textField.getText();
	}
}
