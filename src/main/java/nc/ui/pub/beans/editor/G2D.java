/*
 * A Graphics2D that wraps another one, g, and forwards everything to it except text drawing. Plain
 * strings and char arrays are split by analyzer into tokens, each drawn in its own colour,
 * advancing x by the token's measured width. With no analyzer, text is drawn unchanged. create()
 * wraps a child copy of g with the same analyzer, so nested painting keeps the colouring. Both
 * fields must be set by the caller, since no constructor assigns them.
 */
package nc.ui.pub.beans.editor;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;

import nc.vo.pub.beans.editor.ILexAnalyzer;

/**
 * 代理 g 的 Graphics2D：绘制文字时按 analyzer 给出的颜色逐词着色，其余一律交给 g。
 */
public class G2D extends Graphics2D {
	/**
	 * Wrapped target of every call. It must be assigned before any method runs, because each one
	 * dereferences it.
	 */
	Graphics2D g;

	/**
	 * Optional: null turns colouring off and text goes straight to g.
	 */
	ILexAnalyzer analyzer;

	/**
	 * Tokens are drawn back to back from the starting x, so the text only matches an unsplit draw
	 * when split returns pieces that cover str in order.
	 */
	public void drawString(String str, float x, float y) {
		if (analyzer == null) {
			g.drawString(str, x, y);
			return;
		}
		// Saved so tokens with no colour of their own use the caller's colour, and so the colour
		// can be put back afterwards.
		Color old = g.getColor();
		for (String token : analyzer.split(str)) {
			Color c = analyzer.getColor(token);
			// A null colour from the analyzer means keep the colour that was in force before the
			// call.
			g.setColor(c == null ? old : c);
			g.drawString(token, x, y);
			// The next token starts where this one ends. For example, if "int" measures 18.5 px at
			// x = 10, the following token is drawn at x = 28.5. The width is taken from g's
			// current font and render context.
			x += (float) g.getFont().getStringBounds(token, g.getFontRenderContext()).getWidth();
		}
		// Restored after the loop so later drawing is not left in the last token's colour.
		g.setColor(old);
	}

	public void drawString(String str, int x, int y) {
		// Routes integer coordinates through the float version so both overloads take the same
		// colouring path.
		drawString(str, (float) x, (float) y);
	}

	public void drawChars(char[] data, int offset, int length, int x, int y) {
		// Copies the slice into a String so char-array text is coloured the same way as strings.
		drawString(new String(data, offset, length), (float) x, (float) y);
	}

	/** A glyph vector carries no characters to analyse, so it is drawn in the current colour. */
	public void drawGlyphVector(GlyphVector gv, float x, float y) {
		g.drawGlyphVector(gv, x, y);
	}

	/**
	 * g.create gives an independent copy, so clip or transform changes made on the child do not
	 * reach the parent. The analyzer reference is shared, not copied.
	 */
	public Graphics create() {
		G2D g2d = new G2D();
		g2d.g = (Graphics2D) g.create();
		g2d.analyzer = analyzer;
		return g2d;
	}

