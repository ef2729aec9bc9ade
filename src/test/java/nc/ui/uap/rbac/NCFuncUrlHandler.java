package nc.ui.uap.rbac;

import java.util.ArrayList;
import java.util.List;

/** Test double of the platform handler that HyperLinkHandler looks up by name. */
public class NCFuncUrlHandler {
	public static final List<String> OPENED = new ArrayList<String>();

	public static void openHyperLink(String url) {
		OPENED.add(url);
	}
}
