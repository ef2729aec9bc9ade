/*
 * Unchecked, so it needs no throws clause; it adds no members.
 */
package nc.vo.pub;

/**
 * 业务运行时异常（非受检）。
 */
public class BusinessRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
