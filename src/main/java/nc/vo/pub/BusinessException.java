/*
 * Checked, so callers must catch or declare it; it adds no members.
 */
package nc.vo.pub;

/**
 * 业务异常（受检）。
 */
public class BusinessException extends Exception {

	private static final long serialVersionUID = 1L;
}
