/*
 * Builds a compact search bar: a borderless text field followed by next, previous and close icon
 * buttons, right-aligned with no gaps inside one bordered panel. The panel is the action listener
 * of all three buttons and the focus listener of the text field. It relays each event to every
 * SearchTextFieldListener registered through addSearchTextFieldListener, picking locateNext,
 * locatePrevious or closeSearcher by which button fired. Text, document, selection, key listeners
 * and enabled state are forwarded to the inner text field.
 */
package nc.ui.pub.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

import javax.swing.JTextField;
import javax.swing.event.EventListenerList;
import javax.swing.text.Document;

import nc.ui.plaf.basic.UIRefButtonUI;
import nc.ui.pub.beans.border.UIInputControlBorder;
import nc.ui.pub.beans.event.SearchTextFieldListener;
import nc.uitheme.ui.ThemeResourceCenter;
import nc.vo.ml.NCLangRes4VoTransl;

/**
 * 检索输入框：文本框加上“下一个”、“上一个”、“关闭”按钮
 */
public class UISearchTextField extends UIPanel  implements FocusListener, ActionListener{

	private static final long serialVersionUID = 1L;

	private JTextField tfSearcher = null;

	private UIButton btnUp = null;

	private UIButton btnDown = null;

	private UIButton btnClose = null;

	private int btnWidth = 20;

	private int comHeight = 20;
	
	private int tfWidth = 60;

	/**
	 * The panel's bounds always get this height, two pixels more than comHeight; setBounds ignores
	 * its own height argument and uses this value instead.
	 */
	private int height = 22 ;
	
	private String btnUpIconPath = "themeres\\ui\\toolbaricons\\move_up_disable.png";
	
	private String btnDownIconPath = "themeres\\ui\\toolbaricons\\move_down_disable.png";
	
	private String btnCloseIconPath = "themeres\\ui\\toolbaricons\\delete_disable.png";

	/** Listener列表 */
	protected  EventListenerList listenerList = new EventListenerList();

	public UISearchTextField(){
		init();
	}

	private void init(){
		this.setBackground(Color.WHITE);
		this.setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
		// Preferred width is 60 + 3 × 20 + 2 = 122, the same minimum width that setBounds falls
		// back to.
		this.setPreferredSize(new Dimension(tfWidth + 3 * btnWidth + 2,height));
		// The order of adding fixes the left-to-right order: text field, then next, previous and
		// close.
		this.add(getTfSearcher());
		this.add(getBtnDown());
		this.add(getBtnUp());
		this.add(getBtnClose());
		this.setBorder(new UIInputControlBorder());
	}

	public boolean stopEditing(){
		return true;
	}

	public void addSearchTextFieldListener(SearchTextFieldListener aListener){
		listenerList.add(SearchTextFieldListener.class, aListener);
	}

	public void setTfSearcherFocus(){
		this.getTfSearcher().requestFocus();
	}

	private JTextField getTfSearcher(){
		if(tfSearcher == null){
			tfSearcher = new JTextField(){
				@Override
            	protected void paintBorder(Graphics g) {
					// 不绘制边框，由外层面板统一绘制
				}
			};
			tfSearcher.setPreferredSize(new Dimension(tfWidth,comHeight));
			tfSearcher.addFocusListener(this);
		}
		return tfSearcher;
	}

	private UIButton getBtnUp(){
		if(btnUp == null){
			btnUp = new UIButton();
			String name = "btnUP";
			String toolTip = NCLangRes4VoTransl.getNCLangRes().getString("_beans", "上一个","0_beans0037");
			btnUp = getButton(name, "", toolTip);
			btnUp.setIcon(ThemeResourceCenter.getInstance().getImage(btnUpIconPath));
		}
		return btnUp;
	}

	private UIButton getBtnDown(){
		if(btnDown == null){
			btnDown = new UIButton();
			String name = "btnDown";
			String toolTip = NCLangRes4VoTransl.getNCLangRes().getString("_beans", "下一个","0_beans0038");
			btnDown = getButton(name, "", toolTip);
			btnDown.setIcon(ThemeResourceCenter.getInstance().getImage(btnDownIconPath));
		}
		return btnDown;
	}

