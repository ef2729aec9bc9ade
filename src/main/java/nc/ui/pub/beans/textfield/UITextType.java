/*
 * String constants naming text-field kinds, each value equal to its constant's name.
 * DocumentFilterFactory and UITextDocument match them with equals, so the text, not the reference,
 * picks the filter and the decimal handling.
 */
package nc.ui.pub.beans.textfield;

public interface UITextType {
	/**
	 * 文本byte-byte的类型
	 */
	final String TextStr = "TextStr";

	/**
	 * 文本整数类型
	 */
	final String TextInt = "TextInt";

	/**
	 * 文本浮点数的类型
	 */
	final String TextDbl = "TextDbl";

	/**
	 * 文本年-月-日的类型
	 */
	final String TextDate = "TextDate";

	/**
	 * 文本时：分：秒的类型
	 */
	final String TextTime = "TextTime";

	/**
	 * 文本时间的类型
	 */
	final String TextDateTime = "TextDateTime";

	/**
	 * 文本日期期望值
	 */
	final String TextLiteralDate = "TextLiteralDate";

	/**
	 * 文本金额类型值
	 */
	final String TextCurrency = "TextCurrency";

	/**
	 * 文本AccountStr值
	 */
	final String TextAccountStr = "TextAccountStr";

}
