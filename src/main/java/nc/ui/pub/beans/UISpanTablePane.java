/*
 * Scroll pane that hosts a UISpanTable, putting the table's header in the column header view and
 * the table itself in a freshly created viewport.
 */
package nc.ui.pub.beans;

import javax.swing.ScrollPaneConstants;

public class UISpanTablePane extends UIScrollPane{
	UISpanTable table = null;
	public UISpanTablePane(){
		super();
		this.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		this.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		table = new UISpanTable();

		//2、将表头的内容（或表头本身）放在视口的 columnHeaderView 中
		setColumnHeaderView(table.getTableHeader());


		//重新创建视口
		setViewport(createViewport());
		
		//3、将按行显示的表的主要区域放在视口的 setViewportView 中
		//JViewport这个类是负责显示在一个有限的空间，但是可以拥有一个大得多的逻辑内容JViewport，并且它是滚动窗格的组件
		this.setViewportView(table);

		getViewport().setBackingStoreEnabled(true);

	}
	/**
	 * Unlike the no-argument constructor, this one uses the caller's scrollbar policies and sets
	 * neither a column header view nor a backing store.
	 */
	public UISpanTablePane(int vsbPolicy ,int hsbPolicy){
		super(vsbPolicy,hsbPolicy);
		table = new UISpanTable();
		setViewport(createViewport());
		//3、将按行显示的表的主要区域放在视口的 setViewportView 中
		//JViewport这个类是负责显示在一个有限的空间，但是可以拥有一个大得多的逻辑内容JViewport，并且它是滚动窗格的组件
		this.setViewportView(table);

	}
	public UISpanTable getTable() {
		return table;
	}
	/**
	 * Swaps in another table, updating both the viewport view and the column header.
	 */
	public void setTable(UISpanTable table) {
		this.table = table;
		setViewportView(table);
		setColumnHeaderView(table.getTableHeader());
	}
}
