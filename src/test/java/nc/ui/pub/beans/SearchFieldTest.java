/*
 * Tests the search and query text fields by finding their child buttons by component name with the
 * button helper and clicking them. The search field's listener must receive next, previous, close
 * and focus, in that order. Both fields must keep their close button inside their bounds, and the
 * query field's clear button shows only while there is text.
 */
package nc.ui.pub.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JTextField;

import nc.ui.pub.beans.event.SearchTextFieldListener;

import org.junit.Test;

public class SearchFieldTest {

	/**
	 * Searches direct children only. Returns null when no child has the name; a child with that
	 * name that is not a button fails the cast.
	 */
	static AbstractButton button(java.awt.Container c, String name) {
		for (Component b : c.getComponents())
			if (name.equals(b.getName()))
				return (AbstractButton) b;
		return null;
	}

	@Test
	public void searchFieldButtonsCallNextPreviousClose() {
		UISearchTextField field = new UISearchTextField();
		final List<String> calls = new ArrayList<String>();
		field.addSearchTextFieldListener(new SearchTextFieldListener() {
			public void locateNext(ActionEvent e) {
				calls.add("next");
			}

			public boolean locatePrevious(ActionEvent e) {
				// The boolean callbacks return the result of add, which is always true for an
				// ArrayList.
				return calls.add("previous");
			}

			public boolean closeSearcher(ActionEvent e) {
				return calls.add("close");
			}

			public boolean focusEvent(FocusEvent e) {
				return calls.add("focus");
			}
		});
		button(field, "btnDown").doClick();
		button(field, "btnUP").doClick();
		button(field, "btnClose").doClick();
		// The text field is taken as the first child. Its focus listeners are called directly
		// because it never gains real focus.
		JTextField text = (JTextField) field.getComponent(0);
		for (FocusListener l : text.getFocusListeners())
			l.focusGained(new FocusEvent(text, FocusEvent.FOCUS_GAINED));
		assertEquals("[next, previous, close, focus]", calls.toString());
	}

	/** The last button fits beside the text inside the border instead of wrapping below the panel. */
	@Test
	public void queryAndSearchFieldsKeepTheirLastButtonInside() {
		UIQueryTextField query = new UIQueryTextField();
		query.setText("piz");
		for (JComponent field : new JComponent[] { query, new UISearchTextField() }) {
			// At preferred size, the close button's bounds must lie within the field's own
			// rectangle.
			field.setSize(field.getPreferredSize());
			field.doLayout();
			assertTrue(new Rectangle(field.getSize()).contains(button(field, "btnClose").getBounds()));
		}
	}

	@Test
	public void queryFieldShowsClearButtonOnlyWithText() {
		UIQueryTextField field = new UIQueryTextField();
		AbstractButton clear = button(field, "btnClose");
		assertFalse(clear.isVisible());
		field.setText("piz");
		assertTrue(clear.isVisible());
		// Clicking clear empties the text and hides the button again.
		clear.doClick();
		assertEquals("", field.getText());
		assertFalse(clear.isVisible());
	}
}
