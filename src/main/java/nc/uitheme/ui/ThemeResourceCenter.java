/*
 * Singleton giving class-path images and string and colour lookups in properties files; each file
 * is read as UTF-8 once, on first request, and cached under its normalised path.
 */
package nc.uitheme.ui;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.ImageIcon;

import nc.bs.logging.Logger;
import nc.ui.pub.beans.util.ImageToolKit;

/**
 * 主题资源：类路径上的图片（路径用 "/" 或 "\\"）和颜色配置文件（confPath 加 ".properties"，
 * 每行 键=#RRGGBB）。
 */
public class ThemeResourceCenter {

	private static final ThemeResourceCenter instance = new ThemeResourceCenter();

	/**
	 * Keyed by normalised resource path with its extension; only touched inside the synchronized
	 * getConf.
	 */
	private final Map<String, Properties> confs = new HashMap<String, Properties>();

	private ThemeResourceCenter() {
	}

	public static ThemeResourceCenter getInstance() {
		return instance;
	}

	/**
	 * @return 图标，找不到时为 null
	 */
	public ImageIcon getImage(String path) {
		return ImageToolKit.loadImageIcon(path);
	}

	/**
	 * @return 颜色，配置文件里没有这个键时为 null
	 */
	public Color getColor(String confPath, String key) {
		String value = getString(confPath, key);
		// Trimmed then decoded, so " #FF0000 " gives red; text Color.decode cannot parse throws
		// NumberFormatException.
		return value == null ? null : Color.decode(value.trim());
	}

	/**
	 * @return 配置文件里这个键的文本，没有时为 null
	 */
	public String getString(String confPath, String key) {
		return getConf(confPath).getProperty(key);
	}

	private synchronized Properties getConf(String confPath) {
		String path = confPath.trim().replace('\\', '/');
		if (path.startsWith("/")) {
			path = path.substring(1);
		}
		path += ".properties";
		Properties props = confs.get(path);
		if (props == null) {
			props = new Properties();
			InputStream in = ThemeResourceCenter.class.getClassLoader().getResourceAsStream(path);
			// A missing file, or one that fails to read, is still cached, so it is not looked up
			// again and absent keys give null.
			if (in != null) {
				try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					props.load(reader);
				} catch (IOException e) {
					Logger.error("cannot read " + path, e);
				}
			}
			confs.put(path, props);
		}
		return props;
	}
}
