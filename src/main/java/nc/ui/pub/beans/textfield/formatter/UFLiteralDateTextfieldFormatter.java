package nc.ui.pub.beans.textfield.formatter;

import javax.swing.text.DocumentFilter;

import nc.ui.format.NCFormater;
import nc.ui.pub.beans.CalendarShortCutInputUtil;
import nc.ui.pub.beans.textfield.DateDocumentFilter;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.format.FormatResult;
import nc.vo.pub.format.exception.FormatException;
import nc.vo.pub.lang.UFLiteralDate;

/**
 * Formatter of dates without time or zone: yyyy-MM-dd; parsing expands shortcuts such as "0501".
 */
public class UFLiteralDateTextfieldFormatter implements ITextFiledFormatter {

	private boolean edit = false;

	public UFLiteralDateTextfieldFormatter() {
	}

	public UFLiteralDateTextfieldFormatter(boolean edit) {
		this.edit = edit;
	}

	public FormatResult format(Object o) throws ParseException {
		FormatResult format = new FormatResult();
		if (o == null || o.toString().trim().length() <= 0) {
			return format;
		}
		if (edit) {
			format.setValue(o.toString());
		} else {
			try {
				format = NCFormater.formatDateNotShowTime(o.toString());
			} catch (FormatException e) {
				throw new ParseException(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0031"));
			}
		}
		return format;
	}

	public DocumentFilter getDocumentFilter() {
		return new DateDocumentFilter();
	}

	public Object parse(String str) throws ParseException {
		if (str == null) {
			return null;
		}
		try {
			return new UFLiteralDate(CalendarShortCutInputUtil.getCalendar(str));
		} catch (Exception e) {
			throw new ParseException(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0032"));
		}
	}
}
