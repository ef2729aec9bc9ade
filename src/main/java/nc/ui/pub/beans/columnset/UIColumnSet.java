/*
 * Modal dialog that lets a user edit a list of ColumnData settings as table rows: reorder them,
 * mark them fixed, pick a sort mode and a sort priority. setColumns copies each column into a
 * six-cell row, swaps the stored Integer codes for display strings, sets up the JTable and blocks
 * in showModal. The OK handler turns the strings back into Integers and keeps the model's rows as
 * the result, while cancel keeps null. Cell edits reach tableModel1_TableChanged through the
 * shared model's events, and that method shares maxPriority and the second combo box's items with
 * setColumns. The updating flag stops their own writes from re-entering it.
 */
package nc.ui.pub.beans.columnset;

import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UIButton;
import nc.ui.pub.beans.UIComboBox;
import nc.ui.pub.beans.UIDialog;
import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.beans.UITablePane;

/**
 * Controls are built lazily by their getters and placed with absolute bounds, because both panels
 * use a null layout.
 */
public class UIColumnSet extends UIDialog {

  private JPanel ivjJDialogContentPane = null;
  private UIButton ivjUIButton1 = null;
  private UIButton ivjUIButton2 = null;
  private UIButton ivjUIButton3 = null;
  private UIButton ivjUIButton4 = null;
  private UIPanel ivjUIPanel1 = null;
  //列名称
  private Vector columnNames = new Vector(4);
  private UITablePane ivjUITablePane1 = null;
  private TableModel ivjTableModel1 = null;
  private UIComboBox ivjUIComboBox1 = null;
    /**
     * Single listener for all four buttons and the table model; initConnections registers it once.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
  /**
   * Set only by the OK handler (the model's row vectors) and the cancel handler (null); setColumns
   * returns whatever it holds once showModal returns.
   */
  private Vector resultColumns = null;
    /**
     * Count of rows that hold a priority, so priorities run 1..maxPriority; it must always match
     * the number of items in UIComboBox2, because both change together.
     */
    private int maxPriority = 0;
  private UIComboBox ivjUIComboBox2 = null;
    /**
     * Guard raised around programmatic setValueAt and moveRow calls, so the change events they
     * fire are ignored by tableModel1_TableChanged.
     */
    private boolean updating = false;

  /**
   * Dispatches by comparing the event source with the lazily built components; the getters return
   * the same instances that initConnections registered, so the identity checks match.
   */
  class IvjEventHandler implements javax.swing.event.TableModelListener, java.awt.event.ActionListener {

    public void actionPerformed(java.awt.event.ActionEvent e) {

      if (e.getSource() == UIColumnSet.this.getUIButton1())
        connEtoC1();

      if (e.getSource() == UIColumnSet.this.getUIButton2())
        connEtoC2();

      if (e.getSource() == UIColumnSet.this.getUIButton3())
        connEtoC3();

      if (e.getSource() == UIColumnSet.this.getUIButton4())
        connEtoC4();
    }

    public void tableChanged(TableModelEvent e) {

      if (e.getSource() == UIColumnSet.this.getTableModel1())
        connEtoC5(e);
    }
  }

  /**
   * UIColumnSet 构造子注解。
   * @param owner javax.swing.JComponent
   */
  public UIColumnSet(javax.swing.JComponent owner) {

    super(owner);
    initialize();
  }

