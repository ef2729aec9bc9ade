/*
 * Static focus helpers: one moves focus past a given component, and the other builds a Tab
 * key-press event for the caller to dispatch.
 */
package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

import javax.swing.DefaultFocusManager;
import javax.swing.FocusManager;
import javax.swing.JComponent;
import javax.swing.LayoutFocusTraversalPolicy;

/**
 * 焦点处理类
 */
public final class FocusUtils {
	/**
	 * FocusUtils 构造子注解。
	 */
	private FocusUtils() {
		super();
	}

	/**
	 * 传递一个组件，转移焦点到指定组件的下一个组件。
	 * 
	 * @param com
	 *            java.awt.Component
	 */
	public static void focusNextComponent(Component com) {
		FocusManager fm = FocusManager.getCurrentManager();
		// The static helper is used only when the current FocusManager is a DefaultFocusManager.
		// In every case, the keyboard focus manager then gets a fresh LayoutFocusTraversalPolicy
		// as its default.
		if (fm instanceof DefaultFocusManager) {
			UIDefaultFocusManager.focusNextComponentStatic(com);
		}
		KeyboardFocusManager.getCurrentKeyboardFocusManager()
				.setDefaultFocusTraversalPolicy(
						new LayoutFocusTraversalPolicy());

	}

	/**
	 * 生成一个转移焦点的TAB按键事件。
	 * 
	 * @param com
	 *            javax.swing.JComponent
	 * @param oldKeyEvent
	 *            java.awt.event.KeyEvent
	 * @return java.awt.event.KeyEvent
	 */
	public static KeyEvent getNextFocusKeyEvent(JComponent com,
			KeyEvent oldKeyEvent) {
		// Copies the old event's modifiers, so a held Shift turns this into Shift+Tab. oldKeyEvent
		// must not be null, and the event is only created here, not dispatched.
		KeyEvent key = new KeyEvent(com, KeyEvent.KEY_PRESSED, System
				.currentTimeMillis(), oldKeyEvent.getModifiers(),
				KeyEvent.VK_TAB, '\t');
		return key;
	}
}
