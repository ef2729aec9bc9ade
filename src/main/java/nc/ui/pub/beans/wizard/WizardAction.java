/*
 * Base class for wizard buttons and menu items built on Swing's AbstractAction: subclasses supply
 * doAction, and actionPerformed wraps it with interceptors, listeners and exception handling. Each
 * event runs every interceptor's beforeAction, where any false aborts the event, then doAction,
 * then every listener, then every afterAction. Exceptions thrown in these steps go to
 * handleException, which logs them and passes them on to a pluggable handler when one is set.
 * Setting a model registers the action as its listener, so its enabled state is recomputed from
 * isActionEnable on each model change; button texts and codes are kept as AbstractAction key/value
 * properties.
 */
package nc.ui.pub.beans.wizard;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;

import nc.bs.logging.Logger;
import nc.vo.ml.NCLangRes4VoTransl;

/**
 * 向导引导Action，该类适用于向导的各个按钮及菜单，处理各类事件。
 * 该类除实现{@link #doAction(ActionEvent)}外，在
 * {@linkplain nc.ui.pub.beans.wizard.WizardAction#actionPerformed(ActionEvent) }
 * 方法中调用了拦截器及监听器，供不同的情况进行特殊处理 
 * <p>
 */
public abstract class WizardAction extends AbstractAction implements
        IWizardModelListener {
    private static final long serialVersionUID = 6130148265265798038L;
    
    /**
     * 属性名称
     */
    public static final String BUTTON_NAME="ButtonName",
    		BUTTON_CHINA_NAME="BtnChinaName",DISPLAY_HOT_KEY="DisplayHotkey";

    /**
     * Action操作的向导模型
     */
    protected WizardModel model = null;

    /**
     * Action的拦截器
     */
    protected List<IWizardActionInterceptor> interceptors = new ArrayList<IWizardActionInterceptor>();

    /**
     *Action的监听器
     */
    protected List<IWizardActionListener> listeners = new ArrayList<IWizardActionListener>();
    
    /**
     * Action的异常处理器
     */
    protected IWizardExceptionHandler exceptionHandler = null;
    
    /**
     * Defaults to 1; this class only stores it, through getOrder and setOrder.
     */
    protected float order=1;


    /**
     * Leaves model null, so no model events reach this action until setModel is called.
     */
    public WizardAction() {
        super();
    }

    /**
     * @param model
     */
    public WizardAction(WizardModel model) {
        // Goes through setModel so the action also registers as the model's listener.
        this.setModel(model);
    }

    /**
     * 增加一个拦截器，Action将会在处理本身前和处理完成后分别调用所有拦截器
     *
     * @param interceptor
     */
    public void addInterceptor(IWizardActionInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    /**
     * @return the interceptors
     */
    public List<IWizardActionInterceptor> getInterceptors() {
        return this.interceptors;
    }

    /**
     * 设置本Action的拦截器
     *
     * @param interceptors
     *            the interceptors to set
     */
    public void setInterceptors(
            List<IWizardActionInterceptor> interceptors) {
        // Stores the given list itself, replacing any interceptors added before; getInterceptors
        // returns that same live list.
        this.interceptors = interceptors;
    }

    /**
     * 增加一个Action监听器
     *
     * @param listener
     */
    public void addListener(IWizardActionListener listener) {
        this.listeners.add(listener);
    }

    /**
     * @return the listeners
     */
    public List<IWizardActionListener> getListeners() {
        return this.listeners;
    }

    /**
     * 设置本Action的监听器
     *
     * @param listeners
     *            the listeners to set
     */
    public void setListeners(List<IWizardActionListener> listeners) {
        // Stores the given list itself, replacing any listeners added through addListener.
        this.listeners = listeners;
    }

    /**
     * 
     * 本方法在调用了拦截前后的各个拦截器的方法，其调用顺序如下
     * 
     * 1.调用已注册的所有的{@link nc.ui.pub.beans.wizard.IWizardActionInterceptor#beforeAction(WizardModel, ActionEvent)} 方法，
     * 如果返回为false，则拦截此次事件并停止往下执行; 
     * 2.调用本类的{@link #doAction(ActionEvent)} 方法; 
     * 3.调用已注册的所有监听器{@link nc.ui.pub.beans.wizard.IWizardActionListener#wizardActionPerformed(WizardActionEvent)}方法
     * 4.调用已注册的所有的{@link nc.ui.pub.beans.wizard.IWizardActionInterceptor#afterAction(WizardModel, ActionEvent)}方法，
     * 
     *
     */
    public void actionPerformed(ActionEvent e) {
        // An interceptor returning false stops the event immediately: later interceptors,
        // doAction, listeners and all afterAction calls are skipped. Example: with interceptors A
        // then B, if A returns false, B.beforeAction never runs.
        try {
            for (IWizardActionInterceptor interceptor : this.interceptors) {
                if (!interceptor.beforeAction(model, e)) {
                    return;
                }
            }
            doAction(e);
            this.fireActionEvent(new WizardActionEvent(e, model));
            // afterAction runs only when doAction and every listener completed without throwing.
            for (IWizardActionInterceptor interceptor : this.interceptors) {
                interceptor.afterAction(model, e);
            }
        } catch (WizardStepValidateException ex) {
            this.handleException(ex);
        } catch (WizardActionIntercepterException ex) {
            this.handleException(ex);
        }catch (WizardActionException ex) {
            this.handleException(ex);
        }catch (Exception ex) {
            // Any other exception is wrapped, so the handler always receives a WizardException,
            // carrying a localized message paired with the original exception's text.
            WizardException ee=new WizardException(ex);
            ee.addMsg(NCLangRes4VoTransl.getNCLangRes().getStrByID("_beans",
            "UPP_Beans-000121"), ex.getMessage());
            this.handleException(ee);
        }
    }

    /**
     * @param ex
     */
    protected void handleException(WizardException ex) {
        // Logging happens in every case; without an exception handler set, the error is only
        // logged.
        Logger.error(ex);
        if(this.exceptionHandler!=null){
            this.exceptionHandler.handleException(ex);
        }
    }

    /**
     * @param actionEvent
     * @throws WizardActionException
     */
    protected void fireActionEvent(WizardActionEvent actionEvent)
            throws WizardActionException {
        // Listeners run in registration order; the first one that throws stops the rest, and
        // afterAction is then skipped.
        for (IWizardActionListener listener : this.listeners) {
            listener.wizardActionPerformed(actionEvent);
        }
    }

    /**
     * 执行调用的Action的方法 对于向导 要实现doAction方法，实现该操作时，在向导集合中，可通过model获
     * 取向导集合中共享的数据，然后通过getSelectedCard获取当前选中的面板，通过 setSelectedCard改变当前选
     * 中的面板。
     *
     * @param e
     *            actionPerformed的方法参数
     * @throws WizardActionException
     * @throws WizardStepValidateException
     */
    protected abstract void doAction(ActionEvent e)
            throws WizardActionException,WizardStepValidateException;

    /**
     * 取得按钮的显示名称
     */
    public String getBtnName() {
        return (String) this.getValue(BUTTON_NAME);
    }

    /**
     * 设置对应按钮的Name
     */
    public void setBtnName(String btnName) {
    	this.putValue(BUTTON_NAME, btnName);
        // Setting NAME as well lets standard Swing buttons built from this action show the same
        // text.
        this.putValue(NAME, btnName);//兼容正常的Action处理
    }

    /**
     * 取得按钮的热键
     */
    public String getDisplayHotKey() {
        return (String) this.getValue(DISPLAY_HOT_KEY);
    }

    /**
     * 设置按钮的热键
     */
    public void setDisplayHotKey(String displayHotKey) {
       this.putValue(DISPLAY_HOT_KEY,displayHotKey);
    }

    /**
     * 取得按钮的中文名称
     */
    public String getBtnChinaName() {
        return (String) this.getValue(BUTTON_CHINA_NAME);
    }

    /**
     * 设置对应按钮的中文名称，同时设为编码
     */
    public void setBtnChinaName(String btnChinaName) {
    	this.putValue(BUTTON_CHINA_NAME, btnChinaName);
        // The Chinese name also becomes the Code property, replacing any earlier setCode value.
        this.setCode(btnChinaName);
    }

    /**
     * 设置编码
     */
    public void setCode(String code) {
        this.putValue("Code", code);
    }

    /**
     * @return the model
     */
    public WizardModel getModel() {
        return this.model;
    }

    /**
     * @param model
     *            the model to set
     */
    public void setModel(WizardModel model) {
        this.model = model;
        // A null model is accepted with a warning; the action then gets no model events and keeps
        // its current enabled state.
        if (this.model==null) {
            Logger.warn("向导按钮设置的WizardModel为null，此Action不能操纵WizardModel, 且模型状态变化时，此Action的状态（如可用性）不会获得通知");
        }else {
            this.model.addEventListener(this);
        }
    }

    /*
     * @see nc.ui.pub.beans.wizard.IWizardModelListener#wizardModelChanged(nc.ui.pub.beans.wizard.WizardEvent)
     */
    public void wizardModelChanged(WizardEvent event) {
        // Subclasses override isActionEnable to tie the enabled state to the model; the default
        // keeps the action enabled.
        this.setEnabled(this.isActionEnable());
    }

    /**
     * 当Model发生了改变，其会调用此方法。本方法默认返回True
     *
     * @return
     */
    protected boolean isActionEnable() {
        return true;
    }

    /**
     * @return the exceptionHandler
     */
    public IWizardExceptionHandler getExceptionHandler() {
        return this.exceptionHandler;
    }

    /**
     * @param exceptionHandler the exceptionHandler to set
     */
    public void setExceptionHandler(IWizardExceptionHandler exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }

    

	/**
	 * @return the order
	 */
	public float getOrder() {
		return order;
	}

	/**
	 * @param order the order to set
	 */
	public void setOrder(float order) {
		this.order = order;
	}
}
