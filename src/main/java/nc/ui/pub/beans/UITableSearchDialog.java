/*
 * Finds, in one chosen column of a UITable, the next row whose value matches typed text, then
 * selects that cell and scrolls it into view. The constructor stores the table and calls
 * initialize, which builds the controls through lazy getters. It then fills the column combo from
 * the table headers and pre-fills the search text from the selected cell. The Find button and
 * Enter in the text editor call doSearch, which reads the options and hands the model column to
 * doLocateCell, which scans and updates the message label. The shared field curRow holds the last
 * matched row, and changing the text, the column, or either option sets it back to -1 so the next
 * scan starts at row 0.
 */
package nc.ui.pub.beans;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.JScrollPane;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import nc.vo.jcom.lang.StringUtil;
import nc.vo.pub.lang.UFBoolean;

class UITableSearchDialog extends nc.ui.pub.beans.UIDialog {
	private nc.ui.pub.beans.UIButton uiButton1 = null;
	private nc.ui.pub.beans.UIButton uiButton2 = null;
	private nc.ui.pub.beans.UICheckBox uiCheckBoxCase = null;
	private nc.ui.pub.beans.UICheckBox uiCheckBoxWhole = null;
	private nc.ui.pub.beans.UIComboBox uiComboBox1 = null;
	private javax.swing.JPanel uiDialogContentPane = null;
	private nc.ui.pub.beans.UILabel uiLabel2 = null;
	private nc.ui.pub.beans.UILabel uiLabelMessage = null;
	private nc.ui.pub.beans.UILabel uiLabelSearchString = null;
	private nc.ui.pub.beans.UIPanel uiPanel1 = null;
	private nc.ui.pub.beans.UIPanel uiPanel2 = null;
	private nc.ui.pub.beans.UIPanel uiPanel3 = null;
	private nc.ui.pub.beans.UIPanel uiPanel4 = null;
	private nc.ui.pub.beans.UIEditableComboBox uiTextField1 = null;
	/**
	 * The table being searched, set by the constructor before initialize runs, because the combo
	 * fill and the text pre-fill both read it.
	 */
	UITable table = null;
	/**
	 * Row of the last match, or -1 when there is none. The next scan starts just after this row
	 * and wraps around.
	 */
	int curRow = -1;
	/**
	 * Text of the previous search, kept so doSearch can tell when the user typed something new and
	 * reset curRow.
	 */
	String searchString = null;

