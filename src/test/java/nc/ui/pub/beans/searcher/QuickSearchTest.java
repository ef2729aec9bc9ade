/*
 * Exercises ListItemSearcher and TreeNodeSearcher by handing synthetic key events straight to a
 * component's key listeners, then finding the search popup's input field among all open windows.
 * The frame must be shown for the popup to appear, and it is disposed after each test.
 */
package nc.ui.pub.beans.searcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import nc.ui.pub.beans.searcher.core.SearchInputPanel;

import org.junit.After;
import org.junit.Test;

public class QuickSearchTest {

	private JFrame frame = new JFrame();

	@After
	public void dispose() {
		frame.dispose();
	}

	/**
	 * Calls each registered listener synchronously instead of posting to the event queue, so
	 * effects are visible at once and only listeners present at call time see the event; any id
	 * other than KEY_TYPED goes to keyPressed.
	 */
	static void key(Component c, int id, int code, char ch, int modifiers) {
		for (KeyListener l : c.getKeyListeners()) {
			KeyEvent e = new KeyEvent(c, id, 0, modifiers, code, ch);
			if (id == KeyEvent.KEY_TYPED) l.keyTyped(e); else l.keyPressed(e);
		}
	}

	static void type(Component c, String s) {
		for (char ch : s.toCharArray())
			key(c, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, ch, 0);
	}

	/** The text field of the popup's input panel, while the popup shows. */
	static JTextField input() {
		for (Window w : Window.getWindows()) {
			JTextField f = input(w);
			if (f != null)
				return f;
		}
		return null;
	}

	/**
	 * Searches depth-first and skips an input panel that is not showing, so null means the popup
	 * is closed; the text field is taken as the panel's second child.
	 */
	static JTextField input(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof SearchInputPanel && child.isShowing())
				return (JTextField) ((SearchInputPanel) child).getComponent(1);
			JTextField f = child instanceof Container ? input((Container) child) : null;
			if (f != null)
				return f;
		}
		return null;
	}

	private void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	@Test
	public void listAndTreeQuickSearch() throws Exception {
		final JList list = new JList(new String[] { "a", "ab", "abc", "abcd", "ab", "abc", "abcd" });
		new ListItemSearcher(list).setSearchHint("?");
		final JTree tree = new JTree();
		new TreeNodeSearcher(tree);
		frame.getContentPane().setLayout(new java.awt.GridLayout(1, 2));
		frame.getContentPane().add(list);
		frame.getContentPane().add(tree);
		frame.setSize(400, 300);
		frame.setVisible(true);
		// invokeAndWait runs the steps on the event thread and rethrows a failed assertion wrapped
		// in InvocationTargetException, which still fails the test.
		onEdt(new Runnable() {
			public void run() {
				type(list, "abcd");
				// "abcd" first matches index 3; Down moves to the next match at 6, and Shift+F3
				// goes back to 3.
				assertEquals(3, list.getSelectedIndex());
				key(input(), KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED, 0);
				assertEquals(6, list.getSelectedIndex());
				key(list, KeyEvent.KEY_PRESSED, KeyEvent.VK_F3, KeyEvent.CHAR_UNDEFINED, InputEvent.SHIFT_DOWN_MASK);
				assertEquals(3, list.getSelectedIndex());
				key(input(), KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED, 0);
				assertEquals(null, input());
				// the Escape typed after the popup closed reaches the list and must not reopen it
				type(list, "\u001b");
				assertEquals(null, input());
				type(list, "x");
				// A term with no match clears the selection to -1.
				assertEquals(-1, list.getSelectedIndex());
				key(input(), KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED, 0);
				// The default JTree model holds sample nodes, "pizza" among them, so "piz" selects
				// it.
				type(tree, "piz");
				assertEquals("pizza", tree.getSelectionPath().getLastPathComponent().toString());
			}
		});
	}

	@Test
	public void aNewSearcherKeepsTheOtherKeyListeners() {
		JList list = new JList(new String[] { "a" });
		KeyListener own = new KeyAdapter() {
		};
		list.addKeyListener(own);
		int count = list.getKeyListeners().length;
		new ListItemSearcher(list);
		new ListItemSearcher(list);
		// Two searchers on one list add only one key listener in total and leave the existing one
		// in place.
		assertEquals(count + 1, list.getKeyListeners().length);
		assertTrue(Arrays.asList(list.getKeyListeners()).contains(own));
	}
}
