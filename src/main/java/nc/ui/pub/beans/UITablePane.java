package nc.ui.pub.beans;

/**
 * Scroll pane showing a UITable with its header.
 */
public class UITablePane extends UIScrollPane {

	private UITable table;

	public UITablePane() {
		super();
		setTable(new UITable());
	}

	public UITable getTable() {
		return table;
	}

	/**
	 * Shows the given table (and its header) in place of the current one.
	 */
	public void setTable(UITable table) {
		this.table = table;
		setViewportView(table);
		setColumnHeaderView(table.getTableHeader());
	}
}
