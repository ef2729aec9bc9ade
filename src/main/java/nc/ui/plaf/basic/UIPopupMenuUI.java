/*
 * Paints popup menus with a skin of nine theme images stretched over the menu's corners, edges and
 * middle, except popups that are a BasicComboPopup invoked by a JComboBox, which keep the basic
 * painting and get a thin two-line border. installDefaults saves the menu's current border and
 * registers one listener. When the menu is about to show, that listener swaps in the custom
 * border, takes a screen capture under a 1.7 runtime, and on a short timer makes the hosting
 * heavyweight window transparent on other runtimes. paint picks a path by runtime version: paint17
 * draws the captured screen region under the images, while paint16 draws only the images. Hiding
 * or cancelling restores the saved border and drops both cached images, so the next showing
 * captures afresh.
 */
package nc.ui.plaf.basic;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.Timer;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.BasicPopupMenuUI;
import javax.swing.plaf.basic.DefaultMenuLayout;

import nc.bs.logging.Logger;
import nc.uitheme.ui.ThemeResourceCenter;

/**
 * 重写弹出式菜单绘制，给予个性化皮肤美化
 * 
 * 
 */
public class UIPopupMenuUI extends BasicPopupMenuUI {

	// / 边框由四角、四边及中间图标组成，并全部拉伸
	/** 上左图标 */
	protected ImageIcon topLeftIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/menu_popup_window/pop_left_up.png");
	/** 上中图标 */
	protected ImageIcon topCenterIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/menu_popup_window/pop_center_up.png");
	/** 上右图标 */
	protected ImageIcon topRightIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/menu_popup_window/pop_right_up.png");
	/** 中左图标 */
	protected ImageIcon centerLeftIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/menu_popup_window/pop_left_center.png");
	/** 中中图标 */
	protected ImageIcon centerCenterIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/menu_popup_window/pop_center.png");
	/** 中右图标 */
	protected ImageIcon centerRightIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/menu_popup_window/pop_right_center.png");
	/** 下左图标 */
	protected ImageIcon bottomLeftIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/menu_popup_window/pop_left_down.png");
	/** 下中图标 */
	protected ImageIcon bottomCenterIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/menu_popup_window/pop_center_down.png");
	/** 下右图标 */
	protected ImageIcon bottomRightIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/menu_popup_window/pop_right_down.png");

	/** 上边框高度 */
	protected int top = topLeftIcon.getIconHeight();
	/** 左边框宽度 */
	protected int left = centerLeftIcon.getIconWidth();
	/** 下边框高度 */
	protected int bottom = bottomLeftIcon.getIconHeight();
	/** 右边框宽度 */
	protected int right = topRightIcon.getIconWidth();

	/** 当前菜单监听器 */
	protected PopupMenuListener pml = new MyPopupMenuHandler();
	/** 默认边框 */
	protected Border defBorder = null;
	/** 自定义边框 */
	protected Border popupBorder = new PopupmenuBorder();
	/** 边框留空部分 */
	protected Insets popupBorderInsets = new Insets(top - 2, 2, bottom - 2, right - 5);

	/**
	 * 事件处理类
	 * 
	 * 
	 */
	private class MyPopupMenuHandler implements PopupMenuListener {

		/**
		 * This method is called when the popup menu is canceled
		 * 
		 * @param e
		 *            a PopupMenuEvent occured
		 */
		@Override
		public void popupMenuCanceled(PopupMenuEvent e) {
			// Restores the border saved in installDefaults, undoing the swap made when the menu
			// became visible.
			if (popupMenu != null) {
				popupMenu.setBorder(defBorder);
			}
			// Clearing both images makes the next showing capture the screen again, because
			// paint17 and createImage only capture while these are null; a kept capture would show
			// old screen contents behind the menu at its new position.
			img = null;
			scrImg = null;
		}

		/**
		 * This method is called when the popup menu is hidded
		 * 
		 * @param e
		 *            a PopupMenuEvent occured
		 */
		@Override
		public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			// Hiding does the same reset as cancelling, so the border and images are reset
			// whichever event ends a showing.
			if (popupMenu != null) {
				popupMenu.setBorder(defBorder);
			}
			img = null;
			scrImg = null;
		}

