/*
 * Test applet: init sizes itself to 480 by 360 and puts one UITextField, preferred size 200 by 22,
 * into the content pane.
 */
package nc.ui.pub.beans.test;

import java.awt.Dimension;

import javax.swing.JApplet;

import nc.ui.pub.beans.UITextField;

public class UITextFieldShortCutTestApplet extends JApplet {

	public UITextFieldShortCutTestApplet() {
		super();
	}
	public void init() {
			super.init();
			setSize(480, 360);
			UITextField tf = new UITextField();
			tf.setPreferredSize(new Dimension(200,22));
			getContentPane().add(tf);
	}
}
