/*
 * Inherits everything from UFDoubleTextFiledFormatter except getFormatResult, which here calls
 * NCFormater.formatCurrency; both constructors pass their arguments straight to the parent.
 */
package nc.ui.pub.beans.textfield.formatter;

import nc.ui.format.NCFormater;
import nc.ui.pub.beans.UITextField;
import nc.vo.pub.format.FormatResult;
import nc.vo.pub.format.exception.FormatException;

public class UFCurrencyTextFiledFormatter extends UFDoubleTextFiledFormatter {

	public UFCurrencyTextFiledFormatter(UITextField tf) {
		super(tf);
	}
	
	public UFCurrencyTextFiledFormatter(UITextField tf, boolean edit) {
		super(tf, edit);
	}

	public FormatResult getFormatResult(Object o)throws FormatException {
		return NCFormater.formatCurrency(o);
	}
}
