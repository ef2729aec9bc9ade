/*
 * Edits a font through a family combo, a style combo and a size spinner, with a sample label.
 * setValue copies a font into the three fields. getValue always builds a new font from them, and
 * the sample redraws with that font whenever a field changes once the custom editor exists.
 */
package nc.laf.ui.editor.propertyEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditorSupport;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Edits a font: family, style and size, with a sample of the result.
 */
public class FontEditor extends PropertyEditorSupport {
	/**
	 * The families offered are those installed on this machine.
	 */
	private JComboBox<String> family = new JComboBox<String>(GraphicsEnvironment
			.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());

	/** Index = Font style: PLAIN, BOLD, ITALIC, BOLD|ITALIC. */
	private JComboBox<String> style = new JComboBox<String>(new String[] {
			VisualBeanInfoMessages.getString("FontEditor.plain"),
			VisualBeanInfoMessages.getString("FontEditor.bold"),
			VisualBeanInfoMessages.getString("FontEditor.italic"),
			VisualBeanInfoMessages.getString("FontEditor.boldItalic") });

	/**
	 * Sizes run from 1 to 200 in steps of 1, starting at 12.
	 */
	private JSpinner size = new JSpinner(new SpinnerNumberModel(12, 1, 200, 1));

	private JLabel sample = new JLabel(VisualBeanInfoMessages.getString("FontEditor.sample"),
			SwingConstants.CENTER);

	private JPanel panel;

	public void setValue(Object value) {
		super.setValue(value);
		Font font = (Font) value;
		if (font != null) {
			// A font family that is not installed here is added to the list, because a
			// non-editable combo ignores a selection it does not contain. The cast holds because
			// the array constructor builds a DefaultComboBoxModel.
			if (((DefaultComboBoxModel<String>) family.getModel()).getIndexOf(font.getName()) < 0) {
				family.addItem(font.getName());
			}
			family.setSelectedItem(font.getName());
			// The style number 0 to 3 is used directly as the combo index.
			style.setSelectedIndex(font.getStyle());
			size.setValue(font.getSize());
			sample.setFont(font);
		}
	}

	public Object getValue() {
		// A plain Font is returned, so Dialog with index 1 and size 12 gives bold Dialog at 12.
		// The table model wraps it as a UI resource when it stores it.
		return new Font((String) family.getSelectedItem(), style.getSelectedIndex(),
				(Integer) size.getValue());
	}

	public boolean supportsCustomEditor() {
		return true;
	}

	public Component getCustomEditor() {
		// The panel and its listeners are made once, on the first call, so the listeners are never
		// attached twice.
		if (panel == null) {
			JPanel fields = new JPanel();
			fields.add(family);
			fields.add(style);
			fields.add(size);
			ActionListener update = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					sample.setFont((Font) getValue());
				}
			};
			family.addActionListener(update);
			style.addActionListener(update);
			size.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					sample.setFont((Font) getValue());
				}
			});
			panel = new JPanel(new BorderLayout(0, 10));
			panel.add(fields, BorderLayout.NORTH);
			panel.add(sample, BorderLayout.CENTER);
		}
		return panel;
	}
}
