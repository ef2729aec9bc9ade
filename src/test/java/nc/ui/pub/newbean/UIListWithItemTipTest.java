/*
 * Tests per-item tooltips on UIListWithItemTip by building mouse-move events over chosen cells and
 * asking the list for its tooltip text. It also checks that a two-line tip makes the tooltip
 * taller than a one-line tip.
 */
package nc.ui.pub.newbean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JToolTip;

import org.junit.Test;

public class UIListWithItemTipTest {

	/**
	 * Places the event 2 px inside the cell's top-left corner, so it falls within that item.
	 */
	private static MouseEvent hover(UIListWithItemTip list, int index) {
		Rectangle r = list.getCellBounds(index, index);
		return new MouseEvent(list, MouseEvent.MOUSE_MOVED, 0, 0, r.x + 2, r.y + 2, 0, false);
	}

	@Test
	public void eachItemShowsItsOwnMultiLineTip() {
		UIListWithItemTip list = new UIListWithItemTip();
		list.setListData(new String[] { "a", "b" }, new String[] { "tip a", "first line\nsecond line" });
		list.setSize(100, 100);
		assertEquals("tip a", list.getToolTipText(hover(list, 0)));
		String tip = list.getToolTipText(hover(list, 1));
		assertEquals("first line\nsecond line", tip);

		JToolTip one = list.createToolTip();
		one.setTipText("first line");
		JToolTip two = list.createToolTip();
		two.setTipText(tip);
		assertTrue(two instanceof JMultiLineToolTip);
		int line = two.getFontMetrics(two.getFont()).getHeight();
		// A two-line tip is expected to be exactly one font line taller than a one-line tip.
		assertEquals(line, two.getPreferredSize().height - one.getPreferredSize().height);
	}

	@Test
	public void hoverOverPlainItemsDoesNotThrow() {
		UIListWithItemTip list = new UIListWithItemTip(new Object[] { "x", "y" });
		list.setSize(100, 100);
		// A list built from plain items has no tips, so hovering over one returns null.
		assertNull(list.getToolTipText(hover(list, 1)));
	}
}
