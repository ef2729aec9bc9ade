/*
 * Keeps an ordered list of wizard steps, tracks the current and previous step, and moves between
 * them on request. Each move picks a target that is both visible and enabled by scanning forward
 * or backward from a clamped index. It may then validate and deactivate the current step, shift
 * current into previous, and adjust the shared WizardPublicAction buttons for the cycle mode.
 * Finally it notifies listeners and activates the new step. Edits to the step list and changes to
 * visibility or enablement also notify listeners through fireEvent, and a separate map carries
 * arbitrary key-value attributes.
 */
package nc.ui.pub.beans.wizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 向导模型类
 * 
 */
public class WizardModel {
	/** 做成直线 */
	public static final int MODE_SINGLE = 1;
	/** 做成环形 */
	public static final int MODE_ROUND = 2;
	/** 当前的步骤 */
	protected WizardStep curStep = null;
	/** 上一个Step */
	protected WizardStep preStep = null;
	/** 所有的步骤 */
	protected List<WizardStep> steps = new ArrayList<WizardStep>();
	/** 模型的动作 */
	protected WizardPublicAction actions = new WizardPublicAction(this);
	/** 事件监听器列表 */
	protected List<IWizardModelListener> listeners = new ArrayList<IWizardModelListener>();
	/** 是否循环 */
	protected int cycleModel = MODE_SINGLE;
	/** 附加属性 */
	protected Map<Object, Object> attrs = new HashMap<Object, Object>();

	public WizardModel() {
		super();
	}

	/**
	 * No listener can be registered yet, so the event fired by setSteps here reaches no one.
	 */
	public WizardModel(List<WizardStep> steps) {
		setSteps(steps);
	}

	/**
	 * 设置步骤
	 * 
	 * @param steps
	 */
	public void setSteps(List<WizardStep> steps) {
		// Clearing first makes this a replacement rather than an append; the caller's list is
		// copied, so later changes to it do not reach the model.
		this.steps.clear();

		this.steps.addAll(steps);
		this.curStep = null;
		// Each step is bound back to this model.
		for(WizardStep step : steps) {
			step.setModel(this);
		}

		WizardEvent event = new WizardEvent(7, this);
		fireEvent(event);
	}

	/**
	 * 返回所有Step步骤
	 * 
	 * @return
	 */
	public List<WizardStep> getSteps() {

		// Returns the live internal list, so edits made through it skip setModel and fire no
		// event.
		return this.steps;
	}

	/**
	 * Counts visible steps up to and including the current one, minus one; enablement is ignored.
	 * With steps A visible, B hidden, C visible and current C, the count reaches 2 and the result
	 * is 1.
	 */
	public int getCurVisibleStepIndex() {
		int visibleIndex = -1;
		int curStepIndex = this.steps.indexOf(this.curStep);
		// With no current step, indexOf gives -1, the loop does not run, and -1 is returned.
		for(int i = 0; i <= curStepIndex; i++) {
			if(this.steps.get(i).isVisible()) {
				visibleIndex++;
			}
		}

		return visibleIndex;
	}

	/**
	 * Builds a new list on each call; hidden steps are dropped, while visible but disabled ones
	 * are kept.
	 */
	public List<WizardStep> getVisibleSteps() {
		List<WizardStep> vSteps = new ArrayList<WizardStep>();

		for(WizardStep step : this.steps) {
			if(step.isVisible()) {
				vSteps.add(step);
			}
		}

		return vSteps;
	}

	/**
	 * 第一步
	 * 
	 * @throws WizardStepValidateException
	 */
	public void firstStep() throws WizardStepValidateException {
		// On a fresh model the current index is -1, so gotoStep takes its forward path and
		// beforeStepChanged skips validation because there is no current step.
		gotoStep(0);
	}

	/**
	 * 最后一步
	 * 
	 */
	public void lastStep() {
		throw new UnsupportedOperationException();
	}

	/**
	 * 下一步
	 * 
	 * @throws WizardStepValidateException
	 */
	public void nextStep() throws WizardStepValidateException {

		int index = this.steps.indexOf(this.curStep);
		// When the current step is last, index + 1 is clamped back onto the current step by
		// getForwardStep.
		gotoStepForward(index + 1);
	}

