/*
 * Date formatter with time display switched off. parse expands the input through
 * CalendarShortCutInputUtil and wraps the resulting calendar as a UFLiteralDate.
 */
package nc.ui.pub.beans.textfield.formatter;

import nc.ui.pub.beans.CalendarShortCutInputUtil;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.lang.UFLiteralDate;

/**
 * Formatter of dates without time or zone: yyyy-MM-dd; parsing expands shortcuts such as "0501".
 */
public class UFLiteralDateTextfieldFormatter extends UFDateTextFiledFormatter {

	public UFLiteralDateTextfieldFormatter() {
		this(false);
	}

	public UFLiteralDateTextfieldFormatter(boolean edit) {
		super(edit);
		setShowTime(false);
	}

	public Object parse(String str) throws ParseException {
		if (str == null) {
			return null;
		}
		try {
			// Null input returns null above, before this expansion.
			return new UFLiteralDate(CalendarShortCutInputUtil.getCalendar(str));
		} catch (Exception e) {
			throw new ParseException(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans", "0_beans0032"));
		}
	}
}
