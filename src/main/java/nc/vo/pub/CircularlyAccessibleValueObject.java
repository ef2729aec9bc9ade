/*
 * Adds field lookup by attribute name on top of ValueObject; subclasses map each name to its
 * value.
 */
package nc.vo.pub;

/**
 * 可按属性名读取字段的值对象。
 */
public abstract class CircularlyAccessibleValueObject extends ValueObject {

	private static final long serialVersionUID = 1L;

	public abstract Object getAttributeValue(String attributeName);
}
