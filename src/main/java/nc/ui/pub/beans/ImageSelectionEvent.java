package nc.ui.pub.beans;

import java.util.EventObject;

public class ImageSelectionEvent extends EventObject {
	private static final long serialVersionUID = -6673733317240773344L;

	ImageObject imageObject;

	public ImageSelectionEvent(Object source) {
		super(source);
	}

	public ImageSelectionEvent(Object source, ImageObject imageObject) {
		super(source);
		this.imageObject = imageObject;
	}

	public ImageObject getImageObject() {
		return imageObject;
	}

	public void setImageObject(ImageObject imageObject) {
		this.imageObject = imageObject;
	}
}
