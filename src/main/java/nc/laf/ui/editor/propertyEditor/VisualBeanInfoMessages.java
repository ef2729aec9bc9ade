/*
 * Looks up display strings in the bundle named by ConfigConst.MESSAGE, loaded once at class
 * initialization; a missing key "x" returns "!x!".
 */
package nc.laf.ui.editor.propertyEditor;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import nc.laf.persistence.ConfigConst;

public class VisualBeanInfoMessages {
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
			.getBundle(ConfigConst.MESSAGE);

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException exception) {
			return '!' + key + '!';
		}
	}
}
