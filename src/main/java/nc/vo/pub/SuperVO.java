/*
 * Subclasses name the primary-key column through getPKFieldName.
 */
package nc.vo.pub;

/**
 * 映射到数据表的值对象，知道自己的主键字段名。
 */
public abstract class SuperVO extends CircularlyAccessibleValueObject {

	private static final long serialVersionUID = 1L;

	public abstract String getPKFieldName();
}
