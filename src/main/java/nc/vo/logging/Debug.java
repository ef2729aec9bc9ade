/*
 * Static wrappers over Logger; the two-argument debug logs the message and then the throwable as
 * separate debug entries.
 */
package nc.vo.logging;

import nc.bs.logging.Logger;

/**
 * 调试输出，交给 Logger。
 */
public class Debug {

	private Debug() {
	}

	public static void debug(Object msg) {
		Logger.debug(msg);
	}

	public static void debug(Object msg, Throwable t) {
		Logger.debug(msg);
		Logger.debug(t);
	}

	public static void error(Object msg) {
		Logger.error(msg);
	}
}
