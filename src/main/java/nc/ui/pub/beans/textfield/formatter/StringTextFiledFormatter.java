package nc.ui.pub.beans.textfield.formatter;

import javax.swing.text.DocumentFilter;

import nc.ui.pub.beans.textfield.StringDocumentFilter;
import nc.vo.pub.format.FormatResult;

/**
 * Plain text: a value is passed through as a String and text is returned unchanged.
 */
public class StringTextFiledFormatter implements ITextFiledFormatter {

	public FormatResult format(Object o) throws ParseException {
		FormatResult format = new FormatResult();
		// A value that is not a String throws ClassCastException.
		format.setValue((String) o);
		return format;

	}

	public DocumentFilter getDocumentFilter() {
		return new StringDocumentFilter();
	}

	public Object parse(String str) throws ParseException {
		return str;
	}
}
