package nc.ui.pub.beans.util;

import java.math.BigDecimal;

/**
 * Small conversions shared by the beans.
 */
public class MiscUtils {

	/**
	 * Plain decimal text of the number: no exponent, no grouping, no trailing ".0"
	 * (1.0E10 gives "10000000000", 0.5 gives "0.5").
	 */
	public static String doubleToString(double d) {
		BigDecimal b = BigDecimal.valueOf(d).stripTrailingZeros();
		// A negative scale means zeros left of the point, as in 1E+10; setScale(0) writes them out
		// in full.
		return (b.scale() < 0 ? b.setScale(0) : b).toPlainString();
	}
}
