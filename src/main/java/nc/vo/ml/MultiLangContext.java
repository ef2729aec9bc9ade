/*
 * Singleton over a fixed two-entry language table; getEnableLangVOs returns a copy of the array,
 * so callers cannot reorder the shared one.
 */
package nc.vo.ml;

/**
 * 多语环境：启用的语种（按语种序号排列）和当前语种。
 */
public class MultiLangContext {

	private static final MultiLangContext instance = new MultiLangContext();

	private final LanguageVO[] enableLangVOs = { new LanguageVO("English", 1), new LanguageVO("简体中文", 2) };

	private MultiLangContext() {
	}

	public static MultiLangContext getInstance() {
		return instance;
	}

	public LanguageVO[] getEnableLangVOs() {
		return enableLangVOs.clone();
	}

	public LanguageVO getCurrentLangVO() {
		// The current language is always the first entry, the one with sequence 1.
		return enableLangVOs[0];
	}
}
