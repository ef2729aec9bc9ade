/*
 * Plain JViewport subclass that adds no state or behavior.
 */
package nc.ui.pub.beans;

public class UIViewport extends javax.swing.JViewport {

public UIViewport() {
	super();
}
}
