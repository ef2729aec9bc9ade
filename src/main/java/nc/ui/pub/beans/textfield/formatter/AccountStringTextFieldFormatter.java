/*
 * Shows any object through toString. Edit mode leaves the text as it is, display mode inserts
 * blanks, and parse removes every blank.
 */
package nc.ui.pub.beans.textfield.formatter;

import javax.swing.text.DocumentFilter;

import nc.ui.pub.beans.textfield.StringDocumentFilter;
import nc.vo.pub.format.FormatResult;

/**
 * Account numbers: edit mode shows the raw string, display mode groups it in blocks of four
 * ("6222 0200 1234"); parsing drops the grouping blanks.
 */
public class AccountStringTextFieldFormatter implements ITextFiledFormatter {

	private boolean edit = false;

	public AccountStringTextFieldFormatter() {
	}

	public AccountStringTextFieldFormatter(boolean edit) {
		this.edit = edit;
	}

	public FormatResult format(Object o) throws ParseException {
		FormatResult format = new FormatResult();
		if (o == null) {
			// Null gives an empty FormatResult with no value set.
			return format;
		}
		String s = o.toString();
		if (!edit) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < s.length(); i++) {
				// A blank goes before every index that is a multiple of four, from 4 on: ten
				// characters "abcdefghij" become "abcd efgh ij".
				if (i > 0 && i % 4 == 0)
					sb.append(' ');
				sb.append(s.charAt(i));
			}
			s = sb.toString();
		}
		format.setValue(s);
		return format;
	}

	public DocumentFilter getDocumentFilter() {
		// A new filter is created on each call.
		return new StringDocumentFilter();
	}

	public Object parse(String str) throws ParseException {
		// Removes all blanks, including ones the user typed, and does not check that the rest are
		// digits.
		return str == null ? null : str.replace(" ", "");
	}
}
