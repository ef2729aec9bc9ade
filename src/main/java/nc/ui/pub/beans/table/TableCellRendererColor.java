/*
 * Renders a color swatch. Each call builds a new panel holding a centered, black-bordered 80x16
 * label whose background is the cell's color. A Color value is used as is, null shows black, and
 * any other value is parsed from its trimmed string by getColor. The panel takes the selection or
 * unselected colors, and focus adds the highlight border. The four margins are read into a new
 * UICenteredLayout on every render, so changes made through the setters take effect from the next
 * call.
 */
package nc.ui.pub.beans.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.io.Serializable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import nc.ui.pub.beans.UICenteredLayout;

/*
* 类用途：
* 通过一个Color/String 对象返回一个渲染后的组件
 *  */
public class TableCellRendererColor extends JPanel implements TableCellRenderer, Serializable {

	/*
	* 功能：
	* UITable的默认渲染类
	 *  */
	public static class UIResource extends TableCellRendererLabel implements javax.swing.plaf.UIResource {
	}

	protected static Border noFocusBorder = null;
	private Color unselectedForeground;
	private Color unselectedBackground;

	protected int left = 6;
	protected int right = 6;
	protected int top = 3;
	protected int bottom = 3;

	public TableCellRendererColor() {
		noFocusBorder = new EmptyBorder(1, 2, 1, 2);
		setOpaque(true);
		setBorder(noFocusBorder);
	}

	/**
	 * Same as the no-argument constructor but with custom margins, used as the left, right, top
	 * and bottom of the swatch's centered layout.
	 */
	public TableCellRendererColor(int left, int right, int top, int bottom) {
		super();
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
		noFocusBorder = new EmptyBorder(1, 2, 1, 2);
		setOpaque(true);
		setBorder(noFocusBorder);
	}

	public int getBottom() {
		return bottom;
	}

	/**
	 * Parses "r,g,b" or a single packed RGB integer. It returns null for null, empty or unparsable
	 * text, and for components outside 0..255. Example: "255,0,0" gives red; "12,34" has no second
	 * comma, so g and b stay 0 and the result is (12,0,0); "255" goes to Color(int) and gives
	 * blue.
	 */
	public static final Color getColor(String colorText) {
		Color c = null;
		if (colorText == null || colorText.length() == 0)
			return c;
		try {
			int index = colorText.indexOf(",");
			int r = 0;
			int g = 0;
			int b = 0;
			if (index > 0) {
				r = Integer.parseInt(colorText.substring(0, index));
				String st1 = colorText.substring(index + 1);
				index = st1.indexOf(",");
				if (index > 0) {
					g = Integer.parseInt(st1.substring(0, index));
					b = Integer.parseInt(st1.substring(index + 1));
				}
				c = new Color(r, g, b);
			} else {
				c = new Color(Integer.parseInt(colorText));
			}
		} catch (Exception ex) {
			return c;
		}
		return c;
	}

	public int getLeft() {
		return left;
	}

	public int getRight() {
		return right;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int col) {
		JPanel pane = new JPanel();
		UICenteredLayout centeredLayout = new UICenteredLayout(left, right, top, bottom);
		pane.setLayout(centeredLayout);
		pane.setPreferredSize(new Dimension(100, 22));
		if (isSelected) {
			pane.setForeground(table.getSelectionForeground());
			pane.setBackground(table.getSelectionBackground());
		} else {
			// Without a selection, a background stored by setBackground wins over the table's own;
			// updateUI clears it back to null, so the table background applies.
			pane.setForeground((unselectedForeground != null) ? unselectedForeground : table.getForeground());
			pane.setBackground((unselectedBackground != null) ? unselectedBackground : table.getBackground());
		}
		if (hasFocus) {
			pane.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			// Editable focused cells also switch to Table.focusCellForeground and
			// focusCellBackground; read-only focused cells keep the colors chosen above.
			if (table.isCellEditable(row, col)) {
				pane.setForeground(UIManager.getColor("Table.focusCellForeground"));
				pane.setBackground(UIManager.getColor("Table.focusCellBackground"));
			}
		} else {
			pane.setBorder(noFocusBorder);
		}
		JLabel colorPane = new JLabel();
		colorPane.setOpaque(true);
		colorPane.setBorder(BorderFactory.createLineBorder(Color.black));
		colorPane.setPreferredSize(new Dimension(80, 16));
		colorPane.setText("");
		pane.add(colorPane, colorPane.getName());
		if (value instanceof Color) {
			Color c = (Color) value;
			colorPane.setBackground(c);
			return pane;
		}
		Color c = Color.black;
		if (value == null) {
			colorPane.setBackground(c);
			return pane;
		}
		c = getColor(value.toString().trim());
		colorPane.setBackground(c);
		return pane;
	}

	public int getTop() {
		return top;
	}

	public void setBackground(Color c) {
		super.setBackground(c);
		unselectedBackground = c;
	}

	public void setBottom(int newBottom) {
		this.bottom = newBottom;
	}

	public void setLeft(int newLeft) {
		this.left = newLeft;
	}

	public void setRight(int newRight) {
		this.right = newRight;
	}

	public void setTop(int newTop) {
		this.top = newTop;
	}

	public void updateUI() {
		super.updateUI();
		setForeground(null);
		setBackground(null);
	}
}
