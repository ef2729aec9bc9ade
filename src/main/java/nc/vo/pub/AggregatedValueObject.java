/*
 * Subclasses supply the header and the body rows through the two abstract getters, and every part
 * can be read by attribute name.
 */
package nc.vo.pub;

import java.io.Serializable;

/**
 * 聚合值对象：一个表头VO加若干表体VO行。它本身不是ValueObject。
 */
public abstract class AggregatedValueObject implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract CircularlyAccessibleValueObject getParentVO();

	public abstract CircularlyAccessibleValueObject[] getChildrenVO();
}
