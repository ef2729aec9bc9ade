package nc.ui.pub.beans;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

import nc.ui.pub.beans.textfield.UITextDocument;
import nc.ui.pub.beans.textfield.UITextType;
import nc.ui.pub.beans.textfield.checkor.MinMaxCheckor;
import nc.ui.pub.beans.textfield.formatter.DefaultTextFiledFormatterFactoryFactory;
import nc.ui.pub.beans.textfield.formatter.ITextFiledFormatter;
import nc.ui.pub.beans.textfield.formatter.ITextFiledFormatterFactory;
import nc.ui.pub.beans.textfield.formatter.ParseException;
import nc.ui.pub.beans.util.ImageToolKit;
import nc.ui.pub.style.Style;

/**
 * 功能描述：按文本类型（UITextType）过滤输入、解析并格式化值的文本框。
 * <p>
 * 编辑时（有焦点）显示编辑格式，失去焦点时把文本解析为值（getValue），按最小/最大值校验，
 * 并在 formatShow 时显示显示格式（如数值的千分位）。空文本的值为 null。
 * </p>
 */
public class UITextField extends JTextField {
	private static final long serialVersionUID = 1L;

	private String textType = UITextType.TextStr;

	private ITextFiledFormatterFactory formatterFactory = null;

	private Object value;

	private boolean formatShow = true;

	private boolean autoParse = true;

	private boolean lineStyle = false;

	private int equalMode = 0;

	private double maxValue = Double.MAX_VALUE;

	private double minValue = -Double.MAX_VALUE;

	private MinMaxCheckor checkor = new MinMaxCheckor(Double.valueOf(minValue), Double.valueOf(maxValue));

	private boolean selectallWhenFocus = true;

	private boolean showMustInputHint = false;

	private boolean showWarning = false;

	private int mustInputHintGap = 2;

	private String errMsg = null;

	// the text was written by the formatter (not typed), shown in display format
	private boolean formatting = false;

	private boolean shownForDisplay = false;

	public UITextField() {
		super();
		initialize();
	}

	public UITextField(int columns) {
		super(columns);
		initialize();
	}

	public UITextField(String text) {
		super(text);
		initialize();
	}

	public UITextField(String text, int columns) {
		super(text, columns);
		initialize();
	}

	public UITextField(Document doc, String text, int columns) {
		super(doc, text, columns);
		initialize();
	}

	protected Document createDefaultModel() {
		return new UITextDocument(this);
	}

	private void initialize() {
		if (!(getDocument() instanceof UITextDocument)) {
			String t = getText();
			setDocument(createDefaultModel());
			setText(t);
		}
		setTextType(textType);
	}

	private UITextDocument getUITextDocument() {
		return (UITextDocument) getDocument();
	}

	public String getTextType() {
		return textType;
	}

	/**
	 * 设置文本类型：安装该类型的输入过滤器和格式化工厂。
	 * @param textType UITextType 中的值
	 */
	public void setTextType(String textType) {
		String old = this.textType;
		this.textType = textType;
		getUITextDocument().setTextType(textType);
		formatterFactory = DefaultTextFiledFormatterFactoryFactory.getTextFiledFormatterFactory(this);
		ITextFiledFormatter f = getTextFiledFormatter();
		// Types without a filter of their own (TextCurrency, TextAccountStr) take the formatter's.
		if (getUITextDocument().getDocumentFilter() == null && f != null)
			getUITextDocument().setDocumentFilter(f.getDocumentFilter());
		firePropertyChange("textType", old, textType);
	}

	private ITextFiledFormatter getTextFiledFormatter() {
		return formatterFactory == null ? null : formatterFactory.getTextFiledFormatter(this);
	}

	public boolean isFormatShow() {
		return formatShow;
	}

	public void setFormatShow(boolean formatShow) {
		boolean old = this.formatShow;
		this.formatShow = formatShow;
		formatterFactory = DefaultTextFiledFormatterFactoryFactory.getTextFiledFormatterFactory(this);
		firePropertyChange("formatShow", old, formatShow);
	}

	/**
	 * @return 最近一次解析或设置的值；空文本为 null
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * 设置值并按当前格式显示，发出绑定属性 "value" 的变化。空串视为 null。
	 */
	public void setValue(Object value) {
		Object old = this.value;
		this.value = "".equals(value) ? null : value;
		refreshText();
		firePropertyChange("value", old, this.value);
	}

