/*
 * Message-kind codes shared by the dialog panels, plus a toolbar colour and mini icons looked up
 * once from UIManager and Style when the class loads.
 */
package nc.ui.pub.beans.dialog;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.UIManager;

import nc.ui.pub.style.Style;

public class Constants
{

	/**
	 * receiveMsg matches these codes with ==.
	 */
	public static int COMMON_MESSAGE = 1;

	public static int WARNING_MESSAGE = 2;

	public static int ERROR_MESSAGE = 3;

	public static Color BACKGROUND_COM_COLOR = UIManager.getColor("ToolBar.background");

	public static Color TOOLBAR_BACKGROUND_COLOR = Style.getColor("系统按钮条.背景");

	public static Icon ERROR_MINI_ICON = UIManager.getIcon("StandardUIDialog.error_miniIcon");

	public static Icon WARNING_MINI_ICON = UIManager.getIcon("StandardUIDialog.warning_miniIcon");


}
