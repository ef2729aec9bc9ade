package com.sun.awt;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.Window;

/**
 * Stand-in for the JDK 6/7 class com.sun.awt.AWTUtilities (removed after JDK 8): window opacity
 * and transparency done with the public Window API. What the graphics device or a decorated
 * window does not support is skipped.
 */
public final class AWTUtilities {

	private AWTUtilities() {
	}

	public static void setWindowOpacity(Window window, float opacity) {
		// Unsupported windows are skipped silently here, while the JDK class throws.
		if (isSupported(window, GraphicsDevice.WindowTranslucency.TRANSLUCENT)) {
			window.setOpacity(opacity);
		}
	}

	public static void setWindowOpaque(Window window, boolean opaque) {
		if (!isSupported(window, GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT)) {
			return;
		}
		Color bg = window.getBackground();
		if (bg == null) {
			bg = Color.WHITE;
		}
		window.setBackground(new Color(bg.getRed(), bg.getGreen(), bg.getBlue(), opaque ? 255 : 0));
	}

	private static boolean isSupported(Window window, GraphicsDevice.WindowTranslucency kind) {
		if (window instanceof Frame && !((Frame) window).isUndecorated()
				|| window instanceof Dialog && !((Dialog) window).isUndecorated()) {
			return false;
		}
		GraphicsConfiguration gc = window.getGraphicsConfiguration();
		return gc != null && gc.getDevice().isWindowTranslucencySupported(kind);
	}
}
