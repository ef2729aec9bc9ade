/*
 * Declares one hook, processShortKeyEvent, which receives a raw AWT KeyEvent.
 */
package nc.ui.pub.beans.bill;

public interface IBillCardPanelKeyListener {
	public void processShortKeyEvent(java.awt.event.KeyEvent e);
}
