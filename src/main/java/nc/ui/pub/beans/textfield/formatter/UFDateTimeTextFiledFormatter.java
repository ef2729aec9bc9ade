/*
 * Formats and parses date-time values for a text field. Edit mode shows a local string or the
 * first 19 characters, and display mode uses NCFormater.formatDateTime. parse splits the text into
 * date and time pieces, expands each shortcut, and joins them into a UFDateTime.
 */
package nc.ui.pub.beans.textfield.formatter;

import javax.swing.text.DocumentFilter;

import nc.ui.format.NCFormater;
import nc.ui.pub.beans.CalendarShortCutInputUtil;
import nc.ui.pub.beans.TimeShortCutInputUtil;
import nc.ui.pub.beans.textfield.DateTimeDocumentFilter;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.format.FormatResult;
import nc.vo.pub.format.exception.FormatException;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.lang.UFTime;

public class UFDateTimeTextFiledFormatter implements ITextFiledFormatter {

	private boolean edit = false;
	
	public UFDateTimeTextFiledFormatter() {

	}
	
	public UFDateTimeTextFiledFormatter(boolean edit) {
		this.edit = edit;
	}
	
	public FormatResult format(Object o) throws ParseException {
         FormatResult format = new FormatResult();
		
    	// Only null short-circuits here, unlike the date formatter; blank text goes on to
    	// formatting.
    	if (o == null ) {
			return format;
		}

		if (edit) {
			if (o instanceof UFDateTime) {
				format.setValue(((UFDateTime) o).toLocalString());
			} else {
				// Non-UFDateTime values are cut to 19 characters, the date and time part; shorter
				// text is kept whole.
				String s = o.toString();
				format.setValue(s.length() > 19 ? s.substring(0, 19) : s);
			}
		}else{
			try {
				format = NCFormater.formatDateTime(o);
			} catch (FormatException e) {
				throw new ParseException(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans","0_beans0033"));
			}
		}
		
		return format;
	}

	public DocumentFilter getDocumentFilter() {
		return new DateTimeDocumentFilter();
	}

	public Object parse(String str) throws ParseException {
		if (str == null) {
			return null;
		}
		String dateStr= null;
		String timeStr = null;
		// The text is split on single spaces, so two adjacent spaces give an empty middle piece
		// and count as three pieces.
		String[] strs  = str.split(" ");
		// With one piece the time comes from a new UFTime, but only when the date expansion is
		// non-null; with three or more pieces neither string is set.
		if(strs.length == 1){
			//只输入了日期时，时间取当前时间
			dateStr = CalendarShortCutInputUtil.getCalendar(strs[0]);
			if(dateStr != null)
				timeStr = new UFTime().toLocalString();
		}else if(strs.length == 2){
			dateStr = CalendarShortCutInputUtil.getCalendar(strs[0]);
			timeStr = TimeShortCutInputUtil.getTime(strs[1]);
			

		}
		try {
			// An unset part is concatenated as "null"; whatever UFDateTime throws for such text is
			// reported as a localized ParseException.
			return new UFDateTime(dateStr + " " + timeStr);
		} catch (Exception e) {
			throw new ParseException(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans","0_beans0034"));
		}
	}

}
