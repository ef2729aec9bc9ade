/*
 * Builds the popup's content: a hint label to the left of a borderless text field, sized to fit
 * their text at a fixed height. Every document edit resizes the panel and asks the searcher to
 * search; Enter goes to doEnter, Up and Down step to the previous or next match, and Escape ends
 * the search. The panel keeps the searcher that created it and calls back into it.
 */
package nc.ui.pub.beans.searcher.core;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * 供[Ctrl+F]快捷键弹出的组合面板<br>
 * 包含提示，输入框<br>
 * 快捷键： MOVE_UP , MOVE_DOWN, ESC<br>
 */
public class SearchInputPanel extends JPanel
	implements DocumentListener,
		FocusListener,
		ActionListener,
		KeyListener {
	
	private static final long serialVersionUID = 1L;
	
	private JLabel m_lblHint = null;			//!< 提示词
	private JTextField m_tfInput = null;	//!< 输入框

	/**
	 * Fixed height for every size the panel sets; only the width follows the text.
	 */
	private int panelHeight = 23;
	private AbstractSearcher searcher = null;
	
	public SearchInputPanel(AbstractSearcher searcher){
		this.searcher = searcher;
		init();
	}
	
	private void init(){
		//! 界面布局
		this.setLayout(new BorderLayout());
		
		m_lblHint = new JLabel();	
		m_lblHint.setHorizontalAlignment(SwingConstants.CENTER);
		
		m_tfInput = new JTextField();
		m_tfInput.setBorder(null);
		
		//! 为输入框添加各种事件监听与加入控件到本界面上
		m_tfInput.addActionListener(this);
		m_tfInput.addFocusListener(this);
		m_tfInput.addKeyListener(this);
		m_tfInput.getDocument().addDocumentListener(this);
		
		this.setBackground(new Color(150, 150, 255));
		
		this.add(m_lblHint, BorderLayout.WEST);
		this.add(m_tfInput, BorderLayout.CENTER);
		
		// Width stays 0 until resizePanel measures the hint and the input text.
		this.setSize(0, panelHeight);
	}
	
	/**
	 * 设置搜索框左边的提示信息
	 * @param hint
	 */
	protected void setInputHint(String hint) {
		this.m_lblHint.setText(hint);
		resizePanel();
	}
	
	/**
	 * 在输入框中设置文本
	 * @param text
	 */
	protected void setInputText(String text) {
		// setText also fires document events, which resize the panel again and run a search.
		this.m_tfInput.setText(text);
		resizePanel();
	}
	
	/**
	 * 获取输入框焦点
	 */
	protected void setInputFocuse() {
		this.m_tfInput.requestFocus();
	}
	
	/**
	 * 获取搜索的文本
	 */
	protected String getInputText(){
		return m_tfInput.getText();
	}
		
	/**
	 * 根据内容大小，重新调整文本框和提示的大小
	 */
	private void resizePanel() {
		String hintText = m_lblHint.getText();			//提示
		// Widths are measured string width plus insets, so label and field are just as wide as
		// their text; e.g. a 40-pixel hint with 2-pixel insets on each side takes 44.
		int hintTextLen = SwingUtilities.computeStringWidth(this.m_lblHint.getFontMetrics(this.m_lblHint.getFont()), hintText);	//获取提示的长度
		Insets hintInset = this.m_lblHint.getInsets();  //获取提示上下左右的缩进量
		int hintLen = hintInset.left + hintTextLen + hintInset.right;
		// Only the width changes; the label keeps its current height.
		this.m_lblHint.setPreferredSize(new Dimension(hintLen, this.m_lblHint.getHeight()));
		this.m_lblHint.setSize(new Dimension(hintLen, this.m_lblHint.getHeight()));
		
		String inputText = this.m_tfInput.getText();		//输入框内容
		int inputTextLen = SwingUtilities.computeStringWidth(this.m_tfInput.getFontMetrics(this.m_tfInput.getFont()), inputText);	//获取文本框输入内容的长度
		Insets inputInset = this.m_tfInput.getInsets();                 //获取输入框上下左右的缩进量
		int inputLen = inputInset.left + inputTextLen + inputInset.right;
		this.m_tfInput.setPreferredSize(new Dimension(inputLen, this.m_tfInput.getHeight()));
		this.m_tfInput.setSize(new Dimension(inputLen, this.m_tfInput.getHeight()));
		
		Insets panelInset = this.getInsets(); //获取面板的缩进量
		// Panel width is its own left and right insets plus both children; Popup.setSize later
		// adds the menu border on top.
		this.setSize(panelInset.left + hintLen + inputLen + panelInset.right, this.panelHeight);
	}

	/**
	 * Each change to the text goes through doSearch, which searches from the first item unless
	 * search-by-Enter is on, when it only refocuses the field.
	 */
	public void changedUpdate( DocumentEvent e ){
		resizePanel();
		this.searcher.doSearch();
	}
	public void insertUpdate( DocumentEvent e ){
		resizePanel();
		this.searcher.doSearch();
	}	
	public void removeUpdate( DocumentEvent e ){
		resizePanel();
		this.searcher.doSearch();
	}
	public void focusGained( FocusEvent e ){
		
	}
	public void focusLost( FocusEvent e ){
	}
	/**
	 * Enter pressed in the field arrives here as an action event.
	 */
	public void actionPerformed( ActionEvent e ){
		this.searcher.doEnter();
	}
	public void keyPressed( KeyEvent e ){
		// Arrow keys step through further matches from the last hit without changing the text.
		int c = e.getKeyCode();
		if (c == KeyEvent.VK_DOWN) this.searcher.searchNext(AbstractSearcher.DIRECTION_DOWN);
		else if (c == KeyEvent.VK_UP) this.searcher.searchNext(AbstractSearcher.DIRECTION_UP);
		else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) this.searcher.endSearch();
	}
	public void keyReleased( KeyEvent e ){}
	public void keyTyped( KeyEvent e ){}
	
}
