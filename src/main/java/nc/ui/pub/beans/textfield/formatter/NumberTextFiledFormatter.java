/*
 * Base for numeric field formatters. format shows the value's own toString in edit mode and
 * otherwise the result of getFormatResult, which subclasses may replace. parse turns text into a
 * number through the subclass's parseNumber and then checks it against the optional min and max
 * bounds, both of which are inclusive.
 */
package nc.ui.pub.beans.textfield.formatter;

import javax.swing.text.DocumentFilter;

import nc.ui.format.NCFormater;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.format.FormatResult;
import nc.vo.pub.format.exception.FormatException;

public abstract class NumberTextFiledFormatter implements ITextFiledFormatter {

	/** 数值型格式工具类作为解析的最大值 */
	private Comparable max;
	/** 数值型格式工具类作为解析的最小值 */
	private Comparable min;
	
	//是否为编辑模式（编辑模式下直接显示原值）
	private boolean edit=false;

	public NumberTextFiledFormatter() {
	}
	
	public NumberTextFiledFormatter(boolean edit) {
		this.edit = edit;
	}
 
	public FormatResult format(Object o) throws ParseException {
		FormatResult format = new FormatResult();

		if (o != null) {
			try {
				if(edit){
					format.setValue(o.toString());
				}else{
					// A FormatException from formatting is rewrapped as a ParseException with the
					// same message; a null value yields an empty FormatResult.
					format = getFormatResult(o);
				}
				
			} catch (FormatException e) {
				throw new ParseException(e.getMessage());
			}

		}
		return format;
	}

	public FormatResult getFormatResult(Object o)throws FormatException {
		return NCFormater.formatNumber(o);
	}

	public abstract DocumentFilter getDocumentFilter();

	/**
	 * parse is final, so subclasses change only how text becomes a number; the range check always
	 * runs afterwards.
	 */
	final public Object parse(String s) throws ParseException {

		// Empty text is treated as null, which passes the range check.
		if (("").equals(s)) {
			s = null;
		}
		Object value = null;
		try {
			if (s != null) {
				value = this.parseNumber(s);
			}
			// Example with IntegerTextFiledFormatter, min 1 and max 10: "11" parses to 11,
			// max.compareTo(11) is negative, and a ParseException naming the range is thrown,
			// while "10" is returned.
			if (value != null && !isValidValue(value, true)) {
				// A missing bound prints as "-" through toString(Comparable).
				throw new ParseException(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans","0_beans0029") + toString(min)
						+ "," + toString(max) + NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans","0_beans0030"));
			}

			return value;

		} catch (ClassCastException cce) {
			// A bound of a different type from the parsed number, such as a Double bound against
			// an Integer value, makes compareTo throw ClassCastException, which is reported here.
			throw new ParseException("Class cast exception comparing values: "
					+ cce);
		}
	}
	
	private String toString(Comparable o) {
		if(o == null)
			return "-";
		return o.toString();
	}
	
	 /**
     * Returns true if value is valid, which means it is
     * as big as <code>minimum</code> and as
     * small as <code>maximum</code>.  <code>wantsCCE</code> indicates
     * whether ClassCastExceptions should be thrown, or false is returned.
     */
    private boolean isValidValue(Object value, boolean wantsCCE) {
    	
    	Comparable min = getMinimum();
    	try {
    		if (min != null && min.compareTo(value) > 0) {
    			return false;
    		}
    	}
    	catch (ClassCastException cce) {
    		if (wantsCCE) {
    			throw cce;
    		}
    		return false;
        }

    	Comparable max = getMaximum();
    	try {
    		if (max != null && max.compareTo(value) < 0) {
    			return false;
    		}
    		return true;
    	}
    	catch (ClassCastException cce) {
    		if (wantsCCE) {
    			throw cce;
    		}
    		return false;
    	}
    }

	public void setMaximum(Comparable max) {
		this.max = max;
	}

	public Comparable getMaximum() {
		return max;
	}

	public void setMinimum(Comparable minimum) {
		this.min = minimum;
	}

	public Comparable getMinimum() {
		return min;
	}

	/**
	 * 根据str得到数字对象，非法字符进行ParseException 的抛出
	 * 
	 * @param str
	 * @return
	 * @throws ParseException
	 */
	protected abstract Object parseNumber(String str) throws ParseException;

	
}
