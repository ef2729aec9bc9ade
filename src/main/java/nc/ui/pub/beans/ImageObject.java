/*
 * Pairs an image ID with its icon and an optional file path; ImageBrowser keys its lookups by the
 * icon instance.
 */
package nc.ui.pub.beans;

import javax.swing.ImageIcon;

public class ImageObject {
	private String imageID;
	private ImageIcon icon;
	private String filePath;
	
	public ImageObject(){
		
	}
	
	public ImageObject(String imageID,ImageIcon icon){
		this.icon = icon;
		this.imageID = imageID;
		// Copies the ID into the icon's description when an icon is given.
		if(icon != null)icon.setDescription(imageID);
	}

	public ImageObject(String imageID,ImageIcon icon,String filePath){
		this.icon = icon;
		this.imageID = imageID;
		this.filePath = filePath;
		if(icon != null)icon.setDescription(imageID);
	}
	public String getImageID() {
		return imageID;
	}

	public ImageIcon getIcon() {
		return icon;
	}
	public String getFilePath() {
		return filePath;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	
}
