/*
 * A list whose items can each carry their own tooltip. String data and tips are paired into
 * ToolTipLink items, and getToolTipText looks up the item under the pointer; the tips are drawn by
 * JMultiLineToolTip.
 */
package nc.ui.pub.newbean;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JToolTip;
import javax.swing.ListModel;

import nc.ui.pub.beans.UIList;

public class UIListWithItemTip extends UIList{

	@Override
	public JToolTip createToolTip() {
		return new JMultiLineToolTip();
	}

	public UIListWithItemTip() {
		super();
	}

	public UIListWithItemTip(ListModel dataModel) {
		super(dataModel);
	}

	public UIListWithItemTip(Object[] listData) {
		super(listData);
	}

	public UIListWithItemTip(Vector listData) {
		super(listData);
	}

	// 注：数据和提示的长度应该一致
	UIListWithItemTip(String[] data, String[] tips) {
		setListData(createLinks(data, tips));
		// A non-null tooltip text registers the list with Swing's tooltip manager, so
		// getToolTipText(MouseEvent) is asked for each pointer position.
		setToolTipText("");
	}

	// 注：数据和提示的长度应该一致
	public void setListData(String[] data, String[] tips) {
		setListData(createLinks(data, tips));
	}

	/**
	 * Returns null off the items. Items that are not ToolTipLink objects (set through the
	 * inherited constructors or setListData overloads) get the list's usual tooltip.
	 */
	@Override
	public String getToolTipText(MouseEvent event) {
		// locationToIndex returns the nearest cell and gives -1 only for an empty model, so a
		// pointer below the last row gets the last item's tip.
		int index = locationToIndex(event.getPoint());
		if (index > -1) {
			ListModel lm = getModel();
			// 当前项数据
			Object o = lm.getElementAt(index);
			return o instanceof ToolTipLink ? ((ToolTipLink)o).getToolTipText() : super.getToolTipText(event);
		}
		return null;
	}

	// 数据对象，同时对应文字与提示
	private class ToolTipLink {
		// 显示名字
		private String name;

		// 提示文字
		private String tipText;

		public ToolTipLink(String name, String tipText) {
			this.name = name;
			this.tipText = tipText;
		}

		public String getToolTipText() {
			return tipText;
		}

		@Override
		public String toString() {
			// The name is the text a renderer that uses toString shows.
			return name;
		}
	}

	// 对应源数据生成对象数组
	// 注：数据和提示的长度应该一致
	private Object[] createLinks(String[] data, String[] tips) {
		// The length comes from data: with 3 data and 2 tips the loop throws at i = 2, while extra
		// tips are ignored.
		ToolTipLink[] links = new ToolTipLink[data.length];
		for (int i = 0; i < data.length; i++) {
			links[i] = new ToolTipLink(data[i], tips[i]);
		}
		return links;
	}

}
