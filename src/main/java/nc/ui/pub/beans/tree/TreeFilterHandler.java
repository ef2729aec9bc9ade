/*
 * Couples a search text field to a JTree: every edit to the field's document re-runs doFilter with
 * the whole text, which swaps the tree between its original model and a FilterTreeModel built on
 * that model. Blank text restores the original model and reselects the remembered user object. Any
 * other text is pushed into the renderer and the filter model, the filter model is installed, and
 * every row is expanded. Filtering does nothing until setTree is called, and a filter is given
 * through setIFilterHepler or setIFilterByText. The field sits in a padded panel returned by
 * getFilterTextInputComponent.
 */
package nc.ui.pub.beans.tree;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Enumeration;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import nc.bs.logging.Logger;
import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.beans.UIQueryTextField;
import nc.ui.pub.beans.event.SearchTextFieldListener;

import org.apache.commons.lang.StringUtils;

//树结构过滤处理
public class TreeFilterHandler implements DocumentListener,SearchTextFieldListener {
	private JTree tree;

	private FilterTreeModel filterTreeModel;

	/**
	 * Created here and wired in the constructor; replacing it through setFilterTextField does not
	 * move the document listener or the panel child to the new field.
	 */
	private UIQueryTextField filterTextField = new UIQueryTextField();

	private UIPanel panel = new UIPanel();
	
	public UIQueryTextField getFilterTextField() {
		return filterTextField;
	}

	public void setFilterTextField(UIQueryTextField filterTextField) {
		this.filterTextField = filterTextField;
	}

	public TreeFilterHandler() {
		panel.setLayout(new BorderLayout());
		panel.setOpaque(false);
		filterTextField.selectAll();
		filterTextField.getDocument().addDocumentListener(this);
		filterTextField.addFocusListener(new FocusListener(){

			public void focusGained(FocusEvent e) {
				filterTextField.selectAll();
			}

			public void focusLost(FocusEvent e) {
			}});
		panel.add(filterTextField);
		
		// Four transparent spacer panels pad the field: 3 pixels above and below, 10 on the left
		// and 7 on the right.
		JPanel pnl1 = new JPanel();
		pnl1.setPreferredSize(new Dimension(1, 3));
		pnl1.setOpaque(false);
		panel.add(pnl1, BorderLayout.NORTH);

        JPanel pnl2 = new JPanel();
        pnl2.setPreferredSize(new Dimension(10, 1));
        pnl2.setOpaque(false);
        panel.add(pnl2, BorderLayout.WEST);

        JPanel pnl3 = new JPanel();
        pnl3.setPreferredSize(new Dimension(7, 1));
        pnl3.setOpaque(false);
        panel.add(pnl3, BorderLayout.EAST);

        JPanel pnl4 = new JPanel();
        pnl4.setPreferredSize(new Dimension(7, 3));
        pnl4.setOpaque(false);
        panel.add(pnl4, BorderLayout.SOUTH);
		
		filterTreeModel = new FilterTreeModel();
	}

	public void setIFilterHepler(IFilterHelper filterHelper) {
		filterTreeModel.setFilter(new DefaultFilterByText(filterHelper));
	}
	public void setIFilterByText(IFilterByText filter){
	    filterTreeModel.setFilter(filter);
	}

	public JTree getTree() {
		return tree;
	}

	public void setTree(JTree tree) {
		this.tree = tree;
	}

	public FilterTreeModel getFilterTreeModel() {
		return filterTreeModel;
	}

	public void setFilterTreeModel(FilterTreeModel filterTreeModel) {
		this.filterTreeModel = filterTreeModel;
	}
	
