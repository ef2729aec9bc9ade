/*
 * Builds NCVOTree over test value objects and compares a text dump of the resulting nodes. ItemVO
 * exposes plain properties, an array and a list. BillVO returns one parent ItemVO and two child
 * ItemVOs. The expected strings therefore show how scalar values, arrays, collections and
 * aggregated objects become rows.
 */
package nc.ui.pub.beans.votree;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.tree.TreeNode;

import nc.vo.pub.AggregatedValueObject;
import nc.vo.pub.CircularlyAccessibleValueObject;
import nc.vo.pub.SuperVO;

import org.junit.Test;

public class VOTreeTest {

	public static class ItemVO extends SuperVO {
		private String pk = "P1", code = "C1";
		private String[] tags = { "x", "y" };
		private List<Object> items = new ArrayList<Object>(Arrays.asList("a", 7));

		public String getPrimaryKey() { return pk; }
		public String getPKFieldName() { return "pk"; }
		public Object getAttributeValue(String name) { return "pk".equals(name) ? pk : null; }
		public String getPk() { return pk; }
		public String getCode() { return code; }
		public String[] getTags() { return tags; }
		public void setTags(String[] tags) { this.tags = tags; }
		public List<Object> getItems() { return items; }
	}

	public static class BillVO extends AggregatedValueObject {
		public CircularlyAccessibleValueObject getParentVO() { return new ItemVO(); }
		public CircularlyAccessibleValueObject[] getChildrenVO() { return new ItemVO[] { new ItemVO(), new ItemVO() }; }
	}

	/** Each node as "label" with its children sorted in braces (bean properties come in no set order). */
	static String dump(TreeNode n) {
		List<String> children = new ArrayList<String>();
		for (int i = 0; i < n.getChildCount(); i++)
			children.add(dump(n.getChildAt(i)));
		Collections.sort(children);
		return n + (children.isEmpty() ? "" : "{" + String.join(",", children) + "}");
	}

	private static final String ITEM = ItemVO.class.getName();

	/**
	 * One ItemVO's rows: the code and pk values as name=value, and the array and the list as
	 * name(type[length]), each with one [index]=value child per element.
	 */
	private static final String ITEM_ROWS = "{code=C1,items(java.util.ArrayList[2]){[0]=a,[1]=7},pk=P1,"
			+ "tags(java.lang.String[2]){[0]=x,[1]=y}}";

	static TreeNode root(NCVOTree t) {
		return (TreeNode) t.getModel().getRoot();
	}

	@Test
	public void showsVOFieldsArraysAndCollectionsAsRows() {
		assertEquals(ITEM + ITEM_ROWS, dump(root(new NCVOTree(new ItemVO()))));
	}

	@Test
	public void showsAggregatedVOHeadAndBodyRows() {
		// The two child VOs appear as an array node of two items and the parent VO as a node
		// holding one item; the array entry sorts first.
		assertEquals(BillVO.class.getName() + "{" + ITEM + "[2]{[0]=" + ITEM + ITEM_ROWS + ",[1]=" + ITEM + ITEM_ROWS + "},"
				+ ITEM + "{" + ITEM + ITEM_ROWS + "}}", dump(root(new NCVOTree(new BillVO()))));
	}

	/** An array whose first element is null, or that is empty, is named by its component type. */
	@Test
	public void arrayWithNullFirstElementIsNamedByComponentType() {
		ItemVO vo = new ItemVO();
		vo.setTags(new String[] { null, "y" });
		// getChildAt(3) uses the tree's own child order, not the dump's sorted order; the null
		// element's row is expected as 0=null, while [1]=y keeps its brackets.
		assertEquals("tags(java.lang.String[2]){0=null,[1]=y}", dump(root(new NCVOTree(vo)).getChildAt(3)));
		vo.setTags(new String[0]);
		assertEquals("tags(java.lang.String[0])", dump(root(new NCVOTree(vo)).getChildAt(3)));
	}
}
