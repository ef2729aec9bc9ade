package nc.laf.ui.editor.swingEditor;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Takes only the characters of a number: digits, sign, point and exponent.
 */
public class NumberDocument extends PlainDocument {
	private static final long serialVersionUID = -1386040513380339436L;

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		// Each inserted chunk is checked on its own, so a bad chunk is dropped whole while "1-e."
		// can still be typed; parsing happens later.
		if (str != null && str.matches("[0-9+\\-.eE]*")) {
			super.insertString(offs, str, a);
		}
	}
}
