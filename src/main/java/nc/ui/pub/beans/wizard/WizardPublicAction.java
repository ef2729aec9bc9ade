/*
 * Holds named slots for the finish, finish-and-continue, cancel, next, previous and skip actions,
 * next to one list of all actions shown by the wizard. Each setter puts the new action at the list
 * position of the old one, or appends it, binds it to the model, and fires a change event through
 * the model. getActions sorts the list by each action's order before returning it. WizardModel
 * calls the two swap methods to trade the next action for finish-and-continue on the last step.
 */
package nc.ui.pub.beans.wizard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import nc.bs.logging.Logger;

/**
 * 向导的公共动作,主要包括取消,完成,上一步,下一步
 * 
 */
public class WizardPublicAction {
	/**
	 * Each slot also appears in the actions list once set through its setter.
	 */
	private FinishAction finishAction = null;
	private FinishAndContinueAction finishAndContinueAction = null;
	private CancelAction cancelAction = null;
	private NextAction nextAction = null;
	private PreAction preAction = null;
	private SkipAction skipAction = null;

	/**
	 * getActions reorders this list in place, so positions change after each call.
	 */
	protected List<WizardAction> actions = new ArrayList<WizardAction>();
	private WizardModel model = null;

	public WizardPublicAction(WizardModel model) {
		super();
		this.model = model;
	}

	public List<WizardAction> getActions() {
		sort(this.actions);
		return this.actions;
	}

	public SkipAction getSkipAction() {
		return this.skipAction;
	}

	public void setSkipAction(SkipAction skipAction) {
		// The old action's index is taken before the slot is overwritten. With list [next, pre]
		// and a skip already set at index 2, a new skip replaces index 2; with no skip yet,
		// indexOf gives -1 and it is appended.
		int index = this.actions.indexOf(this.skipAction);
		this.skipAction = skipAction;
		// The argument must be non-null, since setModel is called on it.
		this.skipAction.setModel(this.model);

		if(index < 0) {
			this.actions.add(skipAction);
		} else {
			this.actions.set(index, skipAction);
		}

		actionChanged();
	}

	/**
	 * 取得完成动作
	 * 
	 * @return
	 */
	public FinishAction getFinishAction() {
		return this.finishAction;
	}

	/**
	 * 设置完成动作
	 * 
	 * @param finishAction
	 */
	public void setFinishAction(FinishAction finishAction) {
		int index = this.actions.indexOf(this.finishAction);
		this.finishAction = finishAction;
		this.finishAction.setModel(this.model);

		if(index < 0) {
			this.actions.add(finishAction);
		} else {
			this.actions.set(index, finishAction);
		}

		actionChanged();
	}

	public void removeFinishAction() {
		// Removes the action from both the list and its slot, then fires a change.
		this.actions.remove(this.finishAction);
		this.finishAction = null;
		actionChanged();
	}

	/**
	 * 取得"完成并继续"动作
	 * 
	 * @return
	 */
	public FinishAndContinueAction getFinishAndContinueAction() {
		return this.finishAndContinueAction;
	}

	/**
	 * 设置"完成并继续"动作
	 * 
	 * @param finishAndContinueAction
	 */
	public void setFinishAndContinueAction(
			FinishAndContinueAction finishAndContinueAction) {
		int index = this.actions.indexOf(this.finishAndContinueAction);
		this.finishAndContinueAction = finishAndContinueAction;
		this.finishAndContinueAction.setModel(this.model);

		if(index < 0) {
			this.actions.add(finishAndContinueAction);
		} else {
			this.actions.set(index, finishAndContinueAction);
		}
		actionChanged();
	}

	public void removeFinishAndContinueAction() {
		this.actions.remove(this.finishAndContinueAction);
		this.finishAndContinueAction = null;
		actionChanged();
	}

	/**
	 * 取得取消动作
	 * 
	 * @return
	 */
	public CancelAction getCancelAction() {
		return this.cancelAction;
	}

	/**
	 * 设置取消动作
	 * 
	 * @param cancelAction
	 */
	public void setCancelAction(CancelAction cancelAction) {
		int index = this.actions.indexOf(this.cancelAction);
		this.cancelAction = cancelAction;

		this.cancelAction.setModel(this.model);
		if(index < 0) {
			this.actions.add(cancelAction);
		} else {
			this.actions.set(index, cancelAction);
		}
		actionChanged();
	}

	public void removeCancelAction() {
		this.actions.remove(this.cancelAction);
		this.cancelAction = null;
		actionChanged();
	}

	/**
	 * 取得下一步
	 * 
	 * @return
	 */
	public NextAction getNextAction() {
		return this.nextAction;
	}

