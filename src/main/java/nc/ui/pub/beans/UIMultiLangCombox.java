/*
 * Edits one text per enabled language in a single combo. Each list entry holds one language's text
 * and a tag icon, the editor shows the selected entry's text, and the arrow button shows that
 * entry's tag. Each key release copies the typed text into the selected entry. getMultiLangText
 * gathers the entries back into a MultiLangText, and setMultiLangText spreads one out over them.
 * The item array and the combo model hold the same MultiLangItem objects, so index i means the
 * same language everywhere: the language's sequence number minus one. When the editor's "value"
 * property changes, the entries are compared with the stored text and ValueChangedListeners hear
 * of any difference.
 */
package nc.ui.pub.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicLabelUI;
import javax.swing.text.View;

import nc.bs.logging.Logger;
import nc.ui.pub.beans.border.UIInputControlBorder;
import nc.ui.pub.beans.textfield.formatter.ParseException;
import nc.ui.pub.style.Style;
import nc.vo.ml.LanguageVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.pub.lang.MultiLangText;

import sun.swing.SwingUtilities2;

/**
 * 多语言下拉编辑框。本类中的SelectedIndex，为LanguageVO中定义的语言顺序号－1。
 */
public class UIMultiLangCombox extends UIComboBox implements PropertyChangeListener 
{

    private static final long serialVersionUID = 1L;

	//内部使用的类
	private class MultiLangItem {
		/**
		 * Text for one language; a null text reaches the combo as an empty string through
		 * toString.
		 */
		String item = null;
		Icon icon = null;
		Icon rolloverIcon = null;
		Icon disabledIcon=null;
		Icon pressedIcon=null;
		
		public Icon getRolloverIcon() {
			return rolloverIcon;
		}
		public void setRolloverIcon(Icon rolloverIcon) {
			this.rolloverIcon = rolloverIcon;
		}
		public Icon getDisabledIcon() {
			return disabledIcon;
		}
		public void setDisabledIcon(Icon disabledIcon) {
			this.disabledIcon = disabledIcon;
		}
		  public Icon getPressedIcon() {
			return pressedIcon;
		}
		public void setPressedIcon(Icon pressedIcon) {
			this.pressedIcon = pressedIcon;
		}
		/**
		 * Language this entry edits; getSelectedLangVO returns it for the selected entry.
		 */
		LanguageVO langVO=null;
		
		public LanguageVO getLangVO() {
			return langVO;
		}
		public void setLangVO(LanguageVO langVO) {
			this.langVO = langVO;
		}
		public Icon getIcon() {
			return icon;
		}
		public void setIcon(Icon icon) {
			this.icon = icon;
		}
		public String getItem() {
			return item;
		}
		public void setItem(String item) {
			this.item = item;
		}
		/**
		 * The combo model and editor display an entry through this, so a null text appears as an
		 * empty string.
		 */
		public String toString() {
			return getItem() == null ? "" : getItem();
		}
	}

	/**
	 * Last text passed in through a constructor or setMultiLangText; doFireValueChanged compares
	 * the entries against a copy of it.
	 */
	private MultiLangText multiLangText = new MultiLangText();
	/**
	 * Object that getMultiLangText fills and returns. It is set to the same object as
	 * multiLangText, so reading the text writes into the object the caller passed in.
	 */
	private MultiLangText multiLangTextEx = null;
	/**
	 * Parallel to the combo model: entry i here is the same object as getItemAt(i). The three-slot
	 * starting array is replaced by one sized to the enabled languages, and no items are added if
	 * no languages are returned.
	 */
	private MultiLangItem[] multiLangItems = new MultiLangItem[3];
	/**
	 * Index of the session's current language (sequence number minus one); it stays zero when no
	 * current language is set.
	 */
	private int currLangIndex = 0;

    /**
     * 是否单语言UI
     */
    public boolean isSingleLangUI = false;
	public boolean isSingleLangUI() {
		return isSingleLangUI;
	}

	/**
	 * Stores the flag and at once hides or shows the arrow button to match.
	 */
	public void setSingleLangUI(boolean isSingleLangUI) {
		this.isSingleLangUI = isSingleLangUI;
		setSingleLangUI();
	}

	public UIMultiLangCombox() {
		super();
		initialize();
		// initialize installs the UI, renderer and listeners before any entries are added, because
		// adding them selects an index and touches the popup list.
		initLangItemsByMultiLangText();
	}

