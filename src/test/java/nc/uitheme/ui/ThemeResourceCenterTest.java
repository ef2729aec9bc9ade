/*
 * Checks that the shared ThemeResourceCenter loads theme images and colours from classpath
 * resource paths, and gives null rather than throwing when a resource or key is missing.
 */
package nc.uitheme.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Color;

import javax.swing.ImageIcon;

import nc.ui.pub.style.Style;

import org.junit.Test;

public class ThemeResourceCenterTest {

	private final ThemeResourceCenter center = ThemeResourceCenter.getInstance();

	@Test
	public void imagesLoadWithEitherSeparator() {
		ImageIcon icon = center.getImage("themeres\\control\\tree\\filter.png");
		assertNotNull(icon);
		assertEquals(16, icon.getIconWidth());
		// The backslash path and the leading-slash path must resolve to the very same icon
		// instance, so the test uses assertSame and not assertEquals.
		assertSame(icon, center.getImage("/themeres/control/tree/filter.png"));
		assertNull(center.getImage("themeres/no/such.png"));
		assertNotNull(Style.getImage("\u6d88\u606f.\u8b66\u544a"));
	}

	@Test
	public void colorsComeFromTheConfFile() {
		// The colour is read from the named key in the conf file; an unknown key and an unknown
		// conf path both give null.
		assertEquals(new Color(0xF2F5F9), center.getColor("themeres/control/scollbar/scollbarResConf", "scrollbar.trackColor1"));
		assertNull(center.getColor("themeres/control/scollbar/scollbarResConf", "no.such.key"));
		assertNull(center.getColor("themeres/no/suchConf", "scrollbar.trackColor1"));
	}
}
