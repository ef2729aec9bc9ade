/*
 * Builds sample wizard dialogs on a common five-step base and lets main pick one to show. Each
 * builder starts from getBasicWD and then adds one feature: custom buttons, cyclic navigation,
 * per-step validators and listeners, run-time step editing or step activation hints. The run-time
 * buttons insert, delete, retitle, enable or hide steps. main offers seven choices in a selection
 * dialog, maps the chosen label to its builder and shows the resulting dialog.
 */
package nc.ui.pub.beans.wizard;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import nc.bs.logging.Logger;
import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.pub.beans.UILabel;
import nc.ui.pub.beans.UIPanel;

/**
 * <p>
 * 用法示例:
 * 演示了 循环步骤，自定义按钮，动态修改步骤，步骤显示及隐藏，有效性校验，
 * 步骤激活及失活等功能的用法<br>
 * 
 * 使用步骤:
 * <li>
 * 对于如何设置模型对应的默认步骤。
 * 		<li>
 * 			可通过在构造子中直接传入步骤列表
 * 		<li>
 * 			可在程序中通过wizarddialog的model获取
 * <li>
 * 对于定制段按钮
 * 		<li>
 * 			调用wizarddialog的addactions添加自定义按钮
 * <li>
 * 动态修改步骤：
 * 设置步骤中的组件及其他属性可以参照方法getDynamicChangeStepWD来查看
 */

public class WizardDialogDemo {

	/**
	 * Creates five steps whose titles and descriptions join a localized prefix, the one-based
	 * number i + 1 and a localized suffix. The panel text uses the same prefix and number.
	 */
	private List<WizardStep> getSteps() {
		List<WizardStep> steps = new ArrayList<WizardStep>();
		for (int i = 0; i < 5; i++) {
			WizardStep step = new WizardStep();
			step.setTitle(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000000") + (i + 1) + NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000001"));
			step.setDescription(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000000") + (i + 1) + NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000002"));
			step.setComp(new WizardStepPanel(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000000") + (i + 1)
					+ NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000001")));
			steps.add(step);
		}
		return steps;
	}

