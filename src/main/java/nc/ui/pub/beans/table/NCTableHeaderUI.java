/*
 * Paints a table header column by column from left to right. Each column's renderer is drawn with
 * a one-pixel inset, and then the column's grid lines are drawn in the look-and-feel's
 * TableHeader.lineColor. Only columns that intersect the clip rectangle are painted. The column
 * being dragged is left as a blank slot filled with the parent's background, and a closing
 * vertical line marks the right end of the painted columns.
 */
package nc.ui.pub.beans.table;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class NCTableHeaderUI extends BasicTableHeaderUI {
	/**
	 * Paint the header cells
	 * 
	 * @param g
	 *            Graphics
	 */
	public void paint(Graphics g, JComponent c) {
		// clip 是需要重画的剪辑区域
		Rectangle clip = g.getClipBounds();
		Dimension size = header.getSize();
		Component component = null;
		// 当没有设置列也不画了
		if (header.getColumnModel() == null)
			return;

		// cellRect walks across the header: its x advances by each column's width, so it holds the
		// current column's bounds.
		Rectangle cellRect = new Rectangle(0, 0, size.width, size.height);

		int column = 0;
		int left = 0;
		TableColumn aColumn;
		boolean drawn = false;
		Enumeration enumeration = (header.getColumnModel()).getColumns();
		while (enumeration.hasMoreElements()) {
			aColumn = (TableColumn) enumeration.nextElement();
			cellRect.width = aColumn.getWidth();
			if (cellRect.intersects(clip)) {
				drawn = true;
				if (aColumn != header.getDraggedColumn()) {
					TableCellRenderer renderer = aColumn.getHeaderRenderer();
					if (renderer == null)
						renderer = header.getDefaultRenderer();
					if (renderer != null) {
						component = renderer.getTableCellRendererComponent(
								header.getTable(), aColumn.getHeaderValue(),
								false, false, -1, column);

						rendererPane.add(component);
						rendererPane.paintComponent(g, component, header,
								cellRect.x + 1, cellRect.y + 1,
								cellRect.width - 2, cellRect.height - 2, true);
					}
					// 表头每列重新画边
					g.setColor(UIManager.getColor("TableHeader.lineColor"));
					g.drawLine(cellRect.x, cellRect.y, cellRect.x
							+ header.getWidth(), cellRect.y);
					// The first column gets a full-height left edge; later columns get a shorter
					// separator running from y+2 down to four pixels above the bottom.
					if (left == 0) {
						g.drawLine(cellRect.x - 1, cellRect.y, cellRect.x - 1,
								cellRect.y + cellRect.height);
					} else {
						g.drawLine(cellRect.x - 1, cellRect.y + 2,
								cellRect.x - 1, cellRect.y + cellRect.height
										- 4);
					}
					g.drawLine(cellRect.x, cellRect.y + cellRect.height - 1,
							cellRect.x + header.getWidth(), cellRect.y
									+ cellRect.height - 1);
				} else {
					g.setColor(header.getParent().getBackground());
					g.fillRect(cellRect.x, cellRect.y, cellRect.width,
							cellRect.height);
				}
			} else {
				// Columns run left to right, so once a painted column is followed by one outside
				// the clip, every later column is outside it too; the closing line then lands on
				// the last painted column's right edge.
				if (drawn)
					break;
			}
			cellRect.x += cellRect.width;
			column++;
			left++;
		}
		// 用线把表头范围画出来.
		g.drawLine(cellRect.x - 1, cellRect.y, cellRect.x - 1, cellRect.y
				+ cellRect.height);
	}
}
