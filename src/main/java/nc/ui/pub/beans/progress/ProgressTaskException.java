/*
 * A checked exception for a failure inside a task. It extends Throwable directly, so catch
 * (Exception e) does not catch it.
 */
package nc.ui.pub.beans.progress;

/**
 * 功能：任务中发生异常
 */
public class ProgressTaskException extends Throwable {

	private static final long serialVersionUID = 599461104923578092L;

	public ProgressTaskException() {
		super();
	}

	public ProgressTaskException(String message, Throwable cause) {
		super(message, cause);
	}

	public ProgressTaskException(String message) {
		super(message);
	}

	public ProgressTaskException(Throwable cause) {
		super(cause);
	}

}
