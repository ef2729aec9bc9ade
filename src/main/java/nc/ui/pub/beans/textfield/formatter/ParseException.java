/*
 * Checked exception carrying only a message, used for format and parse failures.
 */
package nc.ui.pub.beans.textfield.formatter;

public class ParseException extends Exception {

	public ParseException(String s) {
		super(s);
	}
}
