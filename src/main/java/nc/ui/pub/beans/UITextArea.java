/*
 * Multi-line text input whose constructors install a UITextDocument with a StringDocumentFilter,
 * which getMaxLength and setMaxLength reach through getUITextDocument. fieldText holds the text as
 * of the last setText or permanent focus loss. On the next permanent focus loss the current text
 * is compared with it, blank counting as null, and ValueChangedListeners are notified if they
 * differ. paint overlays an empty-text hint, a required-field asterisk and a warning icon while
 * the component lacks focus. setEnabled and setEditable only switch editability and the UIManager
 * colours.
 */
package nc.ui.pub.beans;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.text.Document;

import nc.ui.pub.beans.textfield.StringDocumentFilter;
import nc.ui.pub.beans.textfield.UITextDocument;
import nc.ui.pub.beans.util.ImageToolKit;

import org.apache.commons.lang.StringUtils;

/**
 * 功能描述：带文本最大长度控制的多行文本输入框，可更改最大长度。
 * 典型用法：1.new UITextArea 2.getMaxLength() 3.setMaxLength(int)
 */
public class UITextArea extends JTextArea {
	private boolean selectallWhenFocus = true;// 选取焦点后是否全选
	/**
	 * Baseline for change detection; set by setText and refreshed after each permanent focus loss.
	 */
	protected String fieldText = null;

	public UITextArea() {
		super();
		initialize();
	}
	
	public UITextArea(int rows, int columns) {
		super(rows, columns);
		initialize();
	}

	public UITextArea(String text) {
		super(text);
		initialize();
	}

	public UITextArea(String text, int rows, int columns) {
		super(text, rows, columns);
		initialize();
	}
	
	public UITextArea(Document doc){
		super(doc);
        initialize();
	}
	
	public UITextArea(Document doc, String text, int rows, int columns){
		super(doc,text,rows,columns);
        initialize();
	}
	
	/**
	 * <p>得到最大长度值。
	 * @return int 返回最大长度值。
	 */  
	public int getMaxLength(){
		// Precondition: the document must still be the UITextDocument that initialize installs,
		// otherwise the cast in getUITextDocument throws ClassCastException.
		return getUITextDocument().getMaxLength();
	}
	
	/**
	 * Replaces whatever document a constructor installed with a new UITextDocument (a Document
	 * passed in is swapped), keeping the text given to the constructor.
	 */
	private void initialize() {
		// Read before the swap, because the new empty document replaces whatever text the
		// constructor put in.
		String t = getText();
		setDocument(new UITextDocument());
		((UITextDocument)getDocument()).setDocumentFilter(new StringDocumentFilter());
		// Goes through the overridden setText, which also sets fieldText; this runs after the
		// field initializers, so the initial text becomes the baseline and does not count as a
		// change on the first focus loss.
		if (t != null && t.length() > 0)
			setText(t);
	}
	
	public boolean isFocusTraversable() {
		// Reachable by focus traversal only while enabled and request-focus enabled.
		return super.isFocusTraversable() && isEnabled()
				&& isRequestFocusEnabled();
	}
	
	public void setEditable(boolean bEditable) {
		super.setEditable(bEditable);
		// Editable areas take the normal TextArea colours and read-only ones the inactive colours.
		setUseBackground(bEditable);
	}
	
	public void setEnabled(boolean bEnable)
    {
        // Does not call super.setEnabled, so the area stays enabled and isEnabled keeps its value;
        // only editability and colours change.
        setEditable(bEnable);
    }
	
	/**
	 * <p>设置最大长度值。
	 * @param maxLength 该值为int型，表示字符串的最大长度。
	 */  
	public void setMaxLength(int maxLength){
		getUITextDocument().setMaxLength(maxLength);
	}
	
	private void setUseBackground(boolean bUseable) {
		if (bUseable) {
			setForeground(UIManager.getColor("TextArea.foreground"));
			setBackground(UIManager.getColor("TextArea.background"));
		} else {
			setForeground(UIManager.getColor("TextArea.inactiveForeground"));
			setBackground(UIManager.getColor("TextArea.inactiveBackground"));
		}
	}	
	
	public void setMargin(java.awt.Insets m){
		super.setMargin(m);
		if(m!=null){
		 // Each non-null call wraps the current border again, so the empty borders nest: two calls
		 // with 5-pixel insets give 10 pixels of padding inside the original border.
		 setBorder(BorderFactory.createCompoundBorder(getBorder(),
		            BorderFactory.createEmptyBorder(m.top, m.left, m.bottom, m.right)));	
		}
	}
	
	/**
	 * 增加值更改事件监听
	 * 
	 * @param aListener
	 *            a listener
	 */
	public void addValueChangedListener(ValueChangedListener aListener) {
		listenerList.add(ValueChangedListener.class, aListener);
	}

	/**
	 * 通知所有值更改事件监听器。
	 * 
	 * @param aEvent
	 *            nc.ui.pub.beans.ValueChangedEvent
	 */
	protected void fireValueChanged(ValueChangedEvent aEvent) {
		Object aListeners[] = listenerList.getListenerList();
		int i;
		// listenerList keeps class/listener pairs in one flat array; stepping back by two from the
		// last pair notifies the most recently added listener first.
		for (i = aListeners.length - 2; i >= 0; i -= 2) {
			if (aListeners[i] == ValueChangedListener.class) {
				((ValueChangedListener) aListeners[i + 1])
						.valueChanged(aEvent);
			}
		}
	}