	private UIButton getBtnClose(){
		if(btnClose == null){
			btnClose = new UIButton();
			String name = "btnClose";
			String toolTip = NCLangRes4VoTransl.getNCLangRes().getString("_beans", "关闭","UPP_Beans-000095");
			btnClose = getButton(name, "", toolTip);
			btnClose.setIcon(ThemeResourceCenter.getInstance().getImage(btnCloseIconPath));
		}
		return btnClose;
	}

	/**
	 * Makes a text-less, borderless, unfilled button of btnWidth by comHeight whose clicks reach
	 * actionPerformed, and so the registered listeners.
	 */
	private UIButton getButton(String name, String text, String toolTip) {
        UIButton btn = new UIButton();
        btn.setUI(new UIRefButtonUI());
        btn.setName(name);
        btn.setText(text);
        btn.setToolTipText(toolTip);
        btn.setOpaque(true);
        btn.setPreferredSize(new Dimension(btnWidth, comHeight));
        btn.setContentAreaFilled(false);
        btn.setBorder(null);
        btn.addActionListener(this);

        return btn;
    }

	/**
	 * Walks the listener array from its end in steps of two, because EventListenerList stores each
	 * class and its listener in adjacent slots, so the most recently added listener is called
	 * first. An event whose source is none of the three buttons reaches no listener.
	 */
	private void fireButtonEvent(ActionEvent event){

		Object[] listeners = this.listenerList.getListenerList();

		for (int i=listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==SearchTextFieldListener.class) {
				if(event.getSource() == this.getBtnDown()){
					((SearchTextFieldListener)listeners[i+1]).locateNext(event);
				}
				else if(event.getSource() == this.getBtnUp()){
					((SearchTextFieldListener)listeners[i+1]).locatePrevious(event);
				}
				else if(event.getSource() == this.getBtnClose()){
					((SearchTextFieldListener)listeners[i+1]).closeSearcher(event);
				}
			}
		}
	}

	/**
	 * Forwards both focus gains and focus losses to every listener's focusEvent, in the same
	 * last-added-first order.
	 */
	private void fireFocusEvent(FocusEvent event){

		Object[] listeners = this.listenerList.getListenerList();

		for (int i=listeners.length-2; i>=0; i-=2) {
			if (listeners[i]==SearchTextFieldListener.class) {
				((SearchTextFieldListener)listeners[i+1]).focusEvent(event);
			}
		}
	}

	@Override
	public void focusGained(FocusEvent e) {
		fireFocusEvent(e);
	}

	@Override
	public void focusLost(FocusEvent e) {
		fireFocusEvent(e);
	}

	/**
	 * Keeps the panel at least 122 pixels wide and always this.height tall. For width 200, w is
	 * 120 and the text field's preferred width becomes 200 - 120 + 60 - 2 = 138, so the field
	 * absorbs all extra width. For width 120 or less the field keeps its size and the panel gets
	 * width 122.
	 */
	public void setBounds(int x, int y, int width, int height) {
		int w = tfWidth + 3 * btnWidth;
		if(width > w){
			getTfSearcher().setPreferredSize(new Dimension(width - w + tfWidth - 2,comHeight));
			super.setBounds(x, y, width,this.height);
		}else{
			super.setBounds(x, y, w + 2,this.height);
		}
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		fireButtonEvent(e);
	}

	public String getText(){
		return this.getTfSearcher().getText();
	}

	public void setText(String text) {
		this.getTfSearcher().setText(text);
	}

	/**
	 * Key listeners are attached to the inner text field rather than to the panel, so they see
	 * typing in the field.
	 */
	public synchronized void addKeyListener(KeyListener l) {
		this.getTfSearcher().addKeyListener(l);
	}

	public Document getDocument(){
		return this.getTfSearcher().getDocument();
	}

	public void selectAll(){
		this.getTfSearcher().selectAll();
	}
	
	/**
	 * Enables or disables the four children; this override leaves the panel's own enabled state as
	 * it was.
	 */
	public void setEnabled(boolean isenable){
		this.getTfSearcher().setEnabled(isenable);
		this.getBtnUp().setEnabled(isenable);
		this.getBtnDown().setEnabled(isenable);
		this.getBtnClose().setEnabled(isenable);
	}
}
