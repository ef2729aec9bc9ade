package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stand-in for the GUI builder library class com.borland.jbcl.layout.VerticalFlowLayout (not on
 * Maven Central): lays the visible components out top to bottom with a 5 px gap; hfill stretches
 * each to the container's width, vfill gives the last one the height left over.
 */
public class VerticalFlowLayout implements LayoutManager {

	public static final int TOP = 0;

	private static final int GAP = 5;

	private final boolean hfill;

	private final boolean vfill;

	public VerticalFlowLayout(int align, boolean hfill, boolean vfill) {
		// TOP is the only alignment there is here.
		this.hfill = hfill;
		this.vfill = vfill;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	public Dimension preferredLayoutSize(Container parent) {
		return layoutSize(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return layoutSize(parent, false);
	}

	private Dimension layoutSize(Container parent, boolean preferred) {
		synchronized (parent.getTreeLock()) {
			int w = 0;
			int h = 0;
			for (Component c : parent.getComponents()) {
				if (c.isVisible()) {
					Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
					w = Math.max(w, d.width);
					h += d.height + GAP;
				}
			}
			Insets in = parent.getInsets();
			return new Dimension(w + in.left + in.right + 2 * GAP, h + GAP + in.top + in.bottom);
		}
	}

	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets in = parent.getInsets();
			int x = in.left + GAP;
			int width = parent.getWidth() - in.left - in.right - 2 * GAP;
			int bottom = parent.getHeight() - in.bottom - GAP;
			int y = in.top + GAP;
			Component last = null;
			for (Component c : parent.getComponents()) {
				if (c.isVisible()) {
					last = c;
				}
			}
			for (Component c : parent.getComponents()) {
				if (!c.isVisible()) {
					continue;
				}
				Dimension d = c.getPreferredSize();
				int h = (vfill && c == last) ? Math.max(d.height, bottom - y) : d.height;
				c.setBounds(x, y, hfill ? width : Math.min(d.width, width), h);
				y += h + GAP;
			}
		}
	}
}
