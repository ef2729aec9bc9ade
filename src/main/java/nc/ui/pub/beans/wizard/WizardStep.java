/*
 * Holds the state of one wizard page: its title, description, component, enable and visible flags,
 * validators, private actions and a free attribute map. Setters compare the new value with the
 * current one and act only on a change. Title, description and component changes go to the
 * changed-listeners through fireStepEvent, while enable and visible changes are handed to the
 * model. The package-private active and disactive tell the step listeners which step came before
 * or comes next. getActions merges the model's public actions with this step's own, and validate
 * runs the validators against the component.
 */
package nc.ui.pub.beans.wizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import nc.bs.logging.Logger;

/**
 * Wizard的单个页面<br>
 */
public class WizardStep{

	protected String title = null;

	protected String description = null;

	/**
	 * Page content; setComp ignores null, so once set it can be replaced but never cleared.
	 */
	protected JComponent comp = null;

	protected boolean isEnable = true;

	protected boolean isVisible = true;

	/**
	 * Set only through the package-private setModel and null until then, while getActions needs it
	 * non-null.
	 */
	protected WizardModel model = null;

	protected List<IWizardStepValidator> validators = new ArrayList<IWizardStepValidator>();

	/**
	 * Stepp的监听器，用于向StepPanel提交事件
	 */
	protected List<IWizardStepListener> listeners = new ArrayList<IWizardStepListener>();

	/**
	 * 用于监听Step的属性变化
	 */
	protected List<IWizardStepChangedListener> changedListeners = new ArrayList<IWizardStepChangedListener>();

	/**
	 * 私有的动作
	 */
	protected List<WizardAction> privateActions = new ArrayList<WizardAction>();

	/**
	 * Free key-value store for callers with HashMap rules, so a missing key reads as null.
	 */
	protected Map<Object, Object> attrs = new HashMap<Object, Object>();

	/**
	 * Receives WizardStepExceptions thrown by step listeners during activation changes; when it is
	 * null they are only logged.
	 */
	protected IWizardExceptionHandler exceptionHandler = null;

	public void putAttr(Object key, Object value) {
		attrs.put(key, value);
	}

	public Object getAttr(Object key) {
		return attrs.get(key);
	}

	public void clearAttrs() {
		attrs.clear();
	}

	/**
	 * Builds one event carrying the previous step and passes it to each listener in order. A
	 * WizardStepException from one listener is logged and handed to the handler, and the loop goes
	 * on to the rest; other exceptions are not caught and stop the loop.
	 */
	void active(WizardStep preStep) {
		WizardStepEvent ev = new WizardStepEvent(WizardStepEvent.EVENT_STEP_ACTIVED, this);
		ev.setPreStep(preStep);
		for (IWizardStepListener lsn : listeners) {
			try {
				lsn.stepActived(ev);
			} catch (WizardStepException e) {
				Logger.error(e);
				if (exceptionHandler != null)
					exceptionHandler.handleException(e);
			}
		}
	}

	/**
	 * Same pattern as active for leaving the step, except that the event carries the step being
	 * moved to instead of the previous one.
	 */
	void disactive(WizardStep nextStep) {
		WizardStepEvent ev = new WizardStepEvent(WizardStepEvent.EVENT_STEP_DISACTIVED, this);
		ev.setNextStep(nextStep);
		for (IWizardStepListener lsn : listeners) {
			try {
				lsn.stepDisactived(ev);
			} catch (WizardStepException e) {
				Logger.error(e);
				if (exceptionHandler != null)
					exceptionHandler.handleException(e);
			}
		}
	}

	public WizardModel getModel() {
		return model;
	}

	void setModel(WizardModel model) {
		this.model = model;
	}

	public JComponent getComp() {
		return comp;
	}

	public void setComp(JComponent comp) {
		if (comp == null)
			return;
		// Compares by reference, so an equal but distinct component still counts as a change and
		// fires EVENT_PANEL_CHANGED.
		if (this.comp == null || this.comp != comp) {
			this.comp = comp;
			fireStepEvent(WizardStepEvent.EVENT_PANEL_CHANGED);
		}

	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		// A null current title always counts as a change, so the first call fires even when passed
		// null; after that, equal strings fire nothing.
		if (this.title == null || !this.title.equals(title)) {
			this.title = title;
			fireStepEvent(WizardStepEvent.EVENT_TITLE_CHANGED);
		}

	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		// Null is stored as the empty string. Because the field starts null, the first call fires
		// even for null input, while a later null after "" fires nothing.
		if (description == null)
			description = "";
		if (!description.equals(this.description)) {
			this.description = description;
			fireStepEvent(WizardStepEvent.EVENT_DESCRIPTION_CHANGED);
		}
	}

