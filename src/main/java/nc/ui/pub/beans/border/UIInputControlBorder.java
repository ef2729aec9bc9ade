package nc.ui.pub.beans.border;

import java.awt.Component;
import java.awt.Insets;

import nc.ui.plaf.basic.ThreeColorBorder;
import nc.ui.pub.style.Style;

/**
 * Frame of the input controls: a line in the NC border colours (normal, focused, disabled) with
 * the given insets as room inside it.
 */
public class UIInputControlBorder extends ThreeColorBorder {

	private final Insets insets;

	public UIInputControlBorder() {
		this(new Insets(1, 1, 1, 1));
	}

	public UIInputControlBorder(Insets insets) {
		super(Style.getNCBorderColor(), Style.getNCBorderFocusColor(), Style.getNCBorderDisableColor());
		// Cloned so that later changes to the caller's Insets object do not change this border's
		// room.
		this.insets = (Insets) insets.clone();
	}

	@Override
	public Insets getBorderInsets(Component c, Insets in) {
		// Fills and returns the Insets passed in, so nothing is allocated on each layout call.
		in.set(insets.top, insets.left, insets.bottom, insets.right);
		return in;
	}
}
