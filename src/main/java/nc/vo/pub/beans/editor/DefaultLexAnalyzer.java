/*
 * Splits script text into tokens and colours each one. split cuts every character into exactly one
 * token, so joining the tokens rebuilds the text. getColor then reads a token's first characters
 * again to find its kind, sends words to the word sorter, and passes every kind through the colour
 * setting. Both defaults can be replaced through the setters.
 */
package nc.vo.pub.beans.editor;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 缺省的脚本词法分析器：// 与 /* 注释、引号字符串、数字和单词，单词经 IWordSorter 分类。
 */
public class DefaultLexAnalyzer implements ILexAnalyzer {

	/**
	 * An exact, case-sensitive keyword set used by the default sorter.
	 */
	private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("if", "else", "for",
			"while", "do", "return", "function", "var", "new", "break", "continue", "switch", "case",
			"default", "true", "false", "null", "this", "try", "catch", "finally", "throw", "typeof",
			"instanceof", "in", "delete", "void", "with"));

	/**
	 * Default colours; WORD gets null, which means the text's own colour.
	 */
	private IColorSetting colorSetting = new IColorSetting() {
		public Color getColor(int type) {
			switch (type) {
			case KEYWORD:
				return new Color(127, 0, 85);
			case STRING:
				return new Color(42, 0, 255);
			case COMMENT:
				return new Color(63, 127, 95);
			case NUMBER:
				return new Color(200, 0, 0);
			default:
				return null;
			}
		}
	};

	private IWordSorter wordSorter = new IWordSorter() {
		public int sort(String word) {
			return KEYWORDS.contains(word) ? IColorSetting.KEYWORD : IColorSetting.WORD;
		}
	};

	public void setColorSetting(IColorSetting colorSetting) {
		this.colorSetting = colorSetting;
	}

	public void setWordSorter(IWordSorter wordSorter) {
		this.wordSorter = wordSorter;
	}

	public String[] split(String text) {
		List<String> tokens = new ArrayList<String>();
		int i = 0, n = text.length();
		while (i < n) {
			char c = text.charAt(i);
			int j = i + 1;
			// The line break is left for the next token, a whitespace token.
			if (text.startsWith("//", i)) {
				while (j < n && text.charAt(j) != '\n' && text.charAt(j) != '\r')
					j++;
			} else if (text.startsWith("/*", i)) {
				// A block comment with no closing mark takes the rest of the text.
				int end = text.indexOf("*/", i + 2);
				j = end < 0 ? n : end + 2;
			} else if (c == '"' || c == '\'') {
				// A backslash skips the next character, so an escaped quote stays inside the
				// string; with no closing quote, the token ends at the end of the text.
				while (j < n && text.charAt(j) != c)
					j += text.charAt(j) == '\\' ? 2 : 1;
				j = Math.min(j + 1, n);
			} else if (Character.isDigit(c)) {
				// Numbers also take letters and dots, so 0x1F and 3.14 are each a single token.
				while (j < n && (Character.isLetterOrDigit(text.charAt(j)) || text.charAt(j) == '.'))
					j++;
			} else if (Character.isJavaIdentifierStart(c)) {
				while (j < n && Character.isJavaIdentifierPart(text.charAt(j)))
					j++;
			} else if (Character.isWhitespace(c)) {
				while (j < n && Character.isWhitespace(text.charAt(j)))
					j++;
			}
			tokens.add(text.substring(i, j));
			i = j;
		}
		return tokens.toArray(new String[tokens.size()]);
	}

	public Color getColor(String token) {
		char c = token.length() == 0 ? ' ' : token.charAt(0);
		if (token.startsWith("//") || token.startsWith("/*"))
			return colorSetting.getColor(IColorSetting.COMMENT);
		if (c == '"' || c == '\'')
			return colorSetting.getColor(IColorSetting.STRING);
		if (Character.isDigit(c))
			return colorSetting.getColor(IColorSetting.NUMBER);
		// For example, "if" sorts to KEYWORD and gets (127, 0, 85), while "x" sorts to WORD and
		// gets null.
		if (Character.isJavaIdentifierStart(c))
			return colorSetting.getColor(wordSorter.sort(token));
		return null;
	}
}
