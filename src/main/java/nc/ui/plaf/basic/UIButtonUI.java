/*
 * Paints Swing buttons as a shape whose top-left and bottom-right corners are rounded and whose
 * other two corners are square, filled with a vertical two-colour gradient from theme colours.
 * createUI hands one shared delegate to every button it serves, and all colours are static fields
 * read once from ThemeResourceCenter when the class loads, so the delegate keeps no per-button
 * state. installDefaults turns off the standard border and opacity, and paint draws the custom
 * background before the superclass draws the text and icon. contains uses the same outline for
 * hit-testing, and the background variant is chosen from the model's enabled, pressed, armed and
 * rollover flags and from keyboard focus.
 */
package nc.ui.plaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.GeneralPath;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

import nc.uitheme.ui.ThemeResourceCenter;

/**
 * ButtonUI的具体实现
 * 
 */
public class UIButtonUI extends BasicButtonUI {

	/**
	 * The single delegate that createUI returns; because it is shared, anything needed per button
	 * is read from the button itself, as the painting methods do with its size and model.
	 */
	private static UIButtonUI ui = new UIButtonUI();

	// 正常状态下的边框颜色
	private static Color normalBorderColor = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.normalBorderColor");
	// 正常状态下的下边边框颜色
	private static Color normalBorderColor2 = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.normalBorderColor2");
	// 正常状态下的渐变填充色第一个颜色
	private static Color normalContentColor1 = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.normalContentColor1");
	// 正常状态下的渐变填充色第二个颜色
	private static Color normalContentColor2 = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.normalContentColor2");
	// 鼠标滑过按钮时的边框颜色
	private static Color rollBorderColor = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.rollBorderColor");
	// 鼠标滑过按钮时的下边边框颜色
	private static Color rollBorderColor2 = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.rollBorderColor2");
	// 鼠标滑过按钮时的渐变填充色第一个颜色
	private static Color rollContentColor1 = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.rollContentColor1");
	// 鼠标滑过按钮时的渐变填充色第二个颜色
	private static Color rollContentColor2 = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.rollContentColor2");
	// 鼠标按下按钮时的边框颜色
	private static Color pressBorderColor = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.pressBorderColor");
	// 鼠标按下按钮时的下边边框颜色
	private static Color pressBorderColor2 = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.pressBorderColor2");
	// 鼠标按下按钮时的渐变填充色第一个颜色
	private static Color pressContentColor1 = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.pressContentColor1");
	// 鼠标按下按钮时的渐变填充色第二个颜色
	private static Color pressContentColor2 = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.pressContentColor2");
	// 按钮不可用时的边框颜色
	private static Color disableBorderColor = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.disableBorderColor");
	// 按钮不可用时的下边边框颜色
	private static Color disableBorderColor2 = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.disableBorderColor2");
	// 按钮不可用时的渐变填充色第一个颜色
	private static Color disableContentColor1 = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.disableContentColor1");
	// 按钮不可用时的渐变填充色第二个颜色
	private static Color disableContentColor2 = ThemeResourceCenter.getInstance().getColor(
			"themeres/ui/toolbaricons/toolBarResConf",
			"toolBarBtn.disableContentColor2");
	// 按钮选中时的边框颜色
	private static Color selectedBorderColor = ThemeResourceCenter.getInstance()
			.getColor("themeres/ui/toolbaricons/toolBarResConf",
					"toolBarBtn.selectedBorderColor");
	// 按钮选中时的下边边框颜色
	private static Color selectedBorderColor2 = ThemeResourceCenter.getInstance()
			.getColor("themeres/ui/toolbaricons/toolBarResConf",
					"toolBarBtn.selectedBorderColor2");
	// 按钮选中时的渐变填充色第一个颜色
	private static Color selectedContentColor1 = ThemeResourceCenter.getInstance()
			.getColor("themeres/ui/toolbaricons/toolBarResConf",
					"toolBarBtn.selectedContentColor1");
	// 按钮选中时的渐变填充色第二个颜色
	private static Color selectedContentColor2 = ThemeResourceCenter.getInstance()
			.getColor("themeres/ui/toolbaricons/toolBarResConf",
					"toolBarBtn.selectedContentColor2");

