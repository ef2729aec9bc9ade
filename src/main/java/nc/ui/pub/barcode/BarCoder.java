/*
 * Turns text into a one-dimensional barcode image. A zxing writer, chosen once from the type name,
 * encodes the text into modules, and this class sizes and paints them itself. getPreferredSize and
 * getBarCode both derive the module count from the encoding plus optional quiet modules, and the
 * font from the dpi, so the preferred size fits what getBarCode draws. An unknown type, or text
 * the writer rejects, encodes to no modules, leaving at most the text.
 */
package nc.ui.pub.barcode;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.OneDimensionalCodeWriter;
import com.google.zxing.oned.UPCEWriter;

/**
 * 条码绘制器。
 * <p>
 * 条码的编码交给 zxing 的一维条码编码器，条、空与条码文字由本类绘制。
 * 条码类型名不区分大小写，忽略其中的 "-" 和 "_"（如 code128、code39、ean13、upce、itf、codabar）。
 * 不认识的类型或无法编码的文字不画条，只画文字。
 */
public class BarCoder {

	/** 文字在顶部 */
	private static final int TEXT_TOP = 1;

	/** 两边空白区的模块数 */
	private static final int QUIET_MODULES = 10;

	/**
	 * Null when the type name is not recognised; encode then yields no modules.
	 */
	private final OneDimensionalCodeWriter writer;

	private final int dpi;

	private final boolean showText;

	private final int textPos;

	private final boolean quietZone;

	private BarCoder(OneDimensionalCodeWriter writer, int dpi, boolean showText, int textPos, boolean quietZone) {
		this.writer = writer;
		this.dpi = dpi;
		this.showText = showText;
		this.textPos = textPos;
		this.quietZone = quietZone;
	}

	/**
	 * @param type 条码类型
	 * @param dpi 分辨率，72 时一个模块宽 2 像素，条高 36 像素
	 * @param showText 是否显示条码文字
	 * @param textPos 文字位置：1 顶部，2 底部
	 * @param quietZone 是否在条码两边留出空白区
	 */
	public static BarCoder createBarCode(String type, int dpi, boolean showText, int textPos, boolean quietZone) {
		return new BarCoder(createWriter(type), dpi, showText, textPos, quietZone);
	}

	private static OneDimensionalCodeWriter createWriter(String type) {
		// Spaces, hyphens and underscores are stripped, so "Code-128" becomes "code128"; a null
		// type matches no case.
		String t = type == null ? "" : type.replaceAll("[-_ ]", "").toLowerCase();
		switch (t) {
		case "code128": return new Code128Writer();
		case "code39": return new Code39Writer();
		case "code93": return new Code93Writer();
		case "ean13": return new EAN13Writer();
		case "ean8": return new EAN8Writer();
		case "upce": return new UPCEWriter();
		case "itf": return new ITFWriter();
		case "codabar": return new CodaBarWriter();
		default: return null;
		}
	}

	/** 条码的模块（窄条）序列，true 为条 */
	private boolean[] encode(String text) {
		if (writer == null || text == null || text.length() == 0)
			return new boolean[0];
		try {
			return writer.encode(text);
		} catch (IllegalArgumentException e) {
			return new boolean[0];
		}
	}

	private int getQuietModules() {
		return quietZone ? QUIET_MODULES : 0;
	}

	private Font getFont() {
		// The font size is a sixth of the dpi, never below 1; at 72 dpi it is 12 points.
		return new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(1, dpi / 6));
	}

	private FontMetrics getFontMetrics(Graphics2D g) {
		return g.getFontMetrics(getFont());
	}

	/**
	 * 条码在当前分辨率下的最佳尺寸。
	 */
	public Dimension getPreferredSize(String text) {
		int modules = encode(text).length + 2 * getQuietModules();
		// Each module is dpi/36 pixels wide, at least 1. At 72 dpi, a 67-module code plus 20 quiet
		// modules makes 87 modules, or 174 pixels.
		int width = modules * Math.max(1, dpi / 36);
		// Bars are half an inch tall: 36 pixels at 72 dpi.
		int height = dpi / 2;
		if (showText && text != null) {
			// A throwaway 1x1 image supplies a Graphics only to measure the font.
			Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
			FontMetrics fm = getFontMetrics(g);
			g.dispose();
			// Text wider than the bars widens the result, and the text's line height is added to
			// the bar height.
			width = Math.max(width, fm.stringWidth(text));
			height += fm.getHeight();
		}
		return new Dimension(width, height);
	}

	/**
	 * 生成指定大小的条码图像（已绘制完成）：白底黑条，条宽为能放下的整数像素，水平居中。
	 */
	public Image getBarCode(int w, int h, String text) {
		BufferedImage image = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setColor(Color.BLACK);

		FontMetrics fm = getFontMetrics(g);
		int textHeight = (showText && text != null) ? fm.getHeight() : 0;
		int barTop = textPos == TEXT_TOP ? textHeight : 0;
		// The text line's height is taken out of h. Any textPos other than 1 puts the text below
		// the bars.
		int barHeight = h - textHeight;

		boolean[] bars = encode(text);
		int modules = bars.length + 2 * getQuietModules();
		// The module width is the largest whole number of pixels that fits. For example, w 200
		// with 87 modules gives 2 pixels and uses 174. Half of the 26 left over centres the code,
		// so bars start at 13 + 20 = 33.
		int moduleWidth = Math.max(1, w / Math.max(1, modules));
		int x = (w - modules * moduleWidth) / 2 + getQuietModules() * moduleWidth;
		for (boolean bar : bars) {
			if (bar)
				g.fillRect(x, barTop, moduleWidth, barHeight);
			x += moduleWidth;
		}

		if (textHeight > 0) {
			g.setFont(getFont());
			// The baseline sits one ascent below the top of the text band, which is either above
			// the bars or starts at barHeight below them.
			int textY = (textPos == TEXT_TOP ? 0 : barHeight) + fm.getAscent();
			g.drawString(text, (w - fm.stringWidth(text)) / 2, textY);
		}
		g.dispose();
		return image;
	}
}
