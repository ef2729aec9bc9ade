/*
 * Chains ValueChangedListener instances into a binary tree built on AWTEventMulticaster, so a
 * component can keep a single listener field. add and remove return the new head of the chain, and
 * valueChanged forwards one event to both halves.
 */
package nc.ui.pub.beans;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;

public class ValueChangedListenerEventMulticaster extends AWTEventMulticaster implements ValueChangedListener
{

protected ValueChangedListenerEventMulticaster(EventListener a, EventListener b)
{
    super(a, b);
};

public static ValueChangedListener add(ValueChangedListener a, ValueChangedListener b)
{
    return addInternal(a, b);
};

protected static ValueChangedListener addInternal(ValueChangedListener a, ValueChangedListener b)
{
    if (a == null)  return b;
    if (b == null)  return a;
    // Adding to null returns the other listener unchanged, so a chain of one is just that
    // listener.
    return new ValueChangedListenerEventMulticaster(a, b);
};

protected EventListener remove(EventListener oldl)
{
    // Removing a direct child returns its sibling; otherwise both halves are searched and rebuilt,
    // and this node is returned if neither changed.
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    EventListener a2 = removeInternal(a, oldl);
    EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)
    {
        return this; // it's not here
    }
    return addInternal((ValueChangedListener) a2, (ValueChangedListener) b2);
};

public static ValueChangedListener remove(ValueChangedListener l, ValueChangedListener oldl)
{
    // Removing a listener from itself, or from null, gives null.
    if (l == oldl || l == null)  return null;
    if (l instanceof ValueChangedListenerEventMulticaster)
    {
        return (ValueChangedListener)((ValueChangedListenerEventMulticaster)l).remove(oldl);
    };
    return l; // it's not here
};

/**
 * The a subtree is notified before the b subtree.
 */
public void valueChanged(ValueChangedEvent newEvent)
{
    ((ValueChangedListener)a).valueChanged(newEvent);
    ((ValueChangedListener)b).valueChanged(newEvent);
};

}