	public String getFieldText() {
		return fieldText;
	}

	protected void setFieldText(String fieldText) {
		this.fieldText = fieldText;
	}
	
	
	/**
     * 调用父类的按键绑定处理。
     *
     * @param ks javax.swing.KeyStroke
     * @param e java.awt.event.KeyEvent
     * @param condition int
     * @param pressed boolean
     */
    protected boolean processKeyBind(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
        return super.processKeyBinding(ks, e, condition, pressed);
    }


	public void setText(String value) {
		// A warning that is showing is cleared once the text is set to null or empty.
		if(isShowWarning() && (StringUtils.isEmpty(value)))
			setShowWarning(false);
		super.setText(value);
		// Programmatic text becomes the new baseline, so it does not fire a value change on the
		// next focus loss.
		setFieldText(value);
	}
	
	/**
	 * <p>失去焦点时广播值变化，获得焦点时按设置全选。
	 * @param e 焦点事件
	 */  
    protected void processFocusEvent(java.awt.event.FocusEvent e) {
        super.processFocusEvent(e);
        // Temporary focus loss, such as switching windows, does not fire; the baseline is
        // refreshed only when a permanent loss has fired, so an edit survives a window switch.
        if (e.getID() == FocusEvent.FOCUS_LOST && !e.isTemporary()) {
        	// Must come before setFieldText, since the comparison is against the old baseline.
        	doFireValueChanged();
        	setFieldText(getText());
        } else if (e.getID() == FocusEvent.FOCUS_GAINED && isEditable() && isSelectallWhenFocus()) {
            // Select-all on focus applies only to editable areas with the flag on.
            selectAll();
        }
        repaint();
    }
    
	/**
	 * 如果值发生变化，对外广播
	 */
	private void doFireValueChanged() {
        if(!equals(getFieldText(), getText())) {
        	fireValueChanged(new ValueChangedEvent(this, getText()));
        }
	}
	
	private boolean equals(String s1, String s2){
    	boolean isEqual = false;
    	// Blank strings count as null, so "", "  " and null all compare equal, but " a" and "a"
    	// differ because non-blank text is compared untrimmed.
    	if(s1 != null && s1.trim().length() == 0)
    		s1 = null;
    	if(s2 != null && s2.trim().length() == 0)
    		s2 = null;
    	if(s1 == null && s2 == null)
    		isEqual = true;
    	else if((s1 == null && s2 != null)
    			|| (s1 != null && s2 == null))
    		isEqual = false;
    	else
    		isEqual = s1.equals(s2);
    	
    	return isEqual;
    }

	/**
	 * <p>判断焦点获得后全选功能是否开启。
	 * @return boolean 返回的布尔值为true或者false。
	 * <br>true表示开启，false表示关闭。
	 */  
	public boolean isSelectallWhenFocus() {
		return selectallWhenFocus;
	}

	/**
	 * <p>设置焦点获得后全选开启状态。
	 * @param selectallWhenFocus 该值为boolean类型。
	 * <br>true表示开启，false表示关闭。
	 * @see #isSelectallWhenFocus()
	 */  
	public void setSelectallWhenFocus(boolean selectallWhenFocus) {
		this.selectallWhenFocus = selectallWhenFocus;
	}
	
	
	private UITextDocument getUITextDocument() {
		return (UITextDocument) getDocument();
	}
	
	
	/**
	 * 以下是设置内空警告变量
	 * 
	 */
	
	
	private boolean showWarning = false;
	
	/**
	 * When set, a red asterisk marks the empty, unfocused area as required.
	 */
	private boolean showMustInputHint = false;
	
	public void paint(Graphics g) {
		super.paint(g);
		if(!isFocusOwner()){
			// The hint is drawn in bold italic gray at the left inset, with its baseline y equal
			// to the font's point size.
			if(getText().equals("") && this.getHitStr()!=null ){
				g.setColor(Color.GRAY);
				g.setFont(new Font(getFont().getFontName(), Font.BOLD | Font.ITALIC,getFont().getSize()));
				g.drawString(this.getHitStr(),getInsets().left,getFont().getSize());
			}
			if(isShowMustInputHint()){
				if(getText().equals("")){
	           g.setColor(Color.RED);
				// The asterisk uses the same origin as the hint, so with both shown it is drawn
				// over the hint's first character.
				g.drawString("*",getInsets().left,getFont().getSize());
				}
			}
			if (isShowWarning()) {
				ImageIcon warningIcon = ImageToolKit.loadWarningImageIcon();
				if (warningIcon != null){
					Image image = warningIcon.getImage();
					// Drawn at the top-right corner: x is the width minus the icon width, e.g. 200
					// - 16 = 184.
					g.drawImage(image, getWidth()-warningIcon.getIconWidth(), 0, null);
				}
				
			}
		}
	}
	
	
	public boolean isShowWarning() {
		return showWarning;
	}
	
	public void setShowWarning(boolean showWarning) {
		this.showWarning = showWarning;
	}
	

	/**
	 * 默认提示项。
	 */
	private String hitStr = null;

	/**
	 * 获得默认提示项。
	 */
	public String getHitStr() {
		return hitStr;
	}

	/**
	 * 设置默认提示项。
	 */
	public void setHitStr(String hitStr) {
		this.hitStr = hitStr;
	}
	
	
	public boolean isShowMustInputHint() {
		return showMustInputHint;
	}
	public void setShowMustInputHint(boolean showMustInputHint) {
		this.showMustInputHint = showMustInputHint;
	}
	
}
