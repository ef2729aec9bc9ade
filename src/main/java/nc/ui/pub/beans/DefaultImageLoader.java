/*
 * Loads an image file on a background thread and hands the result to an ImagePreviewPanel.
 * loadImageToPreview starts a new ImageLoadingThread for each call, gives it the file before
 * starting it, and returns null at once. The thread then reads the file with ImageIO and passes
 * the image to the panel's setImage.
 */
package nc.ui.pub.beans;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * 默认图象加载器，通过后台线程加载图象并设置到预览面板。
 */
public class DefaultImageLoader implements IImageLoader{
	ImagePreviewPanel imagePreviewPanel = null;

/**
 * DefaultImageLoader 构造子注解。
 */
public DefaultImageLoader(ImagePreviewPanel imagePreviewPanel){
	super();
	this.imagePreviewPanel = imagePreviewPanel;
}
/*
 * 异步加载图象，结果直接设置到预览面板，因此始终返回null。
 * @see IImageLoader#loadImageToPreview(File)
 */
public BufferedImage loadImageToPreview(File imageFile) {
	ImageLoadingThread loader = new ImageLoadingThread(imagePreviewPanel);
	loader.setFile(imageFile);
	loader.start();
	return null;
}

	class ImageLoadingThread extends Thread {
		File imageFile=null;
		ImagePreviewPanel imagePreviewPanel=null;
		Object lock=new Object();
		
		public ImageLoadingThread(ImagePreviewPanel imagePreviewPanel) {
			this.imagePreviewPanel = imagePreviewPanel;
		}
		public void setFile(File imageFile){
			try{
				synchronized(lock) {
					this.imageFile=imageFile;
					lock.notifyAll();
				}
			}catch(Exception e){
			}
		}
		/**
		 * 等待待加载的文件，加载后设置到预览面板
		 */
		public void run() {
			while(true){
				try{
					File file =null;
					synchronized(lock) {
						// The file is set before start, so this loop usually falls straight
						// through. The field is taken and cleared while the lock is held.
						while (imageFile == null) {
							lock.wait();
						}
						file=imageFile;
						imageFile=null;
					}
					// If the read throws IOException, loadImage returns null and the panel
					// receives null.
					imagePreviewPanel.setImage(loadImage(file));
				}catch(Exception e){
				}
				// Returns after one load, so each thread handles exactly one file.
				return;
			}
		}
		private BufferedImage loadImage(File imageFile){
			BufferedImage img = null;
			try {
			    img = ImageIO.read(imageFile);
			} catch (IOException e) {}
			return img;
		}
	}


}
