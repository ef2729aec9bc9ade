/*
 * Converts between a field value and its display text, and supplies the filter that restricts
 * typing.
 */
package nc.ui.pub.beans.textfield.formatter;

import javax.swing.text.DocumentFilter;

import nc.vo.pub.format.FormatResult;

public interface ITextFiledFormatter {

	public FormatResult format(Object obj) throws ParseException;

	public Object parse(String str) throws ParseException;

	public DocumentFilter getDocumentFilter();

}
