/*
 * Tests tree filtering and its renderers against JTree's built-in sample model. TreeFilterHandler
 * is attached to a tree and takes filter text either from its own text field or from doFilter.
 * While text is set it swaps in a pruned model, and it restores the original model when the text
 * is cleared. The renderers are checked for the text they show and for bold, which marks nodes
 * that match the filter. Two further tests cover ExTreeNode cloning and a check-box renderer whose
 * state comes from a subclass.
 */
package nc.ui.pub.beans.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;

import nc.vo.bd.meta.IBDObject;
import nc.vo.pub.ValueObject;

import org.junit.Test;

public class TreeFilterTest {

	/**
	 * Lists the labels of the rows currently visible, so nodes under collapsed paths are left out.
	 */
	static List<String> rows(JTree t) {
		List<String> r = new ArrayList<String>();
		for (int i = 0; i < t.getRowCount(); i++)
			r.add(t.getPathForRow(i).getLastPathComponent().toString());
		return r;
	}

	/**
	 * True when the component's font style includes the bold bit.
	 */
	static boolean bold(Component c) {
		return (c.getFont().getStyle() & Font.BOLD) != 0;
	}

	/** Typing in the filter box leaves the matches and their ancestors; clearing restores the tree. */
	@Test
	public void filterBoxPrunesToMatchesAndClearingRestores() {
		JTree tree = new JTree();
		TreeModel original = tree.getModel();
		FilterTreeCellRenderer renderer = new FilterTreeCellRenderer();
		renderer.setFilter(new SimpleFilterByText());
		tree.setCellRenderer(renderer);
		TreeFilterHandler h = new TreeFilterHandler();
		h.setTree(tree);
		// Setting the field's text filters at once: "piz" leaves pizza under food, and these rows
		// are expected to be expanded.
		h.getFilterTextField().setText("piz");
		assertEquals("[JTree, food, pizza]", rows(tree).toString());
		// Row 2 (pizza) matches and is bold; row 1 (food) is kept only as an ancestor and is drawn
		// plain.
		assertTrue(bold(renderer.getTreeCellRendererComponent(tree, tree.getPathForRow(2).getLastPathComponent(), false, false, true, 2, false)));
		assertTrue(!bold(renderer.getTreeCellRendererComponent(tree, tree.getPathForRow(1).getLastPathComponent(), false, true, false, 1, false)));
		h.getFilterTextField().setText("zzz");
		// With no match, the pruned model's root has no children; the original model is not
		// restored for a non-empty text.
		assertEquals(0, tree.getModel().getChildCount(tree.getModel().getRoot()));
		h.getFilterTextField().setText("");
		// Clearing the text restores the very same model instance, not a copy.
		assertSame(original, tree.getModel());
	}

	/** A picky filter stops at the nodes it names: they are kept without their children. */
	@Test
	public void pickyFilterStopsDescent() {
		JTree tree = new JTree();
		TreeFilterHandler h = new TreeFilterHandler();
		h.setTree(tree);
		// endFilter stops at level 1, so a matching top-level node such as sports is kept as a
		// clone made by cloneMatchedNode, without its children.
		h.setIFilterByText(new IPickyFilterByText() {
			public boolean endFilter(DefaultMutableTreeNode node, String text) {
				return node.getLevel() == 1;
			}

			public boolean accept(DefaultMutableTreeNode node, String text) {
				return node.toString().startsWith(text);
			}

			public DefaultMutableTreeNode cloneMatchedNode(DefaultMutableTreeNode node) {
				return new DefaultMutableTreeNode(node.getUserObject());
			}
		});
		h.doFilter("s");
		assertEquals("[JTree, sports]", rows(tree).toString());
		assertEquals(0, tree.getModel().getChildCount(tree.getPathForRow(1).getLastPathComponent()));
	}

	/**
	 * Code "01" and name "Pizza" give the rendered text "01 Pizza", and either part can match the
	 * filter.
	 */
	static class Item implements IBDObject {
		public Object getCode() { return "01"; }
		public Object getName() { return "Pizza"; }
	}

	/** Business objects show "code name", are matched by code or name, and bold is added by the wrapper. */
	@Test
	public void businessObjectsMatchByCodeOrNameAndMatchesAreBold() {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(new Item());
		JTree tree = new JTree(new DefaultTreeModel(node));
		JLabel c = (JLabel) new FilterTreeCellRenderer().getTreeCellRendererComponent(tree, node, false, false, true, 0, false);
		assertEquals("01 Pizza", c.getText());
		BDObjectFilterByText filter = new BDObjectFilterByText();
		assertTrue(filter.accept(node, "01") && filter.accept(node, "Piz") && !filter.accept(node, "x"));
		// A node holding a plain string is still matched by its text.
		assertTrue(filter.accept(new DefaultMutableTreeNode("plain x"), "x"));
		// Wraps a DefaultTreeCellRenderer and makes a node bold only when it passes the filter
		// with the current filter text: "Piz" gives bold, "x" does not.
		MatchedTreeCellRenderer matched = new MatchedTreeCellRenderer();
		matched.setCellRenderer(new DefaultTreeCellRenderer());
		matched.setFilter(filter);
		matched.setFilterText("Piz");
		assertTrue(bold(matched.getTreeCellRendererComponent(tree, node, false, false, true, 0, false)));
		matched.setFilterText("x");
		assertTrue(!bold(matched.getTreeCellRendererComponent(tree, node, false, false, true, 0, false)));
	}

	static class VO extends ValueObject {
		String pk = "K1";
		public String getPrimaryKey() { return pk; }
	}

	@Test
	public void exTreeNodeClonesVOAndSubtree() {
		VO vo = new VO();
		ExTreeNode root = new ExTreeNode("root", vo);
		root.setNodeType(3);
		root.add(new ExTreeNode("child", "C"));
		// The copy keeps the OID, which comes from the VO's primary key, and the node type 3; it
		// holds a separate VO with the same key and a new node for each child.
		ExTreeNode copy = root.cloneIncludeChildren(root);
		assertEquals("K1", copy.getOID());
		assertEquals(3, copy.getNodeType());
		assertNotSame(vo, copy.getVO());
		assertEquals("K1", copy.getVO().getPrimaryKey());
		assertEquals(1, copy.getChildCount());
		assertNotSame(root.getChildAt(0), copy.getChildAt(0));
		assertEquals("C", ((ExTreeNode) copy.getChildAt(0)).getOID());
	}

	@Test
	public void checkBoxRendererShowsSubclassState() {
		// isSelected(Object) is overridden to decide the state: rendering returns the renderer
		// itself with that state, the node's text and a 22 px preferred height, and a null node
		// gives empty text.
		TreeCellRendererCheckBox r = new TreeCellRendererCheckBox() {
			public boolean isSelected(Object node) {
				return "pizza".equals(String.valueOf(node));
			}
		};
		JTree tree = new JTree();
		Component c = r.getTreeCellRendererComponent(tree, new DefaultMutableTreeNode("pizza"), false, false, true, 0, false);
		assertSame(r, c);
		assertTrue(r.isSelected());
		assertEquals("pizza", r.getText());
		assertEquals(22, r.getPreferredSize().height);
		r.getTreeCellRendererComponent(tree, null, false, false, true, 0, false);
		assertEquals("", r.getText());
	}
}
