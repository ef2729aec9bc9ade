/*
 * A radio-button menu item that keeps a bound "translate" flag, true by default, which none of the
 * text methods shown here read. getText, getUntranslatedText and both tooltip getters return the
 * superclass values unchanged. On each updateUI call it maps its UI class ID to
 * UIRadioButtonMenuItemUI before Swing creates the UI delegate.
 */
package nc.ui.pub.beans;

import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JRadioButtonMenuItem;

import nc.ui.plaf.basic.UIRadioButtonMenuItemUI;

public class UIRadioButtonMenuItem extends JRadioButtonMenuItem {
	private boolean fieldTranslate = true;

public UIRadioButtonMenuItem() {
	super();
}
/**
 * @param text java.lang.String
 */
public UIRadioButtonMenuItem(String text) {
	super(text);
}
/**
 * @param text java.lang.String
 * @param icon javax.swing.Icon
 */
public UIRadioButtonMenuItem(String text, Icon icon) {
	super(text, icon);
}
/**
 * @param icon javax.swing.Icon
 */
public UIRadioButtonMenuItem(Icon icon) {
	super(icon);
}

@Override
public String getText() {

	return super.getText();
}

/**
 * @return java.lang.String
 */
@Override
public String getToolTipText() {
	return super.getToolTipText();
}
/**
 * @return java.lang.String
 * @param event java.awt.event.MouseEvent
 */
@Override
public String getToolTipText(MouseEvent event) {
	return super.getToolTipText(event);
}
/**
 * @return java.lang.String
 */
public String getUntranslatedText() {
		return super.getText();
	}
/**
 * @return boolean
 */
public boolean isTranslate() {
	return this.fieldTranslate;
}
/**
 * @param state boolean
 */
public void setTranslate(boolean state) {

	boolean oldStateLocal = fieldTranslate;
	fieldTranslate = state;
	// Old and new values are boxed so that listeners receive a "translate" event; the standard
	// property-change support skips firing when both values are equal.
	firePropertyChange ("translate", new Boolean(oldStateLocal), new Boolean(state));
}


@Override
public void updateUI() {
    // The mapping must be stored before super.updateUI, which looks up the delegate class by this
    // ID; the mapping goes into the shared UIManager defaults, so it applies to every component
    // with the same UI class ID.
    javax.swing.UIManager.put (getUIClassID(), UIRadioButtonMenuItemUI.class.getName());
    super.updateUI();
}
}
