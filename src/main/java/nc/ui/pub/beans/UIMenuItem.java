/*
 * A JMenuItem with the same constructors, a translate flag and its own UI delegate; the text and
 * tool-tip getters pass straight through to JMenuItem.
 */
package nc.ui.pub.beans;

import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.UIManager;

import nc.ui.plaf.basic.UIMenuItemUI;

public class UIMenuItem extends JMenuItem{

	/**
	 * Private and assigned only here, and setTranslate leaves it unchanged, so isTranslate always
	 * returns true.
	 */
	private boolean fieldTranslate = true;
	
	public UIMenuItem(Action a) {
		super(a);
	}
	public UIMenuItem() {
		super();
	}
	public UIMenuItem(String text) {
		super(text);
	}
	public UIMenuItem(String text, int mnemonic) {
		super(text, mnemonic);
	}
	public UIMenuItem(String text, Icon icon) {
		super(text, icon);
	}
	public UIMenuItem(Icon icon) {
		super(icon);
	}
	/**
	 * 方法功能描述：获取文本，直接返回父类的文本。
	 *
	 * @see javax.swing.AbstractButton#getText()
	 */
	public String getText() {		
		return super.getText();
	}
	
	/**
	 * 方法功能描述：获取提示字符串，直接返回父类的结果。
	 * 
	 */
	public String getToolTipText() {
		return super.getToolTipText();
	}

	/**
	 * 方法功能描述：获取提示字符串，直接返回父类的结果。
	 * 
	 */
	public String getToolTipText(MouseEvent event) {
		return super.getToolTipText(event);
	}
	
	/**
	 * 方法功能描述：获取未被翻译的文本内容。
	 * 
	 */
	public String getUntranslatedText(){
		return super.getText();
	}	
	
	/**
	 * 方法功能描述：是否进行翻译。默认值是true。
	 *
	 */
	public boolean isTranslate() {		
		return this.fieldTranslate;
	}
	
	/**
	 * 方法功能描述：设置是否进行翻译。不支持，调用无效果。
	 *
	 */
	public void setTranslate(boolean newTranslate) {
	}
	
	/**
	 * 方法功能描述：重设UI类。
	 * 
	 */
	public void updateUI() {
		// Registering UIMenuItemUI under this component's UI class ID before super.updateUI makes
		// the delegate lookup create that class. The UIManager entry is global, so other
		// components reporting the same ID get it too.
		UIManager.put(getUIClassID(), UIMenuItemUI.class.getName());
		super.updateUI();
	}
}
