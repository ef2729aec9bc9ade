/*
 * Each test builds a right-side SingleSideZoomPane inside a null-layout parent with build. build
 * also keeps the delegate in ui, so later steps can reach its bar panel and button rectangle.
 * clickButton presses and releases inside the button, waits, then flushes the event queue. The
 * tests then check the state and width, and the result of a drag or a paint.
 */
package nc.ui.plaf.basic;

import static nc.laf.ui.SwingTestSupport.mouse;
import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import nc.ui.pub.beans.SingleSideZoomPane;

import org.junit.Test;

/**
 * SingleSideZoomPane with the Basic and Desktop delegates: the bar's button collapses and expands
 * the pane, a drag on the bar resizes it.
 */
public class SingleSideZoomPaneUITest {

	/**
	 * Both fields are written on the event thread in build and read by later event-thread steps.
	 */
	private SingleSideZoomPane pane;

	private BasicSingleSideZoomPaneUI ui;

	private void build(final BasicSingleSideZoomPaneUI delegate) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JPanel parent = new JPanel(null);
				parent.setSize(400, 200);
				pane = new SingleSideZoomPane(SingleSideZoomPane.RIGHT);
				pane.setUI(delegate);
				ui = delegate;
				pane.add(new JLabel("content"));
				parent.add(pane);
				// These real bounds are what the tests read back: width 200 after expanding, and
				// 230 after the drag.
				pane.setRealBounds(0, 0, 200, 150);
			}
		});
	}

	private void clickButton() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Point p = ui.getButtonRectangle().getLocation();
				// The point is moved 2 pixels into the button so that the press lands inside it
				// rather than on its corner.
				p.translate(2, 2);
				mouse(ui.getBarPanel(), MouseEvent.MOUSE_PRESSED, p, 1);
				mouse(ui.getBarPanel(), MouseEvent.MOUSE_RELEASED, p, 1);
			}
		});
		// The pause lets the collapse or expand finish. The empty invokeAndWait then waits for
		// every event queued so far, so the assertions see their effect.
		Thread.sleep(800);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	@Test
	public void buttonCollapsesAndExpandsAndDragResizes() throws Exception {
		build(new BasicSingleSideZoomPaneUI());
		// The bar is 16 pixels wide. Collapsed, the pane shrinks to just the bar, as the next
		// check expects.
		assertEquals(16, ui.getBarPanel().getWidth());
		clickButton();
		assertEquals(SingleSideZoomPane.STATE_ZOOM_OUT, pane.getState());
		assertEquals(16, pane.getWidth());
		clickButton();
		assertEquals(SingleSideZoomPane.STATE_ZOOM_IN, pane.getState());
		assertEquals(200, pane.getWidth());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				mouse(ui.getBarPanel(), MouseEvent.MOUSE_PRESSED, new Point(8, 5), 1);
				mouse(ui.getBarPanel(), MouseEvent.MOUSE_DRAGGED, new Point(8, 5), 1);
				// The drag moves 30 pixels right, from x 8 to x 38, which widens the pane from 200
				// to 230. The real bounds follow the new width.
				mouse(ui.getBarPanel(), MouseEvent.MOUSE_DRAGGED, new Point(38, 5), 1);
				mouse(ui.getBarPanel(), MouseEvent.MOUSE_RELEASED, new Point(38, 5), 1);
				assertEquals(230, pane.getWidth());
				assertEquals(230, pane.getRealBounds().width);
			}
		});
	}

	@Test
	public void desktopDelegateCollapsesAndPaintsItsShadowedBar() throws Exception {
		build(new DesktopSingleSideZoomPaneUI());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				Point p = ui.getButtonRectangle().getLocation();
				mouse(ui.getBarPanel(), MouseEvent.MOUSE_MOVED, new Point(p.x + 2, p.y + 2), 1);
				// Hovering over the button sets the delegate's mouse state. The paint then draws
				// the bar in that state into a throwaway image.
				assertEquals(BasicSingleSideZoomPaneUI.MOUSE_STATE_IN_BTN, ui.mouseState);
				pane.paint(new BufferedImage(200, 150, BufferedImage.TYPE_INT_ARGB).createGraphics());
			}
		});
		clickButton();
		// The Desktop delegate collapses to the same 16-pixel bar.
		assertEquals(16, pane.getWidth());
	}
}