	public void doFilter(String s) {
		if (tree == null)
			return;
		
		// The current model is taken as the original only when it is not already the filter model,
		// so successive edits always filter the unfiltered tree; the cast requires a
		// DefaultTreeModel.
		if (tree.getModel() != filterTreeModel)
			filterTreeModel.setOriginalModel((DefaultTreeModel)tree.getModel());
		
		if (StringUtils.isBlank(s)) {
			// The selected object is read from the filter model before the original model is
			// restored, then used to find and select the matching node in the restored tree.
			Object selectedUserObject = filterTreeModel.getSelectedObject();
			tree.setModel(filterTreeModel.getOriginalModel());
			if(tree.getCellRenderer() instanceof FilterTreeCellRenderer)
				((FilterTreeCellRenderer)tree.getCellRenderer()).setFiltertext(s);
			else if(tree.getCellRenderer() instanceof IFilterTreeCellRender)
				((IFilterTreeCellRender)tree.getCellRenderer()).setFiltertext(s);
			if (selectedUserObject != null) {
				filterTreeModel.setSelectedObject(selectedUserObject);
				DefaultMutableTreeNode toBeSelectedNode = getSelectedTreeNode(selectedUserObject);
				tree.setSelectionPath(new TreePath(toBeSelectedNode.getPath()));
			}

		} else {
			// The renderer receives the text before the model swap so it already holds it when the
			// filtered rows are painted.
			if(tree.getCellRenderer() instanceof FilterTreeCellRenderer)
				((FilterTreeCellRenderer)tree.getCellRenderer()).setFiltertext(s);
			else if(tree.getCellRenderer() instanceof IFilterTreeCellRender)
				((IFilterTreeCellRender)tree.getCellRenderer()).setFiltertext(s);
			filterTreeModel.setFilterText(s);
			tree.setModel(filterTreeModel);
			// Auto-expand is on only while rows are expanded; getRowCount grows as rows open, so
			// the loop also reaches the descendants that appear.
			filterTreeModel.setAutoExpand(true);
			for (int i = 0; i < tree.getRowCount(); i++) {
				tree.expandRow(i);
			}
			filterTreeModel.setAutoExpand(false);
		}
	}
	
	/**
	 * Walks the current model from the root in preorder and returns the first node whose user
	 * object is the same instance (==, not equals), or null when none matches.
	 */
	public DefaultMutableTreeNode getSelectedTreeNode(Object selectedUserObject){
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel()
				.getRoot();
		Enumeration en = root.preorderEnumeration();
		DefaultMutableTreeNode toBeSelectedNode = null;
		while (en.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) en
					.nextElement();
			if (node.getUserObject() == selectedUserObject) {
				toBeSelectedNode = node;
				break;
			}
		}
		return toBeSelectedNode;
	}

	/**
	 * Attribute changes and inserts both re-filter on the field's full text.
	 */
	public void changedUpdate(DocumentEvent e) {
		try {
			doFilter(e.getDocument().getText(0,
					e.getDocument().getLength()));
		} catch (BadLocationException e1) {
			Logger.error(e1.getMessage(),e1);
		}
	}

	public void insertUpdate(DocumentEvent e) {
		try {
			doFilter(e.getDocument().getText(0,
					e.getDocument().getLength()));
		} catch (BadLocationException e1) {
			Logger.error(e1.getMessage(),e1);
		}
	}

	public void removeUpdate(DocumentEvent e) {
		try {
			// The selection is captured before doFilter, which may swap the model, and is restored
			// only if a node with that user object exists in whichever model is then installed.
			Object selectedUserObject = filterTreeModel.getSelectedObject();

			doFilter(e.getDocument().getText(0,
					e.getDocument().getLength()));
			if (selectedUserObject != null) {
				filterTreeModel.setSelectedObject(selectedUserObject);
				DefaultMutableTreeNode toBeSelectedNode = getSelectedTreeNode(selectedUserObject);
				if (toBeSelectedNode != null)
					tree.setSelectionPath(new TreePath(toBeSelectedNode.getPath()));
			}
		} catch (BadLocationException e1) {
			Logger.error(e1.getMessage(),e1);
		}
	}
	/**
	 * Returns the padded panel, not the bare field; callers add this panel to their layout.
	 */
	public JComponent getFilterTextInputComponent(){
		return panel;
	}

    /**
     * These search-listener callbacks do nothing; filtering is driven only by document events.
     */
    public void locateNext(ActionEvent event) {
    }

    public boolean locatePrevious(ActionEvent event) {
        return false;
    }

    public boolean closeSearcher(ActionEvent event) {
        return false;
    }

    public boolean focusEvent(FocusEvent event) {
        return false;
    }
}
