/*
 * A search box made of a borderless text field and a clear button, both right-aligned in a white
 * panel that carries the input border. While the field is empty and unfocused, it paints a filter
 * icon as a placeholder. A document listener shows the clear button only while there is text.
 * Clicking the button empties the field, and the resulting removeUpdate hides the button again.
 * Text, documents, key listeners, selection, enabled state and focus all route to the inner field,
 * so the panel behaves like one input. setBounds keeps the field at least tfWidth wide and the
 * panel at a fixed height.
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

import javax.swing.ImageIcon;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;
import javax.swing.text.Document;

import nc.ui.pub.beans.border.UIInputControlBorder;
import nc.ui.pub.beans.event.SearchTextFieldListener;
import nc.uitheme.ui.ThemeResourceCenter;
import nc.vo.ml.NCLangRes4VoTransl;

import org.apache.commons.lang.StringUtils;

public class UIQueryTextField extends UIPanel implements FocusListener,ActionListener,DocumentListener{
	
	private static final long serialVersionUID = 1L;
	
	private JTextField tfSearcher = null;
	private UIButton btnClose = null;
	
	/**按钮宽度*/
    private int btnWidth = 20;
    /**组件高度*/
    private int comHeight = 20;
    /**文本框最小宽度*/
    private int tfWidth = 60;
    /**当前组件高度*/
    private int height = 22;
    
    /**
     * Resolved through ThemeResourceCenter; the rollover path is shown while the pointer is over
     * the button.
     */
    private String btnCloseIconPath = "themeres\\control\\tree\\delete.png";
    private String btnCloseIconPathRollover = "themeres\\control\\tree\\del-blue.png";

	/**
	 * Holds the listeners added through addSearchTextFieldListener, keyed by their listener class.
	 */
	protected EventListenerList listenerList = new EventListenerList();

	public UIQueryTextField() {
		super();
		init();
	}
	private void init(){
		setBackground(Color.WHITE);
		setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		// Preferred width is 60 + 20 + 2 = 82 px, and preferred height is 22 px.
		setPreferredSize(new Dimension(tfWidth+btnWidth+2, height));
		add(getTfSearcher());
		add(getBtnClose());
		setBorder(new UIInputControlBorder());
		// Registered after the field exists, because getDocument creates it on first use.
		getDocument().addDocumentListener(this);
	}
	
	/**
	 * Returns true without any check.
	 */
	public boolean stopEditing(){
		return true;
	}
	
	public void addSearchTextFieldListener(SearchTextFieldListener aListener) {
		listenerList.add(SearchTextFieldListener.class, aListener);
	}
	
	
	private JTextField getTfSearcher(){
		if (this.tfSearcher == null) {
			// The border is not painted here, so only the panel's UIInputControlBorder shows
			// around the field.
			this.tfSearcher = new JTextField(){

				@Override
                protected void paintBorder(Graphics g) {
                    // 不绘制Border
                }
				
				@Override
                public void paint(Graphics g) {
                    super.paint(g);
                    // The placeholder is drawn only when the field is unfocused and empty, and a
                    // greyed variant is used when it is disabled. The icon is centred vertically:
                    // with a field height of 20 and an icon height of 16, y = 2. A missing icon is
                    // simply skipped.
                    if (!isFocusOwner() && (getText() == null || getText().equals(""))) {
                        String iconPath = "themeres\\control\\tree\\filter.png";
                        if (!isEnabled()) {
                            iconPath = "themeres\\control\\tree\\filter2.png";
                        }
                        ImageIcon icon = ThemeResourceCenter.getInstance().getImage(iconPath);
                        if (icon != null) {
                            int y = (this.getBounds().height - icon.getIconHeight()) / 2;
                            g.drawImage(icon.getImage(), 2, y, null);
                        }
                    }
                }
			};
			tfSearcher.setPreferredSize(new Dimension(tfWidth, comHeight));
			// The panel listens for focus on the inner field, so focusGained and focusLost follow
			// the field's focus.
			tfSearcher.addFocusListener(this);
			tfSearcher.setOpaque(false);
		}
		return tfSearcher;
	}

	private UIButton getBtnClose(){
		if (this.btnClose == null) {
			String name="btnClose";
			// Tooltip text is looked up from the "_beans" resource by its key, with the given text
			// as the default.
			String toolTip= NCLangRes4VoTransl.getNCLangRes().getString("_beans", "\u5173\u95ed", "UPP_Beans-000095");
			btnClose = getButton(name,"",toolTip);
            btnClose.setIcon(ThemeResourceCenter.getInstance().getImage(btnCloseIconPath));
            btnClose.setRolloverIcon(ThemeResourceCenter.getInstance().getImage(btnCloseIconPathRollover));
            // Starts hidden because the field starts empty; the document listener shows it once
            // text appears.
            btnClose.setVisible(false);
            btnClose.setOpaque(false);
		}
		return btnClose;
	}
	/**
	 * 创建button
	 * @param name
	 * @param text
	 * @param toolTip
	 */
	private UIButton getButton(String name,String text,String toolTip){
		// A transparent, borderless button sized btnWidth × comHeight. Its clicks go to this
		// panel's actionPerformed.
		UIButton btn = new UIButton();
		btn.setName(name);
		btn.setText(text);
		btn.setToolTipText(toolTip);
		btn.setPreferredSize(new Dimension(btnWidth,comHeight));
		btn.setContentAreaFilled(false);
		btn.setBorder(null);
		btn.addActionListener(this);
		return btn;
	}
	@Override
	public void focusGained(FocusEvent e) {
		// Gaining focus shows the clear button if there is text. The repaint in both handlers
		// hides or restores the placeholder icon.
		if(StringUtils.isNotEmpty(getText()))
			getBtnClose().setVisible(true);
		repaint();
	}
	@Override
	public void focusLost(FocusEvent e) {
		repaint();
	}
	
	@Override
	public void setBounds(int x, int y, int width, int height) {
		// The minimum width is tfWidth plus the button's width when visible. With the button
		// visible and width 200, the field is 200 − 20 − 2 = 178 wide. With width 50, the panel is
		// set to 80 + 2 = 82 wide. The height argument is ignored; this.height (22) is always
		// used.
		int btnW = getBtnClose().isVisible() ? btnWidth : 0;
		int w = tfWidth + btnW;
		if (width > w) {
			getTfSearcher().setPreferredSize(new Dimension(width - btnW-2, comHeight));
			super.setBounds(x, y, width, this.height);
		} else {
			super.setBounds(x, y, w+2, this.height);
		}
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		// Clearing the text fires removeUpdate, which hides the button again.
		getTfSearcher().setText(null);
	}
	
	public String getText(){
		return getTfSearcher().getText();
	}
	
	public void setText(String text) {
        getTfSearcher().setText(text);
    }
	
	/**
	 * Key listeners go to the inner field, because that is the component that receives key events.
	 */
	public synchronized void addKeyListener(KeyListener l) {
        getTfSearcher().addKeyListener(l);
    }
	
	public Document getDocument() {
        return getTfSearcher().getDocument();
    }
	
	@Override
	public void changedUpdate(DocumentEvent e) {
		// Each document change sets the button's visibility to whether the field now holds text.
		getBtnClose().setVisible(StringUtils.isNotEmpty(getText()));
	}
	
	@Override
	public void insertUpdate(DocumentEvent e) {
		getBtnClose().setVisible(StringUtils.isNotEmpty(getText()));
	}
	
	@Override
	public void removeUpdate(DocumentEvent e) {
		getBtnClose().setVisible(StringUtils.isNotEmpty(getText()));
	}
	public void selectAll(){
		getTfSearcher().selectAll();
	}
	
	/**
	 * Only the children change state: the field stops taking input and the button stops reacting.
	 * isEnabled reports the field's state.
	 */
	public void setEnabled(boolean isenable){
		getTfSearcher().setEnabled(isenable);
		getBtnClose().setEnabled(isenable);
	}
	
	public boolean isEnabled(){
		return getTfSearcher().isEnabled();
	}
	
	public boolean isFocusOwner(){
		// True when either the panel itself or its inner field holds focus.
		return super.isFocusOwner()|| getTfSearcher().isFocusOwner();
	}
}
