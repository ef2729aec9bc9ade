/*
 * Loads classpath images as ImageIcons, either cached by normalized path or reloaded on every
 * call, and draws placeholder images of a given size.
 */
package nc.ui.pub.beans.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;

/**
 * 图标、图片的工具类。
 * 
 */
public class ImageToolKit {
	/**
	 * Cache keyed by the normalized path; paths that were not found are stored with a null value.
	 */
	private static HashMap<String, ImageIcon> imgHM = new HashMap<String, ImageIcon>();

	/**
	 * Has no leading slash because it is resolved through ClassLoader.getResource.
	 */
	private static String warningIcon = "images/icon/warning.gif";

	private ImageToolKit() {

	}

	public static ImageIcon loadWarningImageIcon() {
		return loadImageIcon(warningIcon);
	}

	/**
	 * 每次调用都装入（存在读文件瓶颈）
	 */
	public static ImageIcon loadImageIconDynamic(String iconPath) {
		ImageIcon icon = null;
		try {
			if (iconPath == null) {
				return null;
			}
			// Normalizes the path, e.g. " \\images\\a.gif" becomes "images/a.gif", because
			// ClassLoader.getResource expects names without a leading slash.
			iconPath = iconPath.trim();
			iconPath = iconPath.replace('\\', '/');
			if (iconPath.startsWith("/")) {
				iconPath = iconPath.substring(1);
			}

			icon = loadImageIconImple(iconPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return icon;
	}

	private static ImageIcon loadImageIconImple(String iconPath) {
		ImageIcon icon = null;
		try {
			// Returns null when the resource is missing; any exception is printed and also results
			// in null.
			URL url = ImageToolKit.class.getClassLoader().getResource(iconPath);
			if (url != null) {
				icon = new ImageIcon(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return icon;
	}

	/**
	 * 按路径装入图标，结果按路径缓存
	 * 
	 * @return 装入的图标，找不到时返回null
	 * 
	 */
	public static ImageIcon loadImageIcon(String iconPath) {

		if (iconPath == null) {
			return null;
		}

		iconPath = iconPath.trim();
		iconPath = iconPath.replace('\\', '/');
		if (iconPath.startsWith("/"))
			iconPath = iconPath.substring(1);

		ImageIcon icon = null;
		// containsKey is used instead of a null check on get, so a path cached as missing returns
		// null without another classpath lookup.
		if (imgHM.containsKey(iconPath)) {
			icon = imgHM.get(iconPath);
		} else {
			icon = loadImageIconImple(iconPath);
			imgHM.put(iconPath, icon);
		}

		return icon;
	}

	/**
	 * 创建指定宽度和高度的图片，作为缺省的空间位置。 <br>
	 * <b>参数 </b>
	 * 
	 * @param width
	 *            指定宽度值
	 * @param height
	 *            指定高度值
	 * @return Image 指定宽度和高度的图片
	 * 
	 */
	public static Image createNullImage(int width, int height) {
		// Fills the whole area light gray, then draws a dark gray outline at width-1 by height-1
		// so the border stays inside the image, e.g. pixels 0 to 15 for a 16 by 16 image. A
		// non-positive width or height makes the BufferedImage constructor throw outside the try
		// block.
		BufferedImage img = new BufferedImage(width, height,
				BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2 = null;
		try {
			g2 = img.createGraphics();
			Rectangle rect = new Rectangle(0, 0, width, height);
			g2.setColor(Color.lightGray);
			g2.fill(rect);
			g2.setColor(Color.darkGray);
			rect = new Rectangle(0, 0, width - 1, height - 1);
			g2.draw(rect);
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			// Releases the graphics context even if drawing failed.
			if (g2 != null) {
				g2.dispose();
			}
		}
		return img;
	}
}