	/**
	 * Writes the formatted value past the filter and the document's length checks, because
	 * display text (grouping, padding) is not what a user could type.
	 */
	private void refreshText() {
		String s;
		try {
			ITextFiledFormatter f = getTextFiledFormatter();
			s = f == null ? null : f.format(value).getValue();
		} catch (Exception e) {
			s = null;
		}
		if (s == null && value != null)
			s = value.toString();
		UITextDocument doc = getUITextDocument();
		DocumentFilter filter = doc.getDocumentFilter();
		formatting = true;
		doc.setDocumentFilter(new DocumentFilter());
		try {
			setText(s);
		} finally {
			doc.setDocumentFilter(filter);
			formatting = false;
		}
		shownForDisplay = isFormatShow() && !hasFocus();
	}

	/**
	 * Text set from outside is edit text: it goes through the filter and its value is taken quietly
	 * (invalid or out-of-range text gives null).
	 */
	public void setText(String t) {
		super.setText(t);
		if (formatting)
			return;
		shownForDisplay = false;
		try {
			value = parseText(getText());
		} catch (ParseException e) {
			value = null;
		}
	}

	private Object parseText(String s) throws ParseException {
		if (s == null || s.length() == 0)
			return null;
		ITextFiledFormatter f = getTextFiledFormatter();
		Object v = f == null ? s : f.parse(s);
		if (v instanceof Number)
			checkor.isValid(v);
		return v;
	}

	/**
	 * 结束编辑：解析文本、校验最小/最大值后设为值。
	 * @throws ParseException 文本不合法或超出范围，值不变
	 */
	public void stopEditing() throws ParseException {
		if (shownForDisplay)
			return;
		setValue(parseText(getText()));
	}

	protected void processFocusEvent(FocusEvent e) {
		super.processFocusEvent(e);
		if (e.getID() == FocusEvent.FOCUS_LOST && !e.isTemporary() && isAutoParse()) {
			try {
				stopEditing();
				if (errMsg != null)
					ShowErrToolTip(null);
			} catch (ParseException ex) {
				ShowErrToolTip(ex.getMessage());
			}
		} else if (e.getID() == FocusEvent.FOCUS_GAINED) {
			if (shownForDisplay)
				refreshText();
			if (isEditable() && isSelectallWhenFocus())
				selectAll();
		}
		repaint();
	}

	/**
	 * 显示错误提示（null 清除）：设为工具提示并显示警告图标。
	 */
	public void ShowErrToolTip(String msg) {
		errMsg = msg;
		setToolTipText(msg);
		setShowWarning(msg != null);
	}

