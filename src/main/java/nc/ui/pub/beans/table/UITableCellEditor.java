/*
 * Cell editor over a check box, combo box or text field that adds select-all behaviour when the
 * component is a UITextField; everything else is left to DefaultCellEditor.
 */
package nc.ui.pub.beans.table;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import nc.ui.pub.beans.UITextField;

/*
* 类用途：
* 扩充UITextField的进入编辑状态的处理逻辑
 *  */

public class UITableCellEditor extends DefaultCellEditor {
	public UITableCellEditor(javax.swing.JCheckBox checkBox) {
		super(checkBox);
	}

	public UITableCellEditor(JComboBox textField) {
		super(textField);
	}

	public UITableCellEditor(JTextField textField) {
		super(textField);
	}

	public boolean isCellEditable(EventObject anEvent) {
		// Select-all on focus is switched on only when editing starts from a mouse event, and off
		// for any other start; whether the cell is editable is still decided by the delegate.
		if (editorComponent instanceof UITextField) {
			((UITextField) editorComponent).setSelectallWhenFocus(anEvent instanceof MouseEvent);
		}
		return delegate.isCellEditable(anEvent);
	}

	/**
	 * 进入编辑状态后，默认选中全部
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		Component com = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		if (com instanceof UITextField && !com.isFocusOwner()) {
			((UITextField) com).selectAll();// 由于是通过编辑器进入编辑状态，手动选择文本
		}
		return com;
	}
}