  /**
   * Each connEtoC method runs one handler and passes any Throwable to handleException, whose body
   * is empty, so the exception is dropped and changes already made to the model stay.
   */
  private void connEtoC1() {
    try {
      uIButton1_ActionEvents();
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void connEtoC2() {
    try {
      uIButton2_ActionEvents();
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void connEtoC3() {
    try {
      uIButton3_ActionEvents();
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void connEtoC4() {
    try {
      uIButton4_ActionEvents();
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  private void connEtoC5(TableModelEvent e) {
    try {
      tableModel1_TableChanged(e);
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * Root pane: the bordered panel holding the table and the two move buttons, plus UIButton3 (OK)
   * and UIButton4 (cancel) below it.
   */
  private JPanel getJDialogContentPane() {

    if (ivjJDialogContentPane == null) {
      try {
        ivjJDialogContentPane = new JPanel();
        ivjJDialogContentPane.setName("JDialogContentPane");
        ivjJDialogContentPane.setLayout(null);
        // The field is assigned before these self-calls, so they return the new panel instead of
        // recursing.
        getJDialogContentPane().add(getUIPanel1(), getUIPanel1().getName());
        getJDialogContentPane().add(getUIButton3(), getUIButton3().getName());
        getJDialogContentPane().add(getUIButton4(), getUIButton4().getName());
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjJDialogContentPane;
  }

  /**
   * Created once; the same instance gets the listener in initConnections and is set on the JTable
   * in setColumns, so both see the same data.
   */
  private TableModel getTableModel1() {

    if (ivjTableModel1 == null) {
      try {
        ivjTableModel1 = new TableModel();
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjTableModel1;
  }

  /**
   * Moves the selected row up via uIButton1_ActionEvents; its bounds are relative to UIPanel1, not
   * the dialog.
   */
  private UIButton getUIButton1() {

    if (ivjUIButton1 == null) {
      try {
        ivjUIButton1 = new UIButton();
        ivjUIButton1.setName("UIButton1");
        ivjUIButton1.setText(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000030"));
        ivjUIButton1.setBounds(420, 64, 75, 23);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUIButton1;
  }

  /**
   * 返回 UIButton2 特性值。
   * @return UIButton
   */
  private UIButton getUIButton2() {

    // Moves the selected row down via uIButton2_ActionEvents.
    if (ivjUIButton2 == null) {
      try {
        ivjUIButton2 = new UIButton();
        ivjUIButton2.setName("UIButton2");
        ivjUIButton2.setText(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000031"));
        ivjUIButton2.setBounds(420, 151, 75, 23);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUIButton2;
  }

  /**
   * 返回 UIButton3 特性值。
   * @return UIButton
   */
  private UIButton getUIButton3() {

    // OK button: uIButton3_ActionEvents stores the edited rows and closes.
    if (ivjUIButton3 == null) {
      try {
        ivjUIButton3 = new UIButton();
        ivjUIButton3.setName("UIButton3");
        ivjUIButton3.setText(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000021"));
        ivjUIButton3.setBounds(345, 265, 75, 23);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUIButton3;
  }

  /**
   * 返回 UIButton4 特性值。
   * @return UIButton
   */
  private UIButton getUIButton4() {

    // Cancel button: uIButton4_ActionEvents clears the result and closes.
    if (ivjUIButton4 == null) {
      try {
        ivjUIButton4 = new UIButton();
        ivjUIButton4.setName("UIButton4");
        ivjUIButton4.setText(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000002"));
        ivjUIButton4.setBounds(435, 265, 75, 23);
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUIButton4;
  }

  /**
   * Cell editor for the sort column. The change handler blanks a cell set to the first entry; OK
   * maps the second and third entries to codes 1 and 2.
   */
  private UIComboBox getUIComboBox1() {

    if (ivjUIComboBox1 == null) {
      try {
        BasicComboBoxRenderer ivjLocalRenderer;
        ivjLocalRenderer = new BasicComboBoxRenderer();
        ivjLocalRenderer.setName("LocalRenderer");
        ivjLocalRenderer.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
        ivjLocalRenderer.setBackground(java.awt.Color.white);
        ivjLocalRenderer.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        ivjLocalRenderer.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        ivjUIComboBox1 = new UIComboBox();
        ivjUIComboBox1.setName("UIComboBox1");
        ivjUIComboBox1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
        ivjUIComboBox1.setRenderer(ivjLocalRenderer);
        ivjUIComboBox1.setBounds(651, 277, 130, 27);
        ivjUIComboBox1.addItem(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000032"));
        ivjUIComboBox1.addItem(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000033"));
        ivjUIComboBox1.addItem(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000034"));

      } catch (java.lang.Throwable ivjExc) {

        handleException(ivjExc);

      }
    }

    return ivjUIComboBox1;
  }

  /**
   * 返回 UIComboBox2 特性值。
   * @return UIComboBox
   */
  private UIComboBox getUIComboBox2() {

    // Cell editor for the priority column. setColumns fills it with "1".."maxPriority" and the
    // change handler adds or removes the last item, so item i always stands for priority i+1.
    if (ivjUIComboBox2 == null) {
      try {
        BasicComboBoxRenderer ivjLocalRenderer1;
        ivjLocalRenderer1 = new BasicComboBoxRenderer();
        ivjLocalRenderer1.setName("LocalRenderer1");
        ivjLocalRenderer1.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
        ivjLocalRenderer1.setBackground(java.awt.Color.white);
        ivjLocalRenderer1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        ivjLocalRenderer1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        ivjUIComboBox2 = new UIComboBox();
        ivjUIComboBox2.setName("UIComboBox2");
        ivjUIComboBox2.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
        ivjUIComboBox2.setRenderer(ivjLocalRenderer1);
        ivjUIComboBox2.setMaximumRowCount(8);

        ivjUIComboBox2.setBounds(822, 279, 130, 27);

      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUIComboBox2;
  }

  /**
   * Bordered panel that holds the table pane and the up and down buttons.
   */
  private UIPanel getUIPanel1() {

    if (ivjUIPanel1 == null) {
      try {
        ivjUIPanel1 = new UIPanel();
        ivjUIPanel1.setName("UIPanel1");
        ivjUIPanel1.setBorder(new EtchedBorder());
        ivjUIPanel1.setLayout(null);
        ivjUIPanel1.setBounds(15, 15, 510, 240);
        getUIPanel1().add(getUIButton1(), getUIButton1().getName());

        getUIPanel1().add(getUIButton2(), getUIButton2().getName());

        getUIPanel1().add(getUITablePane1(), getUITablePane1().getName());
      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUIPanel1;
  }

  /**
   * 返回 UITablePane1 特性值。
   * @return UITablePane
   */
  private UITablePane getUITablePane1() {

    // setColumns installs the model on this pane's table and sets up its columns each time it is
    // called.
    if (ivjUITablePane1 == null) {
      try {
        ivjUITablePane1 = new UITablePane();
        ivjUITablePane1.setName("UITablePane1");
        ivjUITablePane1.setBounds(15, 15, 390, 210);

      }
      catch (Throwable ivjExc) {
        handleException(ivjExc);
      }
    }
    return ivjUITablePane1;
  }

  /**
   * 处理对象的异常（忽略）。
   * @param exception java.lang.Throwable
   */
  private void handleException(Throwable exception) {
  }

  /**
   * Called once from initialize; registering again would run every handler twice per event.
   */
  private void initConnections() throws Exception {

    getUIButton1().addActionListener(ivjEventHandler);
    getUIButton2().addActionListener(ivjEventHandler);
    getUIButton3().addActionListener(ivjEventHandler);
    getUIButton4().addActionListener(ivjEventHandler);
    getTableModel1().addTableModelListener(ivjEventHandler);
  }

  private void initialize() {

    // The six headers follow the cell order of each row built in setColumns, and setColumns also
    // uses them as identifiers for JTable.getColumn, so they must stay distinct.
    try {
      /** 添加列名称 */
      columnNames.addElement(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000035"));
      columnNames.addElement(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000045"));
      columnNames.addElement(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000036"));
      columnNames.addElement(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000037"));
      columnNames.addElement(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000038"));
      columnNames.addElement(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000046"));

      setName("UIColumnSet");
      // Closing through the window frame only hides the dialog, skipping both button handlers, so
      // resultColumns keeps its previous value.
      setDefaultCloseOperation(HIDE_ON_CLOSE);
      setTitle(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000039"));

      setSize(551, 329);
      setResizable(false);
      setContentPane(getJDialogContentPane());
      // Listeners are attached last, after every component they refer to has been built.
      initConnections();
    }
    catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }

  /**
   * 以模态方式显示列设置，确定时返回表格数据，取消时返回 null。
   * @param columns ColumnData 的 Vector
   */
  public Vector setColumns(Vector columns) {

      /** 产生数据 */
      Vector tableData = new Vector(columns.size());
      // Row layout used by every index in this class: 0 identifier, 1 name, 2 showed, 3 fixed, 4
      // sortMode, 5 priority.
      for (int i=0; i<columns.size(); i++) {
          Vector tempVector = new Vector(6);
          //标识
          tempVector.addElement(((ColumnData) columns.elementAt(i)).identifier);
          //名称
          tempVector.addElement(((ColumnData) columns.elementAt(i)).name);
          //显示
          tempVector.addElement(((ColumnData) columns.elementAt(i)).showed);
          //固定
          tempVector.addElement(((ColumnData) columns.elementAt(i)).fixed);
          //排序
          tempVector.addElement(((ColumnData) columns.elementAt(i)).sortMode);
          //优先级
          tempVector.addElement(((ColumnData) columns.elementAt(i)).priority);
          tableData.addElement(tempVector);
      }
      getTableModel1().setDataVector(tableData, columnNames);
      /**设置显示*/
      updating = true;
      // updating is raised first so that the setValueAt calls in this loop do not run the change
      // handler; maxPriority is rebuilt from scratch for this column list.
      maxPriority = 0;
      int dataOfColumn5;
      // Sort codes become display text: 1 becomes the second UIComboBox1 entry, 2 the third, any
      // other value a single space, the blank every handler tests for. A null sortMode throws on
      // unboxing.
      for (int i = 0; i < getTableModel1().getRowCount(); i++) {
          //排序
          switch ((Integer) getTableModel1().getValueAt(i, 4)) {
              case 1:
                  getTableModel1().setValueAt(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000033"), i, 4);
                  break;
              case 2:
                  getTableModel1().setValueAt(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000034"), i, 4);
                  break;
              default:
                  getTableModel1().setValueAt(" ", i, 4);
                  break;
          }
          //优先级
          dataOfColumn5 = ((Integer) getTableModel1().getValueAt(i, 5)).intValue();
          // Priority 0 means none and becomes a blank; any other value becomes its string and adds
          // one to maxPriority. Example: priorities 2, 0, 1 give "2", " ", "1" and maxPriority 2.
          // The count is of rows, not the largest value.
          if (dataOfColumn5 != 0) {
              getTableModel1().setValueAt(Integer.toString(dataOfColumn5), i, 5);
              maxPriority++;
          } else {
              getTableModel1().setValueAt(" ", i, 5);
          }
      }
      updating = false;
      // The identifier column is then removed from the view only; its cells stay in the model and
      // come back in the result. Model indexes such as 3 and 4 are therefore used for setValueAt
      // and getValueAt throughout.
      getUITablePane1().getTable().setModel(getTableModel1());
      /** 设置"标识"列不显示 */
      getUITablePane1().getTable().removeColumn(getUITablePane1().getTable().getColumn(columnNames.elementAt(0)));
      TableColumn col;
      DefaultTableCellRenderer dtcr;
      col = getUITablePane1().getTable().getColumn(columnNames.elementAt(1));
      col.setWidth(127);
      col = getUITablePane1().getTable().getColumn(columnNames.elementAt(2));
      col.setWidth(60);
      col.setResizable(false);
      col = getUITablePane1().getTable().getColumn(columnNames.elementAt(3));
      col.setWidth(60);
      col.setResizable(false);
      col = getUITablePane1().getTable().getColumn(columnNames.elementAt(4));
      col.setWidth(60);
      col.setResizable(false);
      /** 第四列居中显示  */
      dtcr = new javax.swing.table.DefaultTableCellRenderer();
      dtcr.setHorizontalAlignment(SwingConstants.CENTER);
      col.setCellRenderer(dtcr);
      // Sort cells are edited by picking from UIComboBox1, so edits store its display strings.
      col.setCellEditor(new DefaultCellEditor(getUIComboBox1()));
      col = getUITablePane1().getTable().getColumn(columnNames.elementAt(5));
      col.setWidth(60);
      col.setResizable(false);
      /** 第五列居中显示 */
      dtcr = new javax.swing.table.DefaultTableCellRenderer();
      dtcr.setHorizontalAlignment(SwingConstants.CENTER);
      col.setCellRenderer(dtcr);
      //添加下拉框的值
      getUIComboBox2().removeAllItems();
      // Offers one item per assigned priority; with maxPriority 2 the items are "1" and "2".
      for (int i = 0; i < maxPriority; i++) {
          getUIComboBox2().addItem((Integer.valueOf(i + 1)).toString());
      }
      col.setCellEditor(new DefaultCellEditor(getUIComboBox2()));
      // Needs at least one row; with an empty column list JTable throws IllegalArgumentException
      // here, and nothing catches it.
      getUITablePane1().getTable().setRowSelectionInterval(0, 0);
      //不可随意改变列宽
      getUITablePane1().getTable().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      //居中显示
      setLocation((getToolkit().getScreenSize().width - getSize().width) / 2, (getToolkit().getScreenSize().height - getSize().height) / 2);
      //模态显示
      showModal();

    // showModal returns only after OK or cancel has closed the dialog.
    return resultColumns;
  }

  /**
   * Keeps three rules after a user edit: fixed rows come before unfixed ones, every sorted row has
   * a priority, and priorities stay the distinct values 1..maxPriority. Only UPDATE events are
   * handled.
   */
  public void tableModel1_TableChanged(TableModelEvent e) {
    // The guard is raised before any write, so the setValueAt and moveRow calls below do not
    // re-enter this method.
    if (!updating) {
        updating = true;
        int firstRow = e.getFirstRow();
        int column = e.getColumn();
          //改变
          if (e.getType() == e.UPDATE) {
              //检测固定列
              if (column == 3) {
                  // Stable insertion pass: each row is walked upward past any unfixed row directly
                  // above it, so all fixed rows end up first in their original relative order.
                  for (int i = 0; i <= getTableModel1().getRowCount() - 1; i++) {
                      for (int j = i; j > 0; j--) {
                          if (getTableModel1().getValueAt(j, 3).toString() == "true" && getTableModel1().getValueAt(j - 1, 3).toString() == "false") {
                              getTableModel1().moveRow(j, j, j - 1);
                          }
                      }
                  }
              }
              /*检测排序列*/
              if (column == 4) {
                  // Choosing the first UIComboBox1 entry means no sort, stored as the blank.
                  if (getTableModel1().getValueAt(firstRow, 4).equals(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000032"))) {
                      getTableModel1().setValueAt(" ", firstRow, 4);
                  }
                  String dataOfCol4 = getTableModel1().getValueAt(firstRow, 4).toString();
                  String dataOfCol5 = getTableModel1().getValueAt(firstRow, 5).toString();
                  int tempPriority;
                  int currentPriority;
                  // A row that gains a sort with no priority gets the next number. Example: with
                  // maxPriority 2 it becomes "3", and "3" is added to UIComboBox2.
                  if (!dataOfCol4.equals(" ") && dataOfCol5.equals(" ")) {
                      maxPriority++;
                      getTableModel1().setValueAt((Integer.valueOf(maxPriority)).toString(), firstRow, 5);
                      getUIComboBox2().addItem((Integer.valueOf(maxPriority)).toString());
                  } else if (dataOfCol4.equals(" ") && !dataOfCol5.equals(" ")) {
                      // A row that loses its sort frees its priority p, and every higher priority
                      // drops by one. Example: with priorities 1, 2, 3, clearing the row holding 2
                      // leaves that row blank and turns 3 into 2.
                      maxPriority--;
                      tempPriority = Integer.valueOf(dataOfCol5).intValue();
                      getTableModel1().setValueAt(" ", firstRow, 5);
                      for (int i = 0; i < getTableModel1().getRowCount(); i++) {
                          if (!getTableModel1().getValueAt(i, 5).toString().equals(" ")) {
                              currentPriority = Integer.valueOf(getTableModel1().getValueAt(i, 5).toString()).intValue();
                              if (currentPriority > tempPriority) {
                                  getTableModel1().setValueAt((Integer.valueOf(currentPriority - 1)).toString(), i, 5);
                              }
                          }
                      }
                      // The last item is removed, because the numbers left are again
                      // 1..maxPriority.
                      getUIComboBox2().removeItemAt(getUIComboBox2().getItemCount() - 1);
                  }
              }
              /** 检测优先级 */
              if (column == 5) {
                  String dataOfCol4 = getTableModel1().getValueAt(firstRow, 4).toString();
                  String dataOfCol5 = getTableModel1().getValueAt(firstRow, 5).toString();
                  // A priority can only be chosen for a row that has a sort, so it is cleared
                  // otherwise.
                  if (dataOfCol4.equals(" ") && !dataOfCol5.equals(" ")) {
                      getTableModel1().setValueAt(" ", firstRow, 5);
                  } else {
                      /** 记录改变优先级的列之间包含的元素个数 */
                      int start = 0;
                      int end = 0;

                      // After the edit, one number is used twice (end, the new value) and one not
                      // at all (start, the old value). Example: rows A=1, B=2, C=3 and A set to 3:
                      // "1" has count 0 so start=1, and "3" has count 2 so end=3.
                      for (int i = 0; i < getUIComboBox2().getItemCount(); i++) {
                          int count = 0;
                          for (int j = 0; j < getTableModel1().getRowCount(); j++) {
                              if (getUIComboBox2().getItemAt(i).equals(getTableModel1().getValueAt(j, 5))) {
                                  count++;
                              }
                          }

                          if (count == 2) {
                              end = i + 1;
                          }
                          if (count == 0) {
                              start = i + 1;
                          }
                      }
                      /** 改变相应数据的优先级 */
                      int iValue;
                      // end stays 0 when no number is duplicated, for example when the same value
                      // is picked again, and nothing shifts.
                      if (end != 0) {
                          // Raised priority: other rows in (start, end] move down one. Continuing
                          // the example, B goes to 1 and C to 2, giving A=3, B=1, C=2.
                          if (start < end) {
                              for (int i = 0; i < getTableModel1().getRowCount(); i++) {
                                  String sValue = getTableModel1().getValueAt(i, 5).toString();
                                  iValue = sValue.equals(" ") ? 0 : Integer.valueOf(sValue).intValue();
                                  if (iValue > start && iValue <= end && i != firstRow) {
                                      getTableModel1().setValueAt(String.valueOf(iValue - 1), i, 5);
                                  }
                              }
                          } else {
                              // Lowered priority: other rows in [end, start) move up one. Example:
                              // A=1, B=2, C=3 and C set to 1 gives start=3 and end=1, so A becomes
                              // 2 and B becomes 3.
                              for (int i = 0; i < getTableModel1().getRowCount(); i++) {
                                  String sValue = getTableModel1().getValueAt(i, 5).toString();
                                  iValue = sValue.equals(" ") ? 0 : Integer.valueOf(sValue).intValue();
                                  if (iValue < start && iValue >= end && i != firstRow) {
                                      getTableModel1().setValueAt(String.valueOf(iValue + 1), i, 5);
                                  }
                              }
                          }
                      }
                  }
              }
          }
          // Cleared on every path through the guard, including events that match no branch.
          updating = false;
      }
  }

  /**
   * Swaps the selected row with the one above, keeping fixed rows ahead of unfixed ones; the
   * selection follows the row.
   */
  public void uIButton1_ActionEvents() {
    int currentRow = getUITablePane1().getTable().getSelectedRow();
    boolean bMove = false;
  /**检测*/
  if (currentRow != 0){
    // A fixed row may always move up; an unfixed row moves only while the row above is also
    // unfixed. Row 0 never moves.
    if (getTableModel1().getValueAt(currentRow, 3).toString() == "true") {
      bMove = true;
    } else if (getTableModel1().getValueAt(currentRow - 1, 3).toString() == "false") {
      bMove = true;
    }
    /**移动行*/
    if (bMove) {
      getTableModel1().moveRow(currentRow, currentRow, currentRow - 1);
      getUITablePane1().getTable().setRowSelectionInterval(currentRow-1, currentRow-1);
    }
  }
  }

  /**
   * Mirror of uIButton1_ActionEvents: moves the selected row down and keeps the selection on it;
   * the last row never moves.
   */
  public void uIButton2_ActionEvents() {
    int currentRow = getUITablePane1().getTable().getSelectedRow();
    boolean bMove = false;
    /**检测*/
    if (currentRow != getUITablePane1().getTable().getRowCount()-1) {
      // An unfixed row may always move down; a fixed row moves only past another fixed row.
      if (getTableModel1().getValueAt(currentRow, 3).toString() == "false") {
        bMove = true;
      } else if (getTableModel1().getValueAt(currentRow + 1, 3).toString() == "true") {
        bMove = true;
      }
      /**移动行*/
      if (bMove) {
        getTableModel1().moveRow(currentRow, currentRow, currentRow + 1);
        getUITablePane1().getTable().setRowSelectionInterval(currentRow+1, currentRow+1);
      }
    }
  }

  /**
   * Turns display strings back into the Integer codes setColumns started from, so the rows handed
   * back hold numbers again.
   */
  public void uIButton3_ActionEvents() {
    updating = true;
    for (int i = 0; i < getTableModel1().getRowCount(); i++) {
        // Sort text becomes 1 or 2 for the second and third UIComboBox1 entries; the blank, or any
        // other text, becomes 0.
        if (getTableModel1().getValueAt(i, 4).toString().equals(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000033"))) {
            getTableModel1().setValueAt(1, i, 4);
            /**升序*/
        } else if (getTableModel1().getValueAt(i, 4).toString().equals(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000034"))) {
            getTableModel1().setValueAt(2, i, 4);
            /**降序*/
        } else {
            getTableModel1().setValueAt(0, i, 4);
        }
        //优先级
        String dataOfCol5 = getTableModel1().getValueAt(i, 5).toString();
        // A numeric priority string becomes its Integer and the blank becomes 0.
        if (!dataOfCol5.equals(" ")) {
            getTableModel1().setValueAt(Integer.valueOf(dataOfCol5), i, 5);
        } else {
            getTableModel1().setValueAt(0, i, 5);
        }
    }
    updating = false;

    // The model's own row vectors, in the order shown on screen, each still holding the hidden
    // identifier at index 0.
    resultColumns = getTableModel1().getDataVector();
    setResult(ID_OK);
    close();
  }

  /**
   * Sets a null result, so setColumns returns null once the modal loop ends.
   */
  public void uIButton4_ActionEvents() {

      resultColumns = null;
    setResult(ID_CANCEL);
    close();
  }

}