	/**
	 * 调用父类的按键绑定处理。
	 */
	public boolean processKeyBind(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {
		return super.processKeyBinding(ks, e, condition, pressed);
	}

	/**
	 * Whether the field's height follows its container (as a combo editor does); false here.
	 */
	public boolean isAdjustHight() {
		return false;
	}

	public void paint(Graphics g) {
		super.paint(g);
		if (isFocusOwner())
			return;
		int y = (getHeight() + g.getFontMetrics().getAscent()) / 2 - 1;
		if (isShowMustInputHint() && getText().equals("")) {
			g.setColor(Color.RED);
			g.drawString("*", getMustInputHintGap(), y);
		}
		if (isShowWarning()) {
			ImageIcon warningIcon = ImageToolKit.loadWarningImageIcon();
			if (warningIcon != null)
				g.drawImage(warningIcon.getImage(), getWidth() - warningIcon.getIconWidth(), 0, null);
		}
	}

	public double getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(double maxValue) {
		double old = this.maxValue;
		this.maxValue = maxValue;
		checkor.setMaximum(Double.valueOf(maxValue));
		firePropertyChange("maxValue", Double.valueOf(old), Double.valueOf(maxValue));
	}

	public double getMinValue() {
		return minValue;
	}

	public void setMinValue(double minValue) {
		double old = this.minValue;
		this.minValue = minValue;
		checkor.setMinimum(Double.valueOf(minValue));
		firePropertyChange("minValue", Double.valueOf(old), Double.valueOf(minValue));
	}

	/**
	 * @param equalMode 0 两端都包含，1 只含最大值，2 只含最小值，3 都不含
	 */
	public void setEqualMode(int equalMode) {
		int old = this.equalMode;
		this.equalMode = equalMode;
		checkor.setMinEqual(equalMode == 0 || equalMode == 2);
		checkor.setMaxEqual(equalMode == 0 || equalMode == 1);
		firePropertyChange("equalMode", old, equalMode);
	}

	public int getEqualMode() {
		return equalMode;
	}

	public boolean isAutoParse() {
		return autoParse;
	}

	public void setAutoParse(boolean autoParse) {
		boolean old = this.autoParse;
		this.autoParse = autoParse;
		firePropertyChange("autoParse", old, autoParse);
	}

	public boolean getLineStyle() {
		return lineStyle;
	}

	/**
	 * @param lineStyle true 时只画一条底线作边框
	 */
	public void setLineStyle(boolean lineStyle) {
		boolean old = this.lineStyle;
		this.lineStyle = lineStyle;
		setBorder(lineStyle ? BorderFactory.createMatteBorder(0, 0, 1, 0, Style.getNCBorderColor())
				: UIManager.getBorder("TextField.border"));
		firePropertyChange("lineStyle", old, lineStyle);
	}

	public boolean isAllowAlphabetic() {
		return getUITextDocument().isAllowAlphabetic();
	}

	public void setAllowAlphabetic(boolean b) {
		boolean old = isAllowAlphabetic();
		getUITextDocument().setAllowAlphabetic(b);
		firePropertyChange("allowAlphabetic", old, b);
	}

	public boolean isAllowNumeric() {
		return getUITextDocument().isAllowNumeric();
	}

	public void setAllowNumeric(boolean b) {
		boolean old = isAllowNumeric();
		getUITextDocument().setAllowNumeric(b);
		firePropertyChange("allowNumeric", old, b);
	}

	public boolean isAllowOtherCharacter() {
		return getUITextDocument().isAllowOtherCharacter();
	}

	public void setAllowOtherCharacter(boolean b) {
		boolean old = isAllowOtherCharacter();
		getUITextDocument().setAllowOtherCharacter(b);
		firePropertyChange("allowOtherCharacter", old, b);
	}

	public boolean isAllowUnicode() {
		return getUITextDocument().isAllowUnicode();
	}

	public void setAllowUnicode(boolean b) {
		boolean old = isAllowUnicode();
		getUITextDocument().setAllowUnicode(b);
		firePropertyChange("allowUnicode", old, b);
	}

	public String getDelStr() {
		return getUITextDocument().getDelStr();
	}

	public void setDelStr(String delStr) {
		String old = getDelStr();
		getUITextDocument().setDelStr(delStr);
		firePropertyChange("delStr", old, delStr);
	}

	public String getFixText() {
		return getUITextDocument().getFixText();
	}

	public void setFixText(String fixText) {
		String old = getFixText();
		getUITextDocument().setFixText(fixText);
		firePropertyChange("fixText", old, fixText);
	}

	public int getFixTextLen() {
		return getUITextDocument().getFixTextLen();
	}

	public void setFixTextLen(int fixTextLen) {
		int old = getFixTextLen();
		getUITextDocument().setFixTextLen(fixTextLen);
		firePropertyChange("fixTextLen", old, getFixTextLen());
	}

	public int getMaxLength() {
		return getUITextDocument().getMaxLength();
	}

	public void setMaxLength(int maxLength) {
		int old = getMaxLength();
		getUITextDocument().setMaxLength(maxLength);
		firePropertyChange("maxLength", old, maxLength);
	}

	public int getNumPoint() {
		return getUITextDocument().getNumPoint();
	}

	public void setNumPoint(int numPoint) {
		int old = getNumPoint();
		getUITextDocument().setNumPoint(numPoint);
		firePropertyChange("numPoint", old, numPoint);
	}

	public void setSingleQuoteInputEnabled(boolean singleQuoteInputEnabled) {
		getUITextDocument().setSingleQuoteInputEnabled(singleQuoteInputEnabled);
	}

	public boolean isSelectallWhenFocus() {
		return selectallWhenFocus;
	}

	public void setSelectallWhenFocus(boolean selectallWhenFocus) {
		this.selectallWhenFocus = selectallWhenFocus;
	}

	public boolean isShowMustInputHint() {
		return showMustInputHint;
	}

	public void setShowMustInputHint(boolean showMustInputHint) {
		this.showMustInputHint = showMustInputHint;
		repaint();
	}

	public int getMustInputHintGap() {
		return mustInputHintGap;
	}

	public void setMustInputHintGap(int mustInputHintGap) {
		this.mustInputHintGap = mustInputHintGap;
	}

	public boolean isShowWarning() {
		return showWarning;
	}

	public void setShowWarning(boolean showWarning) {
		this.showWarning = showWarning;
		repaint();
	}
}
