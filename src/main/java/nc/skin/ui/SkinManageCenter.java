/*
 * Looks up skin colours through ThemeResourceCenter, one resource per module; module "abc" reads
 * from "themeres/skin/abc".
 */
package nc.skin.ui;

import java.awt.Color;

import nc.uitheme.ui.ThemeResourceCenter;

/**
 * 皮肤颜色：每个模块一个颜色配置文件 themeres/skin/&lt;模块&gt;.properties。
 */
public class SkinManageCenter {

	/**
	 * Created eagerly, so getInstance never returns null.
	 */
	private static final SkinManageCenter instance = new SkinManageCenter();

	private SkinManageCenter() {
	}

	public static SkinManageCenter getInstance() {
		return instance;
	}

	/**
	 * @return 颜色，没有配置时为 null
	 */
	public Color getColor(String module, String key) {
		return ThemeResourceCenter.getInstance().getColor("themeres/skin/" + module, key);
	}
}
