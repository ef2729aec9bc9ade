/*
 * Serves as a JTable cell editor for bean property values, taking a java.beans PropertyEditor for
 * each cell from the table's LAFBeanTableModel. Editors that extend SwingEditorSupport are shown
 * in the cell itself. For any other editor, its custom component goes into a SubEditorJDialog and
 * the cell shows a blank panel; shouldSelectCell then opens the dialog and commits or cancels the
 * edit from its result. The constructor registers editor classes for numbers, colors, fonts,
 * borders and common AWT geometry types with PropertyEditorManager. getCellEditorValue reads back
 * whichever editor the last call to getTableCellEditorComponent chose.
 */
package nc.laf.ui.editor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.BorderUIResource;

import nc.laf.model.LAFBeanTableModel;
import nc.laf.ui.editor.numberEditor.DoubleEditor;
import nc.laf.ui.editor.numberEditor.FloatEditor;
import nc.laf.ui.editor.numberEditor.IntegerEditor;
import nc.laf.ui.editor.numberEditor.LongEditor;
import nc.laf.ui.editor.numberEditor.ShortEditor;
import nc.laf.ui.editor.propertyEditor.BorderEditor;
import nc.laf.ui.editor.propertyEditor.ColorEditor;
import nc.laf.ui.editor.propertyEditor.FontEditor;
import nc.laf.ui.editor.propertyEditor.SubEditorJDialog;
import nc.laf.ui.editor.swingEditor.SwingBooleanEditor;
import nc.laf.ui.editor.swingEditor.SwingDimensionEditor;
import nc.laf.ui.editor.swingEditor.SwingEditorSupport;
import nc.laf.ui.editor.swingEditor.SwingInsetsEditor;
import nc.laf.ui.editor.swingEditor.SwingObjectEditor;
import nc.laf.ui.editor.swingEditor.SwingPointEditor;
import nc.laf.ui.editor.swingEditor.SwingRectangleEditor;
import nc.laf.ui.editor.swingEditor.SwingStringEditor;