	public boolean isEnable() {
		return isEnable;
	}

	public void setEnable(boolean isEnable) {
		// Unlike the title and description setters, no changed-listener event is fired here. The
		// change reaches others only through the model, and with no model attached it is kept
		// silently.
		if (this.isEnable != isEnable) {
			this.isEnable = isEnable;
			if (model != null)
				// 检查当前的Step是否为当前的Step，如果是则刷新界面
				model.changeStepEnable(this);
		}
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		// Same pattern as setEnable: only a real change is passed on, and only to the model.
		if (this.isVisible != isVisible) {
			this.isVisible = isVisible;
			if (model != null)
				// 检查当前的Step是否为当前的Step，如果是则刷新界面
				model.changeStepVisible(this);
		}

	}

	/**
	 * Returns the live list, not a copy, so edits made through it change what validate runs.
	 */
	public List<IWizardStepValidator> getValidators() {
		return validators;
	}

	/**
	 * Copies into the existing list, so references taken from getValidators stay current; a null
	 * argument throws only after the old entries are cleared.
	 */
	public void setValidators(List<IWizardStepValidator> validators) {
		this.validators.clear();
		this.validators.addAll(validators);
	}

	public void addValidator(IWizardStepValidator validator) {
		this.validators.add(validator);
	}

	public void removeChangedListener(IWizardStepChangedListener changedListener) {
		// Removes the first equal entry; an absent listener is only logged as a warning.
		if(!this.changedListeners.remove(changedListener))
			Logger.warn("要删除的IWizardStepChangedListener不存在");
	}
	
	public void removeAllChangedListeners() {
		this.changedListeners.clear();
	}

	public List<IWizardStepChangedListener> getChangedListener() {
		return changedListeners;
	}

	public void addChangedListener(IWizardStepChangedListener changedListener) {
		// Skips duplicates, unlike addListener, so each changed-listener is called once per
		// change.
		if(!this.changedListeners.contains(changedListener))
			this.changedListeners.add(changedListener);			
	}

	public List<IWizardStepListener> getListeners() {
		return listeners;
	}

	public void setListeners(List<IWizardStepListener> listeners) {
		this.listeners.clear();
		this.listeners.addAll(listeners);
	}

	public void addListener(IWizardStepListener listener) {
		listeners.add(listener);
	}

	public void addAction(WizardAction action) {
		// The model may still be null here; getActions later attaches it to any private action
		// that has none.
		action.setModel(model);
		this.privateActions.add(action);
	}

	public void removeAction(WizardAction action) {
		this.privateActions.remove(action);
	}

	public IWizardExceptionHandler getExceptionHandler() {
		return exceptionHandler;
	}

	public void setExceptionHandler(IWizardExceptionHandler exceptionHandler) {
		this.exceptionHandler = exceptionHandler;
	}

	/**
	 * Needs a non-null model. Example: two public and one private action give a new list of three,
	 * ordered by WizardPublicAction.sort; the list is fresh, so editing it changes neither source.
	 */
	public List<WizardAction> getActions() {
		List<WizardAction> allActions = new ArrayList<WizardAction>();
		allActions.addAll(model.getPublicActions().getActions());
		for (WizardAction act : this.privateActions)
			if (act.getModel() == null)
				act.setModel(model);
		allActions.addAll(this.privateActions);
		WizardPublicAction.sort(allActions);
		return allActions;
	}

	/**
	 * 把把本Step中的所有验证器进行验证
	 *
	 * @throws WizardStepValidateException
	 */
	public void validate() throws WizardStepValidateException {
		// Validators run in list order, and the first one that throws stops the rest and passes
		// its exception to the caller.
		for (IWizardStepValidator vali : validators) {
			vali.validate(this.getComp(), model);
		}
	}

	protected void fireStepEvent(int type) {
		/* 通知监听器执行操作 */
		for (IWizardStepChangedListener listener : this.changedListeners) {
			// Each listener gets a fresh event, so one listener changing the event's type or step
			// does not affect the next.
			listener.stepChanged(new WizardStepEvent(type, this));
		}
	}

}
