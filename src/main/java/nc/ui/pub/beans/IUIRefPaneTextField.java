/*
 * Declares two methods: one takes a FocusListener, and the other is setUIRefPaneNull.
 */
package nc.ui.pub.beans;

import java.awt.event.FocusListener;

public interface IUIRefPaneTextField {

    public void setFl(FocusListener fl);

    public void setUIRefPaneNull();
}
