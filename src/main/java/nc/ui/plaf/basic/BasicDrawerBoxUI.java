/*
 * Draws and lays out a DrawerBox. installUI sets the defaults, then hands the component a layout
 * manager and a mouse handler. The layout stacks the headers, places the selected content below
 * its header and stores every header rectangle in rects. Painting and hit-testing both read rects,
 * so they reflect the last layout. Hovering a header sets mouseOverIndex, which brightens that
 * header, and a left press selects the header's drawer.
 */
package nc.ui.plaf.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

import nc.ui.pub.beans.DrawerBox;

/**
 * 抽屉盒默认绘制类：页签标题从上到下排成横条，选中页签的内容显示在其标题下方，其余标题排在内容之后。
 */
public class BasicDrawerBoxUI extends ComponentUI {

	/** 组件代理 */
	protected DrawerBox drawerBox = null;

	/** 鼠标所在页签，-1表示没有 */
	protected int mouseOverIndex = -1;

	/** 内容区边框的插入值 */
	protected Insets contentBorderInsets = null;

	/** 页签内的插入值 */
	protected Insets tabInsets = null;

	/** 图标与文本的间距 */
	protected int textIconGap = 4;

	/** 各页签标题的范围 */
	private Rectangle[] rects = new Rectangle[0];

	/**
	 * One shared instance; getPreferredSize asks it too, so the component's reported size and its
	 * layout agree.
	 */
	private final LayoutManager layout = new DrawerBoxLayout();

	private final MouseAdapter mouseHandler = new MouseAdapter() {
		public void mouseMoved(MouseEvent e) {
			setMouseOverIndex(tabForPoint(e.getX(), e.getY()));
		}

		public void mouseExited(MouseEvent e) {
			setMouseOverIndex(-1);
		}

		public void mousePressed(MouseEvent e) {
			int index = tabForPoint(e.getX(), e.getY());
			// Only left presses on a header select; presses in the content area find no header.
			if (index >= 0 && SwingUtilities.isLeftMouseButton(e)) {
				drawerBox.setSelectedIndex(index);
			}
		}
	};

	/**
	 * Headers run top to bottom over the full width; the open drawer's content follows its header
	 * and takes all the height the headers leave.
	 */
	private class DrawerBoxLayout implements LayoutManager {
		/**
		 * Nothing to record: positions come from the tab index in drawerBox, not from constraints.
		 */
		public void addLayoutComponent(String name, Component comp) {
		}

		public void removeLayoutComponent(Component comp) {
		}

		public Dimension preferredLayoutSize(Container parent) {
			Insets insets = parent.getInsets();
			FontMetrics fm = parent.getFontMetrics(parent.getFont());
			int count = drawerBox.getTabCount();
			int w = 0;
			// Every header has the same height, so the headers add count times that height: 3 tabs
			// of 24 pixels give 72.
			int h = count * getTabHeight(fm);
			for (int i = 0; i < count; i++) {
				Icon icon = drawerBox.getIconAt(i);
				int tabW = tabInsets.left + tabInsets.right + SwingUtilities.computeStringWidth(fm,
						drawerBox.getTitleAt(i)) + (icon == null ? 0 : icon.getIconWidth() + textIconGap);
				w = Math.max(w, tabW);
			}
			int sel = drawerBox.getSelectedIndex();
			if (sel >= 0) {
				Dimension d = drawerBox.getComponentAt(sel).getPreferredSize();
				// The selected content adds its preferred size plus the content border, which is 1
				// pixel on each side by default.
				w = Math.max(w, d.width + contentBorderInsets.left + contentBorderInsets.right);
				h += d.height + contentBorderInsets.top + contentBorderInsets.bottom;
			}
			return new Dimension(w + insets.left + insets.right, h + insets.top + insets.bottom);
		}

		public Dimension minimumLayoutSize(Container parent) {
			Insets insets = parent.getInsets();
			int h = drawerBox.getTabCount() * getTabHeight(parent.getFontMetrics(parent.getFont()));
			return new Dimension(insets.left + insets.right, h + insets.top + insets.bottom);
		}

