package nc.ui.pub.beans.textfield;

/**
 * 指定文档模型中可接收的时间字符。
 * <p>
 * </p>
 * @see javax.swing.text.DocumentFilter
 */
public class TimeDocumentFilter extends AbstractDocumentFilter {

	/** 检查新生成的字符串是否合法
	 * @param strTime String
	 * @return boolean 调用DateTimeUtil.checkTime(strTime)来决定是否合法
	 */
	public boolean isNewStringValid(String strTime) {

		// Every edit is checked against the whole resulting text, so partial times like "12:" must
		// stay valid.
		return DateTimeUtil.checkTime(strTime);
	}


	/**检查输入的字符是否可以接收。
	 * 只能输入数字和":"
	 * @param ch  char
	 * @return boolean  合法返回true，否则返回false
	 */
	public boolean isvalidCharacter(char ch) {
		// Spaces are not allowed, unlike in DateTimeDocumentFilter.
		if (Character.isDigit(ch) || (':' == ch) )
			return true;
		return false;
	}
}
