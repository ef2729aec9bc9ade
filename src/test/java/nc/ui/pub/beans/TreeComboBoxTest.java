/*
 * Checks that a TreeComboBox starts on the tree's first node, opens its tree in a pop-up from its
 * button with the node matching the typed text selected, and on a node choice writes the node text
 * into its field, sends an item event and hides the pop-up. The listener records the item of each
 * ItemEvent in order, so the test can check both the count and the order of the events.
 */
package nc.ui.pub.beans;

import static nc.laf.ui.SwingTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class TreeComboBoxTest {

	private JFrame frame = new JFrame();

	@After
	public void dispose() {
		frame.dispose();
	}

	@Test
	public void choosingNodeInPopupSetsTextAndFiresItemEvent() throws Exception {
		final TreeComboBox box = new TreeComboBox();
		final List<Object> items = new ArrayList<Object>();
		box.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				items.add(e.getItem());
			}
		});
		// On a new box, null selects the tree's first node and sends its item event.
		box.setSelValue(null);
		assertEquals("colors", box.getSelValue());
		// Child 0 of the box is used as its text field and child 1 as its pop-up button.
		final JTextField text = (JTextField) box.getComponent(0);
		frame.getContentPane().add(box);
		frame.setSize(300, 300);
		frame.setVisible(true);
		// Typing and clicking run on the event thread through invokeAndWait, so the pop-up exists
		// before the windows are searched.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				text.setText("pizza");
				((JButton) box.getComponent(1)).doClick();
			}
		});
		JTree tree = null;
		// Walks every open window and keeps the first showing JTree it finds.
		for (Window w : Window.getWindows())
			tree = tree != null ? tree : find(w, JTree.class, JTree::isShowing);
		assertEquals("pizza", tree.getSelectionPath().getLastPathComponent().toString());
		tree.setSelectionRow(1);
		assertEquals("sports", text.getText());
		// Three events in order: the first node from setSelValue(null), the typed "pizza" when the
		// pop-up opened, and "sports" from row 1.
		assertEquals("[colors, pizza, sports]", items.toString());
		assertFalse(tree.isShowing());
		// Identity comparison: getSelectedObjects must give back the very object getSelValue
		// returns.
		assertTrue(box.getSelectedObjects()[0] == box.getSelValue());
	}
}
