package nc.ui.pub.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import nc.ui.pub.beans.UITree;

import org.junit.After;
import org.junit.Test;

public class TreeSearchTest {

	/**
	 * JUnit gives each test a new instance, so every test has its own frame, disposed afterwards.
	 */
	private JFrame frame = new JFrame();

	@After
	public void dispose() {
		frame.dispose();
	}

	/**
	 * The tree sits in the frame because the search panel opens in that frame's layered pane.
	 */
	private UITree tree(UITree t) {
		frame.getContentPane().add(t);
		return t;
	}

	/** Key events go straight to the component's key listeners (no focus needed). */
	static void type(Component c, String s) {
		for (char ch : s.toCharArray())
			for (KeyListener l : c.getKeyListeners())
				l.keyTyped(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
	}

	static void press(Component c, int code, int modifiers) {
		for (KeyListener l : c.getKeyListeners())
			l.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED));
	}

	static String selected(JTree t) {
		// Null when nothing is selected.
		return t.getSelectionPath() == null ? null : t.getSelectionPath().getLastPathComponent().toString();
	}

	private SearchInputPanel panel() {
		// The search panel sits alone in layer 999 of the layered pane; an empty layer means it is
		// closed.
		Component[] c = frame.getLayeredPane().getComponentsInLayer(999);
		return c.length == 0 ? null : (SearchInputPanel) c[0];
	}

	private JTextField field() {
		// Here the text field is child 1, while in the localizer's own panel it is child 0.
		return (JTextField) panel().getComponent(1);
	}

	/** Typing in a UITree selects the match and shows the text in the search panel; Ctrl+F reopens it. */
	@Test
	public void typingInUITreeSelectsMatchAndCtrlFOpensPanel() {
		// UITree() shows the JTree sample model: colors, sports and food with their leaves.
		UITree t = tree(new UITree());
		type(t, "piz");
		assertEquals("pizza", selected(t));
		assertEquals("piz", field().getText());
		// Escape in the field closes the panel.
		press(field(), KeyEvent.VK_ESCAPE, 0);
		assertNull(panel());
		// Ctrl+F reopens the panel with an empty field.
		press(t, KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK);
		assertEquals("", field().getText());
		// Setting the text alone searches, without Enter; "o" first matches colors.
		field().setText("o");
		assertEquals("colors", selected(t));
		// Down goes to the next match, violet; Up returns to colors.
		press(field(), KeyEvent.VK_DOWN, 0);
		assertEquals("violet", selected(t));
		press(field(), KeyEvent.VK_UP, 0);
		assertEquals("colors", selected(t));
		// Text with no match clears the selection.
		field().setText("xyz");
		assertNull(selected(t));
		// Enter closes the panel unless the tree needs Enter to search.
		field().postActionEvent();
		assertNull(panel());
	}

	/** Focus going elsewhere leaves the search open instead of pulling the focus back to the tree. */
	@Test
	public void focusLossKeepsSearchOpen() {
		UITree t = tree(new UITree());
		type(t, "piz");
		JTextField f = field();
		for (FocusListener l : f.getFocusListeners())
			l.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST, false, new JTextField()));
		assertNotNull(panel());
	}

	/** The Escape typed after the panel closed reaches the tree and must not reopen the search. */
	@Test
	public void escapeTypedOnTreeStartsNoSearch() {
		UITree t = tree(new UITree());
		type(t, "piz");
		press(field(), KeyEvent.VK_ESCAPE, 0);
		// The selection stays on pizza.
		type(t, "\u001b");
		assertNull(panel());
		assertEquals("pizza", selected(t));
	}

	/** With bNeedEnter the search runs only on Enter, which then leaves the panel open. */
	@Test
	public void needEnterSearchesOnEnterOnly() {
		UITree t = tree(new UITree(true));
		type(t, "piz");
		// Typing alone selects nothing in this mode.
		assertNull(selected(t));
		field().postActionEvent();
		assertEquals("pizza", selected(t));
		assertEquals("piz", field().getText());
	}

	@Test
	public void localizerLooksUpByTextWildcardOrOwnMatcher() {
		UITree t = tree(new UITree());
		TreeNodeLocalizer loc = t.getTreeNodeLocalizer();
		loc.locationTree("piz");
		assertEquals("pizza", selected(t));
		// Plain matching is case-sensitive.
		loc.locationTree("PIZ");
		assertNull(selected(t));
		// Wildcard matching ignores case: B?S*L finds basketball.
		loc.setWildcardEnabled(true).locationTree("B?S*L");
		assertEquals("basketball", selected(t));
		// The first leaf ending with "s" in tree order is hot dogs.
		loc.setLocationByText(new ILocationByText() {
			public boolean match(String text, DefaultMutableTreeNode node) {
				return node.isLeaf() && node.toString().endsWith(text);
			}
		});
		loc.locationTree("s");
		assertEquals("hot dogs", selected(t));
	}

	/** The localizer's own panel collects typed text until Escape ends the search. */
	@Test
	public void localizerTypingGrowsTextUntilEscape() {
		// A plain JTree gets its search through the localizer's own key listener.
		JTree t = new JTree();
		TreeNodeLocalizer loc = new TreeNodeLocalizer(t);
		type(t, "piz");
		assertEquals("pizza", selected(t));
		JTextField text = (JTextField) loc.getSearchInputPanel().getComponent(0);
		press(text, KeyEvent.VK_ESCAPE, 0);
		// After Escape the typed text starts fresh as "hot" instead of appending to "piz".
		type(t, "hot");
		assertEquals("hot", text.getText());
		assertEquals("hot dogs", selected(t));
	}
}