	/**
	 * From here on, each method passes straight to g with no colouring. This includes the
	 * AttributedCharacterIterator overloads, whose text keeps its own attributes.
	 */
	public void draw(Shape s) { g.draw(s); }
	public boolean drawImage(Image img, AffineTransform xform, ImageObserver obs) { return g.drawImage(img, xform, obs); }
	public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y) { g.drawImage(img, op, x, y); }
	public void drawRenderedImage(RenderedImage img, AffineTransform xform) { g.drawRenderedImage(img, xform); }
	public void drawRenderableImage(RenderableImage img, AffineTransform xform) { g.drawRenderableImage(img, xform); }
	public void drawString(AttributedCharacterIterator iterator, int x, int y) { g.drawString(iterator, x, y); }
	public void drawString(AttributedCharacterIterator iterator, float x, float y) { g.drawString(iterator, x, y); }
	public void fill(Shape s) { g.fill(s); }
	public boolean hit(Rectangle rect, Shape s, boolean onStroke) { return g.hit(rect, s, onStroke); }
	public GraphicsConfiguration getDeviceConfiguration() { return g.getDeviceConfiguration(); }
	public void setComposite(Composite comp) { g.setComposite(comp); }
	public void setPaint(Paint paint) { g.setPaint(paint); }
	public void setStroke(Stroke s) { g.setStroke(s); }
	public void setRenderingHint(RenderingHints.Key hintKey, Object hintValue) { g.setRenderingHint(hintKey, hintValue); }
	public Object getRenderingHint(RenderingHints.Key hintKey) { return g.getRenderingHint(hintKey); }
	public void setRenderingHints(Map<?, ?> hints) { g.setRenderingHints(hints); }
	public void addRenderingHints(Map<?, ?> hints) { g.addRenderingHints(hints); }
	public RenderingHints getRenderingHints() { return g.getRenderingHints(); }
	public void translate(int x, int y) { g.translate(x, y); }
	public void translate(double tx, double ty) { g.translate(tx, ty); }
	public void rotate(double theta) { g.rotate(theta); }
	public void rotate(double theta, double x, double y) { g.rotate(theta, x, y); }
	public void scale(double sx, double sy) { g.scale(sx, sy); }
	public void shear(double shx, double shy) { g.shear(shx, shy); }
	public void transform(AffineTransform tx) { g.transform(tx); }
	public void setTransform(AffineTransform tx) { g.setTransform(tx); }
	public AffineTransform getTransform() { return g.getTransform(); }
	public Paint getPaint() { return g.getPaint(); }
	public Composite getComposite() { return g.getComposite(); }
	public void setBackground(Color color) { g.setBackground(color); }
	public Color getBackground() { return g.getBackground(); }
	public Stroke getStroke() { return g.getStroke(); }
	public void clip(Shape s) { g.clip(s); }
	/**
	 * Also the context drawString uses to measure token widths, so hints set through this wrapper
	 * affect that spacing.
	 */
	public FontRenderContext getFontRenderContext() { return g.getFontRenderContext(); }
	public Color getColor() { return g.getColor(); }
	/**
	 * Sets the colour that drawString saves as the fallback for tokens without an analyzer colour.
	 */
	public void setColor(Color c) { g.setColor(c); }
	public void setPaintMode() { g.setPaintMode(); }
	public void setXORMode(Color c1) { g.setXORMode(c1); }
	public Font getFont() { return g.getFont(); }
	public void setFont(Font font) { g.setFont(font); }
	public FontMetrics getFontMetrics(Font f) { return g.getFontMetrics(f); }
	public Rectangle getClipBounds() { return g.getClipBounds(); }
	public void clipRect(int x, int y, int width, int height) { g.clipRect(x, y, width, height); }
	public void setClip(int x, int y, int width, int height) { g.setClip(x, y, width, height); }
	public Shape getClip() { return g.getClip(); }
	public void setClip(Shape clip) { g.setClip(clip); }
	public void copyArea(int x, int y, int width, int height, int dx, int dy) { g.copyArea(x, y, width, height, dx, dy); }
	public void drawLine(int x1, int y1, int x2, int y2) { g.drawLine(x1, y1, x2, y2); }
	public void fillRect(int x, int y, int width, int height) { g.fillRect(x, y, width, height); }
	public void clearRect(int x, int y, int width, int height) { g.clearRect(x, y, width, height); }
	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) { g.drawRoundRect(x, y, width, height, arcWidth, arcHeight); }
	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) { g.fillRoundRect(x, y, width, height, arcWidth, arcHeight); }
	public void drawOval(int x, int y, int width, int height) { g.drawOval(x, y, width, height); }
	public void fillOval(int x, int y, int width, int height) { g.fillOval(x, y, width, height); }
	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) { g.drawArc(x, y, width, height, startAngle, arcAngle); }
	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) { g.fillArc(x, y, width, height, startAngle, arcAngle); }
	public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) { g.drawPolyline(xPoints, yPoints, nPoints); }
	public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) { g.drawPolygon(xPoints, yPoints, nPoints); }
	public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) { g.fillPolygon(xPoints, yPoints, nPoints); }
	public boolean drawImage(Image img, int x, int y, ImageObserver observer) { return g.drawImage(img, x, y, observer); }
	public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver observer) { return g.drawImage(img, x, y, width, height, observer); }
	public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer) { return g.drawImage(img, x, y, bgcolor, observer); }
	public boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver observer) { return g.drawImage(img, x, y, width, height, bgcolor, observer); }
	public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer) { return g.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer); }
	public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer) { return g.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, bgcolor, observer); }
	/**
	 * Disposes only the wrapped g. A child from create() therefore releases its own copy and
	 * leaves the parent usable.
	 */
	public void dispose() { g.dispose(); }
}
