/*
 * Formatter for masked string input: text parses back unchanged, a null value formats to the mask
 * string from MaskStringDocumentFilter, and any other value must be a String.
 */
package nc.ui.pub.beans.textfield.formatter;

import javax.swing.text.DocumentFilter;

import nc.ui.pub.beans.UITextField;
import nc.ui.pub.beans.textfield.MaskStringDocumentFilter;
import nc.vo.pub.format.FormatResult;

public class StringMaskTextFiledFormatter implements ITextFiledFormatter {

	private UITextField textField = null;

	private MaskStringDocumentFilter mdf = null;

	private String mask = null;

	/**
	 * @param textField
	 * @param mask
	 */
	public StringMaskTextFiledFormatter(UITextField textField, String mask) {
		this.textField = textField;
		this.mask = mask;
	}

	public FormatResult format(Object o) throws ParseException {
		FormatResult format = new FormatResult();
		// 值为空时显示按mask生成的字符串
		if (o == null) {
			o = getMaskDocumentFilter().getMaskString(null);
		}
		format.setValue((String) o);
		return format;

	}

	public DocumentFilter getDocumentFilter() {
		return getMaskDocumentFilter();
	}

	/**
	 * The filter is created on first use and then reused, so format and getDocumentFilter share
	 * one instance bound to this field and mask.
	 */
	private MaskStringDocumentFilter getMaskDocumentFilter() {
		if (mdf == null) {
			mdf = new MaskStringDocumentFilter(textField, mask);
		}
		return mdf;
	}

	public Object parse(String str) throws ParseException {
		return str;
	}
}
