/*
 * Stateless static entry that returns the shared NCLangRes instance.
 */
package nc.vo.ml;

import nc.ui.ml.NCLangRes;

/**
 * 多语资源的入口，交出与 NCLangRes 相同的查找。
 */
public class NCLangRes4VoTransl {

	private NCLangRes4VoTransl() {
	}

	public static NCLangRes getNCLangRes() {
		return NCLangRes.getInstance();
	}
}
