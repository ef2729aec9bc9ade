/*
 * Paints a button with a theme-coloured background under the standard button painting: a one-pixel
 * line on the left edge and a vertical gradient over the rest. paint draws this background first,
 * then lets the basic UI draw text and icon on top. Colours come from one theme configuration file
 * in three sets, pressed, rollover or enabled, chosen from the button model's state.
 */
package nc.ui.plaf.basic;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

import nc.uitheme.ui.ThemeResourceCenter;

public class UIRefButtonUI extends BasicButtonUI {

	@Override
	public void paint(Graphics g, JComponent c) {
		paintBackgroud(g, c);
		super.paint(g, c);
	}

	private void paintBackgroud(Graphics g, JComponent c) {
		String filePath = "themeres/control/controlResConf";
		Color colorBegin = null;
		Color colorEnd = null;
		Color colorLine = null;
		// A copy of the graphics is used so paint and colour changes stay out of super.paint; it
		// is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		AbstractButton b = (AbstractButton) c;
		ButtonModel model = b.getModel();
		// Pressed colours apply only while the button is also armed; rollover colours need
		// rollover enabled on the button too; every other state, disabled included, gets the
		// enabled colours.
		if (model.isPressed() && model.isArmed()) {
			colorBegin = ThemeResourceCenter.getInstance().getColor(filePath, "ref.gradientBackgroundBegin-pressed");
			colorEnd = ThemeResourceCenter.getInstance().getColor(filePath, "ref.gradientBackgroundEnd-pressed");
			colorLine = ThemeResourceCenter.getInstance().getColor(filePath, "ref.lineBackground-pressed");
		} else if (b.isRolloverEnabled() && model.isRollover()) {
			colorBegin = ThemeResourceCenter.getInstance().getColor(filePath, "ref.gradientBackgroundBegin-rollover");
			colorEnd = ThemeResourceCenter.getInstance().getColor(filePath, "ref.gradientBackgroundEnd-rollover");
			colorLine = ThemeResourceCenter.getInstance().getColor(filePath, "ref.lineBackground-rollover");
		} else {
			colorBegin = ThemeResourceCenter.getInstance().getColor(filePath, "ref.gradientBackgroundBegin-enable");
			colorEnd = ThemeResourceCenter.getInstance().getColor(filePath, "ref.gradientBackgroundEnd-enable");
			colorLine = ThemeResourceCenter.getInstance().getColor(filePath, "ref.lineBackground-enable");
			drawBackgroud(c, g2, colorLine, colorBegin, colorEnd);
		}
		drawBackgroud(c, g2, colorLine, colorBegin, colorEnd);
		g2.dispose();

	}

	private void drawBackgroud(JComponent c, Graphics2D g2, Color lineColor, Color colorBegin, Color colorEnd) {
		// The gradient runs from colorBegin at y 0 to colorEnd at the component's height, the same
		// at every x.
		LinearGradientPaint p = new LinearGradientPaint(0.0f, 0.0f, 0.0f, c.getHeight(), new float[] { 0.0f, 1.0f }, new Color[] { colorBegin, colorEnd });
		g2.setColor(lineColor);
		g2.drawLine(0, 0, 0, c.getHeight());
		// The fill starts at x 1, so the line drawn at x 0 stays visible.
		g2.setPaint(p);
		g2.fillRect(1, 0, c.getWidth() - 3, c.getHeight());
		g2.fillRoundRect(1, 0, c.getWidth(), c.getHeight(), 5, 5);
	}

}
