/*
 * Runs DrawerBox on the event thread, first with its default delegate and then with
 * DesktopDrawerBoxUI. Each test builds a box and sizes it and lays it out by hand. It then sends
 * mouse events through SwingTestSupport.mouse and checks the selection, the visible drawer and its
 * bounds, or the hovered-header index that the delegate keeps.
 */
package nc.ui.plaf.basic;

import static nc.laf.ui.SwingTestSupport.mouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import nc.ui.pub.beans.DrawerBox;

import org.junit.Test;

/**
 * DrawerBox with BasicDrawerBoxUI and DesktopDrawerBoxUI.
 */
public class DrawerBoxUITest {

	@Test
	public void clickOnAHeaderOpensItsDrawerBelowIt() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DrawerBox box = new DrawerBox();
				JLabel one = new JLabel("one");
				JLabel two = new JLabel("two");
				JLabel three = new JLabel("three");
				box.addTab("Drawer 1", one);
				box.addTab("Drawer 2", two);
				box.addTab("Drawer 3", three);
				box.setSize(200, 300);
				// The box has no parent, so layout is triggered by hand after setSize.
				box.doLayout();
				assertTrue(one.isVisible());
				// The open drawer starts one pixel below its header, so its y minus 1 gives the
				// header height that every later position uses.
				int tabH = one.getY() - 1;
				// Headers 2 and 3 sit at the bottom, under the open first drawer.
				mouse(box, MouseEvent.MOUSE_PRESSED, new Point(100, 300 - tabH - tabH / 2), 1);
				// The press only changes the selection, so the box is laid out again before the
				// bounds are read.
				box.doLayout();
				assertEquals(1, box.getSelectedIndex());
				assertFalse(one.isVisible());
				assertTrue(two.isVisible());
				Rectangle r = two.getBounds();
				// Two headers and a one-pixel gap come above the second drawer. For example, with
				// tabH = 20 it starts at y = 41.
				assertEquals(2 * tabH + 1, r.y);
				// The drawer gets the 300-pixel box less three headers and 2 pixels.
				assertEquals(300 - 3 * tabH - 2, r.height);
			}
		});
	}

	@Test
	public void desktopDelegateTracksTheHoveredHeader() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DrawerBox box = new DrawerBox();
				DesktopDrawerBoxUI ui = new DesktopDrawerBoxUI();
				box.setUI(ui);
				box.addTab("Desk 1", new JLabel("c1"));
				box.addTab("<html><b>Desk 2</b></html>", new JLabel("c2"));
				box.setSize(box.getPreferredSize().width + 50, 200);
				box.doLayout();
				// No content border: the open drawer starts right under its header.
				int tabH = box.getComponentAt(0).getY();
				// y = 200 - tabH/2 is the middle of the last header at the bottom of the box, so
				// the hovered index becomes 1.
				mouse(box, MouseEvent.MOUSE_MOVED, new Point(10, 200 - tabH / 2), 1);
				assertEquals(1, ui.mouseOverIndex);
				mouse(box, MouseEvent.MOUSE_EXITED, new Point(0, 0), 1);
				// Leaving the box resets the hovered index to -1.
				assertEquals(-1, ui.mouseOverIndex);
			}
		});
	}
}
