/*
 * Swing panel that owns a WizardModel, builds its default actions, and places a content panel for
 * that model in the center of a BorderLayout. Construction binds finish, finish-and-continue, next
 * and previous actions into a new WizardPublicAction for the model, adds the caller's actions,
 * installs the steps and attaches a default exception handler. It then moves to the first step.
 * The remaining methods forward listener, action, step and cycle-mode settings to the model and
 * its public actions.
 */
package nc.ui.pub.beans.wizard;

import java.awt.BorderLayout;
import java.util.List;

import nc.bs.logging.Logger;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.pub.beans.UIPanel;

/**
 * 向导面板类
 * 
 */
public class WizardPanel extends UIPanel {

	private static final long serialVersionUID = 4722095476109627524L;
	private WizardModel model = null;
	private WizardContentPanel panel = null;

	public WizardPanel() {
		super();
		this.model = new WizardModel();
		// With no steps, firstStep finds no target and returns without moving.
		initUI(null, null);
	}

	/**
	 * WizardPanel的构造器
	 * 
	 * @param steps 所有步骤
	 * @param actions 所有动作
	 */
	public WizardPanel(List<WizardStep> steps, List<WizardAction> actions) {
		this(null, steps, actions);
	}

	/**
	 * WizardPanel的构造器
	 * 
	 * @param model 模型
	 * @param steps 所有步骤
	 * @param actions 所有动作
	 */
	public WizardPanel(WizardModel model, List<WizardStep> steps,
			List<WizardAction> actions) {
		if(model == null) {
			// A model built here already holds the steps; initUI then sets the same steps again.
			this.model = new WizardModel(steps);
		} else {
			this.model = model;
		}

		initUI(steps, actions);
	}

	protected void initUI(List<WizardStep> steps, List<WizardAction> actions) {
		this.setLayout(new BorderLayout());

		// 初始化公共动作,包括完成,完成并继续,下一步,上一步四个动作
		WizardPublicAction publicActions = new WizardPublicAction(this.model);
		publicActions.setFinishAction(new FinishAction(getParent()));
		publicActions.setFinishAndContinueAction(new FinishAndContinueAction());
		publicActions.setNextAction(new NextAction());
		publicActions.setPreAction(new PreAction());

		// A null or empty list is ignored by addActions.
		publicActions.addActions(actions);

		// Replaces the WizardPublicAction the model created for itself, so the model's button
		// swaps act on these actions.
		this.model.setActions(publicActions);

		if(steps != null && steps.size() > 0) {
			this.model.setSteps(steps);
		}

		// createContentPanel is called during construction, so an override runs before a
		// subclass's own fields are initialized.
		this.panel = createContentPanel(this.model);
		this.add(this.panel, BorderLayout.CENTER);

		// The handler reaches only actions in the list at this moment; actions added later, such
		// as the one from showSkipButton, do not get it.
		setWizardExceptionHandler(new DefaultWizardExceptionHandler(this.panel));

		// 跳到第一步
		try {
			// Runs last, after actions, steps and the content panel exist; a validation failure is
			// logged and shown in an error dialog instead of escaping the constructor.
			this.model.firstStep();
		} catch(WizardStepValidateException e) {
			Logger.error(e);
			MessageDialog.showErrorDlg(getParent(), "ERROR!", e.getMessage());
		}

	}

	public WizardContentPanel createContentPanel(WizardModel model) {
		return new WizardContentPanel(model);
	}

	/**
	 * 设置向导监听器
	 * 
	 * @param listener
	 */
	public void setWizardListener(IWizardDialogListener listener) {
		// The same listener serves both finish actions; unset slots are skipped.
		if(this.model.getPublicActions().getFinishAction() != null) {
			this.model.getPublicActions().getFinishAction().setFinishListener(
					listener);
		}
		if(this.model.getPublicActions().getFinishAndContinueAction() != null) {
			this.model.getPublicActions().getFinishAndContinueAction()
					.setFinishContinueListener(listener);
		}

	}

	/**
	 * 移除向导监听器
	 */
	public void removeWizardListener() {
		if(this.model.getPublicActions().getFinishAction() != null) {
			this.model.getPublicActions().getFinishAction().setFinishListener(
					null);
		}
		if(this.model.getPublicActions().getFinishAndContinueAction() != null) {
			this.model.getPublicActions().getFinishAndContinueAction()
					.setFinishContinueListener(null);
		}
	}

	/**
	 * 设置向导异常处理器
	 * 
	 * @param exceptionHandler 设置到所有动作上的异常处理器
	 */
	public void setWizardExceptionHandler(IWizardExceptionHandler exceptionHandler) {
		List<WizardAction> actions = this.model.getPublicActions().getActions();
		for(WizardAction action : actions) {
			action.setExceptionHandler(exceptionHandler);
		}
	}

	public void setSteps(List<WizardStep> steps) {
		this.model.setSteps(steps);
	}

	public void addActions(List<WizardAction> actions) {
		this.model.getPublicActions().addActions(actions);
	}

	public void setActions(List<WizardAction> actions) {
		this.model.getPublicActions().setActions(actions);

	}

	public void setRound() {
		// The new mode takes effect only at the next doCycleModel, that is, the next step move or
		// change to a step's visibility or enablement.
		this.model.setCycleModel(WizardModel.MODE_ROUND);
	}

	public void setSequence() {
		this.model.setCycleModel(WizardModel.MODE_SINGLE);
	}

	public void showSkipButton() {
		// Created only once; an existing skip action is kept.
		if(this.model.getPublicActions().getSkipAction() == null) {
			this.model.getPublicActions().setSkipAction(new SkipAction());
		}

	}

	public WizardModel getModel() {
		return this.model;
	}

}
