package nc.laf.persistence;

import java.awt.Window;

/**
 * Window placement.
 */
public class Layout {
	/** Puts the window, already sized, in the middle of the screen. */
	public static void setMidLocOnSreen(Window window) {
		// A null relative component centres the window on the screen.
		window.setLocationRelativeTo(null);
	}
}
