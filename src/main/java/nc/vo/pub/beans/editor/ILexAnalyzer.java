package nc.vo.pub.beans.editor;

import java.awt.Color;

/**
 * 词法分析器：把脚本文本分成单词、字符串、注释和数字，并给出每段的颜色。
 */
public interface ILexAnalyzer {

	/**
	 * Splits the text into its tokens and the gaps between them, in order; joined they give the
	 * text back.
	 */
	String[] split(String text);

	/**
	 * The colour of one token of split, or null for the text's own colour.
	 */
	Color getColor(String token);
}
