/*
 * Drives the paging image browsers with an in-memory IImageFetch that builds blank 96x96 icons.
 * Tests click the next and previous buttons, delete images or click thumbnails, then compare the
 * shown ids with the expected page. The shown ids are read from the icon descriptions of the
 * browser's labels, which the assertions expect to equal the image ids. ImageBrowser2 is checked
 * through the scroll position of its viewport instead.
 */
package nc.ui.pub.beans;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JViewport;

import org.junit.Test;

public class ImageBrowserTest {

	/** Images "0".."total-1", five to a 1-based page (or all on page 1). */
	private static IImageFetch fetch(final int total, final int perPage) {
		return new IImageFetch() {
			public ImageObject[] getImage(int page) {
				List<ImageObject> objs = new ArrayList<ImageObject>();
				// Page p covers indexes (p - 1) * perPage up to min(p * perPage, total) - 1. With
				// 11 images and 5 per page, page 3 holds only index 10, and page 4 would be empty.
				for (int i = (page - 1) * perPage; i < Math.min(page * perPage, total); i++)
					objs.add(new ImageObject(String.valueOf(i), new ImageIcon(new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB))));
				return objs.toArray(new ImageObject[0]);
			}
		};
	}

	/**
	 * Labels without an icon are skipped, so a short last page yields fewer ids than there are
	 * labels.
	 */
	private static String[] shown(ImageBrowser b) {
		List<String> ids = new ArrayList<String>();
		for (UILabel lb : b.getBrowserLbs())
			if (lb.getIcon() != null)
				ids.add(((ImageIcon) lb.getIcon()).getDescription());
		return ids.toArray(new String[0]);
	}

	@Test
	public void pagesElevenImagesToTheLastAndBack() {
		ImageBrowser b = new ImageBrowser(ImageBrowser.HORIZONTAL, 11, fetch(11, 5));
		assertArrayEquals(new String[] { "0", "1", "2", "3", "4" }, shown(b));
		b.getNextBtn().doClick();
		b.getNextBtn().doClick();
		assertArrayEquals(new String[] { "10" }, shown(b));
		// Next is disabled on the last page, and Previous on the first.
		assertFalse(b.getNextBtn().isEnabled());
		b.getPreBtn().doClick();
		assertArrayEquals(new String[] { "5", "6", "7", "8", "9" }, shown(b));
		b.getNextBtn().doClick();
		assertArrayEquals(new String[] { "10" }, shown(b));
		b.getPreBtn().doClick();
		b.getPreBtn().doClick();
		assertArrayEquals(new String[] { "0", "1", "2", "3", "4" }, shown(b));
		assertFalse(b.getPreBtn().isEnabled());
	}

	@Test
	public void pagesForwardAfterDelete() {
		ImageBrowser b = new ImageBrowser(ImageBrowser.HORIZONTAL, 11, fetch(11, 5));
		b.getNextBtn().doClick();
		b.getNextBtn().doClick();
		b.getPreBtn().doClick();
		b.getPreBtn().doClick();
		// Deleting the first image shifts the later ones forward by one. The page then shows 1 to
		// 5, and the next page shows 6 to 10.
		b.deleteImage(b.getFirstIamgeObject());
		assertArrayEquals(new String[] { "1", "2", "3", "4", "5" }, shown(b));
		b.getNextBtn().doClick();
		assertArrayEquals(new String[] { "6", "7", "8", "9", "10" }, shown(b));
	}

	@Test
	public void shortWindowsKeepTheirImages() {
		ImageBrowser three = new ImageBrowser(ImageBrowser.HORIZONTAL, 3, fetch(3, 5));
		// With only three images there is no second page, so clicking Next leaves them all shown.
		three.getNextBtn().doClick();
		assertArrayEquals(new String[] { "0", "1", "2" }, shown(three));
		ImageBrowser b = new ImageBrowser(ImageBrowser.HORIZONTAL, 11, fetch(11, 5));
		b.getNextBtn().doClick();
		b.getNextBtn().doClick();
		Component last = b.getBrowserLbs()[0];
		// Clicking the first label of the last page selects image 10. Deleting it leaves that page
		// empty, and the browser must show the previous page.
		b.mouseClicked(new MouseEvent(last, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		b.deleteImage(b.getIamgeSelectedObject());
		assertArrayEquals(new String[] { "5", "6", "7", "8", "9" }, shown(b));
	}

	@Test
	public void selectionFollowsTheClickedThumbnail() {
		ImageBrowser b = new ImageBrowser(ImageBrowser.HORIZONTAL, 3, fetch(3, 5));
		final List<String> events = new ArrayList<String>();
		b.addChangeListener(new ImageSelectionListener() {
			public void valueChanged(ImageSelectionEvent e) {
				events.add(e.getImageObject().getImageID());
			}
		});
		// The first image is selected from the start without any event; only the click fires one,
		// carrying id 2.
		assertEquals("0", b.getIamgeSelectedObject().getImageID());
		Component lb = b.getBrowserLbs()[2];
		b.mouseClicked(new MouseEvent(lb, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		assertEquals("2", b.getIamgeSelectedObject().getImageID());
		assertEquals("[2]", events.toString());
	}

	@Test
	public void browser2PacksInAFrameAndPagesBack() {
		// With 11 per page, all 11 images are fetched as one page.
		ImageBrowser2 b = new ImageBrowser2(ImageBrowser2.HORIZONTAL, 11, fetch(11, 11));
		JFrame f = new JFrame();
		f.add(b);
		f.pack();
		assertEquals(b.getDimension(), b.getSize());
		JViewport vp = null;
		for (Component c : b.getComponents())
			if (c instanceof JViewport)
				vp = (JViewport) c;
		b.getNextBtn().doClick();
		b.getNextBtn().doClick();
		// Each Next moves the view 384 pixels, so two clicks give 768 and one Previous gives 384.
		// Further Previous clicks stop at 0.
		assertEquals(768, vp.getViewPosition().x);
		b.getPreBtn().doClick();
		assertEquals(384, vp.getViewPosition().x);
		b.getPreBtn().doClick();
		b.getPreBtn().doClick();
		assertEquals(0, vp.getViewPosition().x);
		f.dispose();
	}
}
