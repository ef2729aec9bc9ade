/*
 * Shows a message as a read-only two-column table in a scroll pane, with one row per line, each
 * row pairing an error mini icon with that line's text. showErrorMsg empties the model and refills
 * it from the message split on the platform line separator. Automatic column resizing is off, so a
 * resize listener on the scroll pane sets the text column's width from the pane's width.
 */
package nc.ui.pub.beans.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.beans.UIScrollPane;
import nc.ui.pub.beans.UITable;
import nc.ui.pub.beans.UITextArea;
import nc.vo.jcom.lang.StringUtil;

public class ErrorMsgPanel extends UIPanel {

	UITextArea m_taMsg = null;

	private UIScrollPane scrollPanel;
	private ErrorTableModel m_errorTableModel = null;
	UITable table = null;

	public ErrorMsgPanel() {

		init();
	}

	public void init() {
		scrollPanel = new UIScrollPane();
		scrollPanel.setBackground(Constants.BACKGROUND_COM_COLOR);
		m_errorTableModel = new ErrorTableModel();
		table = new UITable(m_errorTableModel);
		// The icon renderer ignores the cell value, which is why showErrorMsg fills column 0 with
		// an empty string.
		table.getColumnModel().getColumn(0).setCellRenderer(new ErrorTypeCellRender());
		table.getColumnModel().getColumn(1).setCellRenderer(new ErrorMsgCellRender());
		// Resizing is off, so the column widths come from resetColumnWidth.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		scrollPanel.setViewportView(table);
		this.setLayout(new BorderLayout());
		this.add(scrollPanel);

		// Nothing in this class calls resetColumnWidth elsewhere, so until the pane's first resize
		// the message column keeps the table's default width.
		scrollPanel.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(final ComponentEvent e) {
				resetColumnWidth();
			}
		});

	}

	public void resetColumnWidth() {
		// 消息列占满滚动区域，留出图标列的宽度
		int total = (int) scrollPanel.getSize().getWidth();

		// Example: a 600-pixel-wide pane gives the message column a preferred width of 520.
		table.getColumnModel().getColumn(1).setPreferredWidth(total - 80);

	}

	public void showErrorMsg(final String msg) {
		// Removing row 0 rowCount times empties the model, since each removal moves the remaining
		// rows up.
		int rowCount = m_errorTableModel.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			m_errorTableModel.removeRow(0);
		}
		// A null message just leaves the table empty.
		if (msg != null) {
			String[] details = StringUtil.toArray(msg, System.getProperty("line.separator"));
			if (details != null) {
				for (int i = 0; i < details.length; i++) {
					m_errorTableModel.addRow(new Object[] {
							"", details[i]
					});
				}
			}
		}
	}

	public UIScrollPane getErrorScrollPane() {
		return scrollPanel;
	}

	/**
	 * Headers are localised strings looked up by resource key; every column reports String and no
	 * cell can be edited.
	 */
	class ErrorTableModel extends DefaultTableModel
	{

		final String[] columnNames = {
				NCLangRes.getInstance().getStrByID("beansv5", "UPPbeansv5-000012"),
				NCLangRes.getInstance().getStrByID("beansv5", "UPPbeansv5-000013")
		};

		@Override
		public int getColumnCount() {
			return columnNames.length;
		}

		@Override
		public String getColumnName(final int col) {
			return columnNames[col];
		}

		@Override
		public Class getColumnClass(final int c) {
			return String.class;
		}

		@Override
		public boolean isCellEditable(final int row, final int col) {
			return false;
		}
	}

	class ErrorTypeCellRender extends DefaultTableCellRenderer
	{
		@Override
		public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
				final boolean hasFocus, final int row, final int column) {
			this.setSize(new Dimension(20, 20));
			this.setIcon(Constants.ERROR_MINI_ICON);
			this.setHorizontalAlignment(SwingConstants.CENTER);
			return this;
		}

	}

	/**
	 * The text is repeated as a tooltip so a line cut off by the column width can still be read;
	 * values must be Strings for the cast.
	 */
	class ErrorMsgCellRender extends DefaultTableCellRenderer
	{
		@Override
		public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
				final boolean hasFocus, final int row, final int column) {
			this.setSize(new Dimension(20, 20));
			this.setText((String) value);
			this.setToolTipText((String) value);
			this.setHorizontalAlignment(SwingConstants.CENTER);
			return this;
		}
	}

}