	public UIMultiLangCombox(MultiLangText multiLangText) {
		super();
		// The given object is kept both as the stored text and as the object getMultiLangText will
		// write into.
		this.multiLangText = multiLangText;
		setMultiLangTextEx(multiLangText);
		initialize();
		initLangItemsByMultiLangText();
	}

	private MultiLangItem[] getMultiLangItems() {
		return multiLangItems;
	}

	private void initLangItemsByMultiLangText() {
		// Builds one entry per enabled language. Each gets four tag icons from the language's
		// local name (plain, highlighted for rollover and press, and disabled) and that language's
		// slot of multiLangText.
		LanguageVO[] langVOs=MultiLangContext.getInstance().getEnableLangVOs();
		if(langVOs==null)
		{
			return;
		}
		multiLangItems = new MultiLangItem[langVOs.length];
		// With exactly one language the arrow button is hidden and the popup never opens.
		setSingleLangUI(langVOs.length==1);//用于一种语言时的编辑状态
		for (int i = 0; i < multiLangItems.length; i++) {
			getMultiLangItems()[i] = new MultiLangItem();
			getMultiLangItems()[i].setIcon(new TextIcon(langVOs[i].getLocallang(), false, false));
			getMultiLangItems()[i].setRolloverIcon(new TextIcon(langVOs[i].getLocallang(), true, false));
			getMultiLangItems()[i].setPressedIcon(new TextIcon(langVOs[i].getLocallang(), true, false));
			getMultiLangItems()[i].setDisabledIcon(new TextIcon(langVOs[i].getLocallang(), false, true));
			getMultiLangItems()[i].setItem(multiLangText.getText(i));
			getMultiLangItems()[i].setLangVO(langVOs[i]);
		}

		for (int i = 0; i < getMultiLangItems().length; i++) {
			addItem(getMultiLangItems()[i]);
		}

		// Example: a current language with sequence number 2 gives currLangIndex 1, so its entry
		// is selected first.
		if(MultiLangContext.getInstance().getCurrentLangVO()!=null)
		{
			currLangIndex = MultiLangContext
					.getInstance().getCurrentLangVO().getLangseq() - 1;
		}

		
		setSelectedIndex(currLangIndex);
	}
    /**
     * Applies isSingleLangUI: the button is hidden or shown, and a multi-language editor is told
     * through setRectangle which state applies.
     */
    private void setSingleLangUI() {
        if (isSingleLangUI()) {
            getButton().setVisible(false);
            if(	getEditor() instanceof NCComboBoxMultiLangEditor)
            	((NCComboBoxMultiLangEditor)getEditor()).setRectangle(true);
        } else {
            getButton().setVisible(true);
            if(	getEditor() instanceof NCComboBoxMultiLangEditor)
            	((NCComboBoxMultiLangEditor)getEditor()).setRectangle(false);
        }
    }
	/**
	 * Width of the whole combo rather than of a cell; the renderer uses it to place text width and
	 * the icon.
	 */
	private int getViewWidth() {
		return getWidth();
	}

	public JList getList() {
		// Relies on the UI installed in initialize being a UIMultiLangComboBoxUI; calling this
		// before then fails the cast.
		return ((UIMultiLangComboBoxUI) getUI()).getPopup().getList();
	}


