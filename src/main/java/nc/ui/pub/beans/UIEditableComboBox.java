package nc.ui.pub.beans;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Editable combo box: what the user types narrows the drop-down list to the items starting with
 * it (FilterableComboBoxModel).
 */
public class UIEditableComboBox extends UIComboBox {

	public UIEditableComboBox() {
		super();
		setModel(new FilterableComboBoxModel());
		setEditable(true);
		getTextField().addKeyListener(new KeyAdapter() {
			private String before;

			@Override
			public void keyPressed(KeyEvent e) {
				before = getTextField().getText();
			}

			@Override
			public void keyReleased(KeyEvent e) {
				int code = e.getKeyCode();
				if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN || code == KeyEvent.VK_ENTER
						|| code == KeyEvent.VK_ESCAPE || e.isActionKey()) {
					return;
				}
				JTextField field = getTextField();
				String text = field.getText();
				// Only a key that changed the text refilters, so releasing Ctrl or Shift keeps a selection.
				if (text.equals(before)) {
					return;
				}
				int caret = field.getCaretPosition();
				((FilterableComboBoxModel) getModel()).setFilter(text);
				// A model change puts the selected item back into the editor; keep what was typed.
				field.setText(text);
				field.setCaretPosition(caret);
				if (isShowing()) {
					// Shown afresh, so the popup takes the row count of the filtered items.
					setPopupVisible(false);
					setPopupVisible(getModel().getSize() > 0);
				}
			}
		});
	}

	private JTextField getTextField() {
		return (JTextField) getEditor().getEditorComponent();
	}

	/**
	 * The text in the editor, typed or chosen.
	 */
	public String getText() {
		return getTextField().getText();
	}

	public void setMaxLength(int maxLength) {
		((UITextField) getTextField()).setMaxLength(maxLength);
	}
}
