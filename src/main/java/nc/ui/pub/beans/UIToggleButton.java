/*
 * Toggle button whose constructors each register it with the shared ToolTipManager. It also
 * exposes the raw JToggleButton text and a translate flag that starts true; setTranslate leaves
 * that flag unchanged.
 */
package nc.ui.pub.beans;

import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.ToolTipManager;

public class UIToggleButton extends JToggleButton {
	
	private boolean fieldTranslate = true;
	
	public UIToggleButton() {
		super();
		initialize();
	}
	
	public UIToggleButton(String text) {
		super(text);
		initialize();
	}
	
	public UIToggleButton(String text, Icon icon) {
		super(text, icon);
		initialize();
	}
	
	public UIToggleButton(String text, Icon icon, boolean bChecked) {
		super(text, icon, bChecked);
		initialize();
	}
	
	public UIToggleButton(String text, boolean bChecked) {
		super(text, bChecked);
		initialize();
	}
	
	public UIToggleButton(Icon icon) {
		super(icon);
		initialize();
	}
	
	public UIToggleButton(Icon icon, boolean bChecked) {
		super(icon, bChecked);
		initialize();
	}
	
	/**
	 * 
	 * @return java.lang.String
	 */
	public String getUntranslatedText() {
		// Reads JToggleButton's text directly, bypassing any getText override in a subclass.
		return super.getText();
	}
	
	/**
	 * 控制工具提示的构造子设置。
	 */
	private void initialize() {
		// 注册到工具提示管理器.
		javax.swing.ToolTipManager toolTipManager = javax.swing.ToolTipManager
		        .sharedInstance();
		// Registration lets the tooltip manager show this button's tooltip on hover.
		toolTipManager.registerComponent(this);
	}

	/**
	 * 
	 * @return boolean
	 */
	public boolean isTranslate() {
		return fieldTranslate;
	}
	
	/**
	 * 不做任何处理。
	 * @param translate boolean
	 */
	public void setTranslate(boolean translate) {
	}
}
