/*
 * Edits a colour in a colour chooser. The value returned is whatever the chooser holds, as a plain
 * Color that the table model turns back into a UI resource when it stores it.
 */
package nc.laf.ui.editor.propertyEditor;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyEditorSupport;

import javax.swing.JColorChooser;

/**
 * Edits a colour in a colour chooser.
 */
public class ColorEditor extends PropertyEditorSupport {
	private JColorChooser chooser = new JColorChooser();

	public void setValue(Object value) {
		super.setValue(value);
		// A null value leaves the chooser on its previous colour.
		if (value != null) {
			chooser.setColor((Color) value);
		}
	}

	public Object getValue() {
		return chooser.getColor();
	}

	public boolean supportsCustomEditor() {
		return true;
	}

	public Component getCustomEditor() {
		return chooser;
	}
}
