package nc.ui.pub.beans;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;

/**
 * Combo box model that lists only the elements starting with the filter text (all of them while
 * the filter is empty). The selection may be any object, listed or not.
 */
public class FilterableComboBoxModel extends AbstractListModel implements MutableComboBoxModel {

	private final List<Object> elements = new ArrayList<Object>();

	private final List<Object> shown = new ArrayList<Object>();

	private String filter = "";

	private Object selected;

	public void setFilter(String filter) {
		this.filter = filter == null ? "" : filter;
		int oldSize = shown.size();
		shown.clear();
		for (Object o : elements) {
			if (accept(o)) {
				shown.add(o);
			}
		}
		// Covers the larger of the old and new lengths, so rows that vanished are repainted as
		// well as new ones.
		fireContentsChanged(this, 0, Math.max(oldSize, shown.size()) - 1);
	}

	private boolean accept(Object o) {
		// Case-sensitive prefix test on String.valueOf, so a null element is matched as "null".
		// The empty filter accepts all.
		return String.valueOf(o).startsWith(filter);
	}

	public int getSize() {
		return shown.size();
	}

	public Object getElementAt(int index) {
		return index >= 0 && index < shown.size() ? shown.get(index) : null;
	}

	public Object getSelectedItem() {
		return selected;
	}

	public void setSelectedItem(Object item) {
		if (selected == null ? item != null : !selected.equals(item)) {
			selected = item;
			// Index -1 to -1 is the combo box model's signal that the selection changed.
			fireContentsChanged(this, -1, -1);
		}
	}

	public void addElement(Object o) {
		insertElementAt(o, elements.size());
	}

	/**
	 * index counts among all elements, shown or not.
	 */
	public void insertElementAt(Object o, int index) {
		// Every change to the elements rebuilds the shown list against the current filter.
		elements.add(index, o);
		setFilter(filter);
	}

	public void removeElement(Object o) {
		// Removes the first equal element only; nothing is fired when there is none.
		if (elements.remove(o)) {
			setFilter(filter);
		}
	}

	public void removeElementAt(int index) {
		elements.remove(index);
		setFilter(filter);
	}
}
