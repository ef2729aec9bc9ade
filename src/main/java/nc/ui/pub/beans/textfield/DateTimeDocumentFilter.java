package nc.ui.pub.beans.textfield;

/**
 * 指定文档模型中可接收的日期时间字符。
 * <p>
 * </p>
 * @see javax.swing.text.DocumentFilter
 */
public class DateTimeDocumentFilter extends AbstractDocumentFilter {

	/**
	 * 检查新生成的字符串是否合法
	 * @param textNew String
	 * @return boolean 此方法永远返回true
	 */
	public boolean isNewStringValid(String textNew) {
		// Accepts any arrangement of the allowed characters. The full string is not parsed here.
		return true;
	}

	/**
	 * 检查输入的字符是否可以接收。
	 * 只能输入数字和"-"和":"和" "。
	 * @param ch  char
	 * @return boolean  合法返回true，否则返回false
	 */
	public boolean isvalidCharacter(char ch) {
		// The space is allowed so that a date and a time can be separated.
		if (Character.isDigit(ch) || ('-' == ch)|| (':' == ch)|| (' ' == ch)) {
			return true;
		}
		return false;
	}

}
