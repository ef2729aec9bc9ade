/*
 * Declares one no-argument method, removeFoucseListener, for implementers to supply.
 */
package nc.ui.pub.beans.bill;

 public interface IBillCardPanel{
	public void removeFoucseListener();
}
