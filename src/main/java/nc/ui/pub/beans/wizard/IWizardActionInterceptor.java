/*
 * Hooks run around a wizard action with the model and the triggering event; either hook may throw
 * to report failure.
 */
package nc.ui.pub.beans.wizard;

import java.awt.event.ActionEvent;

/**
 * 向导Action拦截器，beforeAction返回false时取消该动作
 */
public interface IWizardActionInterceptor {
	boolean beforeAction(WizardModel model, ActionEvent e) throws WizardActionIntercepterException;

	void afterAction(WizardModel model, ActionEvent e) throws WizardActionIntercepterException;
}
