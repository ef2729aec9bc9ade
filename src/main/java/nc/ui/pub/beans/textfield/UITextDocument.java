package nc.ui.pub.beans.textfield;

import java.math.BigDecimal;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import nc.bs.logging.Logger;
import nc.ui.pub.beans.UIPasswordField;
import nc.ui.pub.beans.UITextArea;
import nc.ui.pub.beans.UITextField;

/**
 * 指定文档对象在模型中封装的内容
 * <p>
 * </p>
 *
 *
 * @see javax.swing.text.PlainDocument
 */
public class UITextDocument extends PlainDocument {
   	private static final long serialVersionUID = 1L;
	//文本框类型
	protected String m_TextType = new String();
	//最大长度
	protected int m_MaxLength = Integer.MAX_VALUE;
	//能否输入字符型
    private boolean allowAlphabetic=true;
	//能否输入数字
    private boolean allowNumeric=true;
	//能否输入其他字符
    private boolean allowOtherCharacter=true;
	//能否输入unicode字符
    private boolean allowUnicode=true;
	//不能输入的字符串
	private String m_DelStr = new String();
	//小数位数
	protected int m_NumPoint = 0;
	//能否输入单引号
	private boolean singleQuoteInputEnabled = true;
	//固定部分的长度
	private int m_FixTextLen = 0;
	//固定文本的内容
	private String fixText = new String();

	//取数值的舍入方式
	private int roundingMode = BigDecimal.ROUND_HALF_UP;
	public int getRoundingMode() {
		return roundingMode;
	}
	public void setRoundingMode(int roundingMode) {
		this.roundingMode = roundingMode;
	}
	/** 获得文本类型
	 * @return String 文本类型
	 */
	public String getTextType() {
		return m_TextType;
	}


	/** 设置文本类型
	 * @param textType String 文本类型
	 */
	public void setTextType(String textType) {
		m_TextType = textType;
		// Changing the type replaces the filter. An unknown type installs null, which removes
		// filtering.
		setDocumentFilter(DocumentFilterFactory.getDocumentFilter(m_TextType));
	}


	/** 获得固定文本的内容
	 * @return String 固定文本的内容
	 */
	public String getFixText() {
		return fixText;
	}


	/** 设置固定文本的内容
	 * @param fixText String 固定文本的内容
	 */
	public void setFixText(String fixText) {
		this.fixText = fixText;
	}


	/** 获得固定文本的大小
	 * @return int 固定文本的大小
	 */
	public int getFixTextLen() {
		return m_FixTextLen;
	}


	/** 设置固定文本的大小
	 * @param fixTextLen int 固定文本的大小
	 */
	public void setFixTextLen(int fixTextLen) {
		//如果小于零则取零
		if(fixTextLen < 0){
			// Negative values are clamped to 0, which means there is no fixed prefix.
			m_FixTextLen = 0;
			return;
		}
		m_FixTextLen = fixTextLen;
	}


	/** 获得能否输入字符型
	 * @return boolean 能否输入字符型
	 */
	public boolean isAllowAlphabetic() {
		return allowAlphabetic;
	}


	/** 设置能否输入字符型
	 * @param allowAlphabetic boolean 能否输入字符型
	 */
	public void setAllowAlphabetic(boolean allowAlphabetic) {
		this.allowAlphabetic = allowAlphabetic;
	}


	/** 获得是否提供对数字输入的支持
	 * @return boolean 是否提供对数字输入的支持
	 */
	public boolean isAllowNumeric() {
		return allowNumeric;
	}


	/** 设置是否提供对数字输入的支持
	 * @param allowNumeric boolean 是否提供对数字输入的支持
	 */
	public void setAllowNumeric(boolean allowNumeric) {
		this.allowNumeric = allowNumeric;
	}


	/** 是否提供对其他字符输入的支持
	 * @return boolean 是否提供对其他字符输入的支持
	 */
	public boolean isAllowOtherCharacter() {
		return allowOtherCharacter;
	}


