/*
 * Lays out only the first child of a container, centring it in the space left after the parent's
 * insets and the four margins. Preferred and minimum sizes are that child's size plus the same
 * margins and insets, or just those when there is no child. Further children are neither sized nor
 * placed.
 */
package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Centres the first child, at its preferred size, inside the parent less the given margins and the
 * parent's insets; a child larger than that room is shrunk to it.
 */
public class UICenteredLayout implements LayoutManager {

	private final int left, right, top, bottom;

	public UICenteredLayout(int left, int right, int top, int bottom) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	/**
	 * Nothing is recorded here because the child is read back from the parent at layout time.
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return size(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return size(parent, false);
	}

	private Dimension size(Container parent, boolean preferred) {
		Insets in = parent.getInsets();
		Dimension d = parent.getComponentCount() == 0 ? new Dimension()
				: preferred ? parent.getComponent(0).getPreferredSize() : parent.getComponent(0).getMinimumSize();
		return new Dimension(d.width + left + right + in.left + in.right, d.height + top + bottom + in.top + in.bottom);
	}

	public void layoutContainer(Container parent) {
		if (parent.getComponentCount() == 0) {
			return;
		}
		Insets in = parent.getInsets();
		// When the parent is smaller than its insets and margins, the room clamps to 0 instead of
		// going negative, and the child gets zero size.
		int w = Math.max(0, parent.getWidth() - in.left - in.right - left - right);
		int h = Math.max(0, parent.getHeight() - in.top - in.bottom - top - bottom);
		Component c = parent.getComponent(0);
		Dimension d = c.getPreferredSize();
		int cw = Math.min(w, d.width);
		int ch = Math.min(h, d.height);
		// Half the spare room goes on each side. For example, 300 pixels of room and a 100-pixel
		// child give an offset of 100 past the left inset and margin.
		c.setBounds(in.left + left + (w - cw) / 2, in.top + top + (h - ch) / 2, cw, ch);
	}
}
