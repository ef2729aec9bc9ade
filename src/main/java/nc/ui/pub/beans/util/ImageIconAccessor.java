/*
 * Loads images from classpath folders under /images/ and caches each one by its path through a
 * weak reference, so the garbage collector can still reclaim an icon. The public getters each
 * build a path and pass it to getIconInner. getIconInner first drains the reference queue to drop
 * entries whose icons were collected, then returns the cached icon or loads and caches a new one.
 * Each weak reference carries its own path, which lets a collected entry be removed from iconMap
 * by key.
 */
package nc.ui.pub.beans.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import nc.vo.jcom.lang.StringUtil;

/**
 * 按类路径取图片，图片以弱引用缓存
 */

public class ImageIconAccessor {
	/** 存有图片链接的hash表 */
	private static Map<String, WeakReference<ImageIcon>> iconMap = new ConcurrentHashMap<String, WeakReference<ImageIcon>>();

	/**
	 * Created lazily by getQueue; references whose icons were collected are enqueued here and
	 * later drained by clearReference.
	 */
	private static ReferenceQueue<ImageIcon> queue;

	/**
	 * 取类路径/images/目录中的图片
	 * 
	 * @param path
	 *            此文件名是省去路径的文件名
	 * @return 如果path为null或"",则返回null，否则按路径取图片
	 */
	public static Icon getIcon(String path) {
		// A null, empty or whitespace-only name returns null before the cache is touched.
		if (StringUtil.isEmptyWithTrim(path))
			return null;
		else
			return getIconInner("/images/" + path);
	}

	/**
	 * 取类路径/images/toolbar/icon/目录中的图片
	 * 
	 * @param filename
	 *            此文件名是省去路径的文件名
	 * @return 如果filename为null或"",则返回null，否则按路径取图片
	 */
	public static ImageIcon getPublicToolbarIncon(String filename) {
		if (StringUtil.isEmptyWithTrim(filename))
			return null;
		else
			return getIconInner("/images/toolbar/icon/" + filename);
	}

	/**
	 * 取类路径/images/uapde/目录中的图片
	 * 
	 * @param filename
	 *            此文件名是省去路径的文件名
	 * @return 如果filename为null或"",则返回null，否则按路径取图片
	 */
	public static ImageIcon getModeldesignerIcon(String filename) {
		if (StringUtil.isEmptyWithTrim(filename))
			return null;
		else
			return getIconInner("/images/uapde/" + filename);
	}

	/**
	 * 取得"/images/" + 自定义路径 + 文件名 的图片
	 * 
	 * @param dir
	 *            自定义路径
	 * @param filename
	 *            此文件名是省去路径的文件名
	 * @return 如果filename为null或"",则返回null，否则按路径取图片
	 */
	public static ImageIcon getCustomizeIcon(String dir, String filename) {
		// Only filename is checked for emptiness; dir is joined into the path as given.
		if (StringUtil.isEmptyWithTrim(filename))
			return null;
		else
			return getIconInner("/images/" + dir + "/" + filename);
	}

	private static ImageIcon getIconInner(String filename) {
		// 清引用
		clearReference();

		// 统一路径分隔符
		String icoPath = convertFilePath(filename);

		// A cache hit returns whatever the reference still holds, which is null if the icon was
		// collected but not yet polled. A resource that was not found is stored with a null
		// referent, which is never enqueued, so later calls keep returning null without trying the
		// classpath again.
		if (iconMap.containsKey(icoPath)) {
			WeakReference<ImageIcon> wr = iconMap.get(icoPath);
			return wr.get();
		} else {
			// A miss loads the icon and registers its reference with the shared queue so the entry
			// can be purged once the icon is collected.
			ImageIcon icon = getTrueIcon(icoPath);
			iconMap.put(icoPath, new OwnedWeakReference<ImageIcon>(icon, getQueue(), icoPath));
			return icon;
		}
	}

	private static ImageIcon getTrueIcon(String filename) {
		// The leading "/" in the path makes Class.getResource resolve it from the classpath root
		// rather than from this class's package.
		URL url = ImageIconAccessor.class.getResource(filename);
		if (url != null) {
			return new ImageIcon(url);
		} else
			return null;
	}

	private static String convertFilePath(String path) {
		// Turning backslashes into slashes lets "a\\b.png" and "a/b.png" share one cache key.
		return path.replace("\\", "/");
	}

	// 复写WeakReference，增加路径信息
	private static class OwnedWeakReference<U extends ImageIcon> extends WeakReference<U> {
		/**
		 * The cache key this reference was stored under, read back by clearReference.
		 */
		private String path;

		public OwnedWeakReference(U referent, ReferenceQueue<? super U> q, String path) {
			super(referent, q);
			this.path = path;
		}

		public String getPath() {
			return path;
		}
	}

	private static ReferenceQueue<ImageIcon> getQueue() {
		// Synchronized so that concurrent first calls cannot create two queues and split
		// references between them.
		synchronized (ImageIconAccessor.class) {
			if (queue == null)
				queue = new ReferenceQueue<ImageIcon>();
		}
		return queue;
	}

	private static void clearReference() {
		ReferenceQueue<ImageIcon> queen = getQueue();
		OwnedWeakReference<ImageIcon> r = null;
		// poll does not block; the loop removes every reference enqueued so far and then returns.
		while ((r = (OwnedWeakReference<ImageIcon>) queen.poll()) != null) {
			String path = r.getPath();
			if (!StringUtil.isEmptyWithTrim(path))
				iconMap.remove(path);
		}
	}

}
