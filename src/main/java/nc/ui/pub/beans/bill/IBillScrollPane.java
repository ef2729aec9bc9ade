/*
 * Exposes one boolean flag through isAutoCallAddLineWhenFocusGainedAndZeroRows.
 */
package nc.ui.pub.beans.bill;

 public interface IBillScrollPane{
	public boolean isAutoCallAddLineWhenFocusGainedAndZeroRows();
}