	/** 设置是否提供对其他字符输入的支持
	 * @param allowOtherCharacter boolean 是否提供对其他字符输入的支持
	 */
	public void setAllowOtherCharacter(boolean allowOtherCharacter) {
		this.allowOtherCharacter = allowOtherCharacter;
	}


	/** 是否提供对Unicode字符输入的支持
	 * @return boolean 是否提供对Unicode字符输入的支持
	 */
	public boolean isAllowUnicode() {
		return allowUnicode;
	}


	/** 设置是否提供对Unicode字符输入的支持
	 * @param allowUnicode boolean 是否提供对Unicode字符输入的支持
	 */
	public void setAllowUnicode(boolean allowUnicode) {
		this.allowUnicode = allowUnicode;
	}


	/** 获得最大长度
	 * @return int 最大长度
	 */
	public int getMaxLength() {
		// A non-positive limit is rewritten to Integer.MAX_VALUE and stored back into the field.
		// insertString goes through this method when checking the limit.
		if (m_MaxLength <= 0)
			m_MaxLength = Integer.MAX_VALUE;
		return m_MaxLength;
	}


	/** 设置最大长度
	 * @param maxLength int 最大长度
	 */
	public void setMaxLength(int maxLength) {
		m_MaxLength = maxLength;
	}


	/** 获得小数位数
	 * @return int 小数位数
	 */
	public int getNumPoint() {
		return m_NumPoint;
	}


	/** 设置小数位数
	 * @param numPoint int 小数位数
	 */
	public void setNumPoint(int numPoint) {
		m_NumPoint = numPoint;
	}


	/** 获得不能输入的字符串
	 * @return String 不能输入的字符串
	 */
	public String getDelStr() {
		return m_DelStr;
	}


	/** 设置不能够输入的字符串
	 * @param delStr String 不能够输入的字符串
	 */
	public void setDelStr(String delStr) {
		m_DelStr = delStr;
	}


	/**
	 * 默认构造函数
	 */
	public UITextDocument() {
		super();
	}


	/**
	 * 使用给定的内容存储库构造新的文档。 文档使用它作为其存储正文的机制。
	 * @param c AbstractDocument.Content 要作为新 Document 的存储程序的 Content
	 */
	protected UITextDocument(AbstractDocument.Content c) {
		super(c);
	}


	/**
	 * 为UIPasswordField构造文档对象，参数不被使用
	 *
	 */
	public UITextDocument(UIPasswordField passwordField) {

	}


	/**
	 * 为UITextArea构造文档对象，参数不被使用
	 *
	 */
	public UITextDocument(UITextArea textArea) {

	}


	/**
	 * 为UITextField构造文档对象，参数不被使用
	 *
	 */
	public UITextDocument(UITextField textField) {

	}


	/**
	 * 在指定位置插入字符串
	 * @param offset     int 插入位置（从零开始）的偏移量
	 * @param str        String 要插入的字符串
	 * @param attr       AttributeSet 字符的 AttributeSet
	 * @exception BadLocationException 表示文档中的位置无效。
	 */
	@Override
	public void insertString(int offset, String str, AttributeSet attr)
			throws BadLocationException {

		// Empty or null input changes nothing, so it returns early.
		if((str == null) ||(str.length() == 0)) return;

		// 判断是在固定值部分，还是自由输入部分.
		if(getOffsetStrLen(offset) < m_FixTextLen){
			return;
		}

		// 判断是否超过最大长度
		int length = getOffsetStrLen(getLength())+ str.getBytes().length;
		if(length > getMaxLength()){
			Logger.debug("设置文本的长度超过最大长度，最大长度为：" + m_MaxLength + "目前长度为：" + length);
			return;
		}

		String strOld = getText(0, getLength());
		StringBuffer strNew = new StringBuffer();
		strNew.append(strOld);
		strNew.insert(offset, str);

		//  如果是浮点型
		if(m_TextType.equals(UITextType.TextDbl)){
			if(m_NumPoint > 0){
				String  strTemp=strNew.toString();
				int iIndex=strTemp.indexOf(".");
				// 检查的浮点输入位数是否超出设置
				if(iIndex<0&&(getLength()>(m_MaxLength-m_NumPoint-1)))
					return;
			}
		}
		super.insertString(offset, str, attr);
	}



