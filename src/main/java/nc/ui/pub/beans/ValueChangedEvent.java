/*
 * Holds one value change from a source for a ValueChangedListener: the new value and, when the
 * caller passes it, the old one. Both are fixed at construction.
 */
package nc.ui.pub.beans;

import java.util.EventObject;

/**
 * Tells a ValueChangedListener that the value of its source changed.
 */
public class ValueChangedEvent extends EventObject {

	private final Object newValue;

	private final Object oldValue;

	public ValueChangedEvent(Object source, Object newValue) {
		// The two-argument form leaves the old value null, so a listener cannot tell an unknown
		// old value from a real null.
		this(source, newValue, null);
	}

	public ValueChangedEvent(Object source, Object newValue, Object oldValue) {
		super(source);
		this.newValue = newValue;
		this.oldValue = oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}

	public Object getOldValue() {
		return oldValue;
	}
}
