/*
 * Formats and parses date values for a text field. In edit mode a date shows as its local string.
 * In display mode NCFormater formats it with or without the time, according to showTime. parse
 * expands shortcut input through CalendarShortCutInputUtil and returns the date of a UFDateTime
 * built from it.
 */
package nc.ui.pub.beans.textfield.formatter;

import javax.swing.text.DocumentFilter;

import nc.ui.format.NCFormater;
import nc.ui.pub.beans.CalendarShortCutInputUtil;
import nc.ui.pub.beans.textfield.DateDocumentFilter;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.format.FormatResult;
import nc.vo.pub.format.exception.FormatException;
import nc.vo.pub.lang.UFDate;
import nc.vo.pub.lang.UFDateTime;
import nc.vo.pub.lang.UFTime;

public class UFDateTextFiledFormatter implements ITextFiledFormatter {

	private boolean edit = false;

	/**
	 * 默认显示日期及日期后的时间；为false时，只显示日期
	 */
	private boolean showTime = true;
	
	public UFDateTextFiledFormatter() {

	}
	
	
	
	public boolean isShowTime() {
		return showTime;
	}

	public void setShowTime(boolean showTime) {
		this.showTime = showTime;
	}

	public UFDateTextFiledFormatter(boolean edit) {
		this.edit = edit;
	}

	public FormatResult format(Object o) throws ParseException {
		FormatResult format = new FormatResult();

		// Null and blank values give an empty FormatResult before either mode is tried.
		if (o == null || o.toString().trim().length()<=0 ) {
			return format;
		}

		if (edit) {
			if (o instanceof UFDate) {
				format.setValue(((UFDate) o).toLocalString());
			} else {
				// Values other than UFDate are cut to their first 10 characters.
				format.setValue(o.toString().substring(0, 10));
			}
			
		} else {
			try {
				if(isShowTime()) {
					format = NCFormater.formatDate(o);
				}else {
					format = NCFormater.formatDateNotShowTime(o);
				}
			} catch (FormatException e) {
				throw new ParseException(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans","0_beans0031"));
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
			str = CalendarShortCutInputUtil.getCalendar(str);
			// The expanded text is paired with a new UFTime to form a UFDateTime, and only its
			// date is returned; any failure, including unparseable text, becomes a localized
			// ParseException.
			return new UFDateTime(new UFDate(str),
					new UFTime()).getDate();
		} catch (Exception e) {
			throw new ParseException(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans","0_beans0032"));
		}
	}

}
