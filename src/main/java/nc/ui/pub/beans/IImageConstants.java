/*
 * Shared sizes for image previews (480 by 360) and thumbnails (96 by 96).
 */
package nc.ui.pub.beans;

/**
 * 图象预览及缩略图的尺寸常量。
 */
public interface IImageConstants { 
	public static final int IMAGEPREVIEWWIDTH = 480;
	public static final int IMAGEPREVIEWHEIGHT = 360;
	public static final int IMAGETHUMBSWIDTH = 96;
	public static final int IMAGETHUMBSHEIGHT = 96;
}
