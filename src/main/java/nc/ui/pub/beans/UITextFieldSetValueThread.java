package nc.ui.pub.beans;

/**
 * Sets the text on another thread only when run as a thread; run() straight away sets it on the
 * caller's thread.
 */
class UITextFieldSetValueThread extends java.lang.Thread {
		private UITextField m_UITextField;
		private String m_StrValue;		

public UITextFieldSetValueThread() {
	super();
}

/**
 * Gets the m_StrValue property (java.lang.String) value.
 * @return The m_StrValue property value.
 * @see #setStrValue(java.lang.String)
 */
private String getStrValue() {
	return m_StrValue;
}

/**
 * Gets the m_UITextField property (nc.ui.pub.beans.UITextField) value.
 * @return The m_UITextField property value.
 * @see #setUITextField(nc.ui.pub.beans.UITextField)
 */
private UITextField getUITextField() {
	return m_UITextField;
}

/**
 * Sets the stored value on the text field.
 */
public void run() {
	// Throws NullPointerException if no text field was set.
	getUITextField().setText(getStrValue());;
}

/**
 * Sets the m_StrValue property (java.lang.String) value.
 * @param newStrValue The new value for the property.
 * @see #getStrValue()
 */
public void setStrValue(String newStrValue) {
	m_StrValue = newStrValue;
}

/**
 * Sets the m_UITextField property (nc.ui.pub.beans.UITextField) value.
 * @param newUITextField The new value for the property.
 * @see #getUITextField()
 */
public void setUITextField(UITextField newUITextField) {
	m_UITextField = newUITextField;
}
}
