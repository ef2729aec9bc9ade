/*
 * Chooses the formatter that a given text field should use at the moment of the call.
 */
package nc.ui.pub.beans.textfield.formatter;

import nc.ui.pub.beans.UITextField;

public interface ITextFiledFormatterFactory {

	/**
	 * 获得格式化类的，应该考虑source的状态，尤其是source.hasFocus()
	 * 
	 * @param source
	 * @return
	 */
	public ITextFiledFormatter getTextFiledFormatter(UITextField source);

}
