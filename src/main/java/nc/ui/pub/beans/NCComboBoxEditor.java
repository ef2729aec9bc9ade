package nc.ui.pub.beans;

/**
 * Editor of UIComboBox (installed by plaf UIComboBoxUI): the borderless UITextField of NCComboBoxMultiLangEditor.
 */
public class NCComboBoxEditor extends NCComboBoxMultiLangEditor {

	/**
	 * As a UIResource, this editor is replaced by the look and feel's own when the UI is
	 * reinstalled.
	 */
	static public class UIResource extends NCComboBoxEditor implements javax.swing.plaf.UIResource {
	};
}
