/*
 * Callback interface for receiving ValueChangedEvent notifications from components.
 */
package nc.ui.pub.beans;

public interface ValueChangedListener extends java.util.EventListener {
     public abstract void valueChanged(ValueChangedEvent event);
 }
