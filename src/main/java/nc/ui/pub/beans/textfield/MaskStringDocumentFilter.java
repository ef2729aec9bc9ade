/*
 * Keeps a field's text exactly as long as its mask. Every insert and remove is routed through
 * replace, which rewrites the whole document each time. A whole-text replacement is laid out
 * afresh with getMaskString. A partial edit copies the current text into a buffer, blanks removed
 * slots back to the placeholder or writes typed characters into successive slots, stores the
 * buffer and moves the caret to the next slot.
 */
package nc.ui.pub.beans.textfield;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import nc.ui.pub.beans.UITextField;

/**
 * 按掩码输入的过滤器。掩码中 '#' 为数字位，'A' 为字母位，'*' 为任意字符位，其余字符原样显示；
 * 未填的位显示为 '_'。输入在覆盖模式下逐位填入，跳过固定字符。
 */
public class MaskStringDocumentFilter extends DocumentFilter {

	private static final char PLACEHOLDER = '_';

	private UITextField textField = null;

	private String mask = null;

	public MaskStringDocumentFilter(UITextField textField, String mask) {
		this.textField = textField;
		this.mask = mask == null ? "" : mask;
	}

	/**
	 * 把字符串按掩码排开：固定字符原样，各位依次取 str 中可接受的字符，缺的位用占位符。
	 * @param str 可为null，得到空掩码
	 */
	public String getMaskString(String str) {
		StringBuffer sb = new StringBuffer();
		int j = 0;
		for (int i = 0; i < mask.length(); i++) {
			char m = mask.charAt(i);
			if (!isSlot(m)) {
				sb.append(m);
				// A fixed character in the input is consumed only when it matches the mask. So
				// with mask "##-##", both "12-34" and "1234" lay out as "12-34".
				if (str != null && j < str.length() && str.charAt(j) == m)
					j++;
			} else if (str != null && j < str.length() && accepts(m, str.charAt(j))) {
				sb.append(str.charAt(j++));
			} else {
				// A rejected character is never consumed, so it blocks every later slot: "1a" with
				// "##-##" gives "1_-__".
				sb.append(PLACEHOLDER);
			}
		}
		return sb.toString();
	}

	public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
		replace(fb, offset, 0, string, attr);
	}

	public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
		replace(fb, offset, length, null, null);
	}

	public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
			throws BadLocationException {
		int docLen = fb.getDocument().getLength();
		// Replacing the whole text (setText) lays the new text out afresh.
		if (offset == 0 && length == docLen) {
			String laid = getMaskString(text);
			fb.replace(0, docLen, laid, attrs);
			int caret = 0;
			// Only when the document was empty does the caret go after the last filled slot. For
			// "12" with "##-##" that is caret 2, moved by nextSlot to 3; otherwise it starts at 0.
			if (docLen == 0)
				for (int i = 0; i < laid.length(); i++)
					if (isSlot(mask.charAt(i)) && laid.charAt(i) != PLACEHOLDER)
						caret = i + 1;
			textField.setCaretPosition(nextSlot(caret));
			return;
		}
		String cur = fb.getDocument().getText(0, docLen);
		// Text whose length does not match the mask is discarded in favour of an all-placeholder
		// layout.
		char[] buf = (cur.length() == mask.length() ? cur : getMaskString(null)).toCharArray();
		int pos = offset;
		if (text == null || text.length() == 0) {
			// Deletion blanks only slot positions in the range. Fixed characters stay, and the
			// caret stays at offset.
			for (int i = offset; i < offset + length && i < buf.length; i++)
				if (isSlot(mask.charAt(i)))
					buf[i] = PLACEHOLDER;
		} else {
			// length is not used here: characters overwrite slots from offset on, and selected
			// slots beyond them keep their contents.
			for (int i = 0; i < text.length(); i++) {
				pos = nextSlot(pos);
				// Running out of slots or hitting a rejected character drops the whole edit.
				// Characters already placed in buf are never written back.
				if (pos >= buf.length || !accepts(mask.charAt(pos), text.charAt(i)))
					return;
				buf[pos++] = text.charAt(i);
			}
			pos = nextSlot(pos);
		}
		fb.replace(0, docLen, new String(buf), attrs);
		textField.setCaretPosition(Math.min(pos, buf.length));
	}

	/**
	 * Returns mask.length() when no slot lies at or after pos.
	 */
	private int nextSlot(int pos) {
		while (pos < mask.length() && !isSlot(mask.charAt(pos)))
			pos++;
		return pos;
	}

	private static boolean isSlot(char m) {
		return m == '#' || m == 'A' || m == '*';
	}

	private static boolean accepts(char m, char c) {
		if (m == '#')
			return Character.isDigit(c);
		if (m == 'A')
			return Character.isLetter(c);
		return true;
	}
}
