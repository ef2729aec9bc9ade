package nc.ui.pub.beans;

import java.awt.image.BufferedImage;
import java.io.File;

/**
 * 图象分析者接口。
 */

public interface IImageLoader {
	/**
	 * 读入文件，生成预览图象。
	 * @return java.awt.image.BufferedImage
	 * @param imgFile File
	 */
	public BufferedImage loadImageToPreview(File imgFile);
}
