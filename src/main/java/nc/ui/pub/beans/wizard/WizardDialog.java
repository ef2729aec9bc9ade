/*
 * Dialog that owns a wizard: it builds or accepts a WizardModel and installs the standard cancel,
 * finish, finish-and-continue, next and previous actions plus any custom ones. It then places a
 * WizardContentPanel in its centre and enters the first step. It listens to the model to keep its
 * title on the current step's title and asks for confirmation before closing. One exception
 * handler is spread over all actions, steps and the navigation bar.
 */
package nc.ui.pub.beans.wizard;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.util.List;

import nc.bs.logging.Logger;
import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.pub.beans.UIDialog;

/**
 * <p>
 * WizardDialog作为Wizard中其余组件的入口。Wizard的模型WizardModel和面板
 * 以及按钮均由其管理<br>
 */


@SuppressWarnings("serial")
public class WizardDialog extends UIDialog implements IWizardModelListener, IWizardStepChangedListener {

	private static final long serialVersionUID = 4722095476109627524L;
	private WizardModel model = null;
	private WizardContentPanel panel = null;
	private IWizardDialogListener listener = null;
	private IWizardExceptionHandler exceptionHandler = null;

	/**
	 * WizardDialog 的构造子注解
	 * 
	 * @param parent
	 *            java.awt.Container
	 */
	public WizardDialog(Container parent) {
		super(parent);
		this.model = new WizardModel();
		initUI(null, null);
	}

	/**
	 * WizardDialog 的构造子注解
	 * 
	 * @param parent
	 *            java.awt.Container
	 * @param steps
	 *            java.util.List
	 * @param actions
	 *            java.util.List
	 */
	public WizardDialog(Container parent, List<WizardStep> steps, List<WizardAction> actions) {
		this(parent, null, steps, actions);
	}

	/**
	 * WizardDialog 的构造子注解
	 * 
	 * @param parent
	 *            容器
	 * @param model
	 *            模型，为null时按steps新建
	 * @param steps
	 *            steps
	 * @param actions
	 *            actions
	 */
	public WizardDialog(Container parent, WizardModel model, List<WizardStep> steps, List<WizardAction> actions) {
		super(parent);
		// A supplied model is used as is; otherwise a new one is built from steps.
		if (model == null) {
			this.model = new WizardModel(steps);
		} else {
			this.model = model;
		}
		initUI(steps, actions);
	}

	/**
	 * 初始化ui
	 * 
	 * @param steps
	 *            List
	 * @param actions
	 *            List
	 */
	protected void initUI(List<WizardStep> steps, List<WizardAction> actions) {
		// 初始化布局
		setLayout(new BorderLayout());
		// The action set must be on the model before setWizardExceptionHandler runs, because that
		// method walks model.getPublicActions().getActions().
		WizardPublicAction publicActions = new WizardPublicAction(model);
		// 设置取消
		publicActions.setCancelAction(new CancelAction(this));
		// 设置完成
		publicActions.setFinishAction(new FinishAction(this));
		// 设置完成并继续
		publicActions.setFinishAndContinueAction(new FinishAndContinueAction());
		// 设置下一步
		publicActions.setNextAction(new NextAction());
		// 设置前一步
		publicActions.setPreAction(new PreAction());
		// 添加定制段action
		publicActions.addActions(actions);
		model.setActions(publicActions);
		// 设置默认步骤
		if (steps != null && steps.size() > 0) {
			model.setSteps(steps);
		}
		// The panel must exist before setWizardExceptionHandler, which passes the handler to
		// panel. firstStep runs last so the panel and this dialog are already listening when the
		// first step is entered.
		panel = new WizardContentPanel(model);
		add(panel, BorderLayout.CENTER);
		model.addEventListener(this); // 自己也监听模型
		// 初始化异常处理handler
		setWizardExceptionHandler(new DefaultWizardExceptionHandler(panel));
		// 转到第一步
		try {
			model.firstStep();
		} catch (WizardStepValidateException e) {
			// A failed first-step validation is logged and handed to the handler installed just
			// above, rather than stopping construction.
			Logger.error(e);
			if (exceptionHandler != null) {
				exceptionHandler.handleException(e);
			}
		}
	}

