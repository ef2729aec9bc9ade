/*
 * Empty JApplet subclass that adds nothing to the base applet.
 */
package nc.ui.pub.beans;

import javax.swing.JApplet;

public class UIApplet extends JApplet {

}
