/*
 * Maps a text-type string to a new filter instance on each call, and both the date and
 * literal-date types get a DateDocumentFilter.
 */
package nc.ui.pub.beans.textfield;

import javax.swing.text.DocumentFilter;

/** 依据文本框的类型获得文档对应的过滤器对象。
 * <p>
 * </p>
 */
public class DocumentFilterFactory {
	/** 使用工厂方法，获得不同类型的文档过滤器
	 * @param textType String 类别
	 * @return DocumentFilter 文档过滤器
	 */
	public static DocumentFilter getDocumentFilter(String textType) {
		// textType must be non-null because equals is called on it; a type with no branch, such as
		// TextCurrency, yields null.
		if(textType.equals(UITextType.TextStr)){
			return new StringDocumentFilter();
		}
		else if(textType.equals(UITextType.TextDate)){
			return new DateDocumentFilter();
		}
		else if(textType.equals(UITextType.TextTime)){
			return new TimeDocumentFilter();
		}
		else if(textType.equals(UITextType.TextDateTime)){
			return new DateTimeDocumentFilter();
		}
		else if(textType.equals(UITextType.TextInt)){
			return new IntegerDocumentFilter();
		}
		else if(textType.equals(UITextType.TextDbl)){
			return new DoubleDocumentFilter();
		}
		else if(textType.equals(UITextType.TextLiteralDate)){
			return new DateDocumentFilter();
		}
		return null;
	}
}