	/**
	 * Returns two new actions with an empty doAction, so pressing them does nothing. Each call
	 * builds new instances.
	 */
	private List<WizardAction> getCustBtns() {
		List<WizardAction> actions = new ArrayList<WizardAction>();
		for (int i = 0; i < 2; i++) {
			WizardAction action = new WizardAction() {
				private static final long serialVersionUID = 8227327706275521564L;

				protected void doAction(ActionEvent e) {

				}
			};
			action.setBtnName(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000003"));

			actions.add(action);
		}
		return actions;
	}

	/**
	 * 基本模型<br>
	 * 
	 * @return
	 */
	public WizardDialog getBasicWD() {
		// The five steps are set on the model, and firstStep runs inside the constructor.
		WizardDialog dlg = new WizardDialog(null, getSteps(), null);
		dlg.setSize(600, 400);// 修改向导窗口的默认大小
		return dlg;
	}

	public WizardDialog getCustBtnsWD() {
		WizardDialog dlg = getBasicWD();
		// getCustBtns is called three times, so the two actions added to the public set and the
		// ones attached to steps 0 and 1 are all separate objects. Each step gets the first action
		// of its own fresh list.
		dlg.getModel().getPublicActions().addActions(getCustBtns());
		// 将自定义按钮添加到前两个步骤中
		List<WizardStep> steps = dlg.getModel().getSteps();
		steps.get(0).addAction(getCustBtns().get(0));
		steps.get(1).addAction(getCustBtns().get(0));
		return dlg;
	}

	/**
	 * 获得循环wizard dialog的例子<br>
	 * 
	 * @return
	 */
	public WizardDialog getRoundStepsWD() {
		WizardDialog dlg = getBasicWD();
		// Same dialog, with setRound passing 2 to the model's cycle setting.
		dlg.setRound();
		return dlg;
	}

	/**
	 * 获得有校验及步骤响应的wizard dialog的例子<br>
	 * 
	 * @return
	 */
	public WizardDialog getValidAndSaveWD() {
		WizardDialog dlg = getBasicWD();
		// 校验函数
		List<WizardStep> steps = dlg.getModel().getSteps();
		// Every step gets a validator and a listener. The validator checks the title of the
		// model's current step, found by getCurStepIndex, rather than the captured step.
		for (final WizardStep step : steps) {
			step.addValidator(new IWizardStepValidator() {
				public void validate(JComponent comp, WizardModel model) throws WizardStepValidateException {
					WizardStepPanel pane = (WizardStepPanel) comp;
					String title = model.getSteps().get(model.getCurStepIndex()).getTitle();
					// A step is valid only while its panel value equals the title; an untouched
					// step fails, since its field starts empty.
					if (pane.getValue().equals(title)) {
						// 表示有效
						return;
					}
					WizardStepValidateException e = new WizardStepValidateException();
					e.addMsg("error", NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000004"));
					throw e;
				}
			});

			step.addListener(new IWizardStepListener() {
				public void stepActived(WizardStepEvent event) {
				}

				public void stepDisactived(WizardStepEvent event) {
					// On leaving a step, its panel value is formatted into a localized message and
					// stored on the step under the key value.
					step.putAttr("value", NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000005", null, new String[] { ((WizardStepPanel) step.getComp()).getValue() }));
				}
			});
		}

		return dlg;
	}

	/**
	 * 动态修改步骤的WIZARD<br>
	 * 该方法包含<br>
	 * 1:自定义按钮<br>
	 * 2:动态插入、删除步骤例子<br>
	 * 3:步骤显示隐藏例子<br>
	 * 
	 * @return
	 */
	public WizardDialog getDynamicChangeStepWD() {
		WizardDialog dlg = getBasicWD();
		// 可改变大小
		dlg.setResizable(true);
		List<WizardStep> steps = dlg.getModel().getSteps();
		// Every step's component gets the same eight buttons, each acting on the model through the
		// captured step.
		for (final WizardStep step : steps) {

			// Buttons are added straight to the step's component, so they appear inside each
			// step's own page.
			JButton btn = new JButton(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000006"));
			btn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						step.getModel().gotoStepForward(2);
					} catch (WizardStepValidateException e1) {
					}
				}
			});
			step.getComp().add(btn);

			JButton btn2 = new JButton(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000007"));
			btn2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					WizardStep nstep = new WizardStep();
					nstep.setComp(new UILabel(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000008")));
					// Each press inserts one more step at index 2 of the full list, pushing later
					// steps down.
					step.getModel().insertStep(nstep, 2);
				}
			});
			step.getComp().add(btn2);

			JButton btn3 = new JButton(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000009"));
			btn3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					WizardStep nstep = new WizardStep();
					nstep.setComp(new UILabel(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000008")));
					// Each press removes the step currently at index 2, so repeated presses remove
					// successive steps.
					step.getModel().deleteStep(2);
				}
			});
			step.getComp().add(btn3);

			JButton btn4 = new JButton(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000010"));
			btn4.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Replaces the component of the step that is current when pressed, not of the
					// step that owns the button.
					step.getModel().getCurStep().setComp(new UILabel(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000011")));
				}
			});
			step.getComp().add(btn4);

			JButton btn5 = new JButton(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000012"));
			btn5.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// get(2) reads the list from getSteps, not the visible steps, and throws
					// IndexOutOfBoundsException if fewer than three steps remain.
					step.getModel().getSteps().get(2).setComp(new UILabel(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000013")));
				}
			});
			step.getComp().add(btn5);

			JButton btn6 = new JButton(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000014"));
			btn6.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					WizardStep curStep = step.getModel().getCurStep();
					// Edits the step that is current when pressed, whichever page the button sits
					// on.
					curStep.setDescription(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000015"));
					curStep.setTitle(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000016"));
				}
			});
			step.getComp().add(btn6);

			JButton btn7 = new JButton(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000017"));
			btn7.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					WizardStep curStep = step.getModel().getCurStep();
					// Flips the enabled flag of whichever step is current, not necessarily the
					// step that owns this button.
					curStep.setEnable(!curStep.isEnable());
				}
			});
			step.getComp().add(btn7);

