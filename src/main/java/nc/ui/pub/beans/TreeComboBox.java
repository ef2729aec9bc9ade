/*
 * Combo-like field made of a text field and an arrow button that opens a popup holding a JTree;
 * picking a node puts its user object in the field and notifies ItemListeners. A button press
 * first searches the tree for a node whose text equals the typed text and selects it, then shows
 * the popup under the panel and focuses the tree. The selection lives in m_SelObject, set either
 * by setSelValue or by tree selection, and both paths end in firePostMessage. The child components
 * are created lazily by their getters on first use, with any Throwable passed to handleException.
 */
package nc.ui.pub.beans;

import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class TreeComboBox extends javax.swing.JPanel implements java.awt.event.ActionListener,
		javax.swing.event.TreeSelectionListener, java.awt.ItemSelectable {
	private javax.swing.JButton ivjBtnSel = null;

	private javax.swing.JTextField ivjTFValue = null;

	private javax.swing.JPopupMenu ivjWindowTree = null;

	private javax.swing.tree.DefaultTreeModel m_TreeModel = null;

	private javax.swing.JTree m_Tree = null;

	/**
	 * The current selection, null until set; getSelectedObjects wraps it even when it is null.
	 */
	private java.lang.Object m_SelObject = null;

	public TreeComboBox() {
		super();
		initialize();
	}

	/**
	 * setTreeModel runs before initialize, and its getTree call builds the tree with the given
	 * model.
	 */
	public TreeComboBox(javax.swing.tree.DefaultTreeModel treeModel) {
		super();
		setTreeModel(treeModel);
		initialize();
	}

	public void actionPerformed(java.awt.event.ActionEvent e) {
		Object o = e.getSource();

		if (o.equals(getBtnSel())) {
			// touch the button to open new window to show the tree
			// show the tree

			// if the text field is not empty, use the string to search
			String text = getTFValue().getText().trim();
			// Blank text skips the search, so the popup opens on the existing tree selection.
			if (text.length() > 0)
				locationFirstNodeOnTree(text);

			// show the total tree with focus which is more convient to search
			// next letter
			getWindowTree().show(this, 0, this.getSize().height);
			getTree().requestFocus();
		}
	}

	/**
	 * 返回 BtnSel 特性值。
	 *
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getBtnSel() {
		if (ivjBtnSel == null) {
			try {
				ivjBtnSel = new javax.swing.JButton();
				ivjBtnSel.setName("BtnSel");
				ivjBtnSel.setPreferredSize(new java.awt.Dimension(22, 23));
				ivjBtnSel.setText("JButton1");
				// This instance paints a downward triangle with corners at 3,6, 11,6 and 6,10 over
				// the normal button painting; it is the one kept and wired to this listener.
				ivjBtnSel = new javax.swing.JButton() {
					protected void paintComponent(Graphics g) {
						super.paintComponent(g);
						int x[] = { 3, 6, 11 };
						int y[] = { 6, 10, 6 };
						g.fillPolygon(x, y, 3);
					}
				};
				ivjBtnSel.setName("BtnSel");
				ivjBtnSel.setPreferredSize(new java.awt.Dimension(22, 23));
				ivjBtnSel.addActionListener(this);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBtnSel;
	}

	private javax.swing.JScrollPane jTreeScrollPane = null;

	private javax.swing.JScrollPane getTreeScrollPane() {
		if (jTreeScrollPane == null) {
			// getTree builds the tree if needed, so the pane always wraps the same JTree.
			jTreeScrollPane = new javax.swing.JScrollPane(getTree());
		}
		return jTreeScrollPane;
	}

	/**
	 * 返回 SelValue 特性值。
	 *
	 * @return java.lang.Object
	 */
	public java.lang.Object getSelValue() {
		return m_SelObject;
	}

	/**
	 * 返回 TFValue 特性值。
	 *
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getTFValue() {
		if (ivjTFValue == null) {
			try {
				ivjTFValue = new javax.swing.JTextField();
				ivjTFValue.setName("TFValue");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTFValue;
	}

	/**
	 * 返回 Tree 特性值。
	 *
	 * @return javax.swing.JTree
	 */
	private javax.swing.JTree getTree() {
		if (m_Tree == null) {
			// With no model yet, the default JTree's model is adopted through setTreeModel; that
			// call's getTree finds m_Tree already set and does not recurse.
			if (getTreeModel() == null) {
				m_Tree = new javax.swing.JTree();
				setTreeModel((javax.swing.tree.DefaultTreeModel) m_Tree.getModel());
			} else {
				m_Tree = new javax.swing.JTree(getTreeModel());
			}
			m_Tree.setShowsRootHandles(true);
			// The root is hidden, so its children look like the top level; setSelValue(null) and
			// valueChanged fall back to its first child.
			m_Tree.setRootVisible(false);
			// Selection changes come back to valueChanged.
			m_Tree.addTreeSelectionListener(this);
		}
		return m_Tree;
	}

	/**
	 * 返回 TreeModel 特性值。
	 *
	 * @return javax.swing.tree.DefaultTreeModel
	 */
	private javax.swing.tree.DefaultTreeModel getTreeModel() {
		return m_TreeModel;
	}

	/**
	 * 返回 WindowTree 特性值。
	 *
	 * @return javax.swing.JPopupMenu
	 */
	private javax.swing.JPopupMenu getWindowTree() {
		if (ivjWindowTree == null) {
			try {
				ivjWindowTree = new javax.swing.JPopupMenu();
				ivjWindowTree.setName("WindowTree");
				// The popup is made square from the panel width at first creation and is not
				// resized later; a 219-pixel-wide panel gives 219 by 219.
				ivjWindowTree.setSize(this.getSize().width, this.getSize().width);
				ivjWindowTree.setPreferredSize(new java.awt.Dimension(getSize().width, getSize().width));
				ivjWindowTree.setLayout(new java.awt.BorderLayout());
				ivjWindowTree.setFocusable(false);

				// The field is already assigned here, so this call returns the same popup.
				getWindowTree().add(getTreeScrollPane(), "Center");

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjWindowTree;
	}

	/**
	 * 每当部件抛出异常时被调用
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * 初始化类。
	 */
	private void initialize() {
		try {
			setName("TreeComboBox");
			setLayout(new java.awt.BorderLayout());
			// The panel starts at 219 by 23, with the text field in the center and the button on
			// the east.
			setSize(219, 23);
			add(getTFValue(), "Center");
			add(getBtnSel(), "East");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * 在树上定位并选中第一个与给定文本相同的节点
	 */
	private void locationFirstNodeOnTree(String str) {

		// The depth-first enumeration visits children before their parent, the root last, and the
		// first node whose user object text equals the string exactly wins.
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) getTree().getModel().getRoot();
		Enumeration enums = root.depthFirstEnumeration();
		while (enums.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) enums.nextElement();
			if (node.getUserObject().toString().equals(str)) {
				TreePath path = new TreePath(node.getPath());
				// If the selection changes, valueChanged runs here, updating the text, notifying
				// listeners and hiding the popup before actionPerformed shows it.
				getTree().setSelectionPath(path);
				getTree().expandPath(path);
				getTree().scrollPathToVisible(path);
				break;
			}
		}
	}

	/**
	 * 启动该部件执行的起点。
	 */
	public static void main(java.lang.String[] args) {
		// Demo frame with a text field and a box preset to "pizza"; the box uses JTree's default
		// sample model.
		javax.swing.JFrame frame = new JFrame();
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		javax.swing.JFrame frame1 = frame;
		TreeComboBox box = new TreeComboBox();
		box.setSelValue("pizza");
		frame.getContentPane().setLayout(null);
		JTextField tf = new JTextField("aaa");
		tf.setBounds(50, 100, 200, 23);
		frame.getContentPane().add(tf);
		frame.getContentPane().add(box);
		frame1.setBounds(50, 60, 350, 300);

		frame1.setVisible(true);
	}

	public void setEditable(boolean editable) {
		// Only the text field's editability changes.
		getTFValue().setEditable(editable);
	}

	public void setEnabled(boolean enable) {
		// Enables or disables the text field and the button; the panel's own enabled flag is not
		// changed.
		getTFValue().setEnabled(enable);
		getBtnSel().setEnabled(enable);
	}

	/**
	 * 设置选中值；为空时取根节点下的第一个子节点。
	 */
	public void setSelValue(Object obj) {
		if (obj == null) {
			// getTree() builds the tree first, so a new box has its default model here.
			DefaultMutableTreeNode root = (DefaultMutableTreeNode) getTree().getModel().getRoot();
			if (root.getChildCount() > 0) {
				m_SelObject = ((DefaultMutableTreeNode) getTreeModel().getChild(root, 0)).getUserObject();
				getTFValue().setText(m_SelObject.toString());
			} else {
				// With an empty root, the value and text are cleared and the method returns
				// without notifying listeners.
				m_SelObject = null;
				getTFValue().setText("");
				return;
			}
		} else {
			// A non-null value is taken as given and not looked up in the tree, so the tree
			// selection does not change.
			m_SelObject = obj;
			getTFValue().setText(obj.toString());
		}
		ItemEvent event = new ItemEvent(this, 1, m_SelObject, ItemEvent.SELECTED);

		// notify the listeners

		firePostMessage(event);
	}

	/**
	 * 设置 TreeModel 特性值。
	 *
	 * @param newTreeModel
	 *            javax.swing.tree.DefaultTreeModel
	 */
	public void setTreeModel(javax.swing.tree.DefaultTreeModel newTreeModel) {
		m_TreeModel = newTreeModel;
		// The existing tree and scroll pane are reused; m_SelObject and the text are not reset.
		getTree().setModel(m_TreeModel);
	}

	public void valueChanged(javax.swing.event.TreeSelectionEvent e) {
		Object o = e.getSource();
		if (o.equals(getTree())) {
			// The path is null when the selection is cleared; the root's first child is then used,
			// and an empty root clears the text, sends no event and leaves the popup as it is.
			DefaultMutableTreeNode selNode = (DefaultMutableTreeNode) getTree().getLastSelectedPathComponent();
			if (selNode == null) {
				DefaultMutableTreeNode root = (DefaultMutableTreeNode) getTreeModel().getRoot();
				if (root.getChildCount() > 0) {
					selNode = (DefaultMutableTreeNode) getTreeModel().getChild(root, 0);
				} else {
					m_SelObject = null;
					getTFValue().setText("");
					return;
				}
			}
			m_SelObject = selNode.getUserObject();
			getTFValue().setText(m_SelObject.toString());

			// Listeners are notified before the popup is hidden.
			ItemEvent event = new ItemEvent(this, 1, m_SelObject, ItemEvent.SELECTED);

			// notify the listeners

			firePostMessage(event);
			// hide the popup menu of the tree
			getWindowTree().setVisible(false);
		}
	}

	public void addItemListener(java.awt.event.ItemListener l) {
		// Listeners are kept in JComponent's listenerList under ItemListener.class.
		listenerList.add(ItemListener.class, l);
	}

	public void removeItemListener(java.awt.event.ItemListener l) {
		listenerList.remove(ItemListener.class, l);
	}

	public Object[] getSelectedObjects() {
		return new Object[] { this.m_SelObject };
	}

	/**
	 * send element state changed message.
	 */
	protected void firePostMessage(ItemEvent e) {

		Object[] listeners = listenerList.getListenerList();

		// A null event is replaced by a SELECTED event with a null item.
		if (e == null) {
			e = new ItemEvent(this, 1, null, ItemEvent.SELECTED);
		}

		// The list holds class and listener pairs, so stepping by two from the end calls the most
		// recently added listener first.
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == ItemListener.class) {
				((ItemListener) listeners[i + 1]).itemStateChanged(e);
			}
		}
	}
}