	/**
	 * 处理窗口事件，关闭窗口前需用户确认
	 * 
	 * @param e
	 *            java.awt.event.WindowEvent
	 */
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() != WindowEvent.WINDOW_CLOSING) {
			super.processWindowEvent(e);
		} else {
			String title = NCLangRes.getInstance().getStrByID("_beans", "UPP_Beans-000124");
			String text = NCLangRes.getInstance().getStrByID("_beans", "UPP_Beans-000125");

			// Closing goes ahead only when the confirmation dialog returns 4. Any other answer
			// returns without passing the event on, so the window stays open.
			if (MessageDialog.showYesNoDlg(e.getWindow(), title, text) != 4) {
				return;
			}
			super.processWindowEvent(e);
		}
	}

	/**
	 * 设置Wizard的监听器
	 * 
	 * @param listener
	 *            IWizardDialogListener
	 */
	public void setWizardDialogListener(IWizardDialogListener listener) {
		// 设置完成监听
		model.getPublicActions().getFinishAction().setFinishListener(listener);
		// The same listener is given to the finish, finish-and-continue and cancel actions.
		model.getPublicActions().getFinishAndContinueAction().setFinishContinueListener(listener);
		model.getPublicActions().getCancelAction().setCanelListener(listener);
		this.listener = listener;
	}

	/**
	 * 设置异常处理handler
	 */
	public void setWizardExceptionHandler(IWizardExceptionHandler exceptionHandler) {
		// Only the actions and steps present at this moment receive the handler. Ones added later
		// through addActions or setSteps are not updated, so call this again after changing them.
		List<WizardAction> actions = model.getPublicActions().getActions();
		for (WizardAction action : actions) {
			action.setExceptionHandler(exceptionHandler); // 设置异常处理
		}
		List<WizardStep> steps = model.getSteps();
		for (WizardStep step : steps) {
			step.setExceptionHandler(exceptionHandler);
		}
		panel.setExceptionHandler(exceptionHandler);
		this.exceptionHandler = exceptionHandler;
	}

	/**
	 * 返回异常处理handler
	 * 
	 * @return IWizardExceptionHandler
	 */
	public IWizardExceptionHandler getWizardExceptionHandler() {
		return exceptionHandler;
	}

	/**
	 * 设置模型步骤
	 * 
	 * @param steps
	 *            步骤
	 */
	public void setSteps(List<WizardStep> steps) {
		model.setSteps(steps);
		// Changing steps restarts at the first step. A validation failure here is shown in an
		// error dialog instead of going to the exception handler.
		try {
			model.firstStep();
		} catch (WizardStepValidateException e) {
			Logger.error(e);
			MessageDialog.showErrorDlg(getParent(), "ERROR!", e.getMessage());
		}
	}

	/**
	 * 添加定制段按钮
	 * 
	 * @param actions
	 *            自定义按钮的action
	 */
	public void addActions(List<WizardAction> actions) {
		model.getPublicActions().addActions(actions);
	}

	public void setActions(List<WizardAction> actions) {
		model.getPublicActions().setActions(actions);
	}

	/**
	 * 获得模型
	 * 
	 * @return WizardModel
	 */
	public WizardModel getModel() {
		return model;
	}

	/**
	 * 设置模型为循环
	 */
	public void setRound() {
		// Passes 2 to setCycleModel, while setSequence passes 1.
		model.setCycleModel(2);
	}

	/**
	 * 设置模型为顺序
	 */
	public void setSequence() {
		model.setCycleModel(1);
	}

	/**
	 * 显示跳步按钮
	 */
	public void showSkipButton() {
		// The skip action is created only once; later calls keep the existing one.
		if (model.getPublicActions().getSkipAction() == null) {
			model.getPublicActions().setSkipAction(new SkipAction());
		}
	}

	/**
	 * 模型责任，切换标题
	 */
	public void wizardModelChanged(WizardEvent event) {
		if (event.getEventType() == WizardEvent.EVENT_STEP_CHANGE) {
			if (event.getModel().getCurStep() != null) {
				setTitle(event.getModel().getCurStep().getTitle());
			}
		}
	}

	public void stepChanged(WizardStepEvent event) {
		// Only type-1 events about the model's current step retitle the dialog; changes to other
		// steps are ignored.
		if (event.getType() == 1) {
			if (event.getStep() == event.getStep().getModel().getCurStep()) {
				setTitle(event.getStep().getTitle());
			}
		}
	}
}
