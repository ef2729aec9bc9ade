package nc.ui.pub.beans;

import javax.swing.Icon;
import javax.swing.JCheckBox;

public class UICheckBox extends JCheckBox {

	public UICheckBox() {
		super();
	}

	public UICheckBox(String text) {
		super(text);
	}

	public UICheckBox(String text, Icon icon) {
		super(text, icon);
	}

	public UICheckBox(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
	}

	public UICheckBox(String text, boolean selected) {
		super(text, selected);
	}

	public UICheckBox(Icon icon) {
		super(icon);
	}

	public UICheckBox(Icon icon, boolean selected) {
		super(icon, selected);
	}
}
