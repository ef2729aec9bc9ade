package nc.ui.pub.beans;

import javax.swing.JMenu;

public class UIMenu extends JMenu {

	private boolean fieldTranslate = true;

	public UIMenu() {
		super();
	}

	public boolean isTranslate() {
		return fieldTranslate;
	}

	public void setTranslate(boolean translate) {
		boolean old = fieldTranslate;
		fieldTranslate = translate;
		firePropertyChange("translate", old, translate);
	}
}