	/**
	 * 下一步不检验
	 * 
	 */
	public void nextStepWithoutValidate() {

		int curStepIndex = this.steps.indexOf(this.curStep);
		gotoStepForwardNoValidate(curStepIndex + 1);
	}

	/**
	 * 前一步
	 * 
	 * @throws WizardStepValidateException
	 */
	public void preStep() throws WizardStepValidateException {
		int curStepIndex = this.steps.indexOf(this.curStep);

		// Going back never validates; the current step only gets disactive with the target.
		gotoStepBackwardNoValidate(curStepIndex - 1);

	}

	/**
	 * 改变某一步的可视属性
	 * 
	 * @param step
	 */
	public void changeStepVisible(WizardStep step) {
		// Callers call these after flipping the step's flag; both routes end in stepChanged, and a
		// null step is ignored.
		if(step == null) {
			return;
		}
		stepChanged(step);
	}

	public void changeStepEnable(WizardStep step) {
		if(step == null) {
			return;
		}
		stepChanged(step);
	}

	/**
	 * @param step
	 */
	protected void stepChanged(WizardStep step) {
		// If the changed step is the current one, the model leaves it by moving forward without
		// validation; otherwise only the buttons are refreshed and listeners notified.
		if(step == getCurStep()) {
			// 如果当前Step发生了改变
			nextStepWithoutValidate();
		} else {
			// 其他Step发生改变
			doCycleModel();
			WizardEvent event = new WizardEvent(1, this);
			fireEvent(event);
		}
	}

	protected void doStepChange(WizardStep targetStep) {

		// preStep must be captured before curStep is overwritten, because afterStepChanged passes
		// it to active on the new step.
		this.preStep = this.curStep;
		this.curStep = targetStep;
		// Runs after curStep is set, so isLastStep is judged from the new position.
		doCycleModel();

		WizardEvent event = new WizardEvent(1, this);
		fireEvent(event);
	}

	/**
	 * Clamps the start into range, then scans toward index 0. With 4 steps and stepIndex 7, the
	 * scan starts at 3 and checks 3, 2, 1, 0. Returns null for an empty list or when no step at or
	 * before the start is visible and enabled.
	 */
	protected WizardStep getBackwordStep(int stepIndex) {
		if(this.steps.size() == 0) {
			return null;
		}
		if(stepIndex < 0) {
			stepIndex = 0;
		}
		if(stepIndex >= this.steps.size()) {
			stepIndex = this.steps.size() - 1;
		}

		for(int i = stepIndex; i >= 0; i--) {
			WizardStep step = this.steps.get(i);
			if(step.isVisible() && step.isEnable()) {
				return this.steps.get(i);
			}
		}
		return null;

	}

	/**
	 * Same clamping as getBackwordStep but scans toward the end, so stepIndex -2 starts the scan
	 * at 0.
	 */
	protected WizardStep getForwardStep(int stepIndex) {
		if(this.steps.size() == 0) {
			return null;
		}
		if(stepIndex < 0) {
			stepIndex = 0;
		}
		if(stepIndex >= this.steps.size()) {
			stepIndex = this.steps.size() - 1;
		}

		for(int i = stepIndex; i < this.steps.size(); i++) {
			WizardStep step = this.steps.get(i);
			if(step.isVisible() && step.isEnable()) {
				return this.steps.get(i);
			}
		}
		return null;

	}

	/**
	 * 后退到某一步 如果所后退到的Step不可见或者不可用,则找到比它前面的可见而且可用的Step
	 * 
	 * @param stepIndex
	 * @throws WizardStepValidateException
	 */
	public void gotoStepBackward(int stepIndex)
			throws WizardStepValidateException {

		WizardStep nextStep = getBackwordStep(stepIndex);
		if(nextStep == null) {
			return;
		}

		// validate may throw, aborting the move before any state changes; disactive is called only
		// after validate passes.
		beforeStepChanged(nextStep);

		// The target is looked up again so that any visibility or enablement change made during
		// validate or disactive is taken into account.
		nextStep = getBackwordStep(stepIndex);
		if(nextStep == null) {
			return;
		}
		doStepChange(nextStep);

		afterStepChanged();
	}

