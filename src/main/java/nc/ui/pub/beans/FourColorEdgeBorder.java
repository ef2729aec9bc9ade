package nc.ui.pub.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.border.Border;

/**
 * 四条边可分别指定颜色的边框。
 */
public class FourColorEdgeBorder implements Border {

	private Color cTop = null;

	private Color cLeft = null;

	private Color cBottom = null;

	private Color cRight = null;

	private Insets minsets = null;

	/**
	 * FourColorEdgeBorder 构造子注解。
	 */
	public FourColorEdgeBorder(Color side, Color shadow) {
		// Top and left share one color, bottom and right the other, each 1 pixel wide.
		this(side, side, shadow, shadow, new Insets(1, 1, 1, 1));
	}

	/**
	 * FourColorEdgeBorder 构造子注解。
	 */
	public FourColorEdgeBorder(Color side, Color shadow, Insets InsetsP) {
		this(side, side, shadow, shadow, InsetsP);
	}

	public FourColorEdgeBorder(Color top, Color left, Color bottom, Color right, Insets insets) {
		this.cTop = top;
		this.cLeft = left;
		this.cBottom = bottom;
		this.cRight = right;
		this.minsets = insets;
	}

	/**
	 * @param arg0
	 * @return
	 */
	public Insets getBorderInsets(Component arg0) {
		// A null insets value paints nothing and reserves no space.
		if (this.minsets == null) {
			return new Insets(0, 0, 0, 0);
		}
		return this.minsets;
	}

	/**
	 * @return
	 */
	public boolean isBorderOpaque() {
		return false;
	}

	/**
	 * @param c
	 * @param g
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Graphics2D g2 = (Graphics2D) g;
		Paint oldP = g2.getPaint();
		Insets insets = this.getBorderInsets(c);
		// Top spans the full width; left starts below it, so the top-left corner takes the top
		// color.
		Rectangle rect = new Rectangle(x, y, width, insets.top);
		paintTopEdge(g2, rect, this.cTop);
		rect = new Rectangle(x, y + insets.top, insets.left, height - insets.top);
		paintLeftEdge(g2, rect, this.cLeft);
		// Bottom starts after the left edge and the right edge stops above the bottom, so those
		// corners take the bottom color. Example: width 10, insets 1 gives a bottom strip from x+1
		// with width 9.
		rect = new Rectangle(x + insets.left, y + height - insets.bottom, width - insets.left, insets.bottom);
		paintBottomEdge(g2, rect, this.cBottom);
		rect = new Rectangle(x + width - insets.right, y + insets.top, insets.right, height - insets.top - insets.bottom);
		paintRightEdge(g2, rect, this.cRight);
		// Restores the caller's paint, since each edge changes the color.
		g2.setPaint(oldP);
	}

	/**
	 * 绘制下边。
	 * @param g2d java.awt.Graphics2D
	 * @param rect java.awt.Rectangle
	 * @param color java.awt.Color
	 */
	protected void paintBottomEdge(Graphics2D g2d, Rectangle rect, Color color) {
		paintEdge(g2d, rect, color);
	}

	/**
	 * 绘制左边。
	 * @param g2d java.awt.Graphics2D
	 * @param rect java.awt.Rectangle
	 * @param color java.awt.Color
	 */
	protected void paintLeftEdge(Graphics2D g2d, Rectangle rect, Color color) {
		paintEdge(g2d, rect, color);
	}

	/**
	 * 用指定颜色填充边的区域。
	 * @param g2d java.awt.Graphics2D
	 * @param rect java.awt.Rectangle
	 * @param color java.awt.Color
	 */
	private void paintEdge(Graphics2D g2d, Rectangle rect, Color color) {
		g2d.setColor(color);
		g2d.fill(rect);
	}

	/**
	 * 绘制右边。
	 * @param g2d java.awt.Graphics2D
	 * @param rect java.awt.Rectangle
	 * @param color java.awt.Color
	 */
	protected void paintRightEdge(Graphics2D g2d, Rectangle rect, Color color) {
		paintEdge(g2d, rect, color);
	}

	/**
	 * 绘制上边。
	 * @param g2d java.awt.Graphics2D
	 * @param rect java.awt.Rectangle
	 * @param color java.awt.Color
	 */
	protected void paintTopEdge(Graphics2D g2d, Rectangle rect, Color color) {
		paintEdge(g2d, rect, color);
	}
}
