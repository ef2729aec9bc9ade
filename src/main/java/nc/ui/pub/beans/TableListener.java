/*
 * Callback interface for table row actions: add, insert, delete and clear all rows.
 */
package nc.ui.pub.beans;

public interface TableListener {
	public void addRow();

	public void deleteRow();

	public void clearAll();

	public void insertRow();

}
