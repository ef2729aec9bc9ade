/*
 * Builds a formatter factory for a text field from its text type string. Three static maps, filled
 * once when the class loads, hold shared formatter instances per type for the default, display and
 * edit slots. The double and currency types are built per call instead, because their formatters
 * take the field itself. When the field has format display on, all three slots are filled;
 * otherwise only the default slot is filled.
 */
package nc.ui.pub.beans.textfield.formatter;

import java.util.HashMap;
import java.util.Map;

import nc.ui.pub.beans.UITextField;

public class DefaultTextFiledFormatterFactoryFactory {

	/**
	 * Every entry here except TextStr is created with the edit flag true, so a field without
	 * format display always shows values the edit way.
	 */
	private static Map<String,ITextFiledFormatter> defaultFormatters = new HashMap<String, ITextFiledFormatter>();

	private static Map<String,ITextFiledFormatter> displayFormatters = null;

	private static Map<String,ITextFiledFormatter> editFormatters = null;
	
	static {
		// These instances are shared by every factory handed out for the same type, so changing
		// one, for example through setShowTime, affects all fields of that type.
		defaultFormatters.put("TextStr", new StringTextFiledFormatter());
		defaultFormatters.put("TextDate", new UFDateTextFiledFormatter(true));
		UFDateTextFiledFormatter utf = new UFDateTextFiledFormatter(true);
		utf.setShowTime(false);
		defaultFormatters.put("TextDatenotshowtime",utf);
		defaultFormatters.put("TextLiteralDate", new UFLiteralDateTextfieldFormatter(true));
		defaultFormatters.put("TextDateTime", new UFDateTimeTextFiledFormatter(true));
		defaultFormatters.put("TextTime", new UFTimeTextFiledFormatter(true));
		defaultFormatters.put("TextInt", new IntegerTextFiledFormatter(true));
		defaultFormatters.put("TextAccountStr", new AccountStringTextFieldFormatter(true));
		
		
		// TextStr has no display or edit entry, and TextAccountStr has no edit entry; for those
		// slots the factory falls back to the default formatter.
		displayFormatters = new HashMap<String, ITextFiledFormatter>();
		displayFormatters.put("TextDate", new UFDateTextFiledFormatter());
		UFDateTextFiledFormatter utff = new UFDateTextFiledFormatter();
		utff.setShowTime(false);
		displayFormatters.put("TextDatenotshowtime",utff);
		displayFormatters.put("TextLiteralDate", new UFLiteralDateTextfieldFormatter());
		displayFormatters.put("TextDateTime", new UFDateTimeTextFiledFormatter());
		displayFormatters.put("TextTime", new UFTimeTextFiledFormatter());
		displayFormatters.put("TextInt", new IntegerTextFiledFormatter());
		displayFormatters.put("TextAccountStr", new AccountStringTextFieldFormatter());
		
		editFormatters = new HashMap<String, ITextFiledFormatter>();
		editFormatters.put("TextDate", new UFDateTextFiledFormatter(true));

		UFDateTextFiledFormatter utf1 = new UFDateTextFiledFormatter(true);
		utf1.setShowTime(false);
		editFormatters.put("TextDatenotshowtime",utf1);
		editFormatters.put("TextLiteralDate", new UFLiteralDateTextfieldFormatter(true));
		editFormatters.put("TextDateTime", new UFDateTimeTextFiledFormatter(true));
		editFormatters.put("TextTime", new UFTimeTextFiledFormatter(true));
		editFormatters.put("TextInt", new IntegerTextFiledFormatter(true));
	}
	
	public static  ITextFiledFormatterFactory getTextFiledFormatterFactory(
			UITextField utf) {
		String type = utf.getTextType();
		ITextFiledFormatter df = defaultFormatters.get(type);
		// getTextType must not return null, since equals is called on it; an unknown type leaves
		// df null.
		if(type.equals("TextDbl")){
			df = new UFDoubleTextFiledFormatter(utf, true);
		}else if(type.equals("TextCurrency")){
			df = new UFCurrencyTextFiledFormatter(utf, true);
		}
		
		if (utf.isFormatShow()) {
			
			ITextFiledFormatter dpf = displayFormatters.get(type);
			ITextFiledFormatter ef = editFormatters.get(type);
			
			if(type.equals("TextDbl")){
				dpf = new UFDoubleTextFiledFormatter(utf);
				ef = new UFDoubleTextFiledFormatter(utf, true);
			}else if(type.equals("TextCurrency")){
				dpf = new UFCurrencyTextFiledFormatter(utf);
				ef = new UFCurrencyTextFiledFormatter(utf, true);
			}
			
			return new DefaultTextFiledFormatterFactory(df, dpf, ef);
		}
		
		  return new DefaultTextFiledFormatterFactory(df);
		 
	}
	
	public static ITextFiledFormatterFactory getTextFiledFormatterFactoryWithNotShowTimeDate(UITextField utf){
		String key = "TextDatenotshowtime";
		ITextFiledFormatterFactory f = getTextFiledFormatterFactory(utf);
		// For a TextDate field the factory built above is discarded and one over the date-only
		// entries is returned instead; other types get the normal factory unchanged.
		if(utf.getTextType().equals("TextDate")){
			ITextFiledFormatter tf = defaultFormatters.get(key);
			if(utf.isFormatShow()){
				return new DefaultTextFiledFormatterFactory(tf,displayFormatters.get(key),editFormatters.get(key));
			}else{
				return new DefaultTextFiledFormatterFactory(tf);
			}
		}
		return f;
	}

}
