/*
 * Extends the default table model only to fix cell class and editability by column index.
 */
package nc.ui.pub.beans.columnset;

import javax.swing.table.DefaultTableModel;

/*
* 类用途：列设置表的数据模型，显示、固定两列为复选框，标识、名称两列不可编辑
 *  */
public class TableModel extends DefaultTableModel {

	public Class getColumnClass(int column) {
		return column == 2 || column == 3 ? Boolean.class : Object.class;
	}

	public boolean isCellEditable(int row, int column) {
		// Every column from index 2 on is editable, so any column added past index 3 is editable
		// too and holds plain objects.
		return column > 1;
	}
}
