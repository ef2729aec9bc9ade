package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

import javax.swing.DefaultFocusManager;

public class UIDefaultFocusManager extends DefaultFocusManager {

	/**
	 * Moves the focus to the component after c in its focus cycle.
	 */
	public static void focusNextComponentStatic(Component c) {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent(c);
	}
}
