package nc.vo.pub;

import java.io.Serializable;

/**
 * 值对象基类：可序列化、可公开克隆的JavaBean，带主键。
 */
public abstract class ValueObject implements Cloneable, Serializable {

	private static final long serialVersionUID = 1L;

	public abstract String getPrimaryKey();

	/**
	 * Field-by-field copy; public so that callers holding a ValueObject can clone it.
	 */
	public Object clone() {
		try {
			// Shallow copy: arrays and objects in fields are shared with the copy.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen, since ValueObject implements Cloneable.
			throw new IllegalStateException(e);
		}
	}
}
