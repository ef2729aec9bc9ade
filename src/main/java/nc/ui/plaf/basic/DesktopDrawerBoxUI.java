/*
 * Paints the tabs of a drawer box: a stretched image for selected and unselected tabs, a flat fill
 * for an unselected tab under the mouse, and thin lines marking tab edges. It draws no content
 * border, and it lays each label out left-aligned, pushed right by the left tab inset. The
 * drawerBox, mouseOverIndex, tabInsets and label shift values it relies on come from
 * BasicDrawerBoxUI.
 */
package nc.ui.plaf.basic;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.text.View;

public class DesktopDrawerBoxUI extends BasicDrawerBoxUI
{

	ImageIcon barBackSel = new ImageIcon(getClass().getClassLoader().getResource("images/maindesktop/bar_back_focus.gif"));
	ImageIcon barBackUnSel = new ImageIcon(getClass().getClassLoader().getResource("images/maindesktop/bar_back_unfocus.gif"));
	ImageIcon barBackCross = new ImageIcon(getClass().getClassLoader().getResource("images/maindesktop/bar_back_cross.gif"));
	
	protected void paintTabBackground(Graphics g, int tabIndex, int x, int y,
			int w, int h, boolean isSelected) {
		// The hover fill applies only to an unselected tab, so a selected tab under the mouse
		// keeps its image. The old color is restored so later painting with g is unaffected.
		if(mouseOverIndex == tabIndex && !isSelected) {
			Color back = new Color(0xe7e9f1);
			Color oldCol = g.getColor();
			g.setColor(back);
			g.fillRect(x, y, w, h);
			g.setColor(oldCol);
		} else {
			ImageIcon icon = isSelected ? barBackSel : barBackUnSel;
			if(icon != null) {
				// The image is stretched to the full tab rectangle.
				g.drawImage(icon.getImage(), x, y, w, h, drawerBox);
			}			
		}
	}
	
	protected void paintTabBorder(Graphics g, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
		Color borderColor = new Color(0xa2a9bd);
    	Color oldColor = g.getColor();
    	g.setColor(borderColor);    	
    	if(isSelected) {
    		// The selected tab gets a line on its last pixel row, y + h - 1.
    		g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);    		
    	}
    	int tabCount = drawerBox.getTabCount();
		// Every tab but the first gets a line along its top edge, separating it from the tab
		// before. With three tabs, indexes 1 and 2 get the line and 0 does not.
		if(tabIndex > 0 && tabIndex < tabCount) {
    		g.drawLine(x, y, x + w, y);
    	}
    	g.setColor(oldColor);
    }
	
	@Override
	protected void installDefaults()
	{
		super.installDefaults();
		// Zero content insets together with the empty paintContentBorder leave no frame around the
		// content. The left tab inset of 12 is added to the label position in layoutLabel.
		this.contentBorderInsets = new Insets(0, 0, 0, 0);
		tabInsets = new Insets(0, 12, 1, 9);
	}

	protected void paintContentBorder(Graphics g, int selectedIndex)
	{
	}
	
	protected void layoutLabel(FontMetrics metrics, int tabIndex, String title,
			Icon icon, Rectangle tabRect, Rectangle iconRect,
			Rectangle textRect, boolean isSelected) {
		iconRect.y = 0;
		iconRect.x = 0;
		textRect.y = 0;
		textRect.x = 0;
		View v = getTextViewForTab(tabIndex);
		// layoutCompoundLabel reads the "html" client property to measure an HTML title through
		// its View. It is cleared right after layout so it does not carry over to other tabs.
		if (v != null) {
			drawerBox.putClientProperty("html", v);
		}
		// The label is centered vertically and left-aligned, with text trailing the icon.
		// Afterwards it is shifted right by tabInsets.left: a tab at x = 0 with no icon puts its
		// text at x = 12.
		SwingUtilities.layoutCompoundLabel(drawerBox, metrics,
				title, icon, SwingUtilities.CENTER, SwingUtilities.LEFT,
				SwingUtilities.CENTER, SwingUtilities.TRAILING, tabRect,
				iconRect, textRect, textIconGap);
		textRect.x += tabInsets.left;
		iconRect.x += tabInsets.left;
		drawerBox.putClientProperty("html", null);

		// The inherited per-tab shift is applied last, moving icon and text together.
		int xNudge = getTabLabelShiftX(tabIndex, isSelected);
		int yNudge = getTabLabelShiftY(tabIndex, isSelected);
		iconRect.x += xNudge;
		iconRect.y += yNudge;
		textRect.x += xNudge;
		textRect.y += yNudge;
	}
}
