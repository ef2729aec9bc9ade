package nc.laf.persistence;

/**
 * Receives the errors of the skin editor and the skin choosers.
 */
public interface ExceptionHandler {
	/**
	 * message names the step that failed; e is its cause.
	 */
	void handleException(String message, Throwable e);
}
