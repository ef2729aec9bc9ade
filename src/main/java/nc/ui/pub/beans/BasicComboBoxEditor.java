package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * 编辑Cbo的组件。
 * <p>
 * A basic editor that is used to edit, 
 * or enter new, items in a combo box.
 * It can be subclassed to create custom editors.
 * By default, an editor is provided that is an 
 * instance of JTextField.  A different
 * editor could use a formatted text field
 * or a larger editing area.
 * <p>
 * @see     javax.swing.JComboBox#setEditor
 */
public class BasicComboBoxEditor
	implements ComboBoxEditor, FocusListener, KeyListener {
	
	/**用于编辑的文本框*/
	protected JTextField editor;

	protected JComboBox comboBox;

	protected ComboBoxModel originDataModel;
	//我们不需要TEXT的边框
	  static class BorderlessTextField extends JTextField
		{
			/**
			 * This field ignores setBorder, so the editor stays borderless even when a look and
			 * feel tries to install a border.
			 */
			public BorderlessTextField(java.lang.String value, int n) {
				super(value, n);
			}
			/** 
			  * 不设置边框
			  * @see JComponent#setBorder
			  */
			 public void setBorder(Border b)
			 {
					 ;
			 }
		}
	/***
	 * 构建默认的编辑器
	 */
	public BasicComboBoxEditor() {
		
		editor = new BorderlessTextField("", 9);
		editor.setBorder(null);
	}
	
	/** 构建编辑器
	 * @param comboBox  UIComboBox 需要按它的状态改变数据
	 */
	public BasicComboBoxEditor(JComboBox comboBox) {
	super();
	editor = new BorderlessTextField("", 9);
	editor.setBorder(null);
	// The listener is removed and then added again so that it is registered only once.
	editor.removeKeyListener(this);
	editor.addKeyListener(this);
	//添加该监听用于处理focusLost事件,只有focusLost才去向model写入数据
	editor.removeFocusListener(this);
	editor.addFocusListener(this);
	
	this.comboBox = comboBox;
	
	// With a null combo box, originDataModel stays null. The focus and key handlers then use
	// comboBox, which would fail.
	if(comboBox!=null)
	originDataModel = comboBox.getModel();
	
	}
	/** 构建编辑器
	 * @param comboBox  UIComboBox 需要按它的状态改变数据
	 */
	public BasicComboBoxEditor(JComboBox comboBox,ComboBoxModel _dataModel) {
	super();
	editor = new BorderlessTextField("", 9);
	editor.setBorder(null);
    editor.removeKeyListener(this);
	editor.addKeyListener(this);
	
	//添加该监听用于处理focusLost事件,只有focusLost才去向model写入数据
	editor.removeFocusListener(this);
	editor.addFocusListener(this);
	
	
	this.comboBox = comboBox;
	
	// This model is the full item list that filtering searches. The combo box is switched back to
	// it when nothing matches.
	originDataModel = _dataModel;
	
	
	
	}
	/**
	 * Add an ActionListener. An action event is generated
	 * when an item is selected.
	 * @param l the listener
	 * @see Action
	 */
	public void addActionListener(ActionListener l) {

		editor.addActionListener(l);
	}
	/**
	 * Focus Listener需要实现的方法。
	 */
	public void focusGained(FocusEvent e) {}
	
	
	/**
	 * Focus Listener需要实现的方法。
	 */
	public void focusLost(FocusEvent e) {
		//如果当前文本不等于下拉选择的文本,则进行设置.
		String text = editor.getText();
		// The text is written back only on focus loss, and only if it differs from the current
		// selection.
		if (!text.equals(String.valueOf(comboBox.getSelectedItem())))
			{
			comboBox.setSelectedItem(text);
			return;}
	}


	/**
	 * return the Component displayed which is the tet field.
	 * <p>
	 * Meant for internal use by JComboBox to show
	 * the selected item in the combo box.
	 * @return Component for the combo box editor
	 */
	public Component getEditorComponent() {
		
		return editor;
	}

	/**
	 * Return the edited item.
	 * @return the edited value
	 */
	public Object getItem() {
		return editor.getText();
	}
	/**
	 * KeyListener需要实现的方法。
	 */
	public void keyPressed(KeyEvent e) {
		
	}
	
	/**
	 * KeyListener需要实现的方法。
	 * 用于自动从下拉框中选取相符的方法
	 */
	public void keyReleased(KeyEvent keyEvent) {
		
			// Modifier and navigation keys leave the filter unchanged, so arrow keys can move
			// through the popup list.
			if(
				keyEvent.getKeyCode()==KeyEvent.VK_CAPS_LOCK ||
				keyEvent.getKeyCode()==KeyEvent.VK_CONTROL ||
				keyEvent.getKeyCode()==KeyEvent.VK_SHIFT ||
				keyEvent.getKeyCode()==KeyEvent.VK_ALT ||
				keyEvent.getKeyCode()==KeyEvent.VK_PAGE_UP ||
				keyEvent.getKeyCode()==KeyEvent.VK_PAGE_DOWN ||
				keyEvent.getKeyCode()==KeyEvent.VK_UP ||
				keyEvent.getKeyCode()==KeyEvent.VK_DOWN)
				return ;
			else if(keyEvent.getKeyCode()==KeyEvent.VK_ENTER)
				{
					// Enter only normalizes the field text. It does not touch the model or the
					// popup.
					setItem(editor.getText())	;	
					return;
				}
			else if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
				return;
			}
			else if (keyEvent.getKeyCode() == KeyEvent.VK_TAB) {
				return;
			}

			String s = editor.getText();
			int caret = editor.getCaretPosition();
			if (s.length() > 0) {
				ArrayList al = new ArrayList();
				// The match is a case-sensitive prefix match on toString(). For example, "ab"
				// matches "abc" but not "Abc" or "a". Null elements are skipped.
				for (int i = 0; i < originDataModel.getSize(); i++) {
					Object elementAt = originDataModel.getElementAt(i);
					if (elementAt != null) {
						String sTemp = elementAt.toString();
						if (sTemp.length() >= s.length()
							&& sTemp.substring(0, s.length()).equals(s))
							al.add(elementAt);
					}
				}
				if (al.size() > 0) {
					Object[] o = new Object[al.size()];
					al.toArray(o);
					// The combo box gets a new model holding only the matches. The original model
					// is kept in originDataModel and restored when the text no longer matches or
					// is empty.
					comboBox.setModel(new DefaultComboBoxModel(o));
					((BasicComboBoxUI) comboBox.getUI()).setPopupVisible(comboBox, true);
				} else {
					comboBox.setModel(originDataModel);
					((BasicComboBoxUI) comboBox.getUI()).setPopupVisible(comboBox, false);
				}
			} else {
				comboBox.setModel(originDataModel);
				((BasicComboBoxUI) comboBox.getUI()).setPopupVisible(comboBox, false);
	
			}
			// Swapping the model can change the editor text, so the typed text is written back at
			// the end.
			setItem(s);
			editor.setCaretPosition(Math.min(caret, editor.getText().length()));
		
		}
	/**
	 * KeyListener需要实现的方法。
	 */
	public void keyTyped(KeyEvent e) {
	
	}
	/**
	 * Remove an ActionListener.  
	 * @param l the action listener
	 * @see Action
	 */
	public void removeActionListener(ActionListener l) {

		editor.removeActionListener(l);
	}
	/**
	 * Select the text in the item.
	 */
	public void selectAll() {
	
		// This also requests focus, so selecting all text moves focus to the editor.
		editor.selectAll();
		editor.requestFocus();

	}
	/**
	 * Set the item to be edited as the passed-in value.
	 * @param anObject the value to be set for the edited item
	 */
	public void setItem(Object anObject) {
		
		if (anObject != null) {
			editor.setText(anObject.toString());
		} else
			editor.setText("");
	}
	/**
	  * <b>UIResource</b>
	  * <p>  <code>BasicComboBoxEditor</code>的子类，并实现了<code>javax.swing.plaf.UIResource</code>
	  * 接口。可以认为该类是 <code>BasicComboBoxEditor</code>的资源类。
	  * @see javax.swing.plaf.UIResource
	  */
	  public static class UIResource extends BasicComboBoxEditor implements javax.swing.plaf.UIResource {
			}

}
