package nc.vo.pub.format.exception;

/**
 * A value that a formatter cannot turn into text.
 */
public class FormatException extends Exception {
	/**
	 * A fixed id keeps serialized instances readable after the class changes.
	 */
	private static final long serialVersionUID = 1L;

	public FormatException(String message) {
		super(message);
	}
}
