/*
 * Base for Swing input verifiers that do not block focus: each check becomes an InputVerifierEvent
 * passed to a receiver. Subclasses supply verify and getErrorMsg, and isCorrect returns the last
 * result.
 */
package nc.ui.pub.beans.inputverifier;

import javax.swing.JComponent;

/**
 * 输入验证器，主要是方便开发人员在界面扩展验证提供方便。任何
 * 人都可以通过在编写该类的派生类完成某类特定的输入验证工作。
 */
public abstract class AbstractInputVerifier extends javax.swing.InputVerifier {

    protected boolean m_isCorrect = false;
    private  InputVerifierMsgReceiver m_receiver = null;
    protected boolean m_enable = true;

public AbstractInputVerifier(InputVerifierMsgReceiver r) {
    m_receiver = r;
}

public abstract boolean verify(javax.swing.JComponent input);

public abstract String getErrorMsg();

/**
 * Checks only while enabled, stores the outcome and reports it to the receiver with the error
 * message, or null on success. Returns true in every case, so focus always moves on and the
 * receiver decides how to react.
 */
public boolean shouldYieldFocus(javax.swing.JComponent input) {
    if(m_enable){
        InputVerifierEvent evt = new InputVerifierEvent(input);
        evt.setInputComponent(input);
        if(!verify(input)){
            m_isCorrect = false;
            evt.setErrorMsg(getErrorMsg());
            m_receiver.errorInputProcess(evt);
        }else{
            m_isCorrect = true;
            evt.setErrorMsg(null);
            m_receiver.correctInputProcess(evt);
        }
    }
    return true;
}

public boolean isCorrect(){
    return m_isCorrect;
}

public void setM_isCorrect(boolean b){
    m_isCorrect = b;
}

//  屏蔽 & 开启
public void setEnable(boolean b){
    m_enable = b;
}

public boolean isEnable(){
    return m_enable;
}

}
