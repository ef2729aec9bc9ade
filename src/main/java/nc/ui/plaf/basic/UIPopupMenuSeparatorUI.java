/*
 * Draws popup menu separators as a single horizontal line in a themed colour, 10 pixels in from
 * each side and vertically centred. One shared delegate serves every separator. The border is
 * removed on install, and the preferred height is fixed at 5 pixels.
 */
package nc.ui.plaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuSeparatorUI;

import nc.uitheme.ui.ThemeResourceCenter;

public class UIPopupMenuSeparatorUI extends BasicPopupMenuSeparatorUI {
	private static Color separatorColor = ThemeResourceCenter.getInstance().getColor("themeres/control/menu_popup_window/popupMenuResConf", "popupMenu.separatorColor");
	private static UIPopupMenuSeparatorUI ui = new UIPopupMenuSeparatorUI();
	
    public static ComponentUI createUI(JComponent c) {
        return ui;
    }
    
    public void installUI(JComponent c) {
		super.installUI(c);
		// Clearing the border leaves the drawn line as the separator's only decoration.
		c.setBorder(null);
	}
    
	public void paint(Graphics g, JComponent c) {
		Dimension s = c.getSize();
		g.setColor(separatorColor);
		// With the preferred height of 5, the line lies at y 2.
		g.drawLine(10, s.height / 2, s.width - 10, s.height / 2);
	}
	
	/**
	 * The width of 0 leaves the menu's layout to decide the width.
	 */
	public Dimension getPreferredSize(JComponent c) {
		return new Dimension(0, 5);
	}
}