	/**
	 * 设置下一步
	 * 
	 * @param nextAction
	 */
	public void setNextAction(NextAction nextAction) {
		int index = this.actions.indexOf(this.nextAction);
		this.nextAction = nextAction;
		this.nextAction.setModel(this.model);
		if(index < 0) {
			this.actions.add(nextAction);
		} else {
			this.actions.set(index, nextAction);
		}
		actionChanged();
	}

	/**
	 * 取得上一步
	 * 
	 * @return
	 */
	public PreAction getPreAction() {
		return this.preAction;
	}

	/**
	 * 设置上一步
	 * 
	 * @param preAction
	 */
	public void setPreAction(PreAction preAction) {
		int index = this.actions.indexOf(this.preAction);
		this.preAction = preAction;
		this.preAction.setModel(this.model);
		if(index < 0) {
			this.actions.add(preAction);
		} else {
			this.actions.set(index, preAction);
		}
		actionChanged();
	}

	public WizardModel getModel() {
		return this.model;
	}

	public void setModel(WizardModel model) {
		this.model = model;
	}

	/**
	 * 批量设置动作
	 * 
	 * @param aActions
	 */
	public void setActions(List<WizardAction> aActions) {
		// The named slots are left unchanged, so their getters may return actions no longer in the
		// list, and the next/finish-and-continue swaps then find nothing to swap.
		this.actions.clear();
		this.actions.addAll(aActions);

		if(this.model != null) {
			for(WizardAction action : this.actions) {
				action.setModel(this.model);
			}
			actionChanged();
		} else {
			Logger
					.warn("增加此按钮时，WizardActions尚未和WizardModel关联，因此增加的按钮也没有和WizardModel关联");
		}
	}

	/**
	 * 增加一个动作
	 * 
	 * @param action
	 */
	public void addAction(WizardAction action) {

		// Appends by inserting at the current size.
		insertAction(action, this.actions.size());
	}

	/**
	 * 批量增加动作
	 * 
	 * @param aActions
	 */
	public void addActions(List<WizardAction> aActions) {
		if(aActions != null && aActions.size() > 0) {
			// Actions are added as given; unlike setActions, setModel is not called on them here.
			this.actions.addAll(aActions);
			actionChanged();
		}
	}

	/**
	 * 插入动作
	 * 
	 * @param action
	 * @param index
	 */
	public void insertAction(WizardAction action, int index) {

		// List.add throws IndexOutOfBoundsException for an index outside 0 to size.
		this.actions.add(index, action);
		actionChanged();
	}

	/**
	 * 删除一个动作
	 * 
	 * @param action
	 */
	public void deleteAction(WizardAction action) {
		// Fires only when the action was present.
		if(this.actions.remove(action)) {
			actionChanged();
		}
	}

	/**
	 * 删除一个动作
	 * 
	 * @param index
	 */
	public void deleteAction(int index) {
		// List.remove throws IndexOutOfBoundsException for an out-of-range index instead of
		// returning null.
		WizardAction action = this.actions.remove(index);
		if(action != null) {
			actionChanged();
		}
	}

	/**
	 * 清除所有动作
	 * 
	 */
	public void clearActions() {
		this.actions.clear();
		actionChanged();
	}

	/**
	 * Swaps in place without firing an event; if no finish-and-continue action is set, next stays.
	 */
	public void setNextButtonToFinishandcontinueButton() {

		int index = this.actions.indexOf(getNextAction());
		if(index >= 0 && getFinishAndContinueAction() != null) {
			this.actions.set(index, getFinishAndContinueAction());
		}
	}

	public void undoSetNextButtonToFinishandcontinueButton() {

		// Reverses the swap above, also in place and without an event.
		int index = this.actions.indexOf(getFinishAndContinueAction());
		if(index >= 0) {
			this.actions.set(index, getNextAction());
		}
	}

	/**
	 * 如果和某个Model关联,则Action改变的时候,向Model中发送事件
	 * 
	 */
	protected void actionChanged() {
		// Uses the same event code that WizardModel fires on a step change; with no model attached
		// nothing is fired.
		if(this.model != null) {
			WizardEvent event = new WizardEvent(1,
					this.model);
			this.model.fireEvent(event);

		}

	}

	/**
	 * Collections.sort is stable, so equal orders keep their relative positions. Orders 3, 1, 3
	 * become 1, then the first 3, then the second 3.
	 */
	public static void sort(List<WizardAction> actions) {
		Collections
				.sort(actions, new Comparator<WizardAction>() {

					public int compare(WizardAction o1, WizardAction o2) {

						// Comparing instead of subtracting keeps extreme order values from
						// overflowing the result.
						if(o1.getOrder() > o2.getOrder()) {
							return 1;
						} else if(o1.getOrder() < o2.getOrder()) {
							return -1;
						} else {
							return 0;
						}
					}

				});
	}

}
