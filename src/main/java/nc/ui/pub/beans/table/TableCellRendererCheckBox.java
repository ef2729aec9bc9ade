/*
 * Renders boolean cells as a centered, opaque check box. A UFBoolean or Boolean value sets the
 * check state, and the selection state picks background and foreground from the UIManager Table.*
 * colors. getTableCellRendererComponent returns the renderer itself after setting check state,
 * alignment and colors on every call.
 */
package nc.ui.pub.beans.table;

import java.awt.Color;
import java.awt.Component;
import java.io.Serializable;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import nc.ui.pub.beans.UICheckBox;
import nc.vo.pub.lang.UFBoolean;

/*
* 类用途 ：
* UITable的默认渲染类――复选框渲染
 *  */
public class TableCellRendererCheckBox extends UICheckBox implements TableCellRenderer, Serializable {

	/*
	* 功能 ：
	* UITable的默认渲染类
	 *  */
	public static class UIResource extends TableCellRendererLabel implements javax.swing.plaf.UIResource {
	}

	protected static Border noFocusBorder = null;
	private Color unselectedForeground;
	private Color unselectedBackground;

	/**
	 * Adds one pixel of padding at top and bottom and two at the sides. Opacity is needed for the
	 * cell background colors to be painted.
	 */
	public TableCellRendererCheckBox() {
		noFocusBorder = new EmptyBorder(1, 2, 1, 2);
		setOpaque(true);
		setBorder(noFocusBorder);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean cellHasFocus,
			int row, int col) {
		// Values that are neither UFBoolean nor Boolean render unchecked, because this one
		// component is reused for every cell.
		if (value instanceof UFBoolean) {
			UFBoolean ufValue = (UFBoolean) value;
			setSelected(ufValue.booleanValue());
		} else if (value instanceof Boolean) {
			Boolean boolValue = (Boolean) value;
			setSelected(boolValue.booleanValue());
		} else {
			setSelected(false);
		}

		// 固定居中
		setHorizontalAlignment(CENTER);

		// now style it
		Color textForeground = (Color) UIManager.get("Table.textForeground");
		Color textBackground = (Color) UIManager.get("Table.textBackground");
		Color selectionBackground = (Color) UIManager.get("Table.selectionBackground");
		Color selectionForeground = (Color) UIManager.get("Table.selectionForeground");
		Color focusCellBackground = (Color) UIManager.get("Table.focusCellBackground");
		Color focusCellForeground = (Color) UIManager.get("Table.focusCellForeground");
		// Selected cells take Table.selectionBackground and selectionForeground; all others take
		// Table.textBackground and textForeground.
		if (isSelected) {
			setBackground(selectionBackground);
		} else {
			setBackground(textBackground);
		}
		if (isSelected) {
			setForeground(selectionForeground);
		} else {
			setForeground(textForeground);
		}
		return this;
	}

	public void setBackground(Color c) {
		super.setBackground(c);
		unselectedBackground = c;
	}

	public void setForeground(Color c) {
		super.setForeground(c);
		unselectedForeground = c;
	}
	/**
	 * Shows the value's toString as text, or an empty string for null.
	 */
	protected void setValue(Object value) {
		setText((value == null) ? "" : value.toString());
	}

	/**
	 * After a look-and-feel switch this clears both colors; the next render call sets them again
	 * from UIManager.
	 */
	public void updateUI() {
		super.updateUI();
		setForeground(null);
		setBackground(null);
	}
}
