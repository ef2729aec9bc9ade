package nc.ui.plaf.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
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

	private static void mouse(Component c, int id, int x, int y) {
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, x, y, 1,
				false, MouseEvent.BUTTON1));
	}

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
				box.doLayout();
				assertTrue(one.isVisible());
				int tabH = one.getY() - 1;
				// Headers 2 and 3 sit at the bottom, under the open first drawer.
				mouse(box, MouseEvent.MOUSE_PRESSED, 100, 300 - tabH - tabH / 2);
				box.doLayout();
				assertEquals(1, box.getSelectedIndex());
				assertFalse(one.isVisible());
				assertTrue(two.isVisible());
				Rectangle r = two.getBounds();
				assertEquals(2 * tabH + 1, r.y);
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
				mouse(box, MouseEvent.MOUSE_MOVED, 10, 200 - tabH / 2);
				assertEquals(1, ui.mouseOverIndex);
				mouse(box, MouseEvent.MOUSE_EXITED, 0, 0);
				assertEquals(-1, ui.mouseOverIndex);
			}
		});
	}
}
