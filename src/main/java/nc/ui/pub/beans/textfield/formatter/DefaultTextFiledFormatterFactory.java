/*
 * Picks one of four formatters for a text field on each request, based on the field's current
 * value and focus. A null value on an unfocused field gets the null formatter. Otherwise a focused
 * field gets the edit formatter, an unfocused one gets the display formatter, and the default
 * formatter covers any slot left null. Because the choice is made per call, the setters take
 * effect on the next request.
 */
package nc.ui.pub.beans.textfield.formatter;

import nc.ui.pub.beans.UITextField;

public class DefaultTextFiledFormatterFactory implements
		ITextFiledFormatterFactory {

	ITextFiledFormatter defaultFormat = null;
	ITextFiledFormatter displayFormat = null;
	ITextFiledFormatter editFormat = null;
	ITextFiledFormatter nullFormat = null;

	/**
	 * 
	 * @param defaultFormat
	 *            默认格式化工厂(默认显示编辑模式相同)
	 */
	public DefaultTextFiledFormatterFactory(ITextFiledFormatter defaultFormat) {
		// The constructors chain down to the four-argument one and pass null for every formatter
		// not given, so those modes fall back to the default.
		this(defaultFormat, null);
	}

	/**
	 * 
	 * @param defaultFormat
	 *            默认格式化工厂(默认编辑模式相同)
	 * @param displayFormat
	 *            显示模式
	 */
	public DefaultTextFiledFormatterFactory(ITextFiledFormatter defaultFormat,
			ITextFiledFormatter displayFormat) {
		this(defaultFormat, displayFormat, null);
	}

	public DefaultTextFiledFormatterFactory(ITextFiledFormatter defaultFormat,
			ITextFiledFormatter displayFormat, ITextFiledFormatter editFormat) {
		this(defaultFormat, displayFormat, editFormat, null);
	}

	/**
	 * 
	 * @param defaultFormat 默认的格式化方法
	 * @param displayFormat 显示模式的格式化方法
	 * @param editFormat 编辑模式的格式化方法
	 * @param nullFormat NULL的格式化方法
	 */
	public DefaultTextFiledFormatterFactory(ITextFiledFormatter defaultFormat,
			ITextFiledFormatter displayFormat, ITextFiledFormatter editFormat,
			ITextFiledFormatter nullFormat) {
		this.defaultFormat = defaultFormat;
		this.displayFormat = displayFormat;
		this.editFormat = editFormat;
		this.nullFormat = nullFormat;
	}

	public ITextFiledFormatter getTextFiledFormatter(UITextField source) {
		if (source == null) {
			return null;
		}
		Object value = source.getValue();
		ITextFiledFormatter format = null;
		// When the null formatter is unset, this branch leaves format null and the value is
		// treated like a non-null one. Example: null value, unfocused field, nullFormat null and
		// displayFormat set, so the display formatter is returned.
		if (value == null) {
			if (!source.isFocusOwner()) {
				format = getNullFormatter();
			}
		}
		if (format == null) {
			if (source.hasFocus()) {
				format = getEditFormatter();
			} else {
				format = getDisplayFormatter();
			}
			if (format == null) {
				format = getDefaultFormatter();
			}
		}

		return format;
	}

	private ITextFiledFormatter getDefaultFormatter() {
		return defaultFormat;
	}

	private ITextFiledFormatter getDisplayFormatter() {
		return displayFormat;
	}

	private ITextFiledFormatter getEditFormatter() {
		return editFormat;
	}

	private ITextFiledFormatter getNullFormatter() {
		return nullFormat;
	}

	public void setDefaultFormat(ITextFiledFormatter defaultFormat) {
		this.defaultFormat = defaultFormat;
	}

	public void setDisplayFormat(ITextFiledFormatter displayFormat) {
		this.displayFormat = displayFormat;
	}

	public void setEditFormat(ITextFiledFormatter editFormat) {
		this.editFormat = editFormat;
	}

	public void setNullFormat(ITextFiledFormatter nullFormat) {
		this.nullFormat = nullFormat;
	}

}