			JButton btn8 = new JButton(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000018"));
			btn8.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Unlike btn7, this toggles the step that owns the button, not the current
					// one.
					step.setVisible(!step.isVisible());
				}
			});
			step.getComp().add(btn8);

		}
		return dlg;
	}

	public WizardDialog getDynamicStepAndPane() {
		WizardDialog dlg = getBasicWD();
		List<WizardStep> steps = dlg.getModel().getSteps();
		// Only the second step, at index 1, gets the redirecting listener.
		WizardStep step = steps.get(1);
		step.addListener(new IWizardStepListener() {

			public void stepActived(WizardStepEvent event) {
			}

			public void stepDisactived(final WizardStepEvent event) {
				// Leaving step 1 always jumps to index 3, once the current step change is over; a
				// validation failure is only logged at debug level.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						try {
							event.getStep().getModel().gotoStep(3);
						} catch (WizardStepValidateException e) {
							Logger.debug(e);
						}
					}
				});
				UIPanel pane = new UIPanel(new BorderLayout());
				pane.add(new UILabel(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000019")));
				// Step 3's component is replaced before the jump, using the full step list.
				event.getStep().getModel().getSteps().get(3).setComp(pane);
			}
		});
		return dlg;
	}

	public static void main(String[] args) {
		int a = 2, b = 4, c = 8, d = 6;

		List<String> demos = new ArrayList<String>();
		demos.add(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000020"));
		demos.add(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000021"));
		demos.add(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000022"));
		demos.add(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000023"));
		demos.add(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000024"));
		demos.add(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000025"));
		demos.add(NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000026"));
		// If this returns null, no demo is built and nothing is shown.
		String demo = (String) MessageDialog.showSelectDlg(null, NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000027"),
				NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000027"), demos.toArray(), 10);
		WizardDialog dlg = null;
		WizardDialogDemo t = new WizardDialogDemo();
		if (demo != null) {
			// The choice is matched against the labels in list order, so each of the seven labels
			// selects one builder. If two labels were equal, the first would win.
			if (demo.equals(demos.get(0))) {
				dlg = t.getBasicWD();
			} else if (demo.equals(demos.get(1))) {
				dlg = t.getRoundStepsWD();
			} else if (demo.equals(demos.get(2))) {
				dlg = t.getCustBtnsWD();
			} else if (demo.equals(demos.get(3))) {
				dlg = t.getValidAndSaveWD();
			} else if (demo.equals(demos.get(4))) {
				dlg = t.getDynamicChangeStepWD();
			} else if (demo.equals(demos.get(5))) {
				dlg = t.getDynamicStepAndPane();
			} else if (demo.equals(demos.get(6))) {
				dlg = t.getActiveAndUnactiveWD();
			}

		}
		// dlg stays null when no choice was made or the label matched none, and then nothing is
		// shown.
		if (dlg != null) dlg.setVisible(true);
	}

	private WizardDialog getActiveAndUnactiveWD() {
		WizardDialog dlg = getBasicWD();
		List<WizardStep> steps = dlg.getModel().getSteps();
		// Every step shows a hint with its title each time it is activated and each time it is
		// deactivated.
		for (final WizardStep step : steps) {
			step.addListener(new IWizardStepListener() {

				public void stepActived(WizardStepEvent event) {
					MessageDialog.showHintDlg(null, "xx", NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000028", null,
							new String[] { event.getStep().getTitle() }));
				}

				public void stepDisactived(WizardStepEvent event) {
					MessageDialog.showHintDlg(null, "xx", NCLangRes.getInstance().getStrByID("riart_wizarddialog", "WizardDialogDemo-000029", null,
							new String[] { event.getStep().getTitle() }));
				}
			});
		}

		return dlg;
	}
}
