/*
 * Empty interface: it declares no methods, so implementing it adds no behavior.
 */
package nc.ui.pub.beans.bill;

 public interface IBillTabbedPane{
 }
