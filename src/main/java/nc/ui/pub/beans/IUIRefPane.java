/*
 * Declares four methods, including access to a UITextField and button visibility.
 */
package nc.ui.pub.beans;

public interface IUIRefPane {

    public void connEtoC1();

    public nc.ui.pub.beans.UITextField getUITextField();

    public boolean isButtonVisible();

    public void setRefManageNull();
}
