/*
 * Static string helpers that treat a null text argument as empty or absent instead of throwing.
 */
package nc.vo.jcom.lang;

import java.util.regex.Pattern;

/**
 * 字符串工具。
 */
public class StringUtil {

	private StringUtil() {
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isEmptyWithTrim(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** 含有汉字时为 true。 */
	public static boolean isContainChinese(String s) {
		return s != null && s.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
	}

	/** 显示长度：单字节字符记1，其余（汉字等）记2。 */
	public static int lenOfChinesString(String s) {
		if (s == null) {
			return 0;
		}
		int len = 0;
		for (int i = 0; i < s.length(); i++) {
			// Counts UTF-16 units: "ab中" gives 1 + 1 + 2 = 4, and a character outside the BMP
			// counts 2 per surrogate, 4 in all.
			len += s.charAt(i) < 256 ? 1 : 2;
		}
		return len;
	}

	/** 按分隔串拆开，末尾的空段不要；null 得到空数组。 */
	public static String[] toArray(String s, String sep) {
		if (s == null) {
			return new String[0];
		}
		// Pattern.quote makes sep literal, so "." splits on dots only; an empty s yields one empty
		// element.
		return s.split(Pattern.quote(sep));
	}
}