		/**
		 * This method is called when the popup menu is shown
		 * 
		 * @param e
		 *            a PopupMenuEvent occured
		 */
		@Override
		public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
			// This event fires before the popup window is on screen, so under 1.7 the capture
			// holds what lies under the menu and not the menu itself.
			if (isJre7()) {
				scrImg = createScreenImage();
			}
			if (popupMenu != null) {

				// Combo-box popups get the two-line border with 2-pixel insets; other menus get
				// popupBorder, whose insets come from the skin image sizes so the items sit inside
				// the painted frame.
				if (isComboBoxInvoker()) {
					popupMenu.setBorder(new PopupmenuBorder2());
				} else {
					popupMenu.setBorder(popupBorder);
				}
				// Outside 1.7, combo-box popups return here and skip the timer, so their window is
				// never made transparent; they are painted by the basic UI instead.
				if (isJre7()) {
				} else {
					if (isComboBoxInvoker()) {
						return;
					}
				}
			}
			// The work is delayed 25 ms on a Swing timer so that the popup window exists and is
			// attached by the time it runs; the timer runs it on the event dispatch thread.
			Timer t = new Timer(25, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						if (popupMenu == null) {
							return;
						}
						if (isJre7()) {
						} else {
							// 将承载菜单的重量级窗口设为透明
							Container parent = popupMenu.getParent();
							// Walks up the parent chain to the top-level window that hosts the
							// popup.
							while (parent != null && !(parent instanceof Window)) {
								parent = parent.getParent();
							}
							// Only the heavyweight popup window, matched by class name, is
							// changed; a lightweight or medium-weight popup finds the
							// application's own window here, and the name check leaves that window
							// alone.
							if (parent != null && parent instanceof Window && (parent.getClass().getName().equals("javax.swing.Popup$HeavyWeightWindow"))) {
								Window win = (Window) parent;
								// A background colour with zero alpha gives the window a
								// transparent background, so transparent parts of the skin images
								// show the desktop behind.
								win.setBackground(new Color(0, 0, 0, 0));
							}
						}

						// Lays the items out again against the current border insets and repaints
						// with the changed window background.
						popupMenu.invalidate();
						popupMenu.validate();
						popupMenu.repaint();
					} catch (Throwable th) {
						// Any failure, such as a screen without translucent windows, is
						// only logged, and the menu stays opaque.
						Logger.error(th.getMessage(), th);
					}
				}
			});
			// Single-shot, so the delayed work runs once per showing.
			t.setRepeats(false);
			t.start();
		}
	}

	/**
	 * 自定义菜单列表边框，此边框为透明
	 * 
	 * 
	 */
	class PopupmenuBorder extends AbstractBorder {
		private static final long serialVersionUID = -7135599158213215015L;

		/*
		 * (non-Javadoc)
		 * 
		 * @see javax.swing.border.AbstractBorder#getBorderInsets(java.awt.Component
		 * )
		 */
		@Override
		public Insets getBorderInsets(Component c) {
			// Returns the shared insets built from the image sizes: top and bottom image heights
			// less 2, left 2, right image width less 5; for example 8-pixel-tall and 10-pixel-wide
			// corner images give Insets(6, 2, 6, 5).
			return popupBorderInsets;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * javax.swing.border.AbstractBorder#paintBorder(java.awt.Component,
		 * java.awt.Graphics, int, int, int, int)
		 */
		@Override
		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		}
	}

	/**
	 * Border for combo-box popups: two nested one-pixel rectangles in fixed colours inside 2-pixel
	 * insets, independent of the theme images.
	 */
	class PopupmenuBorder2 extends AbstractBorder {
		private static final long serialVersionUID = -7135599158213215015L;
		private Color borderColor = new Color(0x6FA4D6);
		private Color borderColor2 = new Color(0xE3F0FF);

		@Override
		public Insets getBorderInsets(Component c) {
			return new Insets(2, 2, 2, 2);
		}

		@Override
		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			g.setColor(borderColor);
			// The outer rectangle runs along the component's edge; the inner one is 1 pixel in and
			// 3 smaller, so for width 100 the outer spans x 0 to 99 and the inner x 1 to 98.
			g.drawRect(x, y, width - 1, height - 1);
			g.setColor(borderColor2);
			g.drawRect(x + 1, y + 1, width - 3, height - 3);
		}
	}

	/**
	 * The Robot takes the screen captures; if it cannot be created, the AWTException is only
	 * logged at debug level and robot stays null.
	 */
	public UIPopupMenuUI() {
		try {
			robot = new Robot();
		} catch (AWTException e) {
			Logger.debug(e);
		}
	}

	/**
	 * Cuts rect, given in screen coordinates, out of the full-screen capture, taking that capture
	 * first if none is cached. Drawing it at (-rect.x, -rect.y) moves the rect's origin to (0, 0);
	 * a 150x80 menu at (300, 200) gets screen pixels x 300 to 449 and y 200 to 279. If drawing
	 * throws, the new image is returned blank, since a fresh TYPE_4BYTE_ABGR image starts fully
	 * transparent.
	 */
	private BufferedImage createImage(Rectangle rect) {
		if (scrImg == null) {
			scrImg = createScreenImage();
		}
		BufferedImage img = new BufferedImage(rect.width, rect.height, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2 = null;
		try {
			g2 = img.createGraphics();
			g2.drawImage(scrImg, -rect.x, -rect.y, popupMenu);
		} catch (Exception e) {
			return img;
		} finally {
			if (g2 != null) {
				g2.dispose();
			}
		}
		return img;
	}

	/**
	 * Captures the whole default screen at its current size through the robot.
	 */
	private BufferedImage createScreenImage() {
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		return robot.createScreenCapture(new Rectangle(0, 0, d.width, d.height));
	}

	/**
	 * True only when the menu is a BasicComboPopup whose invoker is a JComboBox; false while no
	 * menu is installed or the invoker is null.
	 */
	protected boolean isComboBoxInvoker() {
		Component invoker = null;
		if (popupMenu != null) {
			invoker = popupMenu.getInvoker();
		}
		if (invoker != null && invoker instanceof JComboBox && popupMenu instanceof BasicComboPopup) {
			return true;
		}
		return false;
	}

	private Robot robot = null;
	/**
	 * img caches the crop of the screen under the menu for paint17, and scrImg the full-screen
	 * capture it is cut from; the listener nulls both between showings.
	 */
	private BufferedImage img = null;
	private BufferedImage scrImg = null;

	/**
	 * Draws the nine-image frame: corners keep their natural sizes, edge images stretch along one
	 * axis and the centre along both. With top and bottom 10 and left and right 6, a 200x100 menu
	 * gets a top strip 188x10 at (6, 0), a centre 188x80 at (6, 10) and a right column at x 194.
	 */
	public void paint16(Graphics g, JComponent c) {
		if (isComboBoxInvoker()) {
			super.paint(g, c);
			return;
		}
		Graphics2D g2 = (Graphics2D) g;
		Dimension size = c.getSize();
		int x = 0;
		int y = 0;
		int width = size.width;
		int height = size.height;
		// These are the full image sizes, not popupBorderInsets, so the frame covers more than the
		// space the border reserves.
		Insets inset = new Insets(top, left, bottom, right);
		g2.drawImage(topLeftIcon.getImage(), x, y, inset.left, inset.top, c);
		g2.drawImage(topCenterIcon.getImage(), x + inset.left, y, width - inset.left - inset.right, inset.top, c);
		g2.drawImage(topRightIcon.getImage(), x + width - inset.right, y, inset.right, inset.top, c);
		g2.drawImage(centerLeftIcon.getImage(), x, y + inset.top, inset.left, height - inset.top - inset.bottom, c);
		g2.drawImage(centerCenterIcon.getImage(), x + inset.left, y + inset.top, width - inset.left - inset.right, height - inset.top - inset.bottom, c);
		g2.drawImage(centerRightIcon.getImage(), x + width - inset.right, y + inset.top, inset.right, height - inset.top - inset.bottom, c);
		g2.drawImage(bottomLeftIcon.getImage(), x, y + height - inset.bottom, inset.left, inset.bottom, c);
		g2.drawImage(bottomCenterIcon.getImage(), x + inset.left, y + height - inset.bottom, width - inset.left - inset.right, inset.bottom, c);
		g2.drawImage(bottomRightIcon.getImage(), x + width - inset.right, y + height - inset.bottom, inset.right, inset.bottom, c);

	}

	/**
	 * Same frame as paint16, drawn over the cached crop of the screen behind the menu.
	 */
	public void paint17(Graphics g, JComponent c) {
		if (isComboBoxInvoker()) {
			super.paint(g, c);
			return;
		}
		Graphics2D g2 = (Graphics2D) g;
		Dimension size = c.getSize();

		// 以菜单所在位置的屏幕截图作为背景
		if (img == null) {
			// The crop is taken once per showing at the menu's on-screen position and current
			// size; later repaints reuse it until the listener clears it.
			Point p = popupMenu.getLocationOnScreen();
			Rectangle rect = new Rectangle(p.x, p.y, size.width, size.height);
			img = createImage(rect);
		}

		// Drawn first so the skin images, transparent parts included, blend with what was on
		// screen rather than an empty background.
		g.drawImage(img, 0, 0, c);

		int x = 0;
		int y = 0;
		int width = size.width;
		int height = size.height;
		Insets inset = new Insets(top, left, bottom, right);
		g2.drawImage(topLeftIcon.getImage(), x, y, inset.left, inset.top, c);
		g2.drawImage(topCenterIcon.getImage(), x + inset.left, y, width - inset.left - inset.right, inset.top, c);
		g2.drawImage(topRightIcon.getImage(), x + width - inset.right, y, inset.right, inset.top, c);
		g2.drawImage(centerLeftIcon.getImage(), x, y + inset.top, inset.left, height - inset.top - inset.bottom, c);
		g2.drawImage(centerCenterIcon.getImage(), x + inset.left, y + inset.top, width - inset.left - inset.right, height - inset.top - inset.bottom, c);
		g2.drawImage(centerRightIcon.getImage(), x + width - inset.right, y + inset.top, inset.right, height - inset.top - inset.bottom, c);
		g2.drawImage(bottomLeftIcon.getImage(), x, y + height - inset.bottom, inset.left, inset.bottom, c);
		g2.drawImage(bottomCenterIcon.getImage(), x + inset.left, y + height - inset.bottom, width - inset.left - inset.right, inset.bottom, c);
		g2.drawImage(bottomRightIcon.getImage(), x + width - inset.right, y + height - inset.bottom, inset.right, inset.bottom, c);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.plaf.basic.BasicPopupMenuUI#paint(java.awt.Graphics,
	 * javax.swing.JComponent)
	 */
	@Override
	public void paint(Graphics g, JComponent c) {
		// The choice rests only on the runtime version string checked by isJre7.
		if (isJre7()) {
			paint17(g, c);
		} else {
			paint16(g, c);
		}
	}

	@Override
	public void installDefaults() {
		// Replaces only a missing or look-and-feel-supplied layout, keeping one the application
		// set itself.
		if (popupMenu.getLayout() == null || popupMenu.getLayout() instanceof UIResource) {
			popupMenu.setLayout(new DefaultMenuLayout(popupMenu, BoxLayout.Y_AXIS));
		}
		// The border present at install time is kept so the listener can restore it when the menu
		// hides.
		defBorder = popupMenu.getBorder();
		LookAndFeel.installColorsAndFont(popupMenu, "PopupMenu.background", "PopupMenu.foreground", "PopupMenu.font");
		// Removing before adding keeps a single registration if installDefaults runs more than
		// once on the same menu.
		popupMenu.removePopupMenuListener(pml);
		popupMenu.addPopupMenuListener(pml);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.plaf.ComponentUI#createUI(javax.swing.JComponent)
	 */
	public static ComponentUI createUI(JComponent x) {
		// A new instance per component, as the UI holds per-menu state: the saved border and the
		// cached images.
		return new UIPopupMenuUI();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.plaf.ComponentUI#contains(javax.swing.JComponent, int,
	 * int)
	 */
	@Override
	public boolean contains(JComponent c, int x, int y) {
		// Outside combo popups, the hit area is cut by 7 pixels on the right and bottom; for a
		// 200x100 menu the point (195, 50) is not contained.
		if (isComboBoxInvoker()) {
			return super.contains(c, x, y);
		}
		Dimension size = c.getSize();
		return new Rectangle(0, 0, size.width - 7, size.height - 7).contains(x, y);
	}

	private boolean isJre7() {
		// True for any version string starting with "1.7"; versions such as "1.6" or "1.8" take
		// the other paths.
		return System.getProperty("java.version").startsWith("1.7");
	}
}
