/*
 * Both tests build the same bar with buildBar on the event thread and show it in a 500 by 100
 * frame that tearDown disposes. The bar holds two actions, a separator, a MenuAction with a child
 * and a nested MenuAction, and an action carrying SELECTED_KEY. The first test reads the client
 * properties the delegate sets on each button, the separator width, what the toggle does to its
 * action, and the popup the menu button opens. The second checks that after updateComponentTreeUI
 * a new action still becomes a sixth component.
 */
package nc.ui.pub.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * ActionsBar with BasicActionsBarUI: grouped buttons, separators, a MenuAction's drop-down and
 * toggle actions, also after the look and feel is applied again.
 */
public class ActionsBarTest {

	private JFrame frame;

	@After
	public void tearDown() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// frame is set by buildBar, which each test calls first.
				frame.dispose();
			}
		});
	}

	private static Action action(String name) {
		return new AbstractAction(name) {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
			}
		};
	}

	private ActionsBar buildBar() {
		ActionsBar bar = new ActionsBar();
		bar.setShowActionText(true);
		bar.addAction(action("New"));
		bar.addAction(action("Open"));
		bar.addSeparator();
		ActionsBar.MenuAction menu = new ActionsBar.MenuAction("More");
		menu.addChildAction(action("Child"));
		ActionsBar.MenuAction sub = new ActionsBar.MenuAction("Sub");
		sub.addChildAction(action("Deep"));
		menu.addChildAction(sub);
		bar.addAction(menu);
		Action toggle = action("Bold");
		// A SELECTED_KEY value, even false, is what the test expects to turn this action into a
		// JToggleButton at index 4.
		toggle.putValue(Action.SELECTED_KEY, Boolean.FALSE);
		bar.addAction(toggle);
		frame = new JFrame();
		frame.add(bar, BorderLayout.NORTH);
		frame.setSize(500, 100);
		frame.setVisible(true);
		frame.validate();
		return bar;
	}

	@Test
	public void actionsBecomeGroupedButtonsAndTheMenuActionDropsDown() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ActionsBar bar = buildBar();
				// There are five components: New, Open, the separator, the More button and the
				// Bold toggle.
				assertEquals(5, bar.getComponentCount());
				AbstractButton first = (AbstractButton) bar.getComponent(0);
				// New and Open form one group. The first is marked FIRST and the second LAST, and
				// the second is flagged through nextGroupActions as followed by another group.
				assertEquals("FIRST", first.getClientProperty("posType"));
				assertEquals("LAST", ((AbstractButton) bar.getComponent(1)).getClientProperty("posType"));
				assertEquals(Boolean.TRUE, ((AbstractButton) bar.getComponent(1)).getClientProperty("nextGroupActions"));
				// The separator is laid out 4 pixels wide.
				assertEquals(4, bar.getComponent(2).getWidth());
				AbstractButton toggle = (AbstractButton) bar.getComponent(4);
				assertTrue(toggle instanceof JToggleButton);
				// doClick selects the toggle, and the new state is written back to its action's
				// SELECTED_KEY.
				toggle.doClick();
				assertEquals(Boolean.TRUE, toggle.getAction().getValue(Action.SELECTED_KEY));

				AbstractButton menuBtn = (AbstractButton) bar.getComponent(3);
				menuBtn.doClick();
				JPopupMenu popup = null;
				// Every window is searched because the popup can sit in any of them. The first
				// visible popup found is kept.
				for (Window w : Window.getWindows()) {
					popup = popup != null ? popup : findPopup(w);
				}
				assertTrue(popup != null && popup.isVisible());
				assertEquals(menuBtn, popup.getInvoker());
				// There are two items: Child, and Sub, which becomes a nested JMenu.
				assertEquals(2, popup.getComponentCount());
				assertTrue(popup.getComponent(1) instanceof javax.swing.JMenu);
				// The popup is hidden before the frame is disposed.
				popup.setVisible(false);
			}
		});
	}

	private static JPopupMenu findPopup(Component c) {
		// The search goes depth first through containers, and only a visible popup counts.
		if (c instanceof JPopupMenu && c.isVisible()) {
			return (JPopupMenu) c;
		}
		if (c instanceof java.awt.Container) {
			for (Component child : ((java.awt.Container) c).getComponents()) {
				JPopupMenu p = findPopup(child);
				if (p != null) {
					return p;
				}
			}
		}
		return null;
	}

	@Test
	public void buttonsKeepWorkingAfterTheLookAndFeelIsAppliedAgain() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ActionsBar bar = buildBar();
				// updateComponentTreeUI calls updateUI on every component of the frame, so the bar
				// gets its delegate again. An action added afterwards must still become a button.
				SwingUtilities.updateComponentTreeUI(frame);
				frame.validate();
				bar.addAction(action("Later"));
				assertEquals(6, bar.getComponentCount());
			}
		});
	}
}
