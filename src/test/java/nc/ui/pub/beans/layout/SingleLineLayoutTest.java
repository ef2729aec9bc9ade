/*
 * Tests a one-row layout that keeps the buttons that fit and moves the rest behind an arrow
 * button. Each test runs inside invokeAndWait so the Swing components are built and laid out on
 * the event dispatch thread. The first test starts the layout's own demo, finds its frame and
 * narrows the panel to 300 px. It then compares the buttons still in the row with the items shown
 * in the arrow's popup. The other tests build panels directly: one is too narrow even for the
 * arrow, and in the other a button is hidden and shown again between layouts.
 */
package nc.ui.pub.beans.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * SingleLineLayout: one row, the buttons that do not fit go into the arrow button's popup.
 */
public class SingleLineLayoutTest {

	/**
	 * Treats the first child implementing UIResource as the arrow, since the test's own buttons
	 * are plain JButtons; returns null if no such child exists, so callers assume a layout has
	 * already run.
	 */
	private static JButton arrowOf(JPanel panel) {
		for (Component c : panel.getComponents()) {
			if (c instanceof javax.swing.plaf.UIResource) {
				return (JButton) c;
			}
		}
		return null;
	}

	@Test
	public void mainNarrowedMovesTheButtonsThatDoNotFitIntoTheArrowPopup() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				SingleLineLayout.main(new String[0]);
				JFrame frame = null;
				// Keeps the last showing JFrame whose content pane has exactly one child; if none
				// matches, frame stays null and the getContentPane call below throws.
				for (Frame f : Frame.getFrames()) {
					if (f.isShowing() && f instanceof JFrame
							&& ((JFrame) f).getContentPane().getComponentCount() == 1) {
						frame = (JFrame) f;
					}
				}
				try {
					JPanel panel = (JPanel) frame.getContentPane().getComponent(0);
					// The size is set and doLayout called by hand, so the result depends only on
					// the 300 px width and not on packing or validation.
					panel.setSize(300, 30);
					panel.doLayout();
					JButton arrow = arrowOf(panel);
					// 27 visible buttons of 90 px: three fit at width 300 beside the 16 px arrow.
					int fitted = 0;
					for (Component c : panel.getComponents()) {
						// The arrow is left out so only fitted buttons are counted, and each must
						// end within the 300 px width.
						if (c.isVisible() && c != arrow) {
							fitted++;
							assertTrue(c.getX() + c.getWidth() <= 300);
						}
					}
					assertEquals(3, fitted);
					assertTrue(arrow.getX() + arrow.getWidth() <= 300);
					// doClick fires the arrow's action at once on this thread, so the popup is
					// expected to be showing before the windows are scanned.
					arrow.doClick();
					int inPopup = 0;
					// Every window is searched recursively, since a popup may sit in its own
					// window or inside a frame's layered pane.
					for (Window w : Window.getWindows()) {
						inPopup += countInPopups(w);
					}
					assertEquals(27 - fitted, inPopup);
				} finally {
					frame.dispose();
				}
			}
		});
	}

	/**
	 * Counts the children of visible popups and does not recurse into a popup; any other container
	 * is searched through all its children.
	 */
	private static int countInPopups(Component c) {
		if (c instanceof JPopupMenu && c.isVisible()) {
			return ((JPopupMenu) c).getComponentCount();
		}
		int n = 0;
		if (c instanceof java.awt.Container) {
			for (Component child : ((java.awt.Container) c).getComponents()) {
				n += countInPopups(child);
			}
		}
		return n;
	}

	@Test
	public void tooNarrowForTheArrowStillLaysOut() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JPanel panel = new JPanel(new SingleLineLayout(SingleLineLayout.RIGHT, 3));
				JButton b = new JButton("b");
				b.setPreferredSize(new Dimension(90, 20));
				panel.add(b);
				panel.setSize(10, 30);
				panel.doLayout();
				// At 10 px not even one 90 px button fits, so b must be moved out of the panel
				// while the arrow is still added.
				assertFalse(b.getParent() == panel);
				assertTrue(arrowOf(panel) != null);
			}
		});
	}

	@Test
	public void aButtonHiddenDuringALayoutShowsAgain() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JPanel panel = new JPanel(new SingleLineLayout(0));
				JButton a = new JButton("a");
				JButton b = new JButton("b");
				panel.add(a);
				panel.add(b);
				panel.setSize(400, 30);
				// b is hidden across two layouts; after being shown again it must be back in the
				// panel and placed after a.
				b.setVisible(false);
				panel.doLayout();
				panel.doLayout();
				b.setVisible(true);
				panel.doLayout();
				assertSame(panel, b.getParent());
				assertTrue(b.getX() >= a.getX() + a.getWidth());
			}
		});
	}
}