	private void initialize() {


		setBorder(new UIInputControlBorder(new Insets(2, 4, 2, 2)));

		getButton().setOpaque(false);

		setOpaque(true);

		setEditable(true);
		// 设置或比较高,不设置会稍矮
		setAdjustHight(true);

		// The UI must be installed before getList is used below, because getList reads the popup
		// from it.
		setUI(new UIMultiLangComboBoxUI());

		//重新定义 控件的renderer,spliter 不要更改
		final UIComboboxRender uiComboxRender = new UIComboboxRender(this) {
			// Each call installs a new label UI that paints text at the left and the tag icon at
			// the right. It then sets colours and, for list rows, replaces the value's text and
			// icon with the entry's own.
			public Component getListCellRendererComponent(final JList list, Object value,
							int index, boolean isSelected, boolean cellHasFocus) {
				setUI(new BasicLabelUI() {
					public void paint(Graphics g, JComponent c) {

						Rectangle paintIconR = new Rectangle();
						Rectangle paintTextR = new Rectangle();
						Rectangle paintViewR = new Rectangle();
						Insets paintViewInsets = new Insets(0, 0, 0, 0);

						JLabel label = (JLabel) c;
						
						String text = label.getText();
						Icon icon = (label.isEnabled()) ? label.getIcon() : label.getDisabledIcon();

						if (text == null) {
							text = "";
						}

						FontMetrics fm = SwingUtilities2.getFontMetrics(label, g);
						Insets insets = c.getInsets(paintViewInsets);

						paintViewR.x = insets.left;
						paintViewR.y = insets.top;
						// Example: a combo 120 wide with insets 2 and 2 gives a view 116 wide; a
						// 16-wide icon is then drawn at x 100 + 3 = 103.
						paintViewR.width = getViewWidth() - (insets.left + insets.right);
						paintViewR.height = c.getHeight() - (insets.top + insets.bottom);
						// 修改布局
						paintIconR.height = 0;
						paintIconR.width = 0;
						paintTextR.height = 0;
						paintTextR.width = 0;
						paintTextR.y = 0;
						paintTextR.x = 0;
						String clippedText = layoutCL(label, fm, text, icon, paintViewR, paintIconR,
								paintTextR);
						if (text != null) {
							View v = (View) c.getClientProperty("html");
							if (v != null) {
								v.paint(g, paintTextR);
							} else {
								// 重新定义文本布局
								int textX = 1;
								int textY = 1 + fm.getAscent();
								
								if (label.isEnabled()) {
									paintEnabledText(label, g, clippedText, textX, textY);
								} else {
									paintDisabledText(label, g, clippedText, textX, textY);
								}
							}
						}
						if (icon != null) {
							// 修改图标位置
							paintIconR.x = getViewWidth() - (insets.left + insets.right) - icon.getIconWidth();
							icon.paintIcon(c, g, paintIconR.x + 3, paintIconR.y);
						}
						// The background follows whether the combo reports focus (see
						// isFocusOwner) and the enabled state, using the shared Style colours.
						if(combox.isFocusOwner()){
							if (isEnabled())
								setBackground(Style
										.getFocusColor());
							else
								setBackground(Style
										.getUnenableColor());
						}else{
							if (isEnabled())
								setBackground(Style
										.getCtrlEnableColor());
							else
								setBackground(Style
										.getUnenableColor());
						}
					}
				});
				String text = (value == null) ? "" : value.toString();
				setText(text);
				if (isSelected) {
					setBackground(Style.getListSelectionBackgroud());
					setBorder(new LineBorder(Style.getListSelectionBorder()));
					setForeground(Style.getListSelectionForeground());
					// The tooltip is set only for list rows, not for the closed combo's display
					// area, which is rendered with index -1.
					if (-1 < index) {
						list.setToolTipText(text);
					}
				} else{
					setBackground(list.getBackground());
					setForeground(list.getForeground());
					setBorder(new EmptyBorder(1, 1, 1, 1));
				}
		
				final int i = index;
				// For list rows the entry at that index supplies text and icon. For index -1 the
				// text set above from the value stays, and no icon is set here.
				if (i >= 0) {
					MultiLangItem item = multiLangItems[i];
					setFont(list.getFont());
					setText(item.getItem());
					setIcon(item.getIcon());
				}
				return this;
			}
		};
		setRenderer(uiComboxRender);

		getEditor().getEditorComponent().addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
			}

			// Copies the editor text into the entry selected in the list after every key release,
			// then refreshes the list so an open popup shows the new text at once. Nothing is
			// stored when no list row is selected.
			public void keyReleased(KeyEvent e) {
				String text = ((UITextField)getEditor().getEditorComponent()).getText();
				if(getListSelectIndex()<0)
					return;
				getMultiLangItems()[getListSelectIndex()].setItem(text);
				getList().updateUI();
			}

