package nc.ui.pub.beans.textfield;

/**
 * 指定文档模型中可接收的整型数值
 * <p>
 * </p>
 * @see javax.swing.text.DocumentFilter
 */
public class IntegerDocumentFilter extends AbstractDocumentFilter {
	/** 判断新生成的字符串是否合法。
	 * @param textNew String
	 * @return boolean
	 */
	public boolean isNewStringValid(String textNew) {
		//如果输入的"-"是位于首位以外的位置，则不合法
		if(textNew.indexOf('-',1)>0){
			return false;
		}
		return true;
	}


	/** 检查输入的字符是否可以接收。
	 * 只能输入数字和"-"
	 * @param ch  char
	 * @return boolean  合法返回true，否则返回false
	 * @see nc.ui.pub.beans.textfield.AbstractDocumentFilter#isvalidCharacter(char)
	 */
	public boolean isvalidCharacter(char ch) {
		// Digits include Unicode digit characters, as Character.isDigit reports them.
		if(Character.isDigit(ch)||('-'==ch))
			return true;
		return false;
	}
}
