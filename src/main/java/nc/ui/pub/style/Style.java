/*
 * Static accessors that read colours, the default font and icon paths from one properties resource
 * through ThemeResourceCenter, which caches it after the first read. The named colour getters only
 * map to fixed keys, and any key absent from the file yields null. The lone instance carries no
 * state.
 */
package nc.ui.pub.style;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;

import nc.uitheme.ui.ThemeResourceCenter;

/**
 * 界面风格：颜色、字体和图标，取自 nc/ui/pub/style/style.properties
 * （颜色 键=#RRGGBB，字体 键=名称-样式-大小，图标 键=类路径上的图片）。
 */
public class Style {

	/**
	 * No extension; ThemeResourceCenter appends ".properties" and resolves it on the class path.
	 */
	private static final String CONF = "nc/ui/pub/style/style";

	private static final Style currentStyle = new Style();

	private Style() {
	}

	public static Style getCurrentStyle() {
		return currentStyle;
	}

	public static Color getColor(String key) {
		return ThemeResourceCenter.getInstance().getColor(CONF, key);
	}

	/**
	 * @return 图标，没有配置或找不到图片时为 null
	 */
	public static Icon getImage(String key) {
		// The key holds an image path; an absent key returns null without loading anything.
		String path = ThemeResourceCenter.getInstance().getString(CONF, key);
		return path == null ? null : ThemeResourceCenter.getInstance().getImage(path);
	}

	public static Font getDefaultFont() {
		// Example value "Dialog-BOLD-12"; an absent key passes null, which Font.decode answers
		// with a plain 12-point Dialog font.
		return Font.decode(ThemeResourceCenter.getInstance().getString(CONF, "font.default"));
	}

	public static Color getNCBorderColor() {
		return getColor("border.color");
	}

	public static Color getNCBorderFocusColor() {
		return getColor("border.focusColor");
	}

	public static Color getNCBorderDisableColor() {
		return getColor("border.disableColor");
	}

	public static Color getCtrBgColor() {
		return getColor("control.background");
	}

	public static Color getFocusColor() {
		return getColor("control.focusBackground");
	}

	public static Color getCtrlEnableColor() {
		return getColor("control.enableBackground");
	}

	public static Color getUnenableColor() {
		return getColor("control.disableBackground");
	}

	public static Color getTreeSelectionBackground() {
		return getColor("tree.selectionBackground");
	}

	public static Color getTreeSelectionNoFocusBackground() {
		return getColor("tree.selectionNoFocusBackground");
	}

	public static Color getListSelectionBackgroud() {
		return getColor("list.selectionBackground");
	}

	public static Color getListSelectionBorder() {
		return getColor("list.selectionBorder");
	}

	public static Color getListSelectionForeground() {
		return getColor("list.selectionForeground");
	}
}
