/*
 * Extends the basic tabbed pane UI with a close button on each closable tab. calculateTabWidth
 * widens closable tabs. layoutLabel, which the basic paintTab calls, centres the label in the
 * space left and records the button's rectangle in closeBtnRects. paintCloseBtn draws the shared
 * button there through a CellRendererPane. CloseBtnHandler hit-tests mouse events against those
 * rectangles, so they match whatever was last painted, and it tracks hover and press to pick the
 * button's border.
 */
package nc.ui.plaf.basic;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * 带关闭按钮的页签UI：每个可关闭的页签右侧画一个关闭按钮，并跟踪鼠标所在的页签。
 * The close button is a JButton that is never added to the tabbed pane; it is painted into each
 * tab's close-button rectangle, and clicks on that rectangle close the tab.
 */
public class BasicExtTabbedPaneUI extends BasicTabbedPaneUI {

	/** 关闭按钮，只用来绘制 */
	protected JButton closeBtn = null;

	/** 关闭按钮大小 */
	protected Dimension closeBtnSize = new Dimension(14, 14);

	/** 关闭按钮与文本的间距 */
	protected int closeBtnTextGap = 4;

	/** 每个页签的关闭按钮范围，坐标同页签范围 */
	protected Rectangle[] closeBtnRects = new Rectangle[0];

	/**
	 * Border of an idle close button. This border and the next two are created in
	 * installComponents and chosen in paintCloseBtn, with pressed taking precedence over hover and
	 * hover over idle.
	 */
	protected Border defaultCloseBtnBorder = null;

	protected Border mouseOverBtnBorder = null;

	protected Border mousePressBtnBorder = null;

	/** 鼠标所在页签，-1表示没有 */
	protected int mouseOverTabIndex = -1;

	/** Tab whose close button is under the mouse, -1 if none. */
	private int closeBtnOverIndex = -1;

	/**
	 * Set by a left press on a close button and cleared by the next release; it only shows as
	 * pressed while the mouse is also over a button.
	 */
	private boolean closeBtnPressed = false;

	private final CellRendererPane rendererPane = new CellRendererPane();

	private final CloseBtnHandler closeBtnHandler = new CloseBtnHandler();

	private class CloseBtnHandler extends MouseAdapter {
		public void mouseMoved(MouseEvent e) {
			setCloseBtnOverIndex(closeBtnIndexAt(e.getPoint()));
		}

		public void mouseDragged(MouseEvent e) {
			// Dragging updates the hover, so a button shows unpressed once the mouse leaves it.
			mouseMoved(e);
		}

		public void mouseExited(MouseEvent e) {
			setCloseBtnOverIndex(-1);
		}

		public void mousePressed(MouseEvent e) {
			closeBtnPressed = SwingUtilities.isLeftMouseButton(e) && closeBtnIndexAt(e.getPoint()) >= 0;
			tabPane.repaint();
		}

		public void mouseReleased(MouseEvent e) {
			int index = closeBtnIndexAt(e.getPoint());
			boolean pressed = closeBtnPressed;
			// Cleared before any close, so the press state never outlives the release.
			closeBtnPressed = false;
			tabPane.repaint();
			// A close needs press and release both on a close button.
			if (pressed && index >= 0 && SwingUtilities.isLeftMouseButton(e)) {
				// Hover is reset before removal, because the indices of later tabs shift down by
				// one.
				setCloseBtnOverIndex(-1);
				closeTab(index);
			}
		}
	}

	/**
	 * 关闭页签：默认直接删除该页签
	 */
	protected void closeTab(int index) {
		tabPane.removeTabAt(index);
	}

	/**
	 * 页签是否显示关闭按钮：默认每个页签都显示
	 */
	protected boolean isClosable(int tabIndex) {
		return true;
	}

	/**
	 * 获取关闭按钮
	 * 
	 * @return JButton
	 */
	protected JButton getCloseBtn() {
		// Built lazily; installComponents calls this, so the button exists before the first paint.
		if (closeBtn == null) {
			closeBtn = new JButton(new CloseIcon());
			closeBtn.setRolloverEnabled(true);
			closeBtn.setContentAreaFilled(false);
			closeBtn.setFocusPainted(false);
		}
		return closeBtn;
	}

	@Override
	protected void installDefaults() {
		super.installDefaults();
		// A copy, so changes made by subclasses stay off the look and feel's shared insets.
		tabInsets = (Insets) tabInsets.clone();
	}

	@Override
	protected void installComponents() {
		super.installComponents();
		getCloseBtn();
		defaultCloseBtnBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
		mouseOverBtnBorder = BorderFactory.createEtchedBorder();
		mousePressBtnBorder = BorderFactory.createLoweredBevelBorder();
	}