	/**
	 * 用来获取从起始位置到指定下标的所有文字所占字节长度。
	 * @param offset     int 结束位置（从零开始）的偏移量
	 * @return 返回从头到位置下标之间文字所占字节的长度
	 * @throws BadLocationException
	 */
	private int getOffsetStrLen(int offset) throws BadLocationException{
		return getText(0, offset).getBytes().length;
	}

	/**
	 * 删除内容的指定部分。
	 * @param offs the offset from the beginning >= 0
	 * @param len the number of characters to remove >= 0
	 * @exception BadLocationException  the given remove position is not a valid position within the document
	 */
	@Override
	public void remove(int offs, int len) throws BadLocationException {
		// Removals that start inside the fixed prefix are ignored.
		if (getOffsetStrLen(offs) < m_FixTextLen)
			return;
		if(m_TextType.equals(UITextType.TextDbl)){
			if(m_NumPoint > 0){
				String s = getText(offs,len);
				// Deleting the point is refused if the remaining digits would exceed the integer
				// part limit.
				if (s.indexOf(".") > -1){
					String strOld = getText(0, getLength());
					String str1 = strOld.substring(0, offs);
					String str2 = strOld.substring(offs+len);
					String strNew = str1 + str2;
					if (strNew.trim().length()>=(m_MaxLength-m_NumPoint))
						return;
				}
			}
		}
		super.remove(offs,len);
	}

	/** 向文本框中设置指定类型的文本
	 * @param textType String 文本类型
	 * @param maxLength int 最大长度
	 * @param numPoint int 小数位数
	 * @param delStr String 不能指定的字符串
	 * @param fixTextLen int 固定文本的大小
	 * @param maxValue double 最大值
	 * @param minValue double 最小值
	 * @param allowNumeric boolean 是否提供对数字输入的支持
	 * @param allowAlphabetic boolean 能否输入字符型
	 * @param allowUnicode boolean 是否提供对Unicode字符输入的支持
	 * @param allowOtherCharacter boolean 是否提供对其他字符输入的支持
	 * @param equal int 类型精确度
	 */
	public void setChange(String textType, int maxLength, int numPoint,
						String delStr, int fixTextLen, double maxValue,
					double minValue,boolean allowNumeric,boolean	allowAlphabetic,
						boolean allowUnicode,boolean allowOtherCharacter,int equal) {
		m_TextType = textType;
		m_MaxLength = maxLength;
		m_NumPoint = numPoint;
		m_DelStr = delStr;
		m_FixTextLen = fixTextLen;
		this.allowNumeric = allowNumeric;
		this.allowAlphabetic = allowAlphabetic;
		this.allowUnicode = allowUnicode;
		this.allowOtherCharacter = allowOtherCharacter;
		// The filter is rebuilt from the type in the same way as in setTextType.
		setDocumentFilter(DocumentFilterFactory.getDocumentFilter(m_TextType));
	}

	/**
	 *  设置能否输入单引号
	 *
	 *  @param singleQuoteInputEnabled 是否允许输入单引号
	 */
	public void setSingleQuoteInputEnabled(boolean singleQuoteInputEnabled){
		this.singleQuoteInputEnabled = singleQuoteInputEnabled;
	}

	/**
	 *  判断是否允许输入单引号
	 */
	public boolean isSingleQuoteInputEnabled(){
		return this.singleQuoteInputEnabled;
	}

}
