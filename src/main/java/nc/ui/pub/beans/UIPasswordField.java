package nc.ui.pub.beans;

import javax.swing.JPasswordField;

public class UIPasswordField extends JPasswordField {

	public UIPasswordField() {
		super();
	}
}