	@Override
	protected void installListeners() {
		super.installListeners();
		tabPane.addMouseListener(closeBtnHandler);
		tabPane.addMouseMotionListener(closeBtnHandler);
	}

	@Override
	protected void uninstallListeners() {
		tabPane.removeMouseListener(closeBtnHandler);
		tabPane.removeMouseMotionListener(closeBtnHandler);
		// Removed before super, the reverse of the order in installListeners.
		super.uninstallListeners();
	}

	/**
	 * 是否滚动页签布局
	 */
	protected boolean scrollableTabLayoutEnabled() {
		return tabPane.getTabLayoutPolicy() == JTabbedPane.SCROLL_TAB_LAYOUT;
	}

	@Override
	protected void setRolloverTab(int index) {
		// mouseOverTabIndex mirrors the basic rollover tab and repaints only when it changes;
		// tabPane is checked because it may be null here.
		super.setRolloverTab(index);
		if (mouseOverTabIndex != index) {
			mouseOverTabIndex = index;
			if (tabPane != null) {
				tabPane.repaint();
			}
		}
	}

	private void setCloseBtnOverIndex(int index) {
		if (closeBtnOverIndex != index) {
			closeBtnOverIndex = index;
			tabPane.repaint();
		}
	}

	/**
	 * The tab whose close button holds the point (tabbed pane coordinates), or -1.
	 */
	private int closeBtnIndexAt(Point p) {
		Component view = getTabViewport() == null ? null : getTabViewport().getView();
		if (view != null) {
			// In scroll layout the rectangles are in the scrolling view's coordinates, since the
			// tabs are painted there, so the point is converted first.
			p = SwingUtilities.convertPoint(tabPane, p, view);
		}
		// The smaller count skips rectangles left over from removed tabs or not yet grown for new
		// ones; null entries and tabs that are not closable never match.
		int count = Math.min(tabPane.getTabCount(), closeBtnRects.length);
		for (int i = 0; i < count; i++) {
			if (closeBtnRects[i] != null && isClosable(i) && closeBtnRects[i].contains(p)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The viewport holding the tabs in scroll layout, otherwise null.
	 */
	private JViewport getTabViewport() {
		if (scrollableTabLayoutEnabled()) {
			for (Component c : tabPane.getComponents()) {
				// Only a viewport that is also a UIResource counts, as the one the basic UI adds
				// for scroll layout is.
				if (c instanceof JViewport && c instanceof UIResource) {
					return (JViewport) c;
				}
			}
		}
		return null;
	}

	/**
	 * 页签区在页签面板上的范围
	 */
	protected Rectangle getTabAreaBounds() {
		int placement = tabPane.getTabPlacement();
		Insets insets = tabPane.getInsets();
		Rectangle r = new Rectangle(insets.left, insets.top, tabPane.getWidth() - insets.left - insets.right,
				tabPane.getHeight() - insets.top - insets.bottom);
		if (placement == SwingConstants.LEFT || placement == SwingConstants.RIGHT) {
			int w = calculateTabAreaWidth(placement, runCount, maxTabWidth);
			// A right placement moves the area to the far side: a 400-wide pane with no insets and
			// an 80-wide area gives x = 320. Bottom placement works the same way on y.
			r.x += placement == SwingConstants.RIGHT ? r.width - w : 0;
			r.width = w;
		} else {
			int h = calculateTabAreaHeight(placement, runCount, maxTabHeight);
			r.y += placement == SwingConstants.BOTTOM ? r.height - h : 0;
			r.height = h;
		}
		return r;
	}

	@Override
	protected void paintTabArea(Graphics g, int tabPlacement, int selectedIndex) {
		// In scroll layout the graphics is the scrolling tab panel's, which is the whole tab area.
		JViewport viewport = getTabViewport();
		Component view = viewport == null ? null : viewport.getView();
		Rectangle tabAreaRect = view == null ? getTabAreaBounds() : new Rectangle(0, 0, view.getWidth(),
				view.getHeight());
		// The background hook runs before the tabs, so they paint over it.
		paintTabAreaBlackGround(g, tabAreaRect, tabPlacement, selectedIndex);
		super.paintTabArea(g, tabPlacement, selectedIndex);
	}

	/**
	 * 画页签区背景：默认保留页签面板的背景
	 */
	protected void paintTabAreaBlackGround(Graphics g, Rectangle tabAreaRect, int tabPlacement, int selectedIndex) {
	}

	@Override
	protected void paintTab(Graphics g, int tabPlacement, Rectangle[] rects, int tabIndex, Rectangle iconRect,
			Rectangle textRect) {
		int count = tabPane.getTabCount();
		// closeBtnRects is resized to the tab count before the basic paintTab, whose layoutLabel
		// call indexes it; existing entries carry over and new ones start empty.
		if (closeBtnRects.length != count) {
			Rectangle[] newRects = new Rectangle[count];
			for (int i = 0; i < count; i++) {
				newRects[i] = i < closeBtnRects.length ? closeBtnRects[i] : new Rectangle();
			}
			closeBtnRects = newRects;
		}
		super.paintTab(g, tabPlacement, rects, tabIndex, iconRect, textRect);
		if (isClosable(tabIndex)) {
			paintCloseBtn(g, tabIndex, tabIndex == tabPane.getSelectedIndex());
		}
	}

	/**
	 * 画关闭按钮
	 * 
	 * @param g 画笔
	 * @param tabIndex 页签标号
	 * @param isSelected 页签是否被选中
	 */
	protected void paintCloseBtn(Graphics g, int tabIndex, boolean isSelected) {
		Rectangle r = closeBtnRects[tabIndex];
		JButton btn = getCloseBtn();
		ButtonModel model = btn.getModel();
		boolean over = tabIndex == closeBtnOverIndex;
		// The button looks pressed only while it is hovered with a press held.
		boolean pressed = over && closeBtnPressed;
		model.setRollover(over);
		model.setArmed(pressed);
		model.setPressed(pressed);
		btn.setBorder(pressed ? mousePressBtnBorder : (over ? mouseOverBtnBorder : defaultCloseBtnBorder));
		rendererPane.paintComponent(g, btn, tabPane, r.x, r.y, r.width, r.height, true);
		// Disarmed before release, so the shared button fires no action.
		model.setArmed(false);
		model.setPressed(false);
		model.setRollover(false);
	}

	@Override
	protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
		int width = super.calculateTabWidth(tabPlacement, tabIndex, metrics);
		if (isClosable(tabIndex)) {
			// A 60-pixel closable tab grows by the 4-pixel gap and the 14-pixel button to 78.
			width += closeBtnTextGap + closeBtnSize.width;
		}
		return width;
	}

	@Override
	protected void layoutLabel(int tabPlacement, FontMetrics metrics, int tabIndex, String title, Icon icon,
			Rectangle tabRect, Rectangle iconRect, Rectangle textRect, boolean isSelected) {
		Rectangle closeBtnRect = closeBtnRects[tabIndex];
		if (!isClosable(tabIndex)) {
			// An empty rectangle contains no point, so clicks on a tab without a button find
			// nothing.
			closeBtnRect.setBounds(0, 0, 0, 0);
			super.layoutLabel(tabPlacement, metrics, tabIndex, title, icon, tabRect, iconRect, textRect, isSelected);
			return;
		}
		// The label is centred in the tab less the close button and its gap on the right.
		Rectangle labelRect = new Rectangle(tabRect);
		labelRect.width -= closeBtnTextGap + closeBtnSize.width;
		super.layoutLabel(tabPlacement, metrics, tabIndex, title, icon, labelRect, iconRect, textRect, isSelected);
		Insets insets = getTabInsets(tabPlacement, tabIndex);
		// The button sits against the right tab inset and is centred vertically, plus the label's
		// shift. A tab at x 10 with width 78, right inset 4 and height 22 puts it at x 70, 4 below
		// the tab's top plus that shift.
		closeBtnRect.setBounds(tabRect.x + tabRect.width - closeBtnSize.width - insets.right,
				tabRect.y + (tabRect.height - closeBtnSize.height) / 2
						+ getTabLabelShiftY(tabPlacement, tabIndex, isSelected), closeBtnSize.width,
				closeBtnSize.height);
	}

	/**
	 * 默认关闭图标：一个8x8的叉
	 */
	private static class CloseIcon implements Icon {
		public void paintIcon(Component c, Graphics g, int x, int y) {
			g.setColor(c.getForeground());
			// Three adjacent parallel strokes per diagonal make each arm of the cross three lines
			// thick, drawn in the foreground of the component painting the icon.
			g.drawLine(x, y, x + 7, y + 7);
			g.drawLine(x + 1, y, x + 7, y + 6);
			g.drawLine(x, y + 1, x + 6, y + 7);
			g.drawLine(x, y + 7, x + 7, y);
			g.drawLine(x, y + 6, x + 6, y);
			g.drawLine(x + 1, y + 7, x + 7, y + 1);
		}

		public int getIconWidth() {
			return 8;
		}

		public int getIconHeight() {
			return 8;
		}
	}
}
