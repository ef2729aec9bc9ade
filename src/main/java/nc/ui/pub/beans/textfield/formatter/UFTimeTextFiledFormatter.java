/*
 * Formats UFTime through toLocalString and any other object through toString. parse expands
 * shortcut input with TimeShortCutInputUtil and builds a UFTime from the expanded text.
 */
package nc.ui.pub.beans.textfield.formatter;

import javax.swing.text.DocumentFilter;

import nc.ui.pub.beans.TimeShortCutInputUtil;
import nc.ui.pub.beans.textfield.TimeDocumentFilter;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.format.FormatResult;
import nc.vo.pub.lang.UFTime;

/**
 * Time formatter: HH:mm:ss in both modes; parsing expands shortcuts such as "5:1" or "501".
 */
public class UFTimeTextFiledFormatter implements ITextFiledFormatter {

	private boolean edit = false;

	public UFTimeTextFiledFormatter() {
	}

	public UFTimeTextFiledFormatter(boolean edit) {
		this.edit = edit;
	}

	public FormatResult format(Object o) throws ParseException {
		FormatResult format = new FormatResult();
		if (o == null) {
			// Null gives an empty FormatResult with no value set.
			return format;
		}
		format.setValue(o instanceof UFTime ? ((UFTime) o).toLocalString() : o.toString());
		return format;
	}

	public DocumentFilter getDocumentFilter() {
		// A new time filter is created on each call.
		return new TimeDocumentFilter();
	}

	public Object parse(String str) throws ParseException {
		if (str == null) {
			return null;
		}
		String time = TimeShortCutInputUtil.getTime(str);
		// A null result from the shortcut expansion marks unreadable input and is reported as a
		// localized ParseException.
		if (time == null) {
			throw new ParseException(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0027"));
		}
		return new UFTime(time);
	}
}
