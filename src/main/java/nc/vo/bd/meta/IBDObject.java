/*
 * Code and name of a base-data object, both returned untyped as Object.
 */
package nc.vo.bd.meta;

/**
 * 基础数据对象的编码加名称视图。
 */
public interface IBDObject {

	Object getCode();

	Object getName();
}
