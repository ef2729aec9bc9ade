/*
 * Drives button-like beans on the event dispatch thread through invokeAndWait, so an assertion
 * failing inside run propagates and fails the test. Painted output is checked by rendering a
 * component into an off-screen ARGB image with the paint helper and sampling single pixels. Hit
 * areas, sizes and foreground colours are read straight from the components.
 */
package nc.ui.pub.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ButtonUI;

import nc.ui.plaf.basic.StandardButtonUI;

import org.junit.Test;

/**
 * UIRadioButton, ToolBarButton, UITextIcon, TextIcon, and the StandardButtonUI and UIButtonUI
 * delegates on a UIButton.
 */
public class ButtonBeansTest {

	/**
	 * Math.max keeps the image at least 1x1, because BufferedImage rejects a zero width or height,
	 * which an unsized component would give.
	 */
	private static BufferedImage paint(javax.swing.JComponent c) {
		BufferedImage img = new BufferedImage(Math.max(1, c.getWidth()), Math.max(1, c.getHeight()),
				BufferedImage.TYPE_INT_ARGB);
		c.paint(img.createGraphics());
		return img;
	}

	@Test
	public void uiRadioButtonMainShowsARadioWithItsIcon() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				UIRadioButton.main(new String[0]);
				JFrame frame = null;
				// The main method opens its own frame, so the test finds it among all frames by
				// its title. If none matches, frame stays null and the next statement throws.
				for (Frame f : Frame.getFrames()) {
					if (f.isShowing() && "testframe".equals(f.getTitle())) {
						frame = (JFrame) f;
					}
				}
				try {
					UIRadioButton radio = (UIRadioButton) frame.getContentPane().getComponent(0);
					assertTrue(radio.getIcon() instanceof UIRadioButtonIcon);
					radio.doClick();
					assertTrue(radio.isSelected());
				} finally {
					// Disposing in finally closes the frame even when an assertion fails.
					frame.dispose();
				}
			}
		});
	}

	@Test
	public void toolBarButtonLightsUpWhileTheMouseIsOverIt() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ToolBarButton flat = new ToolBarButton(new javax.swing.ImageIcon(new BufferedImage(16, 16,
						BufferedImage.TYPE_INT_ARGB)));
				// A 16-pixel icon gives a preferred width of 20, as asserted next, so pixel (10,
				// 10) lies inside the button.
				flat.setSize(flat.getPreferredSize());
				assertEquals(20, flat.getWidth());
				// The alpha channel is kept so that the later comparison after disabling also
				// matches a transparent background.
				Color before = new Color(paint(flat).getRGB(10, 10), true);
				// The MOUSE_ENTERED event is dispatched directly; no real pointer is needed to
				// trigger the rollover highlight.
				flat.dispatchEvent(new MouseEvent(flat, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 5, 0, false));
				assertEquals(new Color(0xFDF2C5), new Color(paint(flat).getRGB(10, 10)));
				flat.setEnabled(false);
				// Disabling must drop the highlight and restore the pixel seen before the mouse
				// entered.
				assertEquals(before, new Color(paint(flat).getRGB(10, 10), true));
			}
		});
	}

	@Test
	public void textIconsDrawTheirText() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JLabel host = new JLabel();
				UITextIcon badge = new UITextIcon(host, "12");
				int textW = host.getFontMetrics(host.getFont()).stringWidth("12");
				// The width is the text width plus 8 plus 2. For example, a string 14 pixels wide
				// gives 24. The height is 18 whatever the text.
				assertEquals(textW + 8 + 2, badge.getIconWidth());
				assertEquals(16 + 2, badge.getIconHeight());

				TextIcon lang = new TextIcon("EN", 17);
				assertEquals(17, lang.getIconHeight());
				javax.swing.JButton button = new javax.swing.JButton(lang);
				button.setSize(40, 30);
				BufferedImage img2 = new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB);
				lang.paintIcon(button, img2.createGraphics(), 5, 5);
				// The scan stops at the first pure black pixel; any one pixel counts as drawn
				// text.
				boolean drawn = false;
				for (int x = 0; x < 40 && !drawn; x++) {
					for (int y = 0; y < 30 && !drawn; y++) {
						drawn = img2.getRGB(x, y) == Color.black.getRGB();
					}
				}
				assertTrue(drawn);
			}
		});
	}

	@Test
	public void uiButtonPaintsWithUIButtonUIAndStandardButtonUI() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				UIButton button = new UIButton("OK");
				button.setSize(80, 24);
				// Top-left and bottom-right corners are cut away from the hit area.
				assertFalse(button.contains(0, 0));
				assertFalse(button.contains(79, 23));
				assertTrue(button.contains(79, 0));
				assertTrue(button.contains(40, 12));

				// Replacing the delegate with StandardButtonUI changes the preferred size, so the
				// button is resized before its width is checked.
				button.setUI((ButtonUI) StandardButtonUI.createUI(button));
				button.setSize(button.getPreferredSize());
				// The expected width is the plain label's width plus 24, within a tolerance of 12
				// pixels.
				assertEquals(new JLabel("OK").getPreferredSize().width, button.getWidth() - 24, 12);
				// Arming and pressing the model and then painting puts the button in its pressed
				// state, whose foreground must be the asserted colour.
				button.getModel().setArmed(true);
				button.getModel().setPressed(true);
				paint(button);
				assertEquals(new Color(0x0F2540), button.getForeground());
			}
		});
	}
}
