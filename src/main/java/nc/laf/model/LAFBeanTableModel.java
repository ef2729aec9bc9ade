package nc.laf.model;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.DimensionUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.UIResource;
import javax.swing.table.DefaultTableModel;

import nc.laf.ui.ViewPanel;

/**
 * Shows a bean's rows as key and value; an edited value goes into UIManager and the preview is
 * redrawn with it.
 */
public class LAFBeanTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 2785101718613004153L;

	private LAFBean lafBean;

	private ViewPanel viewPanel;

	public LAFBeanTableModel(LAFBean lafBean, ViewPanel viewPanel) {
		// The bean's row vector is passed straight in, so edits in the table change the bean's
		// data too.
		super(lafBean.getData(), new Vector<String>(Arrays.asList("Key", "Value")));
		this.lafBean = lafBean;
		this.viewPanel = viewPanel;
	}

	public LAFBean getLafBean() {
		return lafBean;
	}

	public boolean isCellEditable(int row, int column) {
		// The key column is read-only because it names the UIManager property.
		return column != 0;
	}

	/**
	 * @return the editor of the value's class or of its nearest superclass that has one, null
	 *         for a null value
	 */
	public PropertyEditor getPropertyEditor(int row, int column) {
		Object value = getValueAt(row, column);
		// Walking up the superclasses lets, e.g., a ColorUIResource use the editor registered for
		// Color.
		for (Class<?> c = value == null ? null : value.getClass(); c != null; c = c.getSuperclass()) {
			PropertyEditor editor = PropertyEditorManager.findEditor(c);
			if (editor != null) {
				return editor;
			}
		}
		return null;
	}

	public void setValueAt(Object value, int row, int column) {
		// A look and feel only replaces values that are UI resources, so edits are kept as such.
		if (value instanceof Color && !(value instanceof UIResource)) {
			value = new ColorUIResource((Color) value);
		} else if (value instanceof Font && !(value instanceof UIResource)) {
			value = new FontUIResource((Font) value);
		} else if (value instanceof Insets && !(value instanceof UIResource)) {
			Insets i = (Insets) value;
			value = new InsetsUIResource(i.top, i.left, i.bottom, i.right);
		} else if (value instanceof Dimension && !(value instanceof UIResource)) {
			value = new DimensionUIResource(((Dimension) value).width, ((Dimension) value).height);
		}
		super.setValueAt(value, row, column);
		// The key is read from column 0 of the same row.
		UIManager.put(getValueAt(row, 0), value);
		// This re-installs the UI of every preview component so they pick up the new default.
		SwingUtilities.updateComponentTreeUI(viewPanel);
		viewPanel.componentSelected();
	}
}
