/*
 * A border editor page for empty borders, with one spinner per side in the order top, left,
 * bottom, right. okToSetBorder fills the spinners from a border's insets, and the value and the
 * Java code are both read back from those spinners.
 */
package nc.laf.ui.editor.propertyEditor;

import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.BorderUIResource;

/**
 * Page of an empty border: its top, left, bottom and right widths.
 */
public class EmptyBorderPropertyPage extends AbstractBorderPropertyPage {
	private static final long serialVersionUID = -1846425356815530813L;

	private static final String[] SIDES = { "top", "left", "bottom", "right" };

	/**
	 * The spinners exist only after buildPropertyPage, so the other methods need it to have run
	 * first.
	 */
	private JSpinner[] sides = new JSpinner[SIDES.length];

	public void buildPropertyPage() {
		for (int i = 0; i < SIDES.length; i++) {
			// Each side runs from 0 to 100 in steps of 1, starting at 0.
			sides[i] = new JSpinner(new SpinnerNumberModel(0, 0, 100, 1));
			add(new JLabel(VisualBeanInfoMessages.getString("BorderEditor." + SIDES[i])));
			add(sides[i]);
		}
	}

	public boolean okToSetBorder(Border b) {
		if (b instanceof EmptyBorder) {
			Insets i = ((EmptyBorder) b).getBorderInsets();
			// The insets are listed in the same order as SIDES, so spinner k receives side k.
			int[] widths = { i.top, i.left, i.bottom, i.right };
			for (int k = 0; k < widths.length; k++) {
				sides[k].setValue(widths[k]);
			}
			return true;
		}
		return false;
	}

	private int side(int k) {
		// The cast holds because the model was built from int values.
		return (Integer) sides[k].getValue();
	}

	public String getJavaInitializationString() {
		// Sides 1, 2, 3 and 4 give "BorderFactory.createEmptyBorder(1, 2, 3, 4)".
		return "BorderFactory.createEmptyBorder(" + side(0) + ", " + side(1) + ", " + side(2) + ", "
				+ side(3) + ")";
	}

	public Border getBorderValue() {
		return new BorderUIResource.EmptyBorderUIResource(side(0), side(1), side(2), side(3));
	}

	public String getDisplayName() {
		return VisualBeanInfoMessages.getString("BorderEditor.empty");
	}
}
