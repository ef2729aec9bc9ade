/*
 * Swing action for table shortcuts. It dispatches on the key string passed to createAction; keys
 * other than the two constants are ignored, and so is any event while the action is disabled.
 */
package nc.ui.pub.beans.action;

import java.awt.Component;

import javax.swing.AbstractAction;

/**
 * UITable上的快捷键action, ctrl+t 用做切换到下一个组件, F2 触发参照按钮
 */
public final class TableShortCutAction extends AbstractAction {

	private nc.ui.pub.beans.UITable table;
	public static final String SHORTCUT_KEY_CTRL_T  = "shortCutKeyCRTL&T";
	public static final String SHORTCUT_KEY_F2  = "shortCutKeyF2";
	private String key = null;
	private  TableShortCutAction(String key) {
		this.key = key;
	}

	public static  TableShortCutAction createAction(String key) {
		return new TableShortCutAction(key);
	}

	public void actionPerformed(java.awt.event.ActionEvent e) {
		if(!this.isEnabled())
			return;
		if(SHORTCUT_KEY_CTRL_T.equals(key)){
			nc.ui.pub.beans.UIDefaultFocusManager.focusNextComponentStatic((Component)e.getSource());
		}else if(SHORTCUT_KEY_F2.equals(key)){
			doRefpaneAction(e);
		}
	}

	private void doRefpaneAction(java.awt.event.ActionEvent e) {
		// The event source must be a JTable; getEditorComponent is null unless a cell is being
		// edited, which fails the instanceof test and makes the key do nothing.
		javax.swing.JTable t = (javax.swing.JTable)e.getSource();
		java.awt.Component comp = t.getEditorComponent();
		if(comp instanceof nc.ui.pub.beans.IUIRefPane){
			nc.ui.pub.beans.IUIRefPane ref = (nc.ui.pub.beans.IUIRefPane)comp;
			// When the reference button is shown, focus moves to the pane's text field before
			// connEtoC1 runs.
			if(ref.isButtonVisible()){
				ref.getUITextField().requestFocus();
				ref.connEtoC1();
			}
		}
	}
}
