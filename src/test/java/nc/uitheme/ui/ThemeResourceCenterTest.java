package nc.uitheme.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.plaf.ButtonUI;

import nc.ui.plaf.basic.StandardButtonUI;
import nc.ui.pub.beans.dialog.Constants;
import nc.ui.pub.style.Style;

import org.junit.Test;

public class ThemeResourceCenterTest {

	private final ThemeResourceCenter center = ThemeResourceCenter.getInstance();

	@Test
	public void imagesLoadWithEitherSeparator() {
		ImageIcon icon = center.getImage("themeres\\control\\tree\\filter.png");
		assertNotNull(icon);
		assertEquals(16, icon.getIconWidth());
		assertSame(icon, center.getImage("/themeres/control/tree/filter.png"));
		assertNull(center.getImage("themeres/no/such.png"));
		assertNotNull(Style.getImage("\u6d88\u606f.\u8b66\u544a"));
	}

	@Test
	public void colorsComeFromTheConfFile() {
		assertEquals(new Color(0xF2F5F9), center.getColor("themeres/control/scollbar/scollbarResConf", "scrollbar.trackColor1"));
		assertNull(center.getColor("themeres/control/scollbar/scollbarResConf", "no.such.key"));
		assertNull(center.getColor("themeres/no/suchConf", "scrollbar.trackColor1"));
		assertNotNull(Constants.TOOLBAR_BACKGROUND_COLOR);
	}

	@Test
	public void themedButtonPaintsWithItsColours() {
		JButton button = new JButton("OK");
		button.setUI((ButtonUI) StandardButtonUI.createUI(button));
		button.setSize(80, 24);
		BufferedImage img = new BufferedImage(80, 24, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		button.paint(g);
		g.dispose();
		assertEquals(255, new Color(img.getRGB(10, 12), true).getAlpha());
	}
}
