/*
 * Checks UIBarCodeLabel by painting it and reading the picture back with the ZXing decoder. shot
 * paints the label at its preferred size, offset by 20 pixels on a white image. decode turns the
 * pixels into a luminance source and decodes them with TRY_HARDER. dark tests one pixel against
 * mid-grey. One test decodes a plain Code 128 label. The other adds text on top and a quiet zone,
 * then checks the size and where the first bar starts.
 */
package nc.ui.pub.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Collections;

import org.junit.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class UIBarCodeLabelTest {

	/** The label painted at its preferred size, on white paper with a margin. */
	private static BufferedImage shot(UIBarCodeLabel label) {
		Dimension d = label.getPreferredSize();
		label.setSize(d);
		// The image is 40 pixels larger each way, leaving a 20-pixel white margin on every side of
		// the label.
		BufferedImage img = new BufferedImage(d.width + 40, d.height + 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.translate(20, 20);
		label.paint(g);
		g.dispose();
		return img;
	}

	private static String decode(BufferedImage img) throws Exception {
		// Reads every pixel, row by row, as packed RGB ints, which is the form RGBLuminanceSource
		// takes.
		int[] px = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
		LuminanceSource src = new RGBLuminanceSource(img.getWidth(), img.getHeight(), px);
		return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(src)),
				Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
	}

	private static boolean dark(BufferedImage img, int x, int y) {
		// Only the low byte, the blue channel, is compared. A value below 128 counts as dark.
		return (img.getRGB(x, y) & 0xff) < 128;
	}

	@Test
	public void code128LabelDecodesToItsText() throws Exception {
		assertEquals("123456", decode(shot(new UIBarCodeLabel("code128", "123456"))));
	}

	@Test
	public void textOnTopAndQuietZone() throws Exception {
		UIBarCodeLabel plain = new UIBarCodeLabel("code128", "123456");
		UIBarCodeLabel label = new UIBarCodeLabel("code128", "123456");
		label.setShowBarCodeMsg(true);
		label.setBarCodeMsgTop();
		label.setShowQuietZone(true);
		Dimension p = plain.getPreferredSize(), d = label.getPreferredSize();
		assertTrue(d.height > p.height);
		// The quiet zone adds 10 * 2 = 20 pixels on each side, so the width grows by 40.
		assertEquals(p.width + 2 * 10 * 2, d.width);
		BufferedImage img = shot(label);
		assertEquals("123456", decode(img));
		// the first bar starts after the quiet zone and runs from below the text to the bottom
		int x = 20;
		// Scans the label's bottom row, y = 20 + height - 1, from the left margin to the first
		// dark pixel. That pixel must be at 20 + 20 = 40, just past the quiet zone.
		while (!dark(img, x, 20 + d.height - 1))
			x++;
		assertEquals(20 + 10 * 2, x);
		// The top row at that x is light because the text, not the bar, is drawn there.
		assertTrue(!dark(img, x, 20));
	}
}
