/*
 * A Swing panel holding a four-column table where the user builds filter conditions row by row: a
 * field taken from the list given to setFields, an operator, a value and an AND/OR connector.
 * setFields installs the field and connector editors and the field list. Each time a cell is
 * checked for editing, isCellEditable installs operator and value editors that fit the chosen
 * field's data type and reference list. The panel listens to its own model: choosing a field
 * clears the rest of the row, and an added row is removed again while an earlier row has an empty
 * cell. getFilter turns complete rows into vectors of field name, data type, operator, value and
 * connector.
 */
package nc.ui.pub.beans.filter;

import java.util.EventObject;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JFrame;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import nc.bs.logging.Logger;
import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.beans.UITable;
import nc.ui.pub.beans.UITablePane;

/**
 * Model columns follow the order of columnNames: 0 field, 1 operator, 2 value, 3 connector;
 * getColumn finds each column by its localized header string.
 */
public class UIFilter extends UIPanel implements TableModelListener {
  private UITablePane ivjUITablePane1 = null;

  private Vector columnNames = new Vector(4);

  private Vector tableData = new Vector();

  /**
   * Holds the row most recently added by appendFilter; each call replaces it.
   */
  private Vector rowData;

  private DefaultTableModel dataModel = new DefaultTableModel() {

    // The class comes from the row 0 value, so it reflects whatever that row holds, initially an
    // empty String.
    public Class getColumnClass(int c) {
      return getValueAt(0, c).getClass();
    }

    // Installs the operator and value editors matching the field chosen in this row
    public boolean isCellEditable(int row, int col) {
      String displayedName = (String) dataModel.getValueAt(row, 0);
      for (int i = 0; i < fieldsData.size(); i++) {
        // The combo editor installed by setFields stores the selected element-0 object itself in
        // column 0, so this == test picks the fieldsData entry for that same object.
        if (((String) ((Vector) fieldsData.elementAt(i)).elementAt(0)) == displayedName) {
          String dataType = (String) ((Vector) fieldsData.elementAt(i)).elementAt(2);

          // Editors are replaced on every isCellEditable call, so the operator and value editors
          // follow the field currently chosen in this row.
          TableColumn col1 = getUITablePane1().getTable().getColumn(NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000040") );
          // Data types are compared by value, against the literals "String", "Number" and
          // "Date"; any other value gets the = / <> operator list.
          if ("String".equals(dataType))
            col1.setCellEditor(new DefaultCellEditor(editor10));
          else if ("Number".equals(dataType))
            col1.setCellEditor(new DefaultCellEditor(editor11));
          else if ("Date".equals(dataType))
            col1.setCellEditor(new DefaultCellEditor(editor12));
          else
            col1.setCellEditor(new DefaultCellEditor(editor13));

          // Element 3 is an optional list of allowed values: null gives a free text editor for the
          // value column, otherwise a combo of those values.
          Vector reference = (Vector) ((Vector) fieldsData.elementAt(i)).elementAt(3);
          if (reference == null) {
            // A new text field is made on each call; types other than String, Number and Date
            // leave its text type unset here.
            nc.ui.pub.beans.UITextField editor2 = new nc.ui.pub.beans.UITextField();
            if ("String".equals(dataType))
              editor2.setTextType("TextStr");
            else if ("Number".equals(dataType))
              editor2.setTextType("TextDbl");
            else if ("Date".equals(dataType))
              editor2.setTextType("TextDate");

            TableColumn col2 = getUITablePane1().getTable().getColumn(NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000041") );
            DefaultCellEditor dce2 = new DefaultCellEditor(editor2);
            // A single click starts editing the value cell.
            dce2.setClickCountToStart(1);
            col2.setCellEditor(dce2);
          } else {
            nc.ui.pub.beans.UIComboBox editor2 = new nc.ui.pub.beans.UIComboBox();
            for (int j = 0; j < reference.size(); j++) {
              editor2.addItem(reference.elementAt(j));
            }
            TableColumn col2 = getUITablePane1().getTable().getColumn(NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000041") );
            col2.setCellEditor(new DefaultCellEditor(editor2));
          }
        }
      }
      // Every cell is editable; the loop above only prepares editors.
      return true;
    }

    // Writes to the row vector only when aValue is not the same object as the stored one, then
    // fires an UPDATE for that one cell, which reaches tableChanged. Writing the literal "" into a
    // cell that already holds it fires nothing.
    public void setValueAt(Object aValue, int row, int column) {
      Vector rowVector = dataVector.elementAt(row);
      String valueToBeChanged = (String) rowVector.elementAt(column);
      if (valueToBeChanged != (String) aValue) {
        rowVector.setElementAt(aValue, column);
        fireTableChanged(new TableModelEvent(this, row, row, column));
      }
    }
  };

  UITable table = new UITable() {
    // Refuses to edit while another row still has an empty cell (the last cell of the last row may stay empty)
    public boolean editCellAt(int row, int column, EventObject e) {

      // Rows other than the one being edited are scanned; toString().length() == 0 treats the
      // empty strings written by appendFilter and tableChanged as unfilled.
      boolean bFlag = true;
      for (int i = 0; i < getRowCount(); i++)
        for (int j = 0; j < getColumnCount(); j++) {
          if (dataModel.getValueAt(i, j).toString().length() == 0 && i != row) {
            if (i != dataModel.getRowCount() - 1 || j != dataModel.getColumnCount() - 1) {
              // The empty cell is selected and the pane asked for focus so the user sees what to
              // fill in; break leaves only the column loop, and the scan goes on with the next
              // row.
              getUITablePane1().getTable().setRowSelectionInterval(i, i);
              getUITablePane1().getTable().setColumnSelectionInterval(j, j);
              getUITablePane1().requestDefaultFocus();
              bFlag = false;
              break;
            } else {
              bFlag = true;
            }
          }
        }
      // Editing goes ahead only if bFlag is still true once every row has been scanned.
      if (bFlag == false)
        return false;

      return super.editCellAt(row, column, e);
    }
  };

  /**
   * Each entry is a Vector read by position: 0 displayed name, 1 field name, 2 data type, 3 a
   * Vector of allowed values or null.
   */
  private Vector fieldsData = new Vector();

  /**
   * Operator combos filled in initialize and shared by all rows: editor10 serves String, editor11
   * Number, editor12 Date and editor13 any other type.
   */
  nc.ui.pub.beans.UIComboBox editor10 = new nc.ui.pub.beans.UIComboBox();

  nc.ui.pub.beans.UIComboBox editor11 = new nc.ui.pub.beans.UIComboBox();

  nc.ui.pub.beans.UIComboBox editor12 = new nc.ui.pub.beans.UIComboBox();

  nc.ui.pub.beans.UIComboBox editor13 = new nc.ui.pub.beans.UIComboBox();

  public UIFilter() {
    super();
    initialize();
  }

  /**
   * Stops an active edit first so its value is committed before the model changes. The row of four
   * empty strings fires an INSERT, and tableChanged removes it again if an earlier row still has
   * an empty cell.
   */
  public void appendFilter() {
    if (getUITablePane1().getTable().isEditing())
      getUITablePane1().getTable().editingStopped(null);
    rowData = new Vector(4);
    rowData.addElement("");
    rowData.addElement("");
    rowData.addElement("");
    rowData.addElement("");
    dataModel.addRow(rowData);
  }

  public void deleteFilter() {
    if (getUITablePane1().getTable().isEditing())
      getUITablePane1().getTable().editingStopped(null);
    int currentRow = getUITablePane1().getTable().getSelectedRow();
    if (currentRow < 0)
      return;
    // For example, with three rows and row 2 selected, getRowCount() is 2 after removal, so row 1
    // is selected; deleting row 0 selects the former row 1, now at index 0.
    dataModel.removeRow(currentRow);
    // When the last row was removed, select the new last row; nothing is selected once the table
    // is empty.
    if (currentRow == getUITablePane1().getTable().getRowCount()) {
      currentRow--;
    }
    if (currentRow >= 0)
      getUITablePane1().getTable().setRowSelectionInterval(currentRow, currentRow);
  }

  /**
   * Commits an active edit, then builds one vector per complete row. Field name and data type come
   * from the fieldsData entry whose element 0 is the row's column 0 object, and stay empty strings
   * when no entry matches.
   */
  public Vector getFilter() {
    if (getUITablePane1().getTable().isEditing())
      getUITablePane1().getTable().editingStopped(null);
    Vector resultData = new Vector();
    for (int i = 0; i < getUITablePane1().getTable().getRowCount(); i++) {
      Vector row = new Vector();
      String fieldName = new String();
      String dataType = new String();
      for (int j = 0; j < fieldsData.size(); j++)
        if (dataModel.getValueAt(i, 0) == (String) ((Vector) fieldsData.elementAt(j)).elementAt(0)) {
          fieldName = (String) ((Vector) fieldsData.elementAt(j)).elementAt(1);
          dataType = (String) ((Vector) fieldsData.elementAt(j)).elementAt(2);
          break;
        }

      // The first empty cell ends the scan; unless it is the final cell of the final row, that
      // cell is selected and focused and the row is left out. E.g. if row 0 lacks its value and
      // row 1 lacks only its connector, row 0 is skipped with cell (0,2) selected, and row 1 is
      // returned with an empty connector.
      int okFlag = 1;
      int j = 0;
      for (j = 0; j < dataModel.getColumnCount(); j++) {
        if (dataModel.getValueAt(i, j).toString().length() == 0) {
          if (i == dataModel.getRowCount() - 1 && j == dataModel.getColumnCount() - 1)
            okFlag = 1;
          else {
            okFlag = 0;
            getUITablePane1().getTable().setRowSelectionInterval(i, i);
            getUITablePane1().getTable().setColumnSelectionInterval(j, j);
            getUITablePane1().requestDefaultFocus();
          }
          break;

        }

      }

      if (okFlag == 1) {
        row.addElement(fieldName);
        row.addElement(dataType);
        row.addElement(dataModel.getValueAt(i, 1));
        row.addElement(dataModel.getValueAt(i, 2));
        row.addElement(dataModel.getValueAt(i, 3));
        resultData.addElement(row);
      }
    } return resultData;
  }

  /**
   * Creates the scroll pane on the first call and returns that same instance afterwards.
   */
  private UITablePane getUITablePane1() {
    if (ivjUITablePane1 == null) {
      try {
        ivjUITablePane1 = new UITablePane();
        ivjUITablePane1.setName("UITablePane1");
        ivjUITablePane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
      }
    } return ivjUITablePane1;
  }

  /**
   * Receives exceptions caught in getUITablePane1 and initialize; its body is empty, so they go no
   * further.
   */
  private void handleException(java.lang.Throwable exception) {

  }

  /**
   * Sets layout, size and the scroll pane, then the header names, model, table and operator lists.
   */
  private void initialize() {
    try {
      setName("UIFilter");
      setLayout(new java.awt.BorderLayout());
      setSize(451, 243);
      add(getUITablePane1(), "Center");
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
    // The names must be in place before setDataVector, because they fix the model column order and
    // the identifiers getColumn looks up.
    columnNames.addElement(NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000042") );
    columnNames.addElement(NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000040") );
    columnNames.addElement(NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000041") );
    columnNames.addElement(NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000043") );
    dataModel.setDataVector(tableData, columnNames);
    // With the panel listening to its own model, row inserts and cell updates reach tableChanged.
    dataModel.addTableModelListener(this);

    // The pane gets this table subclass before the model is set, so its editing check applies.
    getUITablePane1().setTable(table);
    getUITablePane1().getTable().setModel(dataModel);
    getUITablePane1().getTable().getTableHeader().updateUI();

    editor10.addItem("=");
    editor10.addItem("<>");
    editor10.addItem(NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000044") );
    editor11.addItem("=");
    editor11.addItem("<");
    editor11.addItem(">");
    editor11.addItem("<>");
    editor11.addItem("<=");
    editor11.addItem(">=");
    editor12.addItem("=");
    editor12.addItem("<");
    editor12.addItem(">");
    editor12.addItem("<>");
    editor12.addItem("<=");
    editor12.addItem(">=");
    editor13.addItem("=");
    editor13.addItem("<>");
  }

  /**
   * Demo that shows an empty filter panel in a frame sized to the panel's 451 x 243 and exits the
   * JVM when the window closes.
   */
  public static void main(java.lang.String[] args) {
    try {
      JFrame frame = new javax.swing.JFrame();
      UIFilter aUIFilter = new UIFilter();
      frame.setContentPane(aUIFilter);
      frame.setSize(aUIFilter.getSize());
      frame.addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowClosing(java.awt.event.WindowEvent e) {
          System.exit(0);
        };
      });
      frame.setVisible(true);
    } catch (java.lang.Throwable exception) {
      Logger.error("nc.ui.pub.beans.UIFilter 的 main() 中发生异常");
      exception.printStackTrace(System.out);
    }
  }

  /**
   * Expects each element to be a fieldsData-style Vector whose element 0 is shown in the column 0
   * combo. Adds a first empty row, centers all four columns, installs the field combo and the
   * AND/OR combo, then keeps the caller's Vector itself as fieldsData; editors for the operator
   * and value columns are left to isCellEditable.
   */
  public final void setFields(Vector fields) {
    appendFilter();
    TableColumn col0 = getUITablePane1().getTable().getColumn(NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000042") );
    DefaultTableCellRenderer dtcr0 = new DefaultTableCellRenderer();
    dtcr0.setHorizontalAlignment(SwingConstants.CENTER);
    col0.setCellRenderer(dtcr0);
    // A fresh field combo is built on each call, so calling again replaces the list.
    nc.ui.pub.beans.UIComboBox editor0 = new nc.ui.pub.beans.UIComboBox();

    for (int i = 0; i < fields.size(); i++) {
      editor0.addItem(((Vector) fields.elementAt(i)).elementAt(0));
    }
    col0.setCellEditor(new DefaultCellEditor(editor0));

    TableColumn col1 = getUITablePane1().getTable().getColumn(NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000040") );
    DefaultTableCellRenderer dtcr1 = new DefaultTableCellRenderer();
    dtcr1.setHorizontalAlignment(SwingConstants.CENTER);
    col1.setCellRenderer(dtcr1);

    TableColumn col2 = getUITablePane1().getTable().getColumn(NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000041") );
    DefaultTableCellRenderer dtcr2 = new DefaultTableCellRenderer();
    dtcr2.setHorizontalAlignment(SwingConstants.CENTER);
    col2.setCellRenderer(dtcr2);

    TableColumn col3 = getUITablePane1().getTable().getColumn(NCLangRes.getInstance().getStrByID("_Beans","UPP_Beans-000043") );
    DefaultTableCellRenderer dtcr3 = new DefaultTableCellRenderer();
    dtcr3.setHorizontalAlignment(SwingConstants.CENTER);
    col3.setCellRenderer(dtcr3);
    nc.ui.pub.beans.UIComboBox editor3 = new nc.ui.pub.beans.UIComboBox();
    editor3.addItem("AND");
    editor3.addItem("OR");
    col3.setCellEditor(new DefaultCellEditor(editor3));
    // Assigned last; isCellEditable and getFilter read it on every call.
    fieldsData = fields;
  }

  /**
   * Handles the model's own events; firstRow is the updated or inserted row.
   */
  public void tableChanged(TableModelEvent e) {

    int firstRow = e.getFirstRow();
    int column = e.getColumn();
    if (e.getType() == TableModelEvent.UPDATE) {
      // A new field was chosen: clear the rest of the row
      if (column == 0)
      {
        // Clearing columns 1 to 3 fires UPDATE events for those columns, which this branch
        // ignores, so it does not recurse.
        getUITablePane1().getTable().setRowSelectionInterval(firstRow, firstRow);
        String displayedName = (String) dataModel.getValueAt(firstRow, column);
        for (int i = 1; i < dataModel.getColumnCount(); i++) {
          dataModel.setValueAt("", firstRow, i);
        }
      }
    }

    // A row was added: drop it again while an earlier row is incomplete
    if (e.getType() == TableModelEvent.INSERT) {
      // An active edit is stopped first so its value counts in the check below.
      if (getUITablePane1().getTable().isEditing())
        getUITablePane1().getTable().editingStopped(null);
      // Only rows before the last are checked; a single row has nothing to check against.
      if (dataModel.getRowCount() > 1) {
    	  for(int i=0; i<dataModel.getRowCount()-1; i++){
    	    int j=0;
            for (j = 0; j < dataModel.getColumnCount(); j++) {
                if (dataModel.getValueAt(i, j).toString().length() == 0) {
                  // The inserted row at firstRow is removed and the empty cell is selected and
                  // focused; break ends only the column scan of that row.
                  dataModel.removeRow(firstRow);
                  getUITablePane1().getTable().setRowSelectionInterval(i, i);
                  getUITablePane1().getTable().setColumnSelectionInterval(j, j);
                  getUITablePane1().requestDefaultFocus();
                  break;
                }
              }
            
    	  	}
      }
    }
  }
}
