/*
 * Lays out a toolbar of five 50 px buttons with ToolbarSingleLineLayout at widths of 150 and 400.
 * At each width it checks the button positions and the items in the arrow's popup. The popup is
 * read through the layout's private getPopupMenu by reflection, because the test has no public way
 * to reach it.
 */
package nc.ui.pub.beans.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * ToolbarSingleLineLayout: overflowing toolbar buttons move off-screen and into the arrow's popup
 * as menu items built from their actions.
 */
public class ToolbarSingleLineLayoutTest {

	@Test
	public void overflowGoesIntoTheArrowPopupAsMenuItems() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				JToolBar bar = new JToolBar();
				bar.setLayout(new ToolbarSingleLineLayout(2));
				JButton[] buttons = new JButton[5];
				for (int i = 0; i < buttons.length; i++) {
					buttons[i] = new JButton(new AbstractAction("Action" + i) {
						private static final long serialVersionUID = 1L;

						public void actionPerformed(ActionEvent e) {
						}
					});
					buttons[i].setPreferredSize(new java.awt.Dimension(50, 20));
					bar.add(buttons[i]);
				}
				bar.setSize(150, 24);
				bar.doLayout();
				// Two buttons fit (2..52, 54..104); the arrow takes 106..126 and the rest overflow.
				assertEquals(2, buttons[0].getX());
				assertEquals(54, buttons[1].getX());
				// Overflowing buttons stay in the toolbar but are moved to x = -100, outside the
				// visible area.
				assertEquals(-100, buttons[2].getX());
				// The arrow is taken to be the toolbar's last child.
				JButton arrow = (JButton) bar.getComponent(bar.getComponentCount() - 1);
				assertEquals(106, arrow.getX());
				javax.swing.JPopupMenu popup = (javax.swing.JPopupMenu) getPopup(arrow);
				// Buttons 2 to 4 each become a menu item named after their action, the first being
				// Action2.
				assertEquals(3, popup.getComponentCount());
				assertEquals("Action2", ((javax.swing.JMenuItem) popup.getComponent(0)).getText());
				// At 400 px all five buttons fit, so the same popup instance is left with no
				// items.
				bar.setSize(400, 24);
				bar.doLayout();
				assertTrue(buttons[4].getX() > 0);
				assertEquals(0, popup.getComponentCount());
			}
		});
	}

	/** The layout's popup, reached through the arrow's listener. */
	private static Object getPopup(JButton arrow) {
		try {
			// Any reflection failure becomes an AssertionError carrying the cause, so the test
			// fails rather than passing silently.
			java.lang.reflect.Method m = ToolbarSingleLineLayout.class.getDeclaredMethod("getPopupMenu");
			m.setAccessible(true);
			return m.invoke(((JToolBar) arrow.getParent()).getLayout());
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
