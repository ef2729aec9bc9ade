/*
 * Tests three tabbed-pane delegates. Each test shows a pane in a 500 by 300 frame on the event
 * thread and sends it mouse events. showIn also paints the pane once into an off-screen image, so
 * the painting code runs before the delegates' rectangles are read. tearDown disposes the frame.
 * The tests cover closing ExtTabbedPane tabs with their close buttons, where the extra tab-area
 * components sit, the double-click listener, the hovered tab of CorniceTabbedPaneUI, and the
 * dialog that EclipseTabTestDlg.main shows.
 */
package nc.ui.plaf.basic;

import static nc.laf.ui.SwingTestSupport.mouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import nc.ui.pub.beans.ExtTabbedPane;
import nc.ui.pub.beans.event.CloseTabEvent;
import nc.ui.pub.beans.event.CloseTabListener;
import nc.ui.pub.newbean.EclipseTabTestDlg;
import nc.ui.pub.newbean.EclipseTabbedPane;

import org.junit.After;
import org.junit.Test;

/**
 * ExtTabbedPane with UIExtTabbedPaneUI, CorniceTabbedPaneUI and EclipseTabTestDlg.
 */
public class TabbedPanesTest {

	/**
	 * Set by showIn. It stays null in the test that shows only a dialog, which is why tearDown
	 * checks for null.
	 */
	private JFrame frame;

