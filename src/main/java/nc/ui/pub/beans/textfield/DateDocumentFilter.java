package nc.ui.pub.beans.textfield;

/**
 * 指定文档模型中可接收的日期字符。
 * <p>
 * </p>
 * @see javax.swing.text.DocumentFilter
 */
public class DateDocumentFilter extends AbstractDocumentFilter {
	/**
	 * 检查新生成的字符串是否合法
	 * @param textNew String
	 * @return boolean 此方法永远返回true
	 */
	public boolean isNewStringValid(String textNew) {
	   // Accepts any layout here. Only the characters are restricted, so partial dates such as
	   // "2024-1" pass.
	   return true;
	}


	/**
	 * 检查输入的字符是否可以接收。
	 * 只能输入数字和"-"
	 * @param ch  char
	 * @return boolean  合法返回true，否则返回false
	 */
	public boolean isvalidCharacter(char ch) {
		// Also used for TextLiteralDate, through the factory.
		if (Character.isDigit(ch) || ('-' == ch) )
			return true;
		return false;
	}
}
