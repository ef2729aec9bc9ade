/*
 * Holds one text per language position in an array that grows on demand; clone copies the array,
 * so the copy can be edited on its own.
 */
package nc.vo.pub.lang;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 多语言文本：每个语言顺序位置（0 为默认语言）保存一段文本。
 */
public class MultiLangText implements Cloneable, Serializable {

	private static final long serialVersionUID = 1L;

	private String[] texts = new String[0];

	/**
	 * 取指定语言位置的文本，未设置时为 null。
	 */
	public String getText(int index) {
		// Positions past the end of the array read as null; index must not be negative.
		return index < texts.length ? texts[index] : null;
	}

	/**
	 * 设置默认语言（位置 0）的文本。
	 */
	public void setText(String text) {
		setText(0, text);
	}

	public void setText(int index, String text) {
		// Grows the array to index + 1, so setText(2, "x") on an empty text leaves positions 0 and
		// 1 null.
		if (index >= texts.length)
			texts = Arrays.copyOf(texts, index + 1);
		texts[index] = text;
	}

	public Object clone() {
		try {
			MultiLangText t = (MultiLangText) super.clone();
			t.texts = texts.clone();
			return t;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e);
		}
	}

	/**
	 * 各语言位置的文本都相等时相等；未设置的位置与 null 相同。
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof MultiLangText))
			return false;
		MultiLangText other = (MultiLangText) obj;
		for (int i = 0, n = Math.max(texts.length, other.texts.length); i < n; i++) {
			if (!java.util.Objects.equals(getText(i), other.getText(i)))
				return false;
		}
		return true;
	}

	public int hashCode() {
		int h = 0;
		for (int i = 0; i < texts.length; i++) {
			// Skipping nulls keeps the hash in line with equals: {"a"} and {"a", null} both hash
			// to "a".hashCode().
			if (texts[i] != null)
				h += (i + 1) * texts[i].hashCode();
		}
		return h;
	}
}
