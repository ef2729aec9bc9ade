/*
 * Number formatter for int values: parseNumber builds an Integer from the text, and any text the
 * Integer constructor rejects, such as decimals or values outside the int range, becomes a
 * localized ParseException.
 */
package nc.ui.pub.beans.textfield.formatter;

import javax.swing.text.DocumentFilter;

import nc.ui.pub.beans.textfield.IntegerDocumentFilter;
import nc.vo.ml.NCLangRes4VoTransl;

public class IntegerTextFiledFormatter extends NumberTextFiledFormatter {

	public IntegerTextFiledFormatter() {
		super();
	}

	public IntegerTextFiledFormatter(boolean edit) {
		super(edit);
	}

	public DocumentFilter getDocumentFilter() {
		return new IntegerDocumentFilter();
	}

	protected Object parseNumber(String str) throws ParseException {
		if (str == null) {
			return null;
		}
		try {
			return new Integer(str);
		} catch (Exception e) {
			throw new ParseException(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans","0_beans0028"));
		}
	}

}