	/**
	 * 根据按钮坐标创建对应的Shape
	 */
	protected Shape createShapeByPosType(Rectangle r) {
		// Traces a closed outline clockwise from the top-right corner; the top-left and
		// bottom-right corners are curved with a radius of half the height.
		GeneralPath realShape = new GeneralPath();
		int x = r.x;
		int y = r.y;
		int w = r.width;
		int h = r.height;
		// Integer division, so an odd height rounds down; e.g. height 23 gives arc 11 and
		// control-point offsets of arc / 2 = 5.
		int arc = r.height / 2;
		realShape.moveTo(x + w, y);
		realShape.lineTo(x + w, y + h - arc);
		// For r = (0,0,79,23) this curve runs from (79,12) through controls (79,18) and (74,23) to
		// (68,23).
		realShape.curveTo(x + w, y + h - arc / 2, x + w - arc / 2, y + h, x + w
				- arc, y + h);
		// The bottom-left corner stays square: a straight line to (x, y + h), then up the left
		// edge.
		realShape.lineTo(x, y + h);
		realShape.lineTo(x, y + arc);
		// For the same r this curve runs from (0,11) through (0,5) and (5,0) to (11,0), rounding
		// the top-left corner.
		realShape.curveTo(x, y + arc / 2, x + arc / 2, y, x + arc, y);
		realShape.lineTo(x + w, y);

		return realShape;
	}

	/**
	 * Ignores c and returns the shared static instance.
	 */
	public static ComponentUI createUI(JComponent c) {
		return ui;
	}

	public boolean contains(JComponent c, int x, int y) {
		Dimension s = c.getSize();
		// Hit-testing uses the full size, unlike the painting code's size minus one, and points in
		// the cut-away top-left and bottom-right corners fall outside the shape, so they are not
		// inside the button.
		Rectangle b = new Rectangle(0, 0, s.width, s.height);
		Shape newshape = createShapeByPosType(b);
		return newshape.contains(x, y);
	}

	public Dimension getPreferredSize(JComponent c) {
		Dimension d = super.getPreferredSize(c);
		// installDefaults clears the border, so unless a border is set later this branch widens
		// the button by 24 pixels; e.g. a 60x22 preferred size becomes 84x22, with the height
		// unchanged.
		if (c.getBorder() == null) {
			return new Dimension(d.width + 24, d.height); // 横向加大按钮的显示面积
		} else {
			return d;
		}
	}

	protected void installDefaults(AbstractButton b) {
		super.installDefaults(b);
		b.setRolloverEnabled(true);
		// Must stay on, because paint draws the custom background only when isContentAreaFilled is
		// true.
		b.setContentAreaFilled(true);
		// With the standard border off and removed, the outline stroked by the painting helpers is
		// the button's only edge.
		b.setBorderPainted(false);
		b.setBorder(null);
		// Not opaque, so the parent shows through the corners outside the shape.
		b.setOpaque(false);
	}

	public void paint(Graphics g, JComponent c) {
		AbstractButton b = (AbstractButton) c;
		if (b.isContentAreaFilled()) {
			// Drawn first so the text and icon painted by the superclass land on top; the cast
			// assumes the Graphics is a Graphics2D.
			paintBackGround((Graphics2D) g, b);
		}
		super.paint(g, c);
	}

	private void paintBackGround(Graphics2D g2, AbstractButton b) {
		ButtonModel model = b.getModel();
		// Paint and antialiasing are saved here and restored at the end, because the helpers
		// change both on the Graphics and later painting should not inherit them.
		Paint oldP = g2.getPaint();
		Object oldRend = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);

