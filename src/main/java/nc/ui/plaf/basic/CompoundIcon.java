/*
 * Combines icons into one: the width sums them plus a gap between neighbours, the height is the
 * tallest icon, and painting steps x right by each width plus the gap.
 */
package nc.ui.plaf.basic;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Icons side by side, left to right with a gap between them, each centred vertically.
 */
public class CompoundIcon implements Icon {

	private final int gap;

	private final Icon[] icons;

	public CompoundIcon(int gap, Icon[] icons) {
		this.gap = gap;
		this.icons = icons.clone();
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		int height = getIconHeight();
		for (Icon icon : icons) {
			icon.paintIcon(c, g, x, y + (height - icon.getIconHeight()) / 2);
			x += icon.getIconWidth() + gap;
		}
	}

	public int getIconWidth() {
		int width = 0;
		for (Icon icon : icons) {
			width += icon.getIconWidth();
		}
		// Gaps come only between neighbours, so three icons add two gaps and an empty array gives
		// width 0.
		return width + gap * Math.max(0, icons.length - 1);
	}

	public int getIconHeight() {
		int height = 0;
		for (Icon icon : icons) {
			height = Math.max(height, icon.getIconHeight());
		}
		return height;
	}
}
