package nc.ui.pub.beans;

import java.util.EventListener;

import javax.swing.event.EventListenerList;

public class UIComponentUtil {

	private UIComponentUtil() {
	}

	/**
	 * Removes every listener held in the list.
	 */
	@SuppressWarnings("unchecked")
	public static void removeListener(EventListenerList list) {
		// The array holds pairs of listener class and listener.
		Object[] pairs = list.getListenerList();
		for (int i = pairs.length - 2; i >= 0; i -= 2) {
			list.remove((Class<EventListener>) pairs[i], (EventListener) pairs[i + 1]);
		}
	}
}
