/*
 * Adapts a Swing JList to the shared keyboard search. It supplies the list's elements as the
 * search scope, selects and scrolls to a hit, and clears the selection on a miss. The element
 * snapshot is built lazily and dropped whenever the model's data changes or the list gets a new
 * model, so the next search rebuilds it.
 */
package nc.ui.pub.beans.searcher;

import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import nc.ui.pub.beans.searcher.core.AbstractSearcher;

/**
 * List 的实现者。
 * 
 *
 */
public class ListItemSearcher extends AbstractSearcher {
	/**
	 * Each data event and each model swap only discards the cached scope; rebuilding waits until
	 * getSearchScope is next called.
	 */
	private class ListDataHandler implements ListDataListener, PropertyChangeListener {
		public void contentsChanged(ListDataEvent arg0) {
			refreshSearchScope();
		}
		public void intervalAdded(ListDataEvent arg0) {
			refreshSearchScope();
		}
		public void intervalRemoved(ListDataEvent arg0) {
			refreshSearchScope();
		}
		/**
		 * On a model swap the listener moves from the old model to the new one, so edits to the
		 * replaced model no longer reset the cache and edits to the new one do.
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			if (evt.getOldValue() instanceof ListModel) {
				((ListModel) evt.getOldValue()).removeListDataListener(this);
			}
			if (evt.getNewValue() instanceof ListModel) {
				((ListModel) evt.getNewValue()).addListDataListener(this);
			}
			refreshSearchScope();
		}
	}
	
	private JList listComp = null;
	/**
	 * Copy of the model's elements in index order; null means it must be rebuilt.
	 */
	private List<Object> searchScope = null;
	
	private ListDataHandler listDataHandler = new ListDataHandler();
	
	public ListItemSearcher(JList comp) {
		super(comp);
		this.listComp = comp;
		// Listening on the model present now; a model set later with setModel is watched through
		// the "model" property.
		this.listComp.getModel().addListDataListener(listDataHandler);
		this.listComp.addPropertyChangeListener("model", listDataHandler);
	}

	@Override
	protected void dispose() {
		super.dispose();
		// Detaches from whichever model is current when disposal happens, which occurs when
		// another searcher is installed on the same list.
		listComp.getModel().removeListDataListener(listDataHandler);
		listComp.removePropertyChangeListener("model", listDataHandler);
	}
	
	@Override
	protected void clearSelection() {
		listComp.clearSelection();
	}

	@Override
	protected List<Object> getSearchScope() {
		if (searchScope == null) {
			searchScope = new ArrayList<Object>();
			ListModel model = listComp.getModel();
			for (int i = 0; i < model.getSize(); i++) {
				// A position in this list equals the model index, which locationToItem receives
				// and passes to setSelectedIndex.
				searchScope.add(i, model.getElementAt(i));
			}
		}
		return searchScope;
	}
	
	private void refreshSearchScope() {
		searchScope = null;
	}
	
	@Override
	protected void locationToItem(Object item, int index) {
		listComp.setSelectedIndex(index);
		Rectangle rect = listComp.getUI().getCellBounds(listComp, index, index);
		listComp.scrollRectToVisible(rect);
	}

}