public class BeanPropertyCellEditor extends AbstractCellEditor implements
        javax.swing.table.TableCellEditor {
    private static final long serialVersionUID = 438714703335747992L;

    private JFrame parentFrame;

    /**
     * Mouse clicks needed before isCellEditable lets editing start; the default of 2 means a
     * double click.
     */
    private int clickCountToStart = 2;

    /**
     * Editor chosen for the current edit; null when the model gave none, so getCellEditorValue
     * then returns null.
     */
    private PropertyEditor propertyEditor = null;

    /**
     * Static, so one blank panel is shared by every instance; it is returned for cells with no
     * editor or edited in a dialog.
     */
    private static JPanel emptyPanel = new JPanel();

    /**
     * Set together with isIntable by getTableCellEditorComponent: isIntable is true for in-cell
     * editors, and dialog is non-null only for dialog editors.
     */
    private SubEditorJDialog dialog = null;

    private boolean isIntable = false;

    public BeanPropertyCellEditor() {
        super();
        // Registration goes into the JavaBeans PropertyEditorManager registry rather than this
        // instance, and each new cell editor repeats it, replacing the same entries.
        registerPropertyEditors();
    }

    /**
     * @return the editor component; an empty panel when the property is
     *         edited in a separate dialog or has no editor.
     * 
     */
    public Component getTableCellEditorComponent(javax.swing.JTable table,
            Object value, boolean isSelected, int row, int column) {
        // Reset first so that shouldSelectCell does not reopen a dialog from an earlier edit when
        // this cell has no editor.
        dialog = null;
        isIntable = false;
        // Assumes the table's model is a LAFBeanTableModel; any other model throws
        // ClassCastException. row and column are view indices.
        propertyEditor = ((LAFBeanTableModel) table.getModel()).getPropertyEditor(
                table.convertRowIndexToModel(row), table.convertColumnIndexToModel(column));
        if (propertyEditor == null) {
            return emptyPanel;
        }
        // The value is set before getCustomEditor so the component shows the cell's current value.
        propertyEditor.setValue(value);
        if (propertyEditor instanceof SwingEditorSupport) {
            isIntable = true;
            return propertyEditor.getCustomEditor();
        } else {
            isIntable = false;
            // If setParentFrame was never called, parentFrame is null and
            // setLocationRelativeTo(null) centers the dialog on the screen.
            dialog = SubEditorJDialog.createSubEditorJDialog(parentFrame,
                    propertyEditor.getCustomEditor());
            dialog.setLocationRelativeTo(parentFrame);
            // Keeps only the edited cell selected while the dialog is open.
            table.setRowSelectionInterval(row, row);
            table.setColumnSelectionInterval(column, column);
            return emptyPanel;
        }
    }

    /**
     * @return java.lang.Object, returns the value from the editor component.
     * 
     */
    public Object getCellEditorValue() {
        if (propertyEditor != null) {
            return propertyEditor.getValue();
        } else {
            return null;
        }
    }

    /**
     * @return boolean, true for non-mouse events or when the click count
     *         reaches clickCountToStart.
     * 
     * @param anEvent
     *            java.util.EventObject
     */
    public boolean isCellEditable(java.util.EventObject anEvent) {
        if (anEvent instanceof MouseEvent) {
            // Example: with the default of 2, a single click (count 1) returns false and a double
            // click (count 2) starts editing.
            return ((MouseEvent) anEvent).getClickCount() >= clickCountToStart;
        }
        // Keyboard and other non-mouse events start editing at once.
        return true;
    }

    /**
     * Shows the sub editor dialog for properties not edited in the table.
     */
    public boolean shouldSelectCell(EventObject eo) {
        // dialog is set only when this edit's editor is shown in a dialog.
        if (isIntable == false && dialog != null) {
            int state = dialog.showEditor();
            // 0: the dialog was confirmed
            if (state == 0) {
                // stopCellEditing notifies the table; JTable then stores getCellEditorValue, the
                // dialog editor's value, into the model.
                this.stopCellEditing();
            }
            else {
                // Cancelling drops the dialog's result and leaves the model unchanged.
                this.cancelCellEditing();
            }
        }
        return true;
    }

    /**
     * Sets the parentFrame attribute of this cell editor
     * 
     * @param parentFrame
     *            The new parentFrame value
     */
    public void setParentFrame(JFrame parentFrame) {
        this.parentFrame = parentFrame;
    }

    /**
     * Both primitive and wrapper classes are mapped, so properties of either kind find the same
     * editor; int and Integer sit in separate groups below.
     */
    private void registerPropertyEditors() {
        // number editor
        PropertyEditorManager.registerEditor(int.class, IntegerEditor.class);
        PropertyEditorManager.registerEditor(long.class, LongEditor.class);
        PropertyEditorManager.registerEditor(Long.class, LongEditor.class);
        PropertyEditorManager.registerEditor(Float.class, FloatEditor.class);
        PropertyEditorManager.registerEditor(float.class, FloatEditor.class);
        PropertyEditorManager.registerEditor(double.class, DoubleEditor.class);
        PropertyEditorManager.registerEditor(Double.class, DoubleEditor.class);
        PropertyEditorManager.registerEditor(short.class, ShortEditor.class);
        PropertyEditorManager.registerEditor(Short.class, ShortEditor.class);
        // sub editor
        PropertyEditorManager.registerEditor(Color.class, ColorEditor.class);
        PropertyEditorManager.registerEditor(SystemColor.class,
                ColorEditor.class);
        PropertyEditorManager.registerEditor(Font.class, FontEditor.class);
        PropertyEditorManager.registerEditor(AbstractBorder.class,
                BorderEditor.class);
        PropertyEditorManager.registerEditor(BorderUIResource.class,
                BorderEditor.class);
        // swing editor
        PropertyEditorManager.registerEditor(Boolean.class,
                SwingBooleanEditor.class);
        PropertyEditorManager.registerEditor(boolean.class,
                SwingBooleanEditor.class);
        PropertyEditorManager.registerEditor(Integer.class, IntegerEditor.class);
        PropertyEditorManager.registerEditor(Dimension.class,
                SwingDimensionEditor.class);
        PropertyEditorManager
                .registerEditor(Point.class, SwingPointEditor.class);
        PropertyEditorManager.registerEditor(Rectangle.class,
                SwingRectangleEditor.class);
        PropertyEditorManager.registerEditor(Insets.class,
                SwingInsetsEditor.class);
        PropertyEditorManager.registerEditor(String.class,
                SwingStringEditor.class);
        PropertyEditorManager.registerEditor(Object.class,
                SwingObjectEditor.class);

    }

    /**
     * Returns the clickCountToStart.
     * 
     * @return int
     */
    public int getClickCountToStart() {
        return clickCountToStart;
    }

    /**
     * Sets the clickCountToStart.
     * 
     * @param clickCountToStart
     *            The clickCountToStart to set
     */
    public void setClickCountToStart(int clickCountToStart) {
        // No check is made: with 0 or less, every mouse event starts editing, since any click
        // count is at least that.
        this.clickCountToStart = clickCountToStart;
    }

}
