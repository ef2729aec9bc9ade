/*
 * Resolves multilingual strings. A module's properties for a language are loaded from the class
 * path on first use and cached by path. The five-argument getString does every lookup; the other
 * overloads call it with null for the parts they lack.
 */
package nc.ui.ml;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import nc.bs.logging.Logger;
import nc.vo.ml.Language;

/**
 * 多语资源：每个模块一个属性文件 ml/&lt;语种&gt;/&lt;模块名小写&gt;.properties（UTF-8），
 * 模块名不分大小写；找不到的id返回缺省文本，没有缺省文本时返回id本身；{0}、{1}…由参数填入。
 */
public class NCLangRes {

	private static final NCLangRes instance = new NCLangRes();

	/**
	 * Fixed at construction; every call without a language uses it.
	 */
	private final Language currLanguage = new Language("english");

	private final Map<String, Properties> resources = new HashMap<String, Properties>();

	private NCLangRes() {
	}

	public static NCLangRes getInstance() {
		return instance;
	}

	public Language getCurrLanguage() {
		return currLanguage;
	}

	public String getStrByID(String module, String id) {
		return getString(module, null, id, null, null);
	}

	public String getStrByID(String module, String id, String defaultText, String[] args) {
		return getString(module, defaultText, id, null, args);
	}

	public String getString(String module, String defaultText, String id) {
		return getString(module, defaultText, id, null, null);
	}

	/**
	 * @param language 语种，null 为当前语种
	 */
	public String getString(String module, String defaultText, String id, Language language, String[] args) {
		Language lang = language == null ? currLanguage : language;
		String text = getResource(lang.getCode(), module).getProperty(id);
		if (text == null) {
			text = defaultText == null ? id : defaultText;
		}
		if (text != null && args != null) {
			for (int i = 0; i < args.length; i++) {
				// Placeholders are replaced in index order: "{0} of {1}" with {"3", "5"} gives "3
				// of 5"; a null argument gives "null".
				text = text.replace("{" + i + "}", String.valueOf(args[i]));
			}
		}
		return text;
	}

	/**
	 * Synchronized because the cache is a plain HashMap shared by all callers.
	 */
	private synchronized Properties getResource(String langCode, String module) {
		// Lower-cased with Locale.ROOT, so the path does not depend on the default locale's case
		// rules.
		String path = "ml/" + langCode + "/" + String.valueOf(module).toLowerCase(Locale.ROOT) + ".properties";
		Properties props = resources.get(path);
		if (props == null) {
			props = new Properties();
			InputStream in = NCLangRes.class.getClassLoader().getResourceAsStream(path);
			if (in != null) {
				try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					props.load(reader);
				} catch (IOException e) {
					Logger.error("cannot read " + path, e);
				}
			}
			// Cached even when empty, so a missing or unreadable file is looked up only once and
			// then answers every id with the fallback.
			resources.put(path, props);
		}
		return props;
	}
}
