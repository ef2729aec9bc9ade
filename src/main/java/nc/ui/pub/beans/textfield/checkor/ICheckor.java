package nc.ui.pub.beans.textfield.checkor;

import nc.ui.pub.beans.textfield.formatter.ParseException;

/**
 * Checks one value; returning false or throwing ParseException both mean the value is rejected.
 */
public interface ICheckor 
{
	/**
	 * 校验输入的数据
	 * 
	 * @param obj
	 * @return
	 * @throws ParseException 格式转换的错误
	 */
	public boolean isValid(Object obj) throws ParseException;
}
