/*
 * Edits a line border on a property page: the colour button's background and the thickness spinner
 * hold the border being edited. okToSetBorder fills them from an existing LineBorder, and
 * getBorderValue and getJavaInitializationString read them back. Clicking the button opens a
 * colour chooser over it.
 */
package nc.laf.ui.editor.propertyEditor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.plaf.BorderUIResource;

/**
 * Page of a line border: colour and thickness.
 */
public class LineBorderPropertyPage extends AbstractBorderPropertyPage {
	private static final long serialVersionUID = 1716465012004283539L;

	private JButton color = new JButton("   ");

	/**
	 * Thickness starts at 1 and steps by 1 between 1 and 20; its value is an Integer, which
	 * getBorderValue casts.
	 */
	private JSpinner thickness = new JSpinner(new SpinnerNumberModel(1, 1, 20, 1));

	public void buildPropertyPage() {
		color.setBackground(Color.BLACK);
		color.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Color c = JColorChooser.showDialog(color, getDisplayName(), color.getBackground());
				// A cancelled chooser returns null, so the previous colour stays.
				if (c != null) {
					color.setBackground(c);
				}
			}
		});
		add(new JLabel(VisualBeanInfoMessages.getString("BorderEditor.color")));
		add(color);
		add(new JLabel(VisualBeanInfoMessages.getString("BorderEditor.thickness")));
		add(thickness);
	}

	public boolean okToSetBorder(Border b) {
		if (b instanceof LineBorder) {
			color.setBackground(((LineBorder) b).getLineColor());
			thickness.setValue(((LineBorder) b).getThickness());
			return true;
		}
		// Any other border kind is refused, and the fields keep what they showed.
		return false;
	}

	public String getJavaInitializationString() {
		Color c = color.getBackground();
		// Black at thickness 3 gives BorderFactory.createLineBorder(new Color(0, 0, 0), 3).
		return "BorderFactory.createLineBorder(new Color(" + c.getRed() + ", " + c.getGreen() + ", "
				+ c.getBlue() + "), " + thickness.getValue() + ")";
	}

	public Border getBorderValue() {
		return new BorderUIResource.LineBorderUIResource(color.getBackground(),
				(Integer) thickness.getValue());
	}

	public String getDisplayName() {
		return VisualBeanInfoMessages.getString("BorderEditor.line");
	}
}
