package nc.ui.pub.beans.table;

import javax.swing.table.DefaultTableCellRenderer;

/*
* 类用途：
* UITable的默认渲染类――标签渲染
 *  */
public class TableCellRendererLabel extends DefaultTableCellRenderer {
}
