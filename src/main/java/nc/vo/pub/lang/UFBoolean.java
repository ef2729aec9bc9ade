package nc.vo.pub.lang;

import java.io.Serializable;

/**
 * A boolean written as "Y" or "N".
 */
public class UFBoolean implements Serializable {
	private static final long serialVersionUID = 1L;

	private final boolean value;

	public UFBoolean(boolean value) {
		this.value = value;
	}

	/** "Y" (any case) and "true" are true; anything else is false. */
	public UFBoolean(String s) {
		// The text is trimmed first, so " y " and "TRUE" are true; null, "N" and "1" are false.
		this.value = s != null && (s.trim().equalsIgnoreCase("Y") || s.trim().equalsIgnoreCase("true"));
	}

	public boolean booleanValue() {
		return value;
	}

	public String toString() {
		return value ? "Y" : "N";
	}

	public boolean equals(Object o) {
		return o instanceof UFBoolean && ((UFBoolean) o).value == value;
	}

	public int hashCode() {
		return value ? 1 : 0;
	}
}
