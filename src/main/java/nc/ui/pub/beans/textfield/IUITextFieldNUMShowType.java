/*
 * Integer codes for how numbers are shown: plain, or with thousands separators.
 */
package nc.ui.pub.beans.textfield;

public interface IUITextFieldNUMShowType {
	/**
	 * 常规显示方式
	 */
	static final public int NORMAL = 0;

	/**
	 * 带千分符显示
	 */
	static final public int THOUSANDS_SEPARATORS = 1;

}
