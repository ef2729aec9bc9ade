/*
 * Integer codes 0 to 4 for negative-number display styles: plain, parenthesized, red, red with
 * parentheses, and red without a minus sign.
 */
package nc.ui.pub.beans.textfield;

public interface IUITextFieldNegativeNumShowType {
	/**
	 * 常规显示方式
	 */
	static final public int NORMAL = 0;

	/**
	 * 用括号标识括起负数
	 */
	static final public int PARENTHESIS = 1;

	/**
	 * 负数标记为红色
	 */
	static final public int RED = 2;

	/**
	 * 负数标记为红色并用括号括起来
	 */
	static final public int RED_PARENTHESIS = 3;
	/**
	 * 负数标记为红色不带减号
	 */
	static final public int RED_WITHOUTMINUS = 4;
}
