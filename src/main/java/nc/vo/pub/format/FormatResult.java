package nc.vo.pub.format;

/**
 * The text a formatter made from a value; null means no text (an empty field).
 */
public class FormatResult {

	/**
	 * Stays null until setValue is called, which reads as an empty field.
	 */
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
