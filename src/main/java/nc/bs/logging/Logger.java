/*
 * Prints each message to standard error as "[LEVEL] message", every level method passing to one
 * private routine that also prints the stack trace of any throwable given.
 */
package nc.bs.logging;

/**
 * 日志，写到标准错误。
 */
public class Logger {

	private Logger() {
	}

	public static void debug(Object msg) {
		log("DEBUG", msg, null);
	}

	public static void warn(String msg) {
		log("WARN", msg, null);
	}

	public static void error(Object msg) {
		log("ERROR", msg, null);
	}

	public static void error(String msg, Throwable t) {
		log("ERROR", msg, t);
	}

	private static void log(String level, Object msg, Throwable t) {
		// A Throwable passed as the message with no separate throwable becomes the trace, and its
		// toString becomes the message text.
		if (msg instanceof Throwable && t == null) {
			t = (Throwable) msg;
			msg = t.toString();
		}
		System.err.println("[" + level + "] " + msg);
		if (t != null) {
			t.printStackTrace();
		}
	}
}