		public void layoutContainer(Container parent) {
			Insets insets = parent.getInsets();
			int count = drawerBox.getTabCount();
			int tabH = getTabHeight(parent.getFontMetrics(parent.getFont()));
			int w = parent.getWidth() - insets.left - insets.right;
			int contentH = parent.getHeight() - insets.top - insets.bottom - count * tabH - contentBorderInsets.top
					- contentBorderInsets.bottom;
			int sel = drawerBox.getSelectedIndex();
			Rectangle[] newRects = new Rectangle[count];
			int y = insets.top;
			// With height 200, no insets, 3 headers of 24 and the middle one selected, contentH is
			// 200 - 72 - 2 = 126. The headers sit at 0 and 24, the content at 49 with height 126,
			// and the last header at 176, ending at 200.
			for (int i = 0; i < count; i++) {
				newRects[i] = new Rectangle(insets.left, y, w, tabH);
				y += tabH;
				if (i == sel) {
					drawerBox.getComponentAt(i).setBounds(insets.left + contentBorderInsets.left,
							y + contentBorderInsets.top,
							w - contentBorderInsets.left - contentBorderInsets.right, Math.max(0, contentH));
					// Moving y past the content pushes every later header below it.
					y += contentBorderInsets.top + Math.max(0, contentH) + contentBorderInsets.bottom;
				}
			}
			// Replaced only here, so rects is empty until the first layout and a click before it
			// finds no header.
			rects = newRects;
		}
	}

	public static ComponentUI createUI(JComponent c) {
		return new BasicDrawerBoxUI();
	}

	@Override
	public void installUI(JComponent c) {
		drawerBox = (DrawerBox) c;
		// Defaults come first because the layout reads tabInsets and contentBorderInsets, which
		// stay null until installDefaults sets them.
		installDefaults();
		drawerBox.setLayout(layout);
		drawerBox.addMouseListener(mouseHandler);
		drawerBox.addMouseMotionListener(mouseHandler);
	}

	@Override
	public void uninstallUI(JComponent c) {
		drawerBox.removeMouseListener(mouseHandler);
		drawerBox.removeMouseMotionListener(mouseHandler);
		drawerBox.setLayout(null);
		// Cleared after the listeners are removed, since the handler dereferences drawerBox.
		drawerBox = null;
	}

	/**
	 * 安装默认设置：颜色和字体取页签面板的
	 */
	protected void installDefaults() {
		LookAndFeel.installColorsAndFont(drawerBox, "TabbedPane.background", "TabbedPane.foreground",
				"TabbedPane.font");
		LookAndFeel.installProperty(drawerBox, "opaque", Boolean.TRUE);
		contentBorderInsets = new Insets(1, 1, 1, 1);
		tabInsets = new Insets(2, 6, 2, 6);
		textIconGap = 4;
	}

	@Override
	public Dimension getPreferredSize(JComponent c) {
		return layout.preferredLayoutSize(c);
	}

	private int getTabHeight(FontMetrics fm) {
		// The tallest of the font and all icons sets one height for every header: font 14 and a
		// 16-pixel icon with the default insets give 16 + 2 + 2 + 6 = 26.
		int h = fm.getHeight();
		for (int i = 0; i < drawerBox.getTabCount(); i++) {
			Icon icon = drawerBox.getIconAt(i);
			if (icon != null) {
				h = Math.max(h, icon.getIconHeight());
			}
		}
		return h + tabInsets.top + tabInsets.bottom + 6;
	}

	private int tabForPoint(int x, int y) {
		// Returns the first header that contains the point, or -1 for the content area and
		// anywhere outside the headers.
		for (int i = 0; i < rects.length; i++) {
			if (rects[i].contains(x, y)) {
				return i;
			}
		}
		return -1;
	}