			public void keyTyped(KeyEvent e) {
			}
		});

		//编辑器内容更改,需要更改tooltip,与选中项的内容相关联!!

		((UITextField)getEditor().getEditorComponent()).addPropertyChangeListener(this);
		// 不透明
		((UITextField)getEditor().getEditorComponent()).setOpaque(true);
		//默认支持单引号
		((UITextField)getEditor().getEditorComponent()).setSingleQuoteInputEnabled(true);
		((UITextField)getEditor().getEditorComponent()).setMustInputHintGap(6);
		// Choosing a row in the popup list also selects it in the combo, which loads its text into
		// the editor.
		getList().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if(getListSelectIndex()<0)
					return;
				setSelectedIndex(getListSelectIndex());
			}

		});

	}
 
	
	/**
	 * The popup list's selection, not the combo model's, decides which entry the editor reads and
	 * writes.
	 */
	private int getListSelectIndex(){
		return getList().getSelectedIndex();
		
	}

	
	/**
	 * While the combo is enabled, key strokes with an action bound in its own maps go through
	 * normal combo handling. Every other stroke, and every stroke while disabled, is handed to the
	 * editor's text field.
	 */
	protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
		UITextField textfield = (UITextField)getEditor().getEditorComponent();
		InputMap map = getInputMap(condition);
		ActionMap am = getActionMap();

		if (map != null && am != null && isEnabled()) {
			Object binding = map.get(ks);
			Action action = (binding == null) ? null : am.get(binding);
			if (action != null) {
				return super.processKeyBinding(ks, e, condition, pressed);
			}
		}
		return textfield.processKeyBind(ks, e, condition, pressed);
	}

	/**
	 * Blank texts become null, and null is returned when every entry is blank. Example: entries
	 * "", "Hello", " " with currLangIndex 1 give texts null, "Hello", null. The one-argument
	 * setText then gets "Hello" because slot 0 is null, and slots 1 and 2 get "Hello" and null.
	 */
	public MultiLangText getMultiLangText() {
		int itemCount = getItemCount();
		String[] texts = new String[itemCount];
		for (int i = 0; i < itemCount; i++) {
			texts[i] =  nullStringToNull( ((MultiLangItem) (getItemAt(i))).getItem() );
		}
		boolean isAllNull = true;
		for(int i=0;i<texts.length;i++)
		{
			if(texts[i] != null)
				isAllNull = false;
		}
		if(isAllNull)
		{
			return null;
		}

		if (multiLangTextEx == null) {
			multiLangTextEx = new MultiLangText();
		}

		if(currLangIndex != 0 ){
			if(texts[0] == null){
				multiLangTextEx.setText(texts[currLangIndex]);
			}else{
				multiLangTextEx.setText(texts[0]);
			}
		}else{
			multiLangTextEx.setText(texts[0]);
		}
		
		
		// Slot 0 is covered only by the one-argument setText above; this loop fills the other
		// slots by index.
		for (int i = 1; i < texts.length; i++) 
				multiLangTextEx.setText(i, texts[i]);
		return multiLangTextEx;
	}
	//只由空白组成的字符串视为null，其余内容原样保留
	private String nullStringToNull(String str){
		// Example: "  " gives null, while " a " is returned with its spaces.
		if ( str != null && str.trim().length() == 0 )
			return null;
		return str;
	}

	/**
	 * Replaces the stored text and makes it the object getMultiLangText writes into. It then loads
	 * its slots into the entries, which also reselects an entry.
	 */
	public void setMultiLangText(MultiLangText multiLangText) {

		this.multiLangText = multiLangText;
		setMultiLangTextEx(multiLangText);

		setMultiLangItems(multiLangText);
	}

	/**
	 * Does nothing on an empty combo. The list selection must be set before setEditorValue, which
	 * reads the list's index. Any exception from these steps, such as an index out of range, is
	 * swallowed and the remaining steps are skipped.
	 */
	public void setSelectedIndex(int anIndex) {
		if (isCanSetSelectedIndex()) {
			try{
				super.setSelectedIndex(anIndex);
				getList().setSelectedIndex(anIndex);
				setEditorValue();
			}catch(Exception e){
			}
		}
	}

	/**
	 * Expects a list selection; puts the selected entry's text into the editor and uses it as the
	 * combo's tooltip.
	 */
	private void setEditorValue() {

		//同步编辑框内容
		MultiLangItem item = getMultiLangItems()[getListSelectIndex()];
		UITextField textField = ((UITextField)getEditor().getEditorComponent());
		textField.setValue(item.getItem());
		setToolTipText(item.getItem());
	}
	//设置所有下拉内容的值，与multiLangText有关系
	private void setMultiLangItems(MultiLangText multiLangText) {
		// Only as many entries as the combo holds are filled; a null text clears every entry.
		int itemCount = getItemCount();
		for (int i = 0; i < itemCount; i++) 
		{
			if(multiLangText == null)
				getMultiLangItems()[i].setItem(null);
			else
				getMultiLangItems()[i].setItem(multiLangText.getText(i));
		}
		if(multiLangText != null)
		{
			// Falls back to slot 0 when the current language has no text but slot 0 does. Example:
			// currLangIndex 2 with slot 2 null and slot 0 "Name" selects index 0.
			if(multiLangText.getText(currLangIndex) == null && multiLangText.getText(0) != null)
				setSelectedIndex(0);
			else
				setSelectedIndex(currLangIndex);
		}
		else
		{
			setSelectedIndex(currLangIndex);
		}
	}

	private boolean isCanSetSelectedIndex() {
		return getItemCount() > 0;
	}

	/**
	 * Only MultiLangItem values are taken; null and other objects leave the selection unchanged.
	 * The button takes the entry's icons and the editor takes its text.
	 */
	public void setSelectedItem(Object anObject) {
		if (anObject == null)
			return;

		if (anObject instanceof MultiLangItem) {
			super.setSelectedItem(anObject);
			setButtonIcon(anObject);
			((UITextField)getEditor().getEditorComponent()).setText(anObject.toString());
		}
	}

	private void setButtonIcon(Object anObject) {
		getButton().setIcon(((MultiLangItem) anObject).getIcon());
		getButton().setRolloverIcon(((MultiLangItem) anObject).getRolloverIcon());
		getButton().setPressedIcon(((MultiLangItem) anObject).getPressedIcon());
		getButton().setDisabledIcon(((MultiLangItem) anObject).getDisabledIcon());
	}

	private void setMultiLangTextEx(MultiLangText multiLangTextEx) {
		this.multiLangTextEx = multiLangTextEx;
	}


	/**
	 * Closes the popup and fires an action event under the command comboBoxEdited, then restores
	 * the previous command so later events keep it.
	 */
	public void actionPerformed(ActionEvent e) {
		setPopupVisible(false);
		String oldCommand = getActionCommand();
		setActionCommand("comboBoxEdited");
		fireActionEvent();
		setActionCommand(oldCommand);
	}
	
	 /**
	  * Colours are mirrored onto the editor so the text field matches the combo; the null checks
	  * let this run while no editor is present.
	  */
	 public void setBackground(Color bg) {
		        super.setBackground(bg);
		        if (getEditor() != null && getEditor().getEditorComponent() != null) {
		        	getEditor().getEditorComponent().setBackground(bg);
		        }
	}
	 
	 public void setForeground(Color fg) {
	        super.setForeground(fg);
	        if (getEditor() != null && getEditor().getEditorComponent() != null) {
	        	getEditor().getEditorComponent().setForeground(fg);
	        }
    }


	public void removeValueChangedListener(ValueChangedListener aListener) {
		listenerList.remove(ValueChangedListener.class, aListener);
	}

	public void addValueChangedListener(ValueChangedListener aListener) {
		listenerList.add(ValueChangedListener.class, aListener);
	}

	/**
	 * The stored text is cloned before getMultiLangText runs, because getMultiLangText writes into
	 * that same object and would change the old value being compared. When they differ, the
	 * tooltip and stored text are updated and listeners get the new and old texts.
	 */
	private void doFireValueChanged() {
		boolean isChange = false;

		MultiLangText oldMultiLangText = null;

		if (multiLangText != null)
			oldMultiLangText = (MultiLangText) multiLangText.clone();

		if (oldMultiLangText == null) {
			if (getMultiLangText() != null)
				isChange = true;
		} else {
			if(!oldMultiLangText.equals(getMultiLangText()))
			{
				isChange = true;
			}
		}

		if (isChange) {
			setToolTipText(((UITextField)getEditor().getEditorComponent()).getText());
			setMultiLangText(getMultiLangText());

			fireValueChanged(new ValueChangedEvent(this, getMultiLangText(), oldMultiLangText));
		}
	}
	protected void fireValueChanged(ValueChangedEvent event) {
		Object[] listeners = listenerList.getListenerList();
		// The listener list alternates class and listener, so it is walked in pairs from the end.
		// Each ValueChangedListener is called in reverse order of adding.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == ValueChangedListener.class) {
				((ValueChangedListener) listeners[i + 1]).valueChanged(event);
			}
		}
	}

	/**
	 * In single-language mode the popup is always closed, whatever is asked.
	 */
	public void setPopupVisible(boolean v) {
		if (isSingleLangUI()) 
			getUI().setPopupVisible(this, false);
		else
			super.setPopupVisible(v);
	}


	public LanguageVO getSelectedLangVO() {
		// Fails with an exception when nothing is selected.
		return ((MultiLangItem)getSelectedItem()).getLangVO();
	}


	public void setMaxLength(int maxLength) {
		((UITextField)getEditor().getEditorComponent()).setMaxLength(maxLength);
	}

	//结束编辑，关闭编辑器
	public boolean stopEditing() {
		// Commits the editor, then stores the entries as the current text (null if all are blank).
		// A ParseException is logged and shown as the field's error tooltip, and false is returned
		// with the stored text unchanged.
		try {
			((UITextField)getEditor().getEditorComponent()).stopEditing();
			setToolTipText(((UITextField)getEditor().getEditorComponent()).getText());
			setMultiLangText(getMultiLangText());	 
			return true;
		} catch (ParseException e) {
			Logger.error(e.getMessage(),e);
			((UITextField)getEditor().getEditorComponent()).ShowErrToolTip(e.getMessage());
			return false;
		}
	}

	
	public void propertyChange(PropertyChangeEvent evt) {
		 // Only the text field's "value" property leads to a change check; other properties are
		 // ignored.
		 if("value".equals(evt.getPropertyName()))
		 	doFireValueChanged();
	}
	
	public boolean isFocusOwner(){
		// Focus here means focus in the editor component; the renderer and paint rely on this.
		return getEditor().getEditorComponent().isFocusOwner();
	}
	public void paint(Graphics g){
		super.paint(g);
		// After painting, the button shows the highlighted tag while focused and the plain tag
		// otherwise.
		if(isFocusOwner())
			getButton().setIcon(((MultiLangItem)getSelectdItemValue()).getRolloverIcon());
		else{
			getButton().setIcon(((MultiLangItem)getSelectdItemValue()).getIcon());

		}
	}

	/**
	 * 设置是否显示必输项提示
	 * @param showMustInputHint boolean
	 */
	public void setShowMustInputHint(boolean showMustInputHint)
	{
		// The hint setting is applied both to the combo and to its text field.
		super.setShowMustInputHint(showMustInputHint);
		((UITextField)getEditor().getEditorComponent()).setShowMustInputHint(showMustInputHint);
	}
    
	/**
	 * 设置控件是否可编辑。
	 * @param b boolean
	 */
	public void setEnabled(boolean b)
	{	
		// Disabling keeps the combo and field enabled but makes the field read-only and hides the
		// button, so the text is shown in the enabled style but cannot be typed into.
		if(b)
		{		
		    super.setEnabled(b);
		    ((JTextField)getEditor().getEditorComponent()).setEnabled(b);
	        super.setEditable(b);
	        ((JTextField)getEditor().getEditorComponent()).setEditable(b);
		    getButton().setVisible(b);
		}
		else
		{
			super.setEnabled(true);
			((JTextField)getEditor().getEditorComponent()).setEnabled(true);
	        super.setEditable(true);
	        ((JTextField)getEditor().getEditorComponent()).setEditable(false);
		    getButton().setVisible(false);
		}
	}
	/**
	 * 设置显示提示信息。
	 */	
	public void setShowWarning(boolean showWarning)
	{
		((UITextField)getEditor().getEditorComponent()).setShowWarning(showWarning);
	}
	/**
	 * Adds the specified mouse listener to receive mouse events from this
	 * component. If l is null, no exception is thrown and no action is
	 * performed.
	 * 
	 * @param l the mouse listener
	 * 
	 * @see #removeMouseListener
	 * @see #getMouseListeners
	 * @see java.awt.event.MouseEvent
	 */
	public synchronized void addMouseListener(MouseListener l) 
	{
		// Mouse listeners go to the text field as well when there is one, because it covers the
		// combo and receives the clicks.
		Component com = getEditor().getEditorComponent();
		if(com instanceof UITextField)
		{
			((UITextField)getEditor().getEditorComponent()).addMouseListener(l);
		}
		super.addMouseListener(l);
	}
	/**
	 * Removes the specified mouse listener so that it no
	 * longer receives mouse events from this component. This method performs
	 * no function, nor does it throw an exception, if the listener specified 
	 * by the argument was not previously added to this component.
	 * If l is null, no exception is thrown and no action is performed. 
	 * 
	 * @param l the mouse listener
	 * 
	 * @see #addMouseListener
	 * @see #getMouseListeners
	 * @see java.awt.event.MouseEvent
	 */
	public synchronized void removeMouseListener(MouseListener l) 
	{
		Component com = getEditor().getEditorComponent();
		// Removed from both places it was added, so add and remove stay paired.
		if(com instanceof UITextField)
		{
			((UITextField)getEditor().getEditorComponent()).removeMouseListener(l);
		}
		super.removeMouseListener(l);
		
	}
	
	
	
}
