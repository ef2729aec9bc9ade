package nc.vo.pub.lang;

import java.math.BigDecimal;

/**
 * A decimal number. toString is plain decimal text (no exponent); with trimZero set, trailing
 * zeros are dropped (10.0 gives "10").
 */
public class UFDouble extends Number implements Comparable<UFDouble> {
	private static final long serialVersionUID = 1L;

	private final BigDecimal value;

	/**
	 * Affects only toString, not equals or compareTo.
	 */
	private boolean trimZero = false;

	public UFDouble(double d) {
		// valueOf uses the double's shortest text, so 0.1 stays 0.1 rather than its binary
		// expansion.
		value = BigDecimal.valueOf(d);
	}

	/**
	 * @throws NumberFormatException if the text is not a number
	 */
	public UFDouble(String s) {
		value = new BigDecimal(s.trim());
	}

	public UFDouble(BigDecimal d) {
		value = d;
	}

	/** This value rounded (or padded) to the given number of decimals. */
	public UFDouble setScale(int scale, int roundingMode) {
		return new UFDouble(value.setScale(scale, roundingMode));
	}

	public BigDecimal toBigDecimal() {
		return value;
	}

	public void setTrimZero(boolean trimZero) {
		this.trimZero = trimZero;
	}

	public double doubleValue() {
		return value.doubleValue();
	}

	public float floatValue() {
		return value.floatValue();
	}

	public int intValue() {
		return value.intValue();
	}

	public long longValue() {
		return value.longValue();
	}

	public int compareTo(UFDouble o) {
		return value.compareTo(o.value);
	}

	public boolean equals(Object o) {
		// Goes by numeric value, so 1.0 equals 1.00.
		return o instanceof UFDouble && compareTo((UFDouble) o) == 0;
	}

	public int hashCode() {
		// Hashes the double, so values that compare equal share a hash.
		return Double.hashCode(doubleValue());
	}

	public String toString() {
		if (!trimZero)
			return value.toPlainString();
		BigDecimal v = value.stripTrailingZeros();
		// stripTrailingZeros turns 100 into 1E+2; rescaling to 0 gives "100" again.
		return (v.scale() < 0 ? v.setScale(0) : v).toPlainString();
	}
}
