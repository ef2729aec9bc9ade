package nc.ui.pub.beans;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

import nc.ui.pub.beans.action.TableShortCutAction;
import nc.ui.pub.beans.table.NCTableHeaderUI;
import nc.ui.pub.beans.table.TableCellRendererCheckBox;
import nc.ui.pub.beans.table.TableCellRendererColor;
import nc.ui.pub.beans.table.TableCellRendererLabel;
import nc.ui.pub.beans.table.UITableCellEditor;
import nc.vo.pub.lang.UFBoolean;

public class UITable extends JTable {

	/**
	 * One key of a multi-column sort: a model column and its direction.
	 */
	public static class SortItem {
		private final int column;

		private final boolean ascending;

		public SortItem(int column, boolean ascending) {
			this.column = column;
			this.ascending = ascending;
		}

		public int getColumn() {
			return column;
		}

		public boolean isAscending() {
			return ascending;
		}
	}

	public UITable() {
		super();
		initParts();
	}

	public UITable(TableModel model) {
		super(model);
		initParts();
	}

	/**
	 * Installs the table package's renderers, editor and header UI, the short-cut keys
	 * (Ctrl+T next component, F2 reference button) and Ctrl+F, which opens the find dialog.
	 */
	private void initParts() {
		setDefaultRenderer(Object.class, new TableCellRendererLabel());
		setDefaultRenderer(Boolean.class, new TableCellRendererCheckBox());
		setDefaultRenderer(UFBoolean.class, new TableCellRendererCheckBox());
		setDefaultRenderer(Color.class, new TableCellRendererColor());
		setDefaultEditor(Object.class, new UITableCellEditor(new UITextField()));
		InputMap keys = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_DOWN_MASK), TableShortCutAction.SHORTCUT_KEY_CTRL_T);
		keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), TableShortCutAction.SHORTCUT_KEY_F2);
		keys.put(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_DOWN_MASK), "search");
		getActionMap().put(TableShortCutAction.SHORTCUT_KEY_CTRL_T, TableShortCutAction.createAction(TableShortCutAction.SHORTCUT_KEY_CTRL_T));
		getActionMap().put(TableShortCutAction.SHORTCUT_KEY_F2, TableShortCutAction.createAction(TableShortCutAction.SHORTCUT_KEY_F2));
		getActionMap().put("search", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				new UITableSearchDialog(UITable.this, UITable.this).showModal();
			}
		});
	}

	protected JTableHeader createDefaultTableHeader() {
		return new JTableHeader(columnModel) {
			public void updateUI() {
				setUI(new NCTableHeaderUI());
			}
		};
	}
}
