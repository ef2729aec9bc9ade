/*
 * Wraps a Swing ActionEvent so wizard actions can reach the WizardModel they run against. The
 * model travels with the event and can be replaced later through setModel.
 */
package nc.ui.pub.beans.wizard;

import java.awt.event.ActionEvent;

/**
 * <p>
 * Wizard步骤的Action事件，该事件持有wizardmodel的引用，主要用于Action执行时访问wizardmodel。
 * 
 * @see nc.ui.pub.beans.wizard.WizardAction
 * 
 */
@SuppressWarnings("serial")
public class WizardActionEvent extends ActionEvent {

	/**
	 * WizardActionEvent的序列化版本号。
	 */
	private static final long serialVersionUID = -6663410149584254734L;
	protected WizardModel model = null;

	/**
	 * actionevent适配器构造方法。
	 * 
	 * @param e
	 *            原始ActionEvent
	 */
	public WizardActionEvent(ActionEvent e) {

		// Only source, id and command are copied, so the modifiers and timestamp of e are not
		// carried over. model stays null until setModel is called.
		super(e.getSource(), e.getID(), e.getActionCommand());

	}

	/**
	 * 由原始ActionEvent及当前的wizardmodel构造事件。
	 * 
	 * @param e
	 *            原始ActionEvent
	 * @param model
	 *            当前的wizardmodel
	 */
	public WizardActionEvent(ActionEvent e, WizardModel model) {
		super(e.getSource(), e.getID(), e.getActionCommand());
		this.model = model;
	}

	public WizardModel getModel() {
		return model;
	}

	public void setModel(WizardModel model) {
		this.model = model;
	}

}
