/*
 * Immutable holder for one language code string.
 */
package nc.vo.ml;

/**
 * 语种，编码如 simpchn、tradchn、english。
 */
public class Language {

	private final String code;

	public Language(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
