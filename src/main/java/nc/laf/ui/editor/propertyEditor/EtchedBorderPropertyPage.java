/*
 * A border editor page for etched borders, where a combo box chooses raised or lowered. The
 * selected index doubles as the etch type when reading a border, building a new one and writing
 * its Java code.
 */
package nc.laf.ui.editor.propertyEditor;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.BorderUIResource;

/**
 * Page of an etched border: raised or lowered.
 */
public class EtchedBorderPropertyPage extends AbstractBorderPropertyPage {
	private static final long serialVersionUID = -5480193474404911212L;

	/** Index = EtchedBorder.RAISED, EtchedBorder.LOWERED. */
	private JComboBox<String> type = new JComboBox<String>(new String[] {
			VisualBeanInfoMessages.getString("BorderEditor.raised"),
			VisualBeanInfoMessages.getString("BorderEditor.lowered") });

	public void buildPropertyPage() {
		add(new JLabel(VisualBeanInfoMessages.getString("BorderEditor.type")));
		add(type);
	}

	public boolean okToSetBorder(Border b) {
		if (b instanceof EtchedBorder) {
			// EtchedBorder.RAISED is 0 and LOWERED is 1, the same order as the combo's items.
			type.setSelectedIndex(((EtchedBorder) b).getEtchType());
			return true;
		}
		return false;
	}

	public String getJavaInitializationString() {
		// Index 0 gives "BorderFactory.createEtchedBorder(EtchedBorder.RAISED)".
		return "BorderFactory.createEtchedBorder(EtchedBorder." + (type.getSelectedIndex() == 0 ? "RAISED" : "LOWERED") + ")";
	}

	public Border getBorderValue() {
		return new BorderUIResource.EtchedBorderUIResource(type.getSelectedIndex());
	}

	public String getDisplayName() {
		return VisualBeanInfoMessages.getString("BorderEditor.etched");
	}
}
