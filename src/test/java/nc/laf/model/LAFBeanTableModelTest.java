/*
 * Checks that LAFBeanTableModel picks a property editor by the class of each row's value. The
 * shared bean helper, which the XML round-trip test also uses, builds a bean named Test with one
 * key/value row per argument. The test then asks the model for the value column's editor of each
 * row in turn.
 */
package nc.laf.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;

import nc.laf.ui.editor.BeanPropertyCellEditor;
import nc.laf.ui.editor.numberEditor.DoubleEditor;
import nc.laf.ui.editor.numberEditor.IntegerEditor;
import nc.laf.ui.editor.propertyEditor.BorderEditor;
import nc.laf.ui.editor.propertyEditor.ColorEditor;
import nc.laf.ui.editor.propertyEditor.FontEditor;
import nc.laf.ui.editor.swingEditor.SwingBooleanEditor;
import nc.laf.ui.editor.swingEditor.SwingDimensionEditor;
import nc.laf.ui.editor.swingEditor.SwingInsetsEditor;
import nc.laf.ui.editor.swingEditor.SwingObjectEditor;
import nc.laf.ui.editor.swingEditor.SwingPointEditor;
import nc.laf.ui.editor.swingEditor.SwingRectangleEditor;
import nc.laf.ui.editor.swingEditor.SwingStringEditor;

import org.junit.Test;

public class LAFBeanTableModelTest {

	/** A bean with one row per value, keyed k0, k1, ... */
	public static LAFBean bean(Object... values) {
		LAFBean bean = new LAFBean();
		bean.setName("Test");
		// Each row is a two-element Vector, with the key in column 0 and the value in column 1.
		Vector<Vector> data = new Vector<Vector>();
		for (int i = 0; i < values.length; i++) {
			data.add(new Vector<Object>(Arrays.asList("k" + i, values[i])));
		}
		bean.setData(data);
		return bean;
	}

	@Test
	public void editorIsChosenByTheValuesClassOrSuperclass() {
		// The instance is dropped; only what its construction does matters here.
		new BeanPropertyCellEditor();
		Object[] values = { 3, 2.5, true, "s", new ColorUIResource(1, 2, 3), new FontUIResource("Dialog", 0, 12),
				new BorderUIResource.LineBorderUIResource(null), new BorderUIResource.EtchedBorderUIResource(),
				new InsetsUIResource(1, 2, 3, 4), new Dimension(1, 2), new Point(), new Rectangle(),
				new ImageIcon(), null };
		// Editors match values by index. The two border classes share BorderEditor, ImageIcon
		// falls to SwingObjectEditor, and the fourteenth value, null, has no entry.
		Class<?>[] editors = { IntegerEditor.class, DoubleEditor.class, SwingBooleanEditor.class,
				SwingStringEditor.class, ColorEditor.class, FontEditor.class, BorderEditor.class,
				BorderEditor.class, SwingInsetsEditor.class, SwingDimensionEditor.class, SwingPointEditor.class,
				SwingRectangleEditor.class, SwingObjectEditor.class };
		LAFBeanTableModel model = new LAFBeanTableModel(bean(values), null);
		for (int i = 0; i < editors.length; i++) {
			assertEquals(editors[i], model.getPropertyEditor(i, 1).getClass());
		}
		// Row 13 holds null, so no editor is found.
		assertNull(model.getPropertyEditor(editors.length, 1));
		// The key column is read-only.
		assertFalse(model.isCellEditable(0, 0));
	}
}
