/*
 * A JPanel with the same constructors, plus a way to drop its listeners.
 */
package nc.ui.pub.beans;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class UIPanel extends JPanel {
public UIPanel() {
	super();
}
public UIPanel(LayoutManager layout) {
	super(layout);
}
public UIPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
public UIPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Hands this panel's listener list to UIComponentUtil.removeListener.
 */
public void removeListener() {
    UIComponentUtil.removeListener(listenerList);
}
}