	@After
	public void tearDown() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				if (frame != null) {
					frame.dispose();
				}
			}
		});
	}

	private void showIn(JComponent comp) {
		frame = new JFrame();
		frame.add(comp);
		frame.setSize(500, 300);
		frame.setVisible(true);
		frame.validate();
		comp.paint(new BufferedImage(500, 300, BufferedImage.TYPE_INT_ARGB).createGraphics());
	}

	private static void click(Component c, Point p) {
		mouse(c, MouseEvent.MOUSE_PRESSED, p, 1);
		mouse(c, MouseEvent.MOUSE_RELEASED, p, 1);
	}

	private static Point centre(Rectangle r) {
		return new Point(r.x + r.width / 2, r.y + r.height / 2);
	}

	@Test
	public void extTabClosesFromItsCloseButton() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				final ExtTabbedPane pane = new ExtTabbedPane();
				pane.addTab("First", new JLabel("1"));
				pane.addTab("Second", new JLabel("2"));
				// This third tab is inserted with its last argument false. The assertion below
				// expects its close rectangle to be empty.
				pane.insertTab("Fixed", null, new JLabel("3"), null, 2, false);
				final List<Integer> closed = new ArrayList<Integer>();
				pane.addCloseTabListener(new CloseTabListener() {
					public void closeTab(CloseTabEvent event) {
						closed.add(event.getTabIndex());
						// The listener removes the first tab itself; the pane then removes no other.
						if (event.getTabIndex() == 0) {
							pane.removeTabAt(0);
						}
					}
				});
				showIn(pane);
				UIExtTabbedPaneUI ui = (UIExtTabbedPaneUI) pane.getUI();
				assertTrue(ui.closeBtnRects[2].isEmpty());
				Rectangle second = ui.closeBtnRects[1];
				assertTrue(pane.getBoundsAt(1).contains(second));
				// Clicking the close button of tab 1 fires one event for index 1. The listener
				// leaves that tab alone, so the pane removes it and Fixed moves to index 1.
				click(pane, centre(second));
				assertEquals(2, pane.getTabCount());
				assertEquals("Fixed", pane.getTitleAt(1));
				assertEquals("[1]", closed.toString());
				// A press on the title, away from the close button, keeps the tab.
				Rectangle first = pane.getBoundsAt(0);
				click(pane, new Point(first.x + 4, first.y + first.height / 2));
				assertEquals(2, pane.getTabCount());
				// This time the event is for index 0. The count of 1 shows that only the
				// listener's removal took place, and Fixed is left.
				click(pane, centre(ui.closeBtnRects[0]));
				assertEquals("[1, 0]", closed.toString());
				assertEquals(1, pane.getTabCount());
				assertEquals("Fixed", pane.getTitleAt(0));
			}
		});
	}

	@Test
	public void extraComponentsSitBesideTheTabsAndDoubleClickReachesListener() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ExtTabbedPane pane = new ExtTabbedPane();
				pane.addTab("A", new JLabel("a"));
				pane.addTab("B", new JLabel("b"));
				JButton fore = new JButton("<");
				JButton back = new JButton("More");
				pane.addTabAreaForwardComponent(fore);
				pane.addTabAreaComponent(back);
				// The counter is a one-element array so that the anonymous listener can change it.
				final int[] doubles = { 0 };
				pane.addTabAreaMouseListener(new nc.ui.pub.beans.event.ITabAreaMouseListener() {
					public void tabAreaDoubleClicked(MouseEvent mouseEvent) {
						doubles[0]++;
					}
				});
				// The selected tab is padded over its neighbours, so the first tab is left unselected.
				pane.setSelectedIndex(1);
				showIn(pane);
				// The extra components may sit in another container, so their bounds are converted
				// to pane coordinates before they are compared with the tab bounds.
				Rectangle foreBounds = SwingUtilities.convertRectangle(fore.getParent(), fore.getBounds(), pane);
				Rectangle backBounds = SwingUtilities.convertRectangle(back.getParent(), back.getBounds(), pane);
				Rectangle tabA = pane.getBoundsAt(0);
				Rectangle tabB = pane.getBoundsAt(1);
				// The forward component ends at or before tab A, the trailing one starts at or
				// after the end of tab B, and the forward one overlaps the tab row in height.
				assertTrue(foreBounds.x + foreBounds.width <= tabA.x);
				assertTrue(backBounds.x >= tabB.x + tabB.width);
				assertTrue(foreBounds.y < tabA.y + tabA.height);
				Point inTab = new Point(tabA.x + 3, tabA.y + 3);
				// A click count of 1 fires nothing. Only a count of 2 inside a tab reaches
				// tabAreaDoubleClicked.
				mouse(pane, MouseEvent.MOUSE_CLICKED, inTab, 1);
				assertEquals(0, doubles[0]);
				mouse(pane, MouseEvent.MOUSE_CLICKED, inTab, 2);
				assertEquals(1, doubles[0]);
				// Below the tab area, in the content, nothing is fired.
				mouse(pane, MouseEvent.MOUSE_CLICKED, new Point(100, 200), 2);
				assertEquals(1, doubles[0]);
			}
		});
	}

	@Test
	public void corniceTracksTheHoveredTabOfAPlainTabbedPane() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JTabbedPane pane = new JTabbedPane();
				pane.setUI(new CorniceTabbedPaneUI());
				pane.addTab("Cornice A", new JLabel("a"));
				pane.addTab("Cornice B", new JLabel("b"));
				showIn(pane);
				CorniceTabbedPaneUI ui = (CorniceTabbedPaneUI) pane.getUI();
				// The Cornice delegate is expected to lay tabs out 18 pixels high.
				assertEquals(18, pane.getBoundsAt(1).height);
				// A move to the centre of tab B sets the delegate's hovered index to 1.
				mouse(pane, MouseEvent.MOUSE_MOVED, centre(pane.getBoundsAt(1)), 0);
				assertEquals(1, ui.mouseOverTabIndex);
			}
		});
	}

	@Test
	public void eclipseTabTestDlgMainShowsTwoCorniceTabs() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// main shows the dialog. It is then picked out among all windows as a showing
				// EclipseTabTestDlg, and if more than one is showing, the last one found is used.
				EclipseTabTestDlg.main(new String[0]);
				JDialog dlg = null;
				for (Window w : Window.getWindows()) {
					if (w instanceof EclipseTabTestDlg && w.isShowing()) {
						dlg = (JDialog) w;
					}
				}
				// The dialog is not covered by tearDown, so it is disposed in finally, even when
				// an assertion fails.
				try {
					// The expected layout is a scroll pane as the first child of the content pane,
					// with the EclipseTabbedPane as its view.
					JScrollPane scroll = (JScrollPane) dlg.getContentPane().getComponent(0);
					EclipseTabbedPane tabs = (EclipseTabbedPane) scroll.getViewport().getView();
					assertTrue(tabs.getUI() instanceof CorniceTabbedPaneUI);
					assertEquals(2, tabs.getTabCount());
					assertEquals("aaa", tabs.getTitleAt(0));
					assertEquals("bbb", tabs.getTitleAt(1));
				} finally {
					dlg.dispose();
				}
			}
		});
	}
}
