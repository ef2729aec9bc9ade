package nc.vo.pub.beans.editor;

import java.awt.Color;

/**
 * 各类词的颜色设置。
 */
public interface IColorSetting {
	/**
	 * Type codes passed to getColor and returned by IWordSorter.sort.
	 */
	int WORD = 0;
	int KEYWORD = 1;
	int STRING = 2;
	int COMMENT = 3;
	int NUMBER = 4;

	/**
	 * The colour of a token of the given type, or null for the text's own colour.
	 */
	Color getColor(int type);
}