	/**
	 * One listener shared by both buttons and both check boxes; onButtonClicked works out what to
	 * do by comparing the event source with each control.
	 */
	class ButtonAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			onButtonClicked(e);
		}
	}

	/**
	 * @param owner
	 *            java.awt.Container
	 * @param table
	 *            nc.ui.pub.beans.UITable
	 */
	public UITableSearchDialog(java.awt.Container owner, UITable table) {
		super(owner);
		this.table = table;
		// Must run after the table field is assigned, since initComboBoxAndSearchString reads the
		// table's columns and cells.
		initialize();
	}



	/**
	 * 关闭窗口
	 */
	private void doClose() {
		// Calls the UIDialog close and then disposes the window, so the dialog cannot be shown
		// again after the Close button.
		close();
		dispose();
	}



	/**
	 * 定位到表格的某个单元格
	 * @param col
	 * @param rowStart
	 * @param str
	 * @param matchCase
	 * @param wholeWords
	 * @return String
	 */
	private String doLocateCell(int col, int rowStart, String str, boolean matchCase, boolean wholeWords) {
		// A column of -1 means no valid model column could be found, so a message string is
		// returned instead of scanning.
		if (col == -1) {
			return nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000080");
		}
		if (str == null || str.length() == 0) {
			return nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000081");
		}
		TableModel model = table.getModel();
		if (model == null) {
			return nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000082");
		}
		int rowCount = model.getRowCount();
		if (rowCount == 0) {
			// An empty model returns null, which clears the message label and shows no match.
			return null;
		}

		if (!matchCase) {
			// The search text is lowercased once here, and each cell value is lowercased inside
			// the loops, so the case-insensitive check compares two lowercase strings.
			str = str.toLowerCase();
		}

		int n = -1;
		// Starts just after the previous match when one exists and is not the last row. For
		// example, curRow 3 with 10 rows starts at 4, while curRow 9 or -1 starts at 0.
		int i = (curRow >= 0 && curRow < rowCount - 1) ? (curRow + 1) : 0;
		for (; i < rowCount; i++) {
			// The column is a model index, and each value is compared through its toString text.
			Object value = model.getValueAt(i, col);
			if (value == null) {
				continue;
			}
			String sValue = value.toString();
			if (!matchCase) {
				sValue = sValue.toLowerCase();
			}
			// Whole-word mode needs the entire cell text to equal the search text, so "ab" matches
			// "ab" but not "ab c". Otherwise any substring match counts.
			if (wholeWords) {
				if (sValue.equals(str)) {
					n = i;
				}
			} else {
				if (sValue.indexOf(str) >= 0) {
					n = i;
				}
			}
			if (n >= 0) {
				break;
			}
		}
		// Wrap-around pass over rows 0 to curRow-1, run only when an earlier match exists. The
		// matched row itself is left out, so a row that is the only match is not found again on
		// this pass.
		if (n == -1 && curRow >= 0) {
			for (i = 0; i < curRow; i++) {
				Object value = model.getValueAt(i, col);
				if (value == null) {
					continue;
				}
				String sValue = value.toString();
				if (!matchCase) {
					sValue = sValue.toLowerCase();
				}
				if (wholeWords) {
					if (sValue.equals(str)) {
						n = i;
					}
				} else {
					if (sValue.indexOf(str) >= 0) {
						n = i;
					}
				}
				if (n >= 0) {
					break;
				}
			}
		}
		if (n != -1) {
			// Later calls start their scan just after this row.
			curRow = n;//更新当前搜索到的行

			//结束单元格编辑
			if (table.getCellEditor() != null) {
				// Stops any active editor before the selection changes, so an edit in progress is
				// ended rather than left over on another cell.
				table.getCellEditor().stopCellEditing();
			}
			table.requestFocus();

			// Selection and scrolling use the combo index, which is a view column, while the scan
			// above used the converted model column.
			int selcol = getUIComboBox1().getSelectedIndex();
			table.setRowSelectionInterval(n, n);
			table.setColumnSelectionInterval(selcol, selcol);

			//单元格不可见时滚动到该单元格并重画
			Rectangle rc = table.getCellRect(n, selcol, true);
			// The cell's parent's parent is the JScrollPane when the table sits in a viewport. The
			// viewport is moved so the cell's top-left corner becomes the view origin, and only
			// when the cell is not already fully visible.
			if (!table.getVisibleRect().contains(rc) && table.getParent().getParent() instanceof JScrollPane) {
				JScrollPane jsp = (JScrollPane) table.getParent().getParent();
				jsp.getViewport().setViewPosition(rc.getLocation());
				jsp.getViewport().validate();
				javax.swing.SwingUtilities.getRoot(table).repaint();
			}
			return null;
		}
		if (curRow >= 0) {
			// A previous match exists but no other row matched. curRow is reset and null clears
			// the label, so the next search starts again at row 0 and finds the first match.
			curRow = -1;
			return null;
		}
		// No row matched on a scan that started fresh, so the not-found message is returned with
		// "!" added.
		curRow = -1;
		return nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000083")
				+ "!";
	}



	/**
	 * 查找
	 */
	private void doSearch() {
		String search = getUITextField1().getText();
		// New text discards the old position so the scan restarts from row 0. The same text
		// continues from curRow.
		if (!search.equals(searchString)) {
			curRow = -1;
			searchString = search;
		}
		boolean ifWholeWords = getUICheckBoxWhole().isSelected();
		boolean ifMatchCase = getUICheckBoxCase().isSelected();
		// Turns the combo's view column into a model column, because doLocateCell reads values
		// through the TableModel.
		int col = table.convertColumnIndexToModel(getUIComboBox1().getSelectedIndex());

		String message = doLocateCell(col, curRow, search, ifMatchCase, ifWholeWords);
		// A null message clears the label after a successful find.
		getUILabelMessage().setText(message);
	}



	/**
	 * Return the UIButton1 property value.
	 * 
	 * @return nc.ui.pub.beans.UIButton
	 */
	private nc.ui.pub.beans.UIButton getUIButton1() {
		if (uiButton1 == null) {
			try {
				uiButton1 = new nc.ui.pub.beans.UIButton();
				uiButton1.setName("UIButton1");
				uiButton1.setIButtonType(0);
				// Alt+f triggers Find; the "(f)" added to the label shows the mnemonic.
				uiButton1.setMnemonic('f');
				uiButton1.setText(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000105") + "(f)");
				uiButton1.setMaximumSize(new java.awt.Dimension(200, 22));
				uiButton1.setPreferredSize(new java.awt.Dimension(80, 22));
				uiButton1.setMargin(new java.awt.Insets(2, 2, 2, 2));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiButton1;
	}



	/**
	 * Return the UIButton2 property value.
	 * 
	 * @return nc.ui.pub.beans.UIButton
	 */
	private nc.ui.pub.beans.UIButton getUIButton2() {
		if (uiButton2 == null) {
			try {
				uiButton2 = new nc.ui.pub.beans.UIButton();
				uiButton2.setName("UIButton2");
				uiButton2.setIButtonType(0);
				// Alt+x triggers Close, shown as "(x)" in the label.
				uiButton2.setMnemonic('x');
				uiButton2.setText(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000095") + "(x)");
				uiButton2.setMaximumSize(new java.awt.Dimension(200, 22));
				uiButton2.setPreferredSize(new java.awt.Dimension(80, 22));
				uiButton2.setMargin(new java.awt.Insets(2, 2, 2, 2));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiButton2;
	}



	/**
	 * Return the UICheckBoxCase property value.
	 * 
	 * @return nc.ui.pub.beans.UICheckBox
	 */
	private nc.ui.pub.beans.UICheckBox getUICheckBoxCase() {
		if (uiCheckBoxCase == null) {
			try {
				uiCheckBoxCase = new nc.ui.pub.beans.UICheckBox();
				uiCheckBoxCase.setName("UICheckBoxCase");
				uiCheckBoxCase.setText(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000096"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiCheckBoxCase;
	}



	/**
	 * Return the UICheckBoxWhole property value.
	 * 
	 * @return nc.ui.pub.beans.UICheckBox
	 */
	private nc.ui.pub.beans.UICheckBox getUICheckBoxWhole() {
		if (uiCheckBoxWhole == null) {
			try {
				uiCheckBoxWhole = new nc.ui.pub.beans.UICheckBox();
				uiCheckBoxWhole.setName("UICheckBoxWhole");
				uiCheckBoxWhole.setText(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000097"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiCheckBoxWhole;
	}



	/**
	 * Return the UIComboBox1 property value.
	 * 
	 * @return nc.ui.pub.beans.UIComboBox
	 */
	private nc.ui.pub.beans.UIComboBox getUIComboBox1() {
		if (uiComboBox1 == null) {
			try {
				uiComboBox1 = new nc.ui.pub.beans.UIComboBox();
				uiComboBox1.setName("UIComboBox1");
				if (this.isEnglishLogin())
					uiComboBox1.setPreferredSize(new java.awt.Dimension(230, 22));
				else
					uiComboBox1.setPreferredSize(new java.awt.Dimension(240, 22));
				// Changing the column resets curRow, so the next search starts again from row 0.
				uiComboBox1.addItemListener(new java.awt.event.ItemListener() {
					public void itemStateChanged(java.awt.event.ItemEvent e) {
						// Acts only on SELECTED events, so deselecting the old item does not reset
						// curRow twice. Adding the first item in initComboBoxAndSearchString also
						// fires this.
						if (e.getStateChange() == java.awt.event.ItemEvent.SELECTED)
							curRow = -1;
					}
				});
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiComboBox1;
	}



	/**
	 * Return the UIDialogContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getUIDialogContentPane() {
		if (uiDialogContentPane == null) {
			try {
				uiDialogContentPane = new javax.swing.JPanel();
				uiDialogContentPane.setName("UIDialogContentPane");
				uiDialogContentPane.setLayout(getUIDialogContentPaneBorderLayout());
				// North holds the inputs and options, South the two buttons, and Center the
				// message label that fills the remaining height.
				getUIDialogContentPane().add(getUIPanel1(), "North");
				getUIDialogContentPane().add(getUIPanel2(), "South");
				getUIDialogContentPane().add(getUIPanel3(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiDialogContentPane;
	}



	/**
	 * Return the UIDialogContentPaneBorderLayout property value.
	 * 
	 * @return java.awt.BorderLayout
	 */
	private java.awt.BorderLayout getUIDialogContentPaneBorderLayout() {
		java.awt.BorderLayout uiDialogContentPaneBorderLayout = null;
		try {
			uiDialogContentPaneBorderLayout = new java.awt.BorderLayout();
			uiDialogContentPaneBorderLayout.setVgap(5);
			uiDialogContentPaneBorderLayout.setHgap(5);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return uiDialogContentPaneBorderLayout;
	}



	/**
	 * Return the UILabel2 property value.
	 * 
	 * @return nc.ui.pub.beans.UILabel
	 */
	private nc.ui.pub.beans.UILabel getUILabel2() {
		if (uiLabel2 == null) {
			try {
				uiLabel2 = new nc.ui.pub.beans.UILabel();
				uiLabel2.setName("UILabel2");
				// The text must be set before isEnglishLogin runs below. isEnglishLogin calls this
				// getter again, which returns the field already assigned above, and measures this
				// text.
				uiLabel2.setText(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000098"));
				uiLabel2.setILabelType(0);
				uiLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
				if (!this.isEnglishLogin())
					uiLabel2.setPreferredSize(new java.awt.Dimension(48, 22));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiLabel2;
	}



	/**
	 * Return the UILabelMessage property value.
	 * 
	 * @return nc.ui.pub.beans.UILabel
	 */
	private nc.ui.pub.beans.UILabel getUILabelMessage() {
		if (uiLabelMessage == null) {
			try {
				uiLabelMessage = new nc.ui.pub.beans.UILabel();
				uiLabelMessage.setName("UILabelMessage");
				uiLabelMessage.setPreferredSize(new java.awt.Dimension(52, 40));
				uiLabelMessage.setText(""); // 状态提示
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiLabelMessage;
	}



	/**
	 * Return the UILabelSearchString property value.
	 * 
	 * @return nc.ui.pub.beans.UILabel
	 */
	private nc.ui.pub.beans.UILabel getUILabelSearchString() {
		if (uiLabelSearchString == null) {
			try {
				uiLabelSearchString = new nc.ui.pub.beans.UILabel();
				uiLabelSearchString.setName("UILabelSearchString");
				uiLabelSearchString.setText(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000099"));
				uiLabelSearchString.setILabelType(0);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiLabelSearchString;
	}



	/**
	 * Return the UIPanel1 property value.
	 * 
	 * @return nc.ui.pub.beans.UIPanel
	 */
	private nc.ui.pub.beans.UIPanel getUIPanel1() {
		if (uiPanel1 == null) {
			try {
				uiPanel1 = new nc.ui.pub.beans.UIPanel();
				uiPanel1.setName("UIPanel1");
				uiPanel1.setLayout(getUIPanel1BorderLayout());
				// Search and column rows on top, the option check boxes under them.
				getUIPanel1().add(getUIPanel5(), "North");
				getUIPanel1().add(getUIPanel4(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiPanel1;
	}



	/**
	 * Return the UIPanel1BorderLayout property value.
	 * 
	 * @return java.awt.BorderLayout
	 */
	private java.awt.BorderLayout getUIPanel1BorderLayout() {
		java.awt.BorderLayout uiPanel1BorderLayout = null;
		try {
			uiPanel1BorderLayout = new java.awt.BorderLayout();
			uiPanel1BorderLayout.setVgap(3);
			uiPanel1BorderLayout.setHgap(5);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return uiPanel1BorderLayout;
	}



	/**
	 * Return the UIPanel2 property value.
	 * 
	 * @return nc.ui.pub.beans.UIPanel
	 */
	private nc.ui.pub.beans.UIPanel getUIPanel2() {
		if (uiPanel2 == null) {
			uiPanel2 = new nc.ui.pub.beans.UIPanel();
			uiPanel2.setName("UIPanel2");
			uiPanel2.setPreferredSize(new java.awt.Dimension(80, 32));
			// The buttons are centred with a 6-pixel gap between them.
			uiPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 6, 3));
			getUIPanel2().add(getUIButton1(), getUIButton1().getName());
			getUIPanel2().add(getUIButton2(), getUIButton2().getName());
		}
		return uiPanel2;
	}



	/**
	 * Return the UIPanel3 property value.
	 * 
	 * @return nc.ui.pub.beans.UIPanel
	 */
	private nc.ui.pub.beans.UIPanel getUIPanel3() {
		if (uiPanel3 == null) {
			try {
				uiPanel3 = new nc.ui.pub.beans.UIPanel();
				uiPanel3.setName("UIPanel3");
				uiPanel3.setLayout(new java.awt.GridLayout());
				// A GridLayout with one cell lets the message label take the whole centre area.
				getUIPanel3().add(getUILabelMessage(), getUILabelMessage().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiPanel3;
	}



	/**
	 * Return the UIPanel4 property value.
	 * 
	 * @return nc.ui.pub.beans.UIPanel
	 */
	private nc.ui.pub.beans.UIPanel getUIPanel4() {
		if (uiPanel4 == null) {
			try {
				uiPanel4 = new nc.ui.pub.beans.UIPanel();
				uiPanel4.setName("UIPanel4");
				uiPanel4.setBorder(new javax.swing.border.TitledBorder(nc.ui.ml.NCLangRes.getInstance().getStrByID(
						"_Beans", "UPP_Beans-000100")));
				uiPanel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
				getUIPanel4().add(getUICheckBoxWhole());
				getUIPanel4().add(getUICheckBoxCase());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiPanel4;
	}

	private nc.ui.pub.beans.UIPanel uiPanel5 = null;



	/**
	 * Return the UIPanel5 property value.
	 * 
	 * @return nc.ui.pub.beans.UIPanel
	 */
	private nc.ui.pub.beans.UIPanel getUIPanel5() {
		if (uiPanel5 == null) {
			try {
				nc.ui.pub.beans.UIPanel pnl1 = new nc.ui.pub.beans.UIPanel();
				if (this.isEnglishLogin()) {
					// In English layout each row gets a fixed 330x50 preferred size and wider
					// gaps, so the longer labels fit.
					pnl1.setLayout(new FlowLayout(java.awt.FlowLayout.LEFT, 10, 5));
					pnl1.setPreferredSize(new Dimension(330, 50));
				} else
					pnl1.setLayout(new FlowLayout(java.awt.FlowLayout.LEFT, 6, 5));
				pnl1.add(getUILabelSearchString());
				pnl1.add(getUITextField1());
				nc.ui.pub.beans.UIPanel pnl2 = new nc.ui.pub.beans.UIPanel();
				if (this.isEnglishLogin())
					pnl2.setPreferredSize(new Dimension(330, 50));
				pnl2.setLayout(new FlowLayout(java.awt.FlowLayout.LEFT, 6, 5));
				pnl2.add(getUILabel2());
				pnl2.add(getUIComboBox1());
				// Two rows: the search label with its text box above, and the column label with
				// its combo below.
				uiPanel5 = new nc.ui.pub.beans.UIPanel();
				uiPanel5.setLayout(new java.awt.BorderLayout());
				uiPanel5.add(pnl1, "North");
				uiPanel5.add(pnl2, "South");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiPanel5;
	}



	/**
	 * Return the UITextField1 property value.
	 * 
	 * @return nc.ui.pub.beans.UIEditableComboBox
	 */
	private nc.ui.pub.beans.UIEditableComboBox getUITextField1() {
		if (uiTextField1 == null) {
			try {
				uiTextField1 = new nc.ui.pub.beans.UIEditableComboBox();
				uiTextField1.setName("UITextField1");
				if (this.isEnglishLogin())
					uiTextField1.setPreferredSize(new java.awt.Dimension(230, 22));
				else
					uiTextField1.setPreferredSize(new java.awt.Dimension(240, 22));
				// Typed search text is limited to 50 characters.
				uiTextField1.setMaxLength(50);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return uiTextField1;
	}



	private boolean isEnglishLogin() {
		// Chooses the English layout sizes when the length StringUtil.lenOfChinesString gives for
		// the column label text exceeds 6. Every size choice in the dialog depends on this result.
		if (StringUtil.lenOfChinesString(this.getUILabel2().getText()) > 6)
			return true;
		return false;
	}



	private void handleException(java.lang.Throwable exception) {
		// Every getter passes its exceptions here, where they are dropped. A getter that fails
		// returns whatever its field holds, which may be null.
		return;
	}



	private void initComboBoxAndSearchString() {
		// Cleared first so the list holds only the current table's columns.
		getUIComboBox1().removeAllItems();
		if (table == null)
			return;
		TableColumnModel tcm = table.getColumnModel();
		int size = tcm.getColumnCount();
		if (size == 0)
			return;
		TableColumn tcs[] = new TableColumn[size];
		// With no column selected, getSelectedColumn gives -1, which JTable passes back unchanged.
		// No item then matches, and the fallback below picks index 0.
		int col = table.convertColumnIndexToModel(table.getSelectedColumn());
		String names[] = new String[size];
		Object headvalue = null;
		for (int i = 0; i < size; i++) {
			tcs[i] = tcm.getColumn(i);
			// Uses the header value's text when there is one, and otherwise the column object's
			// own toString.
			names[i] = (headvalue = tcs[i].getHeaderValue()) == null ? tcs[i].toString() : headvalue.toString();
			getUIComboBox1().addItem(names[i]);
			// Selects the combo entry whose model index matches the table's selected column, so a
			// reordered view still picks the right header.
			if (table.convertColumnIndexToModel(i) == col) {
				getUIComboBox1().setSelectedIndex(i);
			}
		}
		if (getUIComboBox1().getSelectedIndex() < 0 && getUIComboBox1().getItemCount() > 0) {
			getUIComboBox1().setSelectedIndex(0);
		}
		col = table.convertColumnIndexToModel(getUIComboBox1().getSelectedIndex());

		Object searchString = null;
		if (table.getRowCount() > 0) {
			int row = table.getSelectedRow();
			// Pre-fills from the selected row, or from row 0 when the selected row is 0 or none
			// (-1).
			searchString = table.getModel().getValueAt((row > 0) ? row : 0, col);
		}
		// For Boolean cells, "true" and "false" are added to the editable combo's model as
		// choices. For UFBoolean cells, "Y" and "N" are added. In every case the cell value
		// becomes the selected item.
		if (searchString instanceof Boolean) {
			((FilterableComboBoxModel) getUITextField1().getModel()).addElement("true");
			((FilterableComboBoxModel) getUITextField1().getModel()).addElement("false");
			getUITextField1().setSelectedItem(searchString);
		} else if (searchString instanceof UFBoolean) {
			((FilterableComboBoxModel) getUITextField1().getModel()).addElement("Y");
			((FilterableComboBoxModel) getUITextField1().getModel()).addElement("N");
			getUITextField1().setSelectedItem(searchString);
		} else {
			getUITextField1().setSelectedItem(searchString);
		}
	}



	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("UITableSearchDialog");
			// Closing from the title bar disposes the dialog, the same as the Close button.
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setResizable(false);
			// The English layout is 40 pixels taller to hold the fixed-height rows of uiPanel5.
			if (this.isEnglishLogin())
				setSize(330, 220);
			else
				setSize(330, 180);
			setTitle(nc.ui.ml.NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000094") + ":");
			setContentPane(getUIDialogContentPane());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		ButtonAction action = new ButtonAction();
		getUIButton1().addActionListener(action);
		getUIButton2().addActionListener(action);
		getUICheckBoxCase().addActionListener(action);
		getUICheckBoxWhole().addActionListener(action);
		// Runs after the listeners are attached, so selecting the initial column also passes
		// through the combo's item listener.
		initComboBoxAndSearchString();
		((javax.swing.JTextField) getUITextField1().getEditor().getEditorComponent())
				.addKeyListener(new java.awt.event.KeyAdapter() {
					public void keyPressed(java.awt.event.KeyEvent e) {
						// Enter in the combo's text editor runs a search, the same as the Find
						// button. The editor component is cast to JTextField to attach the key
						// listener.
						if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER)
							doSearch();
					}
				});
	}



	private void onButtonClicked(java.awt.event.ActionEvent e) {
		Object o = e.getSource();
		if (o == getUIButton1()) {
			doSearch();
		} else if (o == getUIButton2()) {
			doClose();
		} else if (o == getUICheckBoxCase() || o == getUICheckBoxWhole()) {
			// Changing case or whole-word matching drops the old position, so the next search
			// starts at row 0.
			curRow = -1;
		} else if (o == getUITextField1()) {
			doSearch();
		}
	}
}
