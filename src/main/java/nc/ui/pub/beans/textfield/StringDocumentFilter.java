package nc.ui.pub.beans.textfield;

/**
 * 指定文档模型中可接收的字符串：按文档的 allowNumeric、allowAlphabetic、allowUnicode、
 * allowOtherCharacter 及单引号开关逐字符检查。
 * @see javax.swing.text.DocumentFilter
 */
public class StringDocumentFilter extends AbstractDocumentFilter {

	/**
	 * 任何布局的字符串都可接受
	 * @param textNew String
	 * @return boolean 此方法永远返回true
	 */
	public boolean isNewStringValid(String textNew) {
		return true;
	}

	/**
	 * 检查输入的字符是否可以接收。
	 * @param ch  char
	 * @return boolean  合法返回true，否则返回false
	 */
	public boolean isvalidCharacter(char ch) {
		UITextDocument doc = getDocument();
		// The single quote is checked first and needs both its own switch and allowOtherCharacter.
		if (ch == '\'')
			return doc.isSingleQuoteInputEnabled() && doc.isAllowOtherCharacter();
		// Any char above 0x7F, including non-ASCII letters and digits, is governed by allowUnicode
		// alone.
		if (ch > 0x7F)
			return doc.isAllowUnicode();
		if (ch >= '0' && ch <= '9')
			return doc.isAllowNumeric();
		if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z'))
			return doc.isAllowAlphabetic();
		return doc.isAllowOtherCharacter();
	}
}
