/*
 * Icon that draws text in white over a three-piece background: fixed left and right images with
 * the middle image stretched between them. The three images are static and loaded once for all
 * instances. Width follows the text, measured with the font metrics of the component given to the
 * constructor. setText therefore re-validates that component so its layout picks up the new size.
 */
package nc.ui.pub.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import nc.uitheme.ui.ThemeResourceCenter;

/**
 * 以左、中、右三段背景图片衬底显示文本的图标。
 */
public class UITextIcon implements Icon {
	//背景图片
	protected static ImageIcon leftIcon   = ThemeResourceCenter.getInstance().getImage(
	"themeres/index/info_icon_left.png");
	protected static ImageIcon  midIcon   = ThemeResourceCenter.getInstance().getImage(
			"themeres/index/info_icon_middle.png");
	protected static  ImageIcon  rightIcon = ThemeResourceCenter.getInstance().getImage(
			"themeres/index/info_icon_right.png");

	//显示的文本
	protected String text = null;

	//安装icon的视窗
	protected Component parent = null;

	//字体测量
	protected FontMetrics fm = null;

	//边界
	protected Insets insets = new Insets(1,1,1,1);

public UITextIcon(Component comp) {
	this(comp, "");
}

public UITextIcon(Component comp, String txt) {
	parent = comp;
	fm = comp.getFontMetrics(comp.getFont());
	setText(txt);
}

/**
 * @return java.lang.String
 */
public java.lang.String getText() {
	return text;
}

public int getIconHeight() {
	return leftIcon.getIconHeight() + insets.top + insets.bottom;
}

public int getIconWidth() {
	// Text width plus 8 pixels, at least the end pieces' combined width, plus the insets: text 40
	// with ends of 6 and 6 gives max(48, 12) + 2 = 50.
	int w = fm.stringWidth(getText())+8;
	int minW = leftIcon.getIconWidth()+rightIcon.getIconWidth();
	w = w<minW? minW : w;
	return w + insets.left + insets.right;
}

/**
 * @param c java.awt.Component
 * @param g java.awt.Graphics
 * @param x int
 * @param y int
 */
public void paintIcon(Component c, Graphics g, int x, int y) {
		g.drawImage(leftIcon.getImage(), x+insets.left, y+insets.top,
					leftIcon.getIconWidth(), leftIcon.getIconHeight(), c);
		// The middle piece fills what is left; in the example above that is 50 - 6 - 6 - 1 - 1 =
		// 36.
		g.drawImage(midIcon.getImage(), x+insets.left+leftIcon.getIconWidth(), y+insets.top,
					getIconWidth()-leftIcon.getIconWidth()-rightIcon.getIconWidth()-insets.left-insets.right,
					leftIcon.getIconHeight(), c);
		g.drawImage(rightIcon.getImage(), x+getIconWidth()-insets.right-rightIcon.getIconWidth(), y+insets.top,
					rightIcon.getIconWidth(), leftIcon.getIconHeight(), c);
	g.setFont(fm.getFont());
	g.setColor(Color.WHITE);
	// Centred horizontally, e.g. (50 - 40 + 1) / 2 = 5 with integer division; vertically the +1
	// and -1 cancel, putting the baseline at the top inset plus the ascent.
	g.drawString(getText(), (x+(this.getIconWidth()-fm.stringWidth(getText())+1)/2),
		 y+1+this.insets.top+fm.getAscent()-1);

}

/**
 * @param newText java.lang.String
 */
public void setText(java.lang.String newText) {
	// Null is stored as empty so getIconWidth and paintIcon measure an empty string rather than
	// null.
	text = newText == null? "" : newText;
	parent.invalidate();
	parent.validate();
	parent.repaint();
}
}
