package nc.ui.uap.rbac;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform's ncfunc:// URL handler nc.ui.uap.rbac.NCFuncUrlHandler (not shipped
 * with this library), which HyperLinkHandler loads by name: it prints the function node asked for.
 */
public class NCFuncUrlHandler {

	public static void openHyperLink(String url) {
		System.out.println("Open function node funcode=" + get(url, "funcode") + " id=" + get(url, "id"));
	}

	private static String get(String url, String key) {
		Matcher m = Pattern.compile("\\b" + key + "=(.*?)(;|$)").matcher(url);
		return m.find() ? m.group(1) : null;
	}
}
