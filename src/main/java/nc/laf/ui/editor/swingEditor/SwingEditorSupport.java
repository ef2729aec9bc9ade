package nc.laf.ui.editor.swingEditor;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Base of the editors shown inside the property table: the panel is the editor.
 */
public class SwingEditorSupport extends PropertyEditorSupport {
	protected JPanel panel;

	public SwingEditorSupport() {
		panel = new JPanel();
		// Fields and other controls run left to right.
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
	}

	public boolean supportsCustomEditor() {
		return true;
	}

	public Component getCustomEditor() {
		return panel;
	}

	/** Adds count number fields to the panel. */
	protected JTextField[] addNumberFields(int count) {
		JTextField[] fields = new JTextField[count];
		for (int i = 0; i < count; i++) {
			// The document limits typing to number characters; 3 is a column width hint, not a
			// length limit.
			fields[i] = new JTextField(new NumberDocument(), "", 3);
			panel.add(fields[i]);
		}
		return fields;
	}

	/**
	 * numbers must hold at least as many values as there are fields.
	 */
	protected static void setNumbers(JTextField[] fields, int... numbers) {
		for (int i = 0; i < fields.length; i++) {
			fields[i].setText(String.valueOf(numbers[i]));
		}
	}

	/** The fields' numbers; an empty or unreadable field throws NumberFormatException. */
	protected static int[] getNumbers(JTextField[] fields) {
		int[] numbers = new int[fields.length];
		for (int i = 0; i < fields.length; i++) {
			// parseInt takes "+12" as 12 but rejects "1.5" and "1e3", even though the document
			// lets those characters in.
			numbers[i] = Integer.parseInt(fields[i].getText().trim());
		}
		return numbers;
	}
}