	private void setMouseOverIndex(int index) {
		// Repaints only on a change, so moving within one header does not repaint.
		if (mouseOverIndex != index) {
			mouseOverIndex = index;
			drawerBox.repaint();
		}
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		int sel = drawerBox.getSelectedIndex();
		FontMetrics fm = c.getFontMetrics(c.getFont());
		// The smaller count guards against tabs added or removed since rects was last computed.
		int count = Math.min(rects.length, drawerBox.getTabCount());
		for (int i = 0; i < count; i++) {
			Rectangle r = rects[i];
			boolean isSelected = i == sel;
			paintTabBackground(g, i, r.x, r.y, r.width, r.height, isSelected);
			paintTabBorder(g, i, r.x, r.y, r.width, r.height, isSelected);
			String title = drawerBox.getTitleAt(i);
			Icon icon = drawerBox.getIconAt(i);
			Rectangle iconRect = new Rectangle();
			Rectangle textRect = new Rectangle();
			layoutLabel(fm, i, title, icon, r, iconRect, textRect, isSelected);
			if (icon != null) {
				icon.paintIcon(c, g, iconRect.x, iconRect.y);
			}
			View v = getTextViewForTab(i);
			// HTML titles paint through their view; plain titles are drawn on the baseline, one
			// ascent below the top of the text box.
			if (v != null) {
				v.paint(g, textRect);
			} else if (title != null) {
				g.setFont(c.getFont());
				g.setColor(c.getForeground());
				g.drawString(title, textRect.x, textRect.y + fm.getAscent());
			}
		}
		paintContentBorder(g, sel);
	}

	/**
	 * 画页签背景：选中或鼠标所在的页签用亮一些的颜色
	 */
	protected void paintTabBackground(Graphics g, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
		Color back = drawerBox.getBackground();
		g.setColor(isSelected || tabIndex == mouseOverIndex ? back.brighter() : back);
		g.fillRect(x, y, w, h);
	}

	/**
	 * 画页签边框
	 */
	protected void paintTabBorder(Graphics g, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
		g.setColor(drawerBox.getBackground().darker());
		// One less than the size keeps the outline inside the header rectangle.
		g.drawRect(x, y, w - 1, h - 1);
	}

	/**
	 * 画选中页签内容区的边框
	 */
	protected void paintContentBorder(Graphics g, int selectedIndex) {
		if (selectedIndex < 0) {
			return;
		}
		// The outline surrounds the selected component's bounds, widened by the
		// contentBorderInsets that layoutContainer left free around it.
		Rectangle r = drawerBox.getComponentAt(selectedIndex).getBounds();
		g.setColor(drawerBox.getBackground().darker());
		g.drawRect(r.x - contentBorderInsets.left, r.y - contentBorderInsets.top, r.width + contentBorderInsets.left
				+ contentBorderInsets.right - 1, r.height + contentBorderInsets.top + contentBorderInsets.bottom - 1);
	}

	/**
	 * 布局页签的图标和文本，在页签内居中
	 */
	protected void layoutLabel(FontMetrics metrics, int tabIndex, String title, Icon icon, Rectangle tabRect,
			Rectangle iconRect, Rectangle textRect, boolean isSelected) {
		iconRect.x = iconRect.y = textRect.x = textRect.y = 0;
		View v = getTextViewForTab(tabIndex);
		if (v != null) {
			// layoutCompoundLabel measures through the view in the "html" client property, so the
			// view is set for the call and removed after it.
			drawerBox.putClientProperty("html", v);
		}
		SwingUtilities.layoutCompoundLabel(drawerBox, metrics, title, icon, SwingUtilities.CENTER,
				SwingUtilities.CENTER, SwingUtilities.CENTER, SwingUtilities.TRAILING, tabRect, iconRect, textRect,
				textIconGap);
		drawerBox.putClientProperty("html", null);
		int xNudge = getTabLabelShiftX(tabIndex, isSelected);
		int yNudge = getTabLabelShiftY(tabIndex, isSelected);
		iconRect.x += xNudge;
		iconRect.y += yNudge;
		textRect.x += xNudge;
		textRect.y += yNudge;
	}

	/**
	 * HTML标题的视图，普通标题为null
	 */
	protected View getTextViewForTab(int tabIndex) {
		String title = drawerBox.getTitleAt(tabIndex);
		// A new view is built on each call from the current title.
		return BasicHTML.isHTMLString(title) ? BasicHTML.createHTMLView(drawerBox, title) : null;
	}

	/**
	 * 页签标签的水平偏移：选中的页签右移1像素
	 */
	protected int getTabLabelShiftX(int tabIndex, boolean isSelected) {
		return isSelected ? 1 : 0;
	}

	/**
	 * 页签标签的垂直偏移：不偏移
	 */
	protected int getTabLabelShiftY(int tabIndex, boolean isSelected) {
		return 0;
	}
}
