package nc.vo.pub.beans.editor;

/**
 * 单词分类，例如把保留字分为关键字。
 */
public interface IWordSorter {

	/**
	 * The type of a word, one of the IColorSetting types (WORD, KEYWORD, ...).
	 */
	int sort(String word);
}
