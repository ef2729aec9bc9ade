/*
 * Immutable pair, set once by the constructor, of a language's local display name and its sequence
 * number.
 */
package nc.vo.ml;

/**
 * 一个启用的语种：本地名称和从1开始的语种序号。
 */
public class LanguageVO {

	private final String locallang;

	private final int langseq;

	public LanguageVO(String locallang, int langseq) {
		this.locallang = locallang;
		this.langseq = langseq;
	}

	public String getLocallang() {
		return locallang;
	}

	public int getLangseq() {
		return langseq;
	}
}
