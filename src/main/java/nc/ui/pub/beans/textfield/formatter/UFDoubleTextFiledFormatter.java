/*
 * Converts values through UFDouble and rounds them with the bound field's numPoint and its
 * document's rounding mode. Both are read on every call, so changing either affects the next
 * format or parse. The rounded value is handed to the superclass format.
 */
package nc.ui.pub.beans.textfield.formatter;

import javax.swing.text.DocumentFilter;

import nc.ui.pub.beans.UITextField;
import nc.ui.pub.beans.textfield.DoubleDocumentFilter;
import nc.ui.pub.beans.textfield.UITextDocument;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.format.FormatResult;
import nc.vo.pub.lang.UFDouble;

/**
 * Decimal formatter of a TextDbl field: values become UFDouble rounded to the field's numPoint
 * with the document's rounding mode, both when shown and when parsed.
 */
public class UFDoubleTextFiledFormatter extends NumberTextFiledFormatter {

	private UITextField textField = null;

	public UFDoubleTextFiledFormatter(UITextField textField) {
		super();
		this.textField = textField;
	}

	public UFDoubleTextFiledFormatter(UITextField textField, boolean edit) {
		super(edit);
		this.textField = textField;
	}

	public FormatResult format(Object o) throws ParseException {
		// Any object is converted through its text, so a value UFDouble cannot read raises
		// ParseException. Null passes straight to the superclass.
		return super.format(o == null ? null : scale(toUFDouble(o.toString())));
	}

	public DocumentFilter getDocumentFilter() {
		return new DoubleDocumentFilter();
	}

	protected Object parseNumber(String str) throws ParseException {
		if (str == null) {
			return null;
		}
		return scale(toUFDouble(str));
	}

	private UFDouble toUFDouble(String s) throws ParseException {
		try {
			return new UFDouble(s);
		} catch (NumberFormatException e) {
			// Bad numeric text surfaces as a localized ParseException instead of a
			// NumberFormatException.
			throw new ParseException(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0026"));
		}
	}

	private UFDouble scale(UFDouble d) {
		// The field's document must be a UITextDocument, or the cast fails. With numPoint 2,
		// "3.14159" keeps two decimals, the last one chosen by the document's rounding mode.
		return d.setScale(textField.getNumPoint(), ((UITextDocument) textField.getDocument()).getRoundingMode());
	}
}
