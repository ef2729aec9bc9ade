/*
 * Declares a single callback that turns an expression string into a replacement object.
 */
package nc.ui.pub.beans.util;

public interface Replacer {
	public Object replace(String expr);
}
