/*
 * Lays out one wizard page from a single WizardModel: a navigation bar on top, the current step's
 * content in the centre and navigation buttons below. It listens to that model and pushes each
 * step change into all three parts. When steps are inserted, deleted or updated, it refreshes only
 * the bar's step list. gotoErrorPane swaps the centre and bottom for an error view with a back
 * button, and resumeNormalPanel restores the normal parts.
 */
package nc.ui.pub.beans.wizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UIButton;
import nc.ui.pub.beans.UIPanel;

/**
 * <p>
 * WizardContentPanel用来在Wizard中显示步骤的信息<br>
 */

@SuppressWarnings("serial")
public class WizardContentPanel extends UIPanel implements IWizardModelListener {

	/**
	 * WizardContentPanel的序列化版本号。
	 */
	private static final long serialVersionUID = -2494588293604097895L;
	private WizardModel model = null;
	private NavigationButtonBar btnPane = null;
	private NavigationPanel navPane = null;
	private NavigationBar navBar = null;
	private NavigationErrorPanel errorPane = null;
	private JPanel errorBackPane = null;

	/**
	 * WizardPanel 的构造子注解
	 * 
	 * @param model
	 *            nc.ui.pub.beans.wizard.WizardModel
	 */
	public WizardContentPanel(WizardModel model) {
		this.model = model;

		initUI();
	}

	/**
	 * This runs from the constructor, so an overriding createNavigationBar runs before any
	 * subclass field is initialised. Registering as listener comes last, once all three parts
	 * exist for wizardModelChanged to update.
	 */
	protected void initUI() {
		// 设置布局
		setLayout(new BorderLayout());
		// 创建导航bar
		navBar = createNavigationBar(this.model);
		navBar.setPreferredSize(new Dimension(100, 48));
		// 添加到面板
		add(navBar, BorderLayout.NORTH);
		// 创建导航面板
		navPane = new NavigationPanel();
		navPane.setMinimumSize(new Dimension(100, 20));
		// 添加到面板
		add(navPane, BorderLayout.CENTER);
		// 创建按钮面板
		btnPane = new NavigationButtonBar();
		// 添加按钮面板
		add(btnPane, BorderLayout.SOUTH);
		model.addEventListener(this);
	}

	/**
	 * 创建导航bar，用来定制NavigationBar样式，如果仅仅只是想修改NavigationBar的样式，请继承NavigationBar类，
	 * 并在覆盖该方法中返回新的NavigationBar。
	 * 
	 * @param model
	 *            WizardModel
	 * @return NavigationBar
	 */
	public NavigationBar createNavigationBar(WizardModel model) {
		return new NavigationBar(model);
	}

	/**
	 * 导航按钮bar<br>
	 * 
	 * @return
	 */
	public NavigationButtonBar getNavigationButtonBar() {
		return btnPane;
	}

	/**
	 * 获得导航内容面板
	 * 
	 * @return
	 */
	public NavigationPanel getNavigationContentPanel() {
		return navPane;
	}

	/**
	 * 获得导航bar<br>
	 * 
	 * @return
	 */
	public NavigationBar getNavigationBar() {
		return navBar;
	}

	public WizardModel getModel() {
		return model;
	}

	/**
	 * 恢复导航面板<br>
	 */
	public void resumeNormalPanel() {
		// The null checks only matter before the first error view; after that the fields keep the
		// last error parts. Removing a component that is not a child does nothing.
		if (errorPane != null) remove(errorPane);
		if (errorBackPane != null) remove(errorBackPane);
		navBar.setEnabled(true);
		add(navPane, BorderLayout.CENTER);
		add(btnPane, BorderLayout.SOUTH);
		validate();
		repaint();
	}

	/**
	 * 跳转到异常面板<br>
	 * 
	 * @param e
	 */
	public void gotoErrorPane(WizardException e) {
		navBar.setEnabled(false);
		// Each call builds a fresh error panel and back button, and the button's listener calls
		// resumeNormalPanel to swap the normal parts back in.
		errorPane = new NavigationErrorPanel();
		errorBackPane = new UIPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton btn = new UIButton(NCLangRes.getInstance().getStrByID("_beans", "UPP_Beans-000120"));
		errorBackPane.add(btn);
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				resumeNormalPanel();
			}
		});
		remove(navPane);
		remove(btnPane);
		add(errorPane, BorderLayout.CENTER);
		add(errorBackPane, BorderLayout.SOUTH);
		errorPane.setException(e);
		validate();
		repaint();
	}

	/**
	 * 消息处理<br>
	 * 
	 * @param event
	 */
	public void wizardModelChanged(WizardEvent event) {
		if (event.getEventType() == WizardEvent.EVENT_STEP_CHANGE) {
			// With no current step there is nothing to show, so the parts keep their previous
			// state.
			if (event.getModel().getCurStep() == null) return;
			// The bar is given the index within the visible steps, while the buttons and content
			// get the step object itself.
			getNavigationBar().setCurStep(event.getModel().getCurVisibleStepIndex());
			getNavigationBar().setSteps(event.getModel().getVisibleSteps());
			getNavigationBar().repaint();
			getNavigationButtonBar().setCurStep(event.getModel().getCurStep());
			getNavigationContentPanel().setCurStep(event.getModel().getCurStep());
			// The bar is registered on the newly current step so it hears that step's own changes.
			event.getModel().getCurStep().addChangedListener(getNavigationBar());
		} else if (event.getEventType() == WizardEvent.EVENT_STEP_DELETED || event.getEventType() == WizardEvent.EVENT_STEP_INSERT
				|| event.getEventType() == WizardEvent.EVENT_STEP_UPDATE) {
			getNavigationBar().setSteps(event.getModel().getVisibleSteps());
			getNavigationBar().repaint();
		}
	}

	/**
	 * 设置异常处理handler<br>
	 * 
	 * @param exceptionHandler
	 */
	public void setExceptionHandler(IWizardExceptionHandler exceptionHandler) {
		getNavigationBar().setExceptionHandler(exceptionHandler);
	}
}
