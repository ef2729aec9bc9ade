package nc.ui.pub.beans;

import java.awt.Insets;

import javax.swing.AbstractButton;

public class TooltipUtil {

	private TooltipUtil() {
	}

	/**
	 * The tooltip to show for a button: the given tip when there is one, else the button's text
	 * when the button is too narrow to show it whole, else null.
	 */
	public static String getTip4Button(AbstractButton b, String tip) {
		if (tip != null && tip.length() > 0) {
			return tip;
		}
		String text = b.getText();
		if (text == null || text.length() == 0) {
			return null;
		}
		Insets in = b.getInsets();
		// Room for the text: width minus insets, minus the icon and its gap. Example: 80 wide,
		// insets 5 and 5, 16-pixel icon, gap 4, leaves 50.
		int room = b.getWidth() - in.left - in.right;
		if (b.getIcon() != null) {
			room -= b.getIcon().getIconWidth() + b.getIconTextGap();
		}
		// The text becomes the tip only when it would be cut off.
		return b.getFontMetrics(b.getFont()).stringWidth(text) > room ? text : null;
	}
}
