package nc.laf.persistence;

import nc.bs.logging.Logger;

/**
 * How the skin classes run: 0 in the skin editor, 1 inside an application, and who is told of
 * errors.
 */
public class RuntimeEnvironment {
	private static int type = 0;

	/**
	 * The default handler writes the message and the stack trace to standard error.
	 */
	private static ExceptionHandler handler = new ExceptionHandler() {
		public void handleException(String message, Throwable e) {
			Logger.error(message, e);
		}
	};

	public static void setType(int newType) {
		type = newType;
	}

	public static ExceptionHandler getHandler() {
		return handler;
	}
}
