/*
 * Event carrying the verified component, as both its source and a separate field, plus the error
 * message, which the base verifier sets to null when the input passed.
 */
package nc.ui.pub.beans.inputverifier;

import java.util.EventObject;

import javax.swing.JComponent;

public class InputVerifierEvent extends EventObject {

private JComponent m_inputComponent = null;
private String m_errorMsg = null;

public InputVerifierEvent(Object inputComponent) {
    super(inputComponent);
}

public String getErrorMsg() {
    return m_errorMsg;
}

public void setErrorMsg(String errorMsg) {
    m_errorMsg = errorMsg;
}

public JComponent getInputComponent() {
    return m_inputComponent;
}

public void setInputComponent(JComponent inputComponent) {
    m_inputComponent = inputComponent;
}

}
