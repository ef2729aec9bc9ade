package nc.ui.pub.beans.textfield;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import nc.bs.logging.Logger;

/**
 * 指定文档模型中可接受的内容
 */
public abstract class AbstractDocumentFilter extends DocumentFilter {
	//元素所在的文档对象
	UITextDocument document = null;
	/**
	 * 获得文档对象
	 * @return UITextDocument 文档对象
	 */
	public UITextDocument getDocument() {
		// Null until the first replace call with non-empty text, because replace is what sets this
		// field.
		return document;
	}

	/**
	 *  以指定的内容替换指定的文档部分
	 * @param fb         FilterBypass 可用于修改文档的 FilterBypass 对象
	 * @param offset     int 开始替换（从零开始）的偏移量
	 * @param length     int 要替换的字符数
	 * @param text       String 要代替指定偏移量和长度的字符串。此值可以为 null，在 fb 中指定 offset 和 length 参数就够了。
	 * @param attrs      AttributeSet 字符的 AttributeSet
	 * @exception BadLocationException 表示文档中的位置无效。
	 */
	public void replace(DocumentFilter.FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
									throws BadLocationException {
		// A null or empty replacement only removes the range, so it skips every check, including the
		// length limit.
		if(text == null || text.length() == 0){
			super.replace(fb,offset,length,text,attrs);
			return;
		}
		// The document is taken from the bypass on every call, so one filter follows whatever
		// UITextDocument it is installed on.
		document = (UITextDocument)fb.getDocument();
		//求出新的文本长度
		int maxlen = getStrMaxLength(offset, length, text);
		// Checks run in this order: byte length first, then the whole resulting string, then each
		// inserted character. Any failure drops the edit without a message to the user.
		if(maxlen > document.getMaxLength()){
			Logger.debug("设置文本的长度超过最大长度，最大长度为：" + document.getMaxLength() + "目前长度为：" + maxlen);
			return;
		}
		//如果替换之后的文本不可接受则返回
		if (!isNewStringValid(getNewStr(offset, length, text)))
			return;
		//看插入的字符能否允许被插入到文本中去
		for (int i = 0; i < text.length(); i++) {
			// One rejected character discards the whole pasted text; the valid characters around
			// it are not kept.
			char    ch = text.charAt(i);
			if (isDelStr(document.getDelStr(), ch))
				return;
			if (!isvalidCharacter(ch))
				return;
		}
		super.replace(fb, offset, length, text, attrs);
	}


	/**
	 *  求出插进新的字符以后该字符串的字节数的长度
	 * @param offset     int 开始替换（从零开始）的偏移量
	 * @param length     int 要替换的字符数
	 * @param text       String 要代替指定偏移量和长度的字符串
	 * @return int 插进新的字符以后该字符串的字节数的长度
	 * @exception BadLocationException 表示文档中的位置无效。
	 */
	private int getStrMaxLength(int offset, int length, String text)
						throws BadLocationException {
		// Bytes before the range, plus bytes after it, plus bytes of the new text. For example,
		// with "ab", offset 1, length 1 and text "xy": 1 + 0 + 2 = 3.
		int     len1 = document.getText(0, offset).getBytes().length;
		int     len2 = 0;
		// When the range reaches the end of the document, there is no trailing part to count.
		if (offset + length < document.getLength()) {
			int     length2 = document.getLength() - offset - length;
			len2 = document.getText(offset + length,
						length2).getBytes().length;
		}
		int     len3 = text.getBytes().length;
		return len1 + len2 + len3;
	}


	/**
	 *  求出插进新的字符以后的字符串
	 * @param offset     int 开始替换（从零开始）的偏移量
	 * @param length     int 要替换的字符数
	 * @param text       String 要代替指定偏移量和长度的字符串
	 * @return String 插进新的字符以后的字符串
	 * @exception BadLocationException 表示文档中的位置无效。
	 * @see #replace
	 */
	private String getNewStr(int offset, int length, String text)
						throws BadLocationException {
		// Builds the text the document would hold after the edit. For example, "abc" with offset
		// 1, length 1 and text "X" gives "aXc".
		StringBuffer    strNew = new StringBuffer();
		String  strOffsetBefore = document.getText(0, offset);
		String  strOffsetAfter = document.getText(offset + length,
					document.getLength() - offset - length);

		strNew.append(strOffsetBefore).append(text).append(strOffsetAfter);
		return strNew.toString();
	}


	/**
	 *  判断新生成的字符串是否可接受
	 * @param textNew  String 新生成的字符串
	 * @return boolean 是否可接受
	 */
	public abstract boolean isNewStringValid(String textNew);


	/**
	 *  判断该字符是否存在于不能输入的字符串DelStr中
	 * @param delStr  String 要比较的源字符串
	 * @param ch      char 看看该字符是否存在于delStr中
	 * @return boolean 该字符存在于delStr中时返回true
	 */
	private boolean isDelStr(String delStr, char ch) {
		// A null or empty forbidden set blocks nothing.
		if (delStr == null)
			return false;
		return delStr.indexOf(ch) >= 0;
	}


	/**
	 *  判断输入的字符是否可以接受
	 * @param ch char 要判断的字符
	 * @return boolean 是否可以接受
	 */
	public abstract boolean isvalidCharacter(char ch);

}