		// Order matters: a disabled button gets the disabled look even when rolled over, and focus
		// counts only when no mouse state applies.
		if (!model.isEnabled()) {
			paintDisableBG(g2, b);
		} else if (model.isPressed() && model.isArmed()) {
			// A press counts only while armed, so dragging off a pressed button falls through to
			// the rollover check; both cases use the rollover colours.
			paintOverBG(g2, b);
		} else if (model.isRollover()) {
			paintOverBG(g2, b);
		} else if (b.isFocusOwner()) {
			// Reuses the normal fill and bottom line but outlines with the rollover border colour.
			paintFocusBG(g2, b);
		} else {
			paintNormalBG(g2, b);
		}
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldRend);
		g2.setPaint(oldP);
	}

	private void paintFocusBG(Graphics2D g2, AbstractButton b) {
		Dimension s = b.getSize();
		// One pixel is taken off width and height so the outline stroked along the right and
		// bottom edges stays inside the component; e.g. an 80x24 button gives r = (0,0,79,23) and
		// arc 11.
		Rectangle r = new Rectangle(0, 0, s.width - 1, s.height - 1);
		Shape newshape = createShapeByPosType(r);
		// 填充按钮内容
		GradientPaint gp = new GradientPaint(r.x, r.y, normalContentColor1,
				r.x, r.y + r.height, normalContentColor2);
		// The gradient runs vertically from the first colour at the top edge to the second at the
		// bottom; the later setColor calls replace it as the current paint.
		g2.setPaint(gp);
		g2.fill(newshape);
		// 画下边框的颜色线
		g2.setColor(normalBorderColor2);
		Shape oldShape = g2.getClip();
		// Clipping to the shape keeps the bottom line from spilling past the rounded bottom-right
		// corner; for r = (0,0,79,23) it runs along y = 22 from x = 1 to 77, just above the
		// outline at y = 23.
		g2.setClip(newshape);
		g2.drawLine(r.x + 1, r.y + r.height - 1, r.x + r.width - 2, r.y
				+ r.height - 1);
		// The clip is restored before the outline is stroked, otherwise parts of the stroke lying
		// outside the shape would be cut off.
		g2.setClip(oldShape);
		// 画整个按钮的边框
		g2.setColor(rollBorderColor);
		g2.draw(newshape);
	}

	private void paintNormalBG(Graphics2D g2, AbstractButton b) {
		Dimension s = b.getSize();
		// Same steps as the focus painting, but the outline uses the normal border colour.
		Rectangle r = new Rectangle(0, 0, s.width - 1, s.height - 1);
		Shape newshape = createShapeByPosType(r);
		// 填充按钮内容
		GradientPaint gp = new GradientPaint(r.x, r.y, normalContentColor1,
				r.x, r.y + r.height, normalContentColor2);
		g2.setPaint(gp);
		g2.fill(newshape);
		// 画下边框的颜色线
		g2.setColor(normalBorderColor2);
		Shape oldShape = g2.getClip();
		g2.setClip(newshape);
		g2.drawLine(r.x + 1, r.y + r.height - 1, r.x + r.width - 2, r.y
				+ r.height - 1);
		g2.setClip(oldShape);
		// 画整个按钮的边框
		g2.setColor(normalBorderColor);
		g2.draw(newshape);
	}

	private void paintOverBG(Graphics2D g2, AbstractButton b) {
		Dimension s = b.getSize();
		Rectangle r = new Rectangle(0, 0, s.width - 1, s.height - 1);
		// Same steps with the rollover fill, bottom line and outline colours.
		Shape newshape = createShapeByPosType(r);
		// 填充按钮内容
		GradientPaint gp = new GradientPaint(r.x, r.y, rollContentColor1, r.x,
				r.y + r.height, rollContentColor2);
		g2.setPaint(gp);
		g2.fill(newshape);
		// 画下边框的颜色线
		g2.setColor(rollBorderColor2);
		Shape oldShape = g2.getClip();
		g2.setClip(newshape);
		g2.drawLine(r.x + 1, r.y + r.height - 1, r.x + r.width - 2, r.y
				+ r.height - 1);
		g2.setClip(oldShape);
		// 画整个按钮的边框
		g2.setColor(rollBorderColor);
		g2.draw(newshape);
	}

	private void paintDisableBG(Graphics2D g2, AbstractButton b) {
		Dimension s = b.getSize();
		Rectangle r = new Rectangle(0, 0, s.width - 1, s.height - 1);
		// Same geometry as the other three helpers, so a change to the rectangle, line offsets or
		// clip order must be repeated in all four to keep the states aligned.
		Shape newshape = createShapeByPosType(r);
		// 填充按钮内容
		GradientPaint gp = new GradientPaint(r.x, r.y, disableContentColor1,
				r.x, r.y + r.height, disableContentColor2);
		g2.setPaint(gp);
		g2.fill(newshape);
		// 画下边框的颜色线
		g2.setColor(disableBorderColor2);
		Shape oldShape = g2.getClip();
		g2.setClip(newshape);
		g2.drawLine(r.x + 1, r.y + r.height - 1, r.x + r.width - 2, r.y
				+ r.height - 1);
		g2.setClip(oldShape);
		// 画整个按钮的边框
		g2.setColor(disableBorderColor);
		g2.draw(newshape);
	}

}
