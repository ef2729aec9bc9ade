package nc.ui.pub.beans;

import javax.swing.ComboBoxEditor;

import nc.ui.plaf.basic.UIComboBoxUI;

/**
 * UI of UIMultiLangCombox: the themed combo box UI whose editor is the multi-language editor.
 */
public class UIMultiLangComboBoxUI extends UIComboBoxUI {

	@Override
	protected ComboBoxEditor createEditor() {
		return new NCComboBoxMultiLangEditor.UIResource();
	}
}
