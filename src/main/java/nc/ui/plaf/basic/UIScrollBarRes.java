/*
 * Holds the theme images and colours for a scroll bar look, read once through ThemeResourceCenter
 * when the interface is initialized and shared by every class that reads these fields. Arrow icons
 * are named by direction, north and south from the vertical image folder and east and west from
 * the horizontal one, each in normal, rollover, pressed and disabled variants. Thumb images come
 * in three pieces per orientation, top, middle and bottom for vertical and left, middle and right
 * for horizontal, again for normal, rollover and pressed states. Three track colours are read by
 * key from the scroll bar configuration file instead of images.
 */
package nc.ui.plaf.basic;

import java.awt.Color;

import javax.swing.ImageIcon;

import nc.uitheme.ui.ThemeResourceCenter;

public interface UIScrollBarRes {

	/**
	 * South is the down arrow of a vertical scroll bar.
	 */
	ImageIcon southIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/scroll_down.png");
	ImageIcon southRollIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/scroll_down_highlight.png");
	ImageIcon southPressIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/scroll_down_press.png");
	/**
	 * The disabled variant loads the same file as the normal one, so a disabled arrow looks the
	 * same as an idle one; the other three directions follow the same pattern.
	 */
	ImageIcon southDisableIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/scroll_down.png");

	/**
	 * North is the up arrow of a vertical scroll bar.
	 */
	ImageIcon northIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/scroll_up.png");
	ImageIcon northRollIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/scroll_up_highlight.png");
	ImageIcon northPressIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/scroll_up_press.png");
	ImageIcon northDisableIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/scroll_up.png");

	/**
	 * East and west are the right and left arrows of a horizontal scroll bar.
	 */
	ImageIcon eastIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/scroll_right.png");
	ImageIcon eastRollIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/scroll_right_highlight.png");
	ImageIcon eastPressIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/scroll_right_press.png");
	ImageIcon eastDisableIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/scroll_right.png");

	ImageIcon westIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/scroll_left.png");
	ImageIcon westRollIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/scroll_left_highlight.png");
	ImageIcon westPressIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/scroll_left_press.png");
	ImageIcon westDisableIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/scroll_left.png");

	/**
	 * Vertical thumb pieces: top, middle and bottom images, followed by rollover and pressed sets
	 * with the same three parts.
	 */
	ImageIcon vThumbTopIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/bar_up.png");
	ImageIcon vThumbMidIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/bar_center.png");
	ImageIcon vThumbBottomIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/bar_down.png");

	ImageIcon vRollThumbTopIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/bar_up_highlight.png");
	ImageIcon vRollThumbMidIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/bar_center_highlight.png");
	ImageIcon vRollThumbBottomIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/bar_down_highlight.png");

	ImageIcon vPressThumbTopIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/bar_up_press.png");
	ImageIcon vPressThumbMidIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/bar_center_press.png");
	ImageIcon vPressThumbBottomIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/vertical/bar_down_press.png");

	/**
	 * Horizontal thumb pieces: left, middle and right images, with rollover and pressed sets
	 * below.
	 */
	ImageIcon hThumbLefIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/bar_left.png");
	ImageIcon hThumbMidIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/bar_center.png");
	ImageIcon hThumbRightIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/bar_right.png");

	ImageIcon hRollThumbLefIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/bar_left_highlight.png");
	ImageIcon hRollThumbMidIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/bar_center_highlight.png");
	ImageIcon hRollThumbRightIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/bar_right_highlight.png");

	ImageIcon hPressThumbLefIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/bar_left_press.png");
	ImageIcon hPressThumbMidIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/bar_center_press.png");
	ImageIcon hPressThumbRightIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/scollbar/horizontal/bar_right_press.png");

	/**
	 * Track colours are looked up by key in scollbarResConf, not loaded as images.
	 */
	Color trackC1 = ThemeResourceCenter.getInstance().getColor("themeres/control/scollbar/scollbarResConf", "scrollbar.trackColor1");

	Color trackC2 = ThemeResourceCenter.getInstance().getColor("themeres/control/scollbar/scollbarResConf", "scrollbar.trackColor2");

	Color trackBorderColor = ThemeResourceCenter.getInstance().getColor("themeres/control/scollbar/scollbarResConf", "scrollbar.trackBorderColor");
}
