/*
 * A border editor page for bevel borders, where a combo box chooses raised or lowered. The
 * selected index is the bevel type itself, so reading a border, building a new one and writing its
 * code all go through that index.
 */
package nc.laf.ui.editor.propertyEditor;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.BorderUIResource;

/**
 * Page of a bevel border: raised or lowered.
 */
public class BevelBorderPropertyPage extends AbstractBorderPropertyPage {
	private static final long serialVersionUID = 3318741730567302551L;

	/** Index = BevelBorder.RAISED, BevelBorder.LOWERED. */
	private JComboBox<String> type = new JComboBox<String>(new String[] {
			VisualBeanInfoMessages.getString("BorderEditor.raised"),
			VisualBeanInfoMessages.getString("BorderEditor.lowered") });

	public void buildPropertyPage() {
		add(new JLabel(VisualBeanInfoMessages.getString("BorderEditor.type")));
		add(type);
	}

	public boolean okToSetBorder(Border b) {
		if (b instanceof BevelBorder) {
			// BevelBorder.RAISED is 0 and LOWERED is 1, matching the combo's item order.
			type.setSelectedIndex(((BevelBorder) b).getBevelType());
			return true;
		}
		return false;
	}

	public String getJavaInitializationString() {
		// Index 1 gives "BorderFactory.createBevelBorder(BevelBorder.LOWERED)".
		return "BorderFactory.createBevelBorder(BevelBorder." + (type.getSelectedIndex() == 0 ? "RAISED" : "LOWERED") + ")";
	}

	public Border getBorderValue() {
		// The border is built as a UI resource, so a look and feel may still replace it.
		return new BorderUIResource.BevelBorderUIResource(type.getSelectedIndex());
	}

	public String getDisplayName() {
		return VisualBeanInfoMessages.getString("BorderEditor.bevel");
	}
}
