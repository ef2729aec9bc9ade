package nc.ui.pub.beans;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class NCComboBoxMultiLangEditor extends javax.swing.plaf.basic.BasicComboBoxEditor {

	boolean isRectangle = false;

	static public class UIResource extends NCComboBoxMultiLangEditor implements javax.swing.plaf.UIResource {
	};

	public NCComboBoxMultiLangEditor() {
		super();
		Border editorBorder = BorderFactory.createEmptyBorder();
		editor = new UITextField("", 9) {
			@Override
			public void setText(String s) {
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
		editor.setBorder(editorBorder);
	}

	public void setRectangle(boolean isRectangle) {
		this.isRectangle = isRectangle;
	}
}
