/*
 * Plain DefaultListModel subclass holding the icons that ImageBrowser2's list renders.
 */
package nc.ui.pub.beans;

import javax.swing.DefaultListModel;

public class ImageBrowserModel extends DefaultListModel {

}