	/**
	 * 后退到某一步 如果所后退到的Step不可见或者不可用,则找到比它前面的可见而且可用的Step
	 * 
	 * @param stepIndex
	 * @throws WizardStepValidateException
	 */
	public void gotoStepBackwardNoValidate(int stepIndex)
			throws WizardStepValidateException {
		WizardStep nextStep = getBackwordStep(stepIndex);
		if(nextStep == null) {
			return;
		}
		// No validation on this path; the current step is still told which step comes next.
		this.curStep.disactive(nextStep);

		nextStep = getBackwordStep(stepIndex);

		doStepChange(nextStep);

		afterStepChanged();

	}

	/**
	 * 向前行进到某一步
	 * 
	 * @param stepIndex
	 * @throws WizardStepValidateException
	 */
	public void gotoStepForward(int stepIndex)
			throws WizardStepValidateException {

		WizardStep nextStep = getForwardStep(stepIndex);
		if(nextStep == null) {
			return;
		}
		beforeStepChanged(nextStep);

		// Looked up again after the current step's validate and disactive, as in gotoStepBackward.
		nextStep = getForwardStep(stepIndex);

		doStepChange(nextStep);
		afterStepChanged();

	}

	public void gotoStepForwardNoValidate(int stepIndex) {

		WizardStep nextStep = getForwardStep(stepIndex);
		if(nextStep == null) {
			return;
		}
		this.curStep.disactive(nextStep);

		nextStep = getForwardStep(stepIndex);

		doStepChange(nextStep);
		afterStepChanged();
	}

	/**
	 * 跳到某一步 如果所跳到的Step不可见或者不可用,则先找到比它后面的可见而且可用的Step；如果找不到，则再找到比它前面的可见而且可用的Step
	 * 
	 * @param stepIndex
	 * @throws WizardStepValidateException
	 */
	public void gotoStep(int stepIndex) throws WizardStepValidateException {
		int curStep = getCurStepIndex();
		// A target below the current index goes through the forward no-validate path and returns;
		// otherwise the validated path runs, searching forward first and falling back to backward.
		if(stepIndex < curStep) {
			gotoStepForwardNoValidate(stepIndex);
			return;
		}

		WizardStep nextStep = getForwardStep(stepIndex);
		if(nextStep == null) {
			// 找不到后面的可见且可用的Step,则寻找前面的Step
			nextStep = getBackwordStep(stepIndex);
		}

		if(nextStep == null) {
			return;
		}

		beforeStepChanged(nextStep);

		// The same forward-then-backward search is repeated after beforeStepChanged, which may
		// have changed step flags.
		nextStep = getForwardStep(stepIndex);
		if(nextStep == null) {
			// 找不到后面的可见且可用的Step,则寻找前面的Step
			nextStep = getBackwordStep(stepIndex);
		}

		doStepChange(nextStep);

		afterStepChanged();
	}

	protected void beforeStepChanged(WizardStep nextStep)
			throws WizardStepValidateException {
		// With no current step, as before the first move, nothing is validated or deactivated.
		WizardStep step = getCurStep();
		if(step != null) {
			step.validate();
			step.disactive(nextStep);
		}
	}

	protected void afterStepChanged() {
		WizardStep step = getCurStep();
		if(step != null) {
			step.active(this.preStep);
		}

	}

	protected void doCycleModel() {
		// In round mode the next button becomes finish-and-continue on the last reachable step and
		// is swapped back elsewhere; in single mode finish-and-continue is removed from the action
		// list in both cases, and deleteAction fires only if it was present.
		if(isLastStep()) {
			if(getCycleModel() == MODE_ROUND) {
				this.actions.setNextButtonToFinishandcontinueButton();
			} else {
				this.actions.deleteAction(this.actions
						.getFinishAndContinueAction());
			}
		} else {
			if(getCycleModel() == MODE_ROUND) {
				this.actions.undoSetNextButtonToFinishandcontinueButton();
			} else {
				this.actions.deleteAction(this.actions
						.getFinishAndContinueAction());
			}
		}

	}

