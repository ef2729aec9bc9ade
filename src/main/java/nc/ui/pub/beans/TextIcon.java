/*
 * Square icon that draws a short text string in the painting font one point smaller, light gray
 * when built as disabled and black otherwise. getIconWidth and getIconHeight both return width.
 * paintIcon builds the font from the graphics on the first paint and keeps it, so later font
 * changes on the component are not picked up.
 */
package nc.ui.pub.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class TextIcon implements Icon {
	String text = null;

	int width = 17;

	Color rolloverIcon = Color.BLACK;

	Color iconColor = Color.WHITE;

	Color disabledForeColor = new Color(0xE5, 0xE5, 0xE5);

	Color enabledForeColor = Color.black;

	Color iconForeColor = enabledForeColor;

	ImageIcon iconBackGroudImage = null;

	boolean isfocus = false;

	boolean isdisabled = true;

	Font font = null;

	/**
	 * isdisabled picks the light gray foreground; otherwise the foreground stays black.
	 */
	public TextIcon(String text, boolean isFocus, boolean isdisabled) {
		super();
		this.text = text;
		this.isfocus = isFocus;
		this.isdisabled = isdisabled;
		if (isFocus) {
			iconColor = rolloverIcon;
		}
		if (isdisabled) {
			iconForeColor = disabledForeColor;
		}
	}

	/**
	 * Keeps the black foreground, and only the size differs from the default of 17.
	 */
	public TextIcon(String text, int width) {
		super();
		this.text = text;
		this.width = width;
	}

	private ImageIcon getIconBackGroudImage() {
		String iconPath = null;
		return null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see javax.swing.Icon#getIconHeight()
	 */
	public int getIconHeight() {
		return width;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see javax.swing.Icon#getIconWidth()
	 */
	public int getIconWidth() {
		return width;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
	 */
	public void paintIcon(Component c, Graphics g, int x, int y) {

		if (!isfocus) {
			iconColor = c.getBackground();
		}

		// The text starts 4 pixels left of x, or at x on a JButton, and its baseline sits 4 pixels
		// below y plus half the font height; for example, y 10 with a 14-pixel font height gives
		// baseline 21.
		int offsetx = -4;
		int offsety = 4;
		if (c instanceof JButton) {
			offsetx = 0;
		}

		int iconX = x + offsetx;

		// The caller's color is restored after drawing.
		Color old = g.getColor();
		if (getIconBackGroudImage() != null) {
			g.drawImage(getIconBackGroudImage().getImage(), iconX, y - 1, null);
		}

		FontMetrics fm = g.getFontMetrics(g.getFont());
		// Built once from the graphics font and reused on later paints; a 12-point font gives 11.
		if (this.getFont() == null) {
			int size = g.getFont().getSize() - 1;
			int style = g.getFont().getStyle();
			this.setFont(new Font("TextIcom", style, size));
		}
		g.setFont(getFont());
		g.setColor(iconForeColor);

		g.drawString(text, iconX + 2, y + offsety + fm.getHeight() / 2);

		g.setColor(old);

	}

	/**
	 * Returns the font.
	 *
	 */
	private Font getFont() {
		return font;
	}

	/**
	 * Sets the font.
	 *
	 */
	private void setFont(Font font) {
		this.font = font;
	}

}
