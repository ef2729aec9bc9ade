package nc.ui.pub.beans;

import javax.swing.BorderFactory;

/**
 * Editor of UIComboBox (installed by plaf UIComboBoxUI): a borderless UITextField, shaped like
 * NCComboBoxMultiLangEditor.
 */
public class NCComboBoxEditor extends javax.swing.plaf.basic.BasicComboBoxEditor {

	static public class UIResource extends NCComboBoxEditor implements javax.swing.plaf.UIResource {
	};

	public NCComboBoxEditor() {
		super();
		editor = new UITextField("", 9) {
			@Override
			public void setText(String s) {
				// Setting the same text again would fire document events and move the caret.
				if (getText().equals(s)) {
					return;
				}
				super.setText(s);
			}

			@Override
			public boolean isAdjustHight() {
				return true;
			}
		};
		editor.setBorder(BorderFactory.createEmptyBorder());
	}
}
