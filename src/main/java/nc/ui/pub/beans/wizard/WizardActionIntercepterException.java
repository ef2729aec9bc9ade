package nc.ui.pub.beans.wizard;

/**
 * action第一时间拦截异常
 */
@SuppressWarnings("serial")
public class WizardActionIntercepterException extends WizardException {

	/**
	 * WizardActionIntercepterException的序列化版本号。
	 */
	private static final long serialVersionUID = -7626295730572250434L;

}
