/*
 * Scroll pane that shows its own line-wrapping UITextArea. It forwards text, enable, focus
 * requests and key bindings to that area, so callers can treat the pane as the text area.
 */
package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;

/**
 * 功能描述：添加了滚动条的多行文本输入框。
 * 典型用法：new UITextAreaScrollPane
 */
public class UITextAreaScrollPane extends UIScrollPane {
    UITextArea uiText = new UITextArea();
	
    public UITextAreaScrollPane() {
		super();
		init();
	}
    
    public UITextAreaScrollPane(int verticalScrollBarPolicy, int horizontalScrollBarPolicy){
    	super(verticalScrollBarPolicy,horizontalScrollBarPolicy);
    	init();
    }
    
    public UITextAreaScrollPane(Component view){
    	super(view);
    	init();
    }
    
    public UITextAreaScrollPane(Component view, int vsbPolicy, int hsbPolicy){
    	super(view,vsbPolicy,hsbPolicy);
    	init();
    }

    

	/**
	 * <p>获取文本框内容。
	
	 * @return String 返回文本框中的文本内容。
	 */  
	public String getText() {
		return uiText.getText();
	}
	
	/**
	 * <p>取得内部的文本框。
	
	 * @return UITextArea 返回内部的文本框。
	 */  
	public UITextArea getUITextArea(){
		return uiText;
	}
	
	public void init() {
		uiText.setLineWrap(true);	//设置自动换行模式为true		
		// Replaces any view given to a constructor, so a Component passed in is not the one
		// displayed.
		this.setViewportView(this.getUITextArea());
	}

	/**
	 * <p>设置文本框的开启或是禁用状态。
	
	 * @param enabled 该值为布尔类型的变量。true表示开启，false表示禁用。
	 */  
	public void setEnabled(boolean enabled) {
		uiText.setEnabled(enabled);
	}
	
	/**
	 * <p>设置文本框的显示内容。
	
	 * @param t 该值为字符串类型。
	 */  
	public void setText(String t){
		uiText.setText(t);
	}
	
	/**
	 * <p>使文本框获得焦点。
	
	 */  
	public void requestFocus(){
		uiText.requestFocus();
	}
	
	protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
		// Keys dispatched to the pane are handled by the inner area's JTextArea bindings through
		// processKeyBind.
		return uiText.processKeyBind(ks,e,condition,pressed);
	}
}
