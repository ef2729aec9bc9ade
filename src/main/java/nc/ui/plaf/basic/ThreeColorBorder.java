/*
 * Draws a one-pixel rectangle whose colour is chosen at every paint. The choice comes from whether
 * the component is enabled and whether the current focus owner is the component or lies inside it.
 * The insets match that single pixel on every side.
 */
package nc.ui.plaf.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;

import javax.swing.SwingUtilities;
import javax.swing.border.AbstractBorder;

/**
 * One-pixel line whose colour follows the component's state: disabled, focused (the component or
 * a child of it holds the focus) or normal.
 */
public class ThreeColorBorder extends AbstractBorder {

	private final Color normalColor;

	private final Color focusColor;

	private final Color disabledColor;

	public ThreeColorBorder(Color normalColor, Color focusColor, Color disabledColor) {
		this.normalColor = normalColor;
		this.focusColor = focusColor;
		this.disabledColor = disabledColor;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		// Focus is read at paint time rather than tracked, so the colour reflects whichever
		// component owns focus when this one is painted.
		boolean focused = owner != null && SwingUtilities.isDescendingFrom(owner, c);
		g.setColor(!c.isEnabled() ? disabledColor : focused ? focusColor : normalColor);
		// Width and height are reduced by one because drawRect covers one pixel more than its
		// size, which keeps the line inside the bounds.
		g.drawRect(x, y, width - 1, height - 1);
	}

	@Override
	public Insets getBorderInsets(Component c, Insets insets) {
		insets.set(1, 1, 1, 1);
		return insets;
	}
}
