/*
 * Limits numeric fields to a signed decimal that fits the document's maximum length and decimal
 * places. isvalidCharacter admits digits, '-' and '.', and isNewStringValid checks the whole
 * proposed text.
 */
package nc.ui.pub.beans.textfield;

/**
 * 指定文档模型中可接收的实型数值
 * <p>
 * </p>
 * @see javax.swing.text.DocumentFilter
 */
public class DoubleDocumentFilter extends AbstractDocumentFilter {
	/**
	 *  检查是否是合法的字符串
	 * @param textNew String
	 * @return boolean 如果是合法字符串则返回true，否则返回false
	 */
	public boolean isNewStringValid(String textNew) {
		int iPoint = -1;
		try {
			//字符串出现"-"这个字符，而不是在0点位置
			if(textNew.indexOf('-',1) > 0){
				return false;
			}
			//输入单个字符"-."的时候，如果小数点前面的位置已经满了就不可在输入了
			if(textNew.equals("-") || textNew.equals("-.")){
				// A lone '-' or '-.' would fail the Double parse below, so each is let through
				// here if maxLength leaves room: 2 for '-', 3 for '-.'.
				if(textNew.equals("-") && getDocument().getMaxLength() < 2)
					return false;
				if(textNew.equals("-.") && getDocument().getMaxLength() < 3)
					return false;
				return true;
			}
			//当敲进的小数点后面如有精度值则，该字符串合法
			if(textNew.equals(".") && getDocument().getMaxLength() > 1)
				return true;
			//不符合规则的输入点输入，如"e3,0.e"
			new Double(textNew);
			iPoint = textNew.indexOf(".");

			if(iPoint == -1){
				//根据精度来判断该字符串是否合法
				if(getDocument().getNumPoint() > 0){
					// With no point but decimals configured, the integer part must leave room for
					// the point and the decimals: maxLength 10 and numPoint 2 allow 7 digits.
					if(textNew.length() > getDocument().getMaxLength()-getDocument().getNumPoint()-1)
						return false;
					return true;
				}
				else{
					if(textNew.length() > getDocument().getMaxLength())
						return false;
					return true;
				}
			}
			else{
				//先判断小数点前的整数部分是否合法
				if(textNew.substring(0,iPoint).length() > getDocument().getMaxLength()-getDocument().getNumPoint()-1)
					return false;
				//再判断小数部分是否合法
				if(textNew.substring(iPoint+1,textNew.length()).length() <= getDocument().getNumPoint())
					return true;
				// With numPoint 2, '3.14' passes and '3.141' fails on fraction length.
				return false;
			}
		} catch(Exception e) {
			return false;
		}
	}

	/**
	 * 检查输入的字符是否可以接收。
	 * 只能输入数字、'-'和'.'
	 * @param ch  char
	 * @return boolean  合法返回true，否则返回false
	 * @see nc.ui.pub.beans.textfield.AbstractDocumentFilter#isvalidCharacter(char)
	 */
	public boolean isvalidCharacter(char ch) {
		if(Character.isDigit(ch)||('-'==ch)||('.'==ch))
			return true;
		return false;
	}
}
