/*
 * Writes a 1000x500 PNG to a temp file and loads it into ImagePreviewPanel through
 * DefaultImageLoader. The test polls until the image has loaded and been fitted, then zooms
 * through a ScaleSlider wired to setImageScale and pans with press and drag events. A second test
 * checks that the four-argument slider fires once per value set and labels itself with the
 * percentage.
 */
package nc.ui.pub.beans;

import static nc.laf.ui.SwingTestSupport.onEdt;
import static nc.laf.ui.SwingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.Test;

public class ImagePreviewPanelTest {

	@Test
	public void loadsFitsZoomsAndPans() throws Exception {
		File f = File.createTempFile("preview", ".png");
		f.deleteOnExit();
		ImageIO.write(new BufferedImage(1000, 500, BufferedImage.TYPE_INT_RGB), "png", f);
		final ImagePreviewPanel panel = new ImagePreviewPanel();
		final ScaleSlider slider = new ScaleSlider();
		slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				panel.setImageScale(slider.getValue() / 100.0);
			}
		});
		JFrame frame = new JFrame();
		frame.getContentPane().add(panel);
		// pack sizes the panel before loading, and the fit scale depends on that size; for this
		// image the test expects 0.8.
		frame.pack();
		try {
			new DefaultImageLoader(panel).loadImageToPreview(f);
			waitFor("the image loaded and fitted to the panel", () -> panel.getImage() != null && Math.abs(panel.getScale() - 0.8) < 1e-9);

			final int[] moved = new int[1];
			onEdt(() -> {
				// The listener turns slider value 200 into scale 2.0. validate lays out the
				// enlarged image so the scroll bar has room to move.
				slider.setValue(200);
				frame.validate();
				int h = panel.getSclPnl().getHorizontalScrollBar().getValue();
				panel.mousePressed(new MouseEvent(panel.getImagePnl(), MouseEvent.MOUSE_PRESSED, 0, 0, 300, 200, 1, false));
				// Dragging 100 pixels left, from x 300 to x 200, must move the horizontal scroll
				// bar 100 pixels forward.
				panel.mouseDragged(new MouseEvent(panel.getImagePnl(), MouseEvent.MOUSE_DRAGGED, 0, 0, 200, 200, 1, false));
				moved[0] = panel.getSclPnl().getHorizontalScrollBar().getValue() - h;
			});
			assertEquals(2.0, panel.getScale(), 1e-9);
			assertEquals(100, moved[0]);
		} finally {
			frame.dispose();
		}
	}

	@Test
	public void fourArgumentSliderFollowsAndFires() {
		final ScaleSlider slider = new ScaleSlider(JSlider.HORIZONTAL, 10, 200, 50);
		final List<Integer> values = new ArrayList<Integer>();
		slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				values.add(slider.getValue());
			}
		});
		slider.setValue(120);
		assertEquals("[120]", values.toString());
		assertTrue(slider.getComponent(0) instanceof UILabel);
		// The slider's first child is a label showing the value followed by a percent sign.
		assertEquals("120%", ((UILabel) slider.getComponent(0)).getText());
	}
}