	/**
	 * True when no later step is both enabled and visible. With steps A, B hidden, C disabled and
	 * current A, the loop finds nothing and returns true; it returns false when there is no
	 * current step.
	 */
	private boolean isLastStep() {
		if(this.curStep == null) {
			return false;
		}

		// 这步后面是否有可见,可用的节点
		boolean isLastStep = true;
		int curStepIndex = this.steps.indexOf(this.curStep);
		for(int i = curStepIndex + 1; i < getStepsCount(); i++) {
			WizardStep step = getSteps().get(i);
			if(step.isEnable() && step.isVisible()) {
				isLastStep = false;
				break;

			}
		}

		return isLastStep;
	}

	public void insertStep(WizardStep step, int index) {
		step.setModel(this);
		// List.add throws IndexOutOfBoundsException for an index outside 0 to size; curStep is
		// held by reference, so it stays current while its index shifts.
		this.steps.add(index, step);
		WizardEvent event = new WizardEvent(6, this);
		fireEvent(event);

	}

	/**
	 * 删除一个Step
	 * 
	 * @param step
	 */
	public void deleteStep(WizardStep step) {

		// An event is fired only when the step was actually in the list.
		if(this.steps.remove(step)) {
			WizardEvent event = new WizardEvent(5, this);
			fireEvent(event);
		}

	}

	/**
	 * 删除一个Step
	 * 
	 * @param stepIndex
	 */
	public void deleteStep(int stepIndex) {
		// Out-of-range indices are ignored silently.
		if((stepIndex < 0) || (stepIndex >= this.steps.size())) {
			return;
		}
		if(this.steps.remove(stepIndex) != null) {
			WizardEvent event = new WizardEvent(5, this);
			fireEvent(event);
		}
	}

	/**
	 * 返回所有步骤个数
	 * 
	 * @return
	 */
	public int getStepsCount() {
		return this.steps.size();
	}

	/**
	 * 取得公共的动作
	 * 
	 * @return
	 */
	public WizardPublicAction getPublicActions() {
		return this.actions;
	}

	public void setActions(WizardPublicAction actions) {
		this.actions = actions;
	}

	/**
	 * 设置动作循环方式
	 * 
	 * @param cycleModel MODE_SINGLE 或 MODE_ROUND
	 */
	public void setCycleModel(int cycleModel) {
		this.cycleModel = cycleModel;
	}

	public int getCycleModel() {
		return this.cycleModel;
	}

	protected void fireEvent(WizardEvent event) {
		// Iterating over a snapshot lets a listener add or remove listeners during dispatch
		// without disturbing the loop.
		IWizardModelListener[] listenerArray = this.listeners
				.toArray(new IWizardModelListener[0]);
		for(IWizardModelListener listener : listenerArray) {
			listener.wizardModelChanged(event);
		}
	}

	public int getCurStepIndex() {
		if(this.steps != null) {
			// With no current step, indexOf(null) yields -1.
			return this.steps.indexOf(this.curStep);
		} else {
			return -1;
		}
	}

	public WizardStep getCurStep() {
		return this.curStep;
	}

	public WizardStep getPreStep() {
		return this.preStep;
	}

	public int getPreVisibleStepIndex() {

		// Position of the previous step in the full list, with hidden steps counted; -1 when there
		// is none.
		return this.steps.indexOf(this.preStep);

	}

	public void addEventListener(IWizardModelListener listener) {
		this.listeners.add(listener);
	}

	public void removeEventListener(IWizardModelListener listener) {
		this.listeners.remove(listener);
	}

	/**
	 * 向模型中加入属性
	 * 
	 * @param key
	 * @param attr
	 */
	public void putAttr(Object key, Object attr) {
		this.attrs.put(key, attr);
	}

	public Object getAttr(Object key) {
		return this.attrs.get(key);
	}

	public void clearAttrs() {
		this.attrs.clear();
	}

}
