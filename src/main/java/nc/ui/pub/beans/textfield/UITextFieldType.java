package nc.ui.pub.beans.textfield;

import java.beans.PropertyEditorSupport;

/**
 * Bean 编辑器，用于返回文本框支持的类型：UITexttype
 * <p>
 * 详细介绍：文本框支持编辑和显示多种类型的文本：文本，日期，数值，或标准申请日文本
 * 这就是UI文本框支持的文本类型
 * </p>
 *
 */
public class UITextFieldType extends PropertyEditorSupport {

	/** 默认构造函数
	 */
	public UITextFieldType() {
		super();
	}


	/**
	 * 指定编辑器应该使用的Bean。
	 * @param source Object 指定的Bean
	 */
	public UITextFieldType(Object source) {
		super(source);
	}


	/** 获得文本框支持的类型。
	 * @return String[] 文本框支持的类型
	 */
	public String[] getTags() {
		// Type names offered to a bean editor. TextLiteralDate, TextCurrency and TextAccountStr
		// are not offered.
		String[]    tags = {
					UITextType.TextStr, UITextType.TextInt,
					UITextType.TextDbl, UITextType.TextDate,
					UITextType.TextTime, UITextType.TextDateTime};

		return tags;
	}
}
