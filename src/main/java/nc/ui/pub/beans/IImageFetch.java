/*
 * Supplies an array of ImageObject values for an integer index.
 */
package nc.ui.pub.beans;

/**
 * InterfaceImage的供应者
 */
public interface IImageFetch {

	public ImageObject[] getImage(int iIndex); 
	
}
