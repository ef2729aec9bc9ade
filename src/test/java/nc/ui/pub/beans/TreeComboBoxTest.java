package nc.ui.pub.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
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

	static Component find(Container c, Class<?> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && child.isShowing())
				return child;
			Component f = child instanceof Container ? find((Container) child, type) : null;
			if (f != null)
				return f;
		}
		return null;
	}

	static JTree shownTree() {
		for (Window w : Window.getWindows())
			if (find(w, JTree.class) != null)
				return (JTree) find(w, JTree.class);
		return null;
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
		// A new box used to throw NullPointerException here: its model did not exist yet.
		box.setSelValue(null);
		assertEquals("colors", box.getSelValue());
		final JTextField text = (JTextField) box.getComponent(0);
		frame.getContentPane().add(box);
		frame.setSize(300, 300);
		frame.setVisible(true);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				text.setText("pizza");
				((JButton) box.getComponent(1)).doClick();
			}
		});
		JTree tree = shownTree();
		assertEquals("pizza", tree.getSelectionPath().getLastPathComponent().toString());
		tree.setSelectionRow(1);
		assertEquals("sports", text.getText());
		assertEquals("[colors, pizza, sports]", items.toString());
		assertFalse(tree.isShowing());
		assertTrue(box.getSelectedObjects()[0] == box.getSelValue());
	}
}
