package nc.laf.ui.editor.swingEditor;

import javax.swing.JLabel;

/**
 * For a value of any other kind: shows it and keeps it unchanged.
 */
public class SwingObjectEditor extends SwingEditorSupport {
	private JLabel label = new JLabel();

	public SwingObjectEditor() {
		panel.add(label);
	}

	public void setValue(Object value) {
		super.setValue(value);
		// A null value shows as "null"; getValue is not overridden, so the stored value comes back
		// unchanged.
		label.setText(String.valueOf(value));
	}
}
