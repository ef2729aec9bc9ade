package nc.ui.pub.beans;

import javax.swing.JPopupMenu;
import javax.swing.UIManager;

import nc.ui.plaf.basic.UIPopupMenuUI;

public class UIPopupMenu extends JPopupMenu {

	private boolean fieldTranslate = true;

	public UIPopupMenu() {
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

	@Override
	public void updateUI() {
		// As in UIMenuItem: the registration is global, so every popup menu made later (combo box
		// popups included, which UIPopupMenuUI leaves in the basic look) gets UIPopupMenuUI.
		UIManager.put(getUIClassID(), UIPopupMenuUI.class.getName());
		super.updateUI();
	}
}
