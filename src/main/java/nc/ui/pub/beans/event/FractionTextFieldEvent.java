/*
 * Event carrying a source plus an old and a new value for FractionTextFiledListener callbacks. The
 * one-argument constructor leaves both values as empty strings, while the three-argument one
 * stores whatever objects it is given, null included.
 */
package nc.ui.pub.beans.event;

import java.util.EventObject;

public class FractionTextFieldEvent extends EventObject {

  private static final long serialVersionUID = -6001719687304037323L;

  private Object m_sNewValue = "";

  private Object m_sOldValue = "";

  public FractionTextFieldEvent(Object source) {
    super(source);
  }

  public FractionTextFieldEvent(Object source, Object oldValue, Object newValue) {
    super(source);
    this.m_sNewValue = newValue;
    this.m_sOldValue = oldValue;
  }

  public Object getNewValue() {
    return m_sNewValue;
  }

  public Object getOldValue() {
    return m_sOldValue;
  }

}
