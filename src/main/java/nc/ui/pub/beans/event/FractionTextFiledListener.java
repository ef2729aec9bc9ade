/*
 * Before-edit and after-edit callbacks that take a FractionTextFieldEvent and each return a
 * boolean.
 */
package nc.ui.pub.beans.event;

public interface FractionTextFiledListener extends java.util.EventListener {
  public boolean beforeEdit(FractionTextFieldEvent e);
  public boolean afterEdit(FractionTextFieldEvent e);
}
