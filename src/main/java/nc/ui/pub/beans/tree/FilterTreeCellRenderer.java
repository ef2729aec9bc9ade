/*
 * Renders a node as "code name" when the adapter factory yields a business object for its user
 * object, and otherwise as the value's string. When the filter text is not blank, nodes the filter
 * accepts are drawn bold and the rest plain.
 */
package nc.ui.pub.beans.tree;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import nc.vo.bd.meta.BDObjectAdpaterFactory;
import nc.vo.bd.meta.IBDObject;
import nc.vo.bd.meta.IBDObjectAdapterFactory;

public class FilterTreeCellRenderer extends DefaultTreeCellRenderer
{
  private static final long serialVersionUID = -2025554326003612372L;
  private IFilterByText filter;
  private String filtertext;
  private IBDObjectAdapterFactory bdObjectAdapterFactory = null;

  public FilterTreeCellRenderer()
  {
  }

  public FilterTreeCellRenderer(String filtertext) {
    this.filtertext = filtertext;
  }

  public String getFiltertext() {
    return this.filtertext;
  }

  public void setFiltertext(String filtertext) {
    this.filtertext = filtertext;
  }

  public IFilterByText getFilter() {
    return this.filter;
  }

  public void setFilter(IFilterByText filter) {
    this.filter = filter;
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
  {
    // Passes null as the value so the default text is not built from it. The text is set below,
    // and c is this renderer.
    Component c = super.getTreeCellRendererComponent(tree, null, sel, expanded, leaf, row, hasFocus);
    if ((value instanceof DefaultMutableTreeNode)) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
      IBDObject bdobject = getBdObjectAdapterFactory().createBDObject(node.getUserObject());
      if (bdobject != null) {
        // A null code or name becomes empty, so code "01" with a null name shows "01 ".
        setText(null2Empty(bdobject.getCode()) + " " + null2Empty(bdobject.getName()));
      } else {
        this.setText(value == null ? "" : value.toString());
      }
      // The font is set again on every call because this one renderer draws every cell. Style 1 is
      // bold and 0 is plain. A filter must be set whenever the text is not blank.
      if ((getFiltertext() != null) && (getFiltertext().trim().length() > 0)) {
        if (getFilter().accept(node, getFiltertext()))
          setFont(getFont().deriveFont(1));
        else
          setFont(getFont().deriveFont(0));
      }
      else {
        setFont(getFont().deriveFont(0));
      }
    }
    else {
      // Values that are not DefaultMutableTreeNode get only their text set, and the font is left
      // as it is.
      this.setText(value == null ? "" : value.toString());
    }
    return c;
  }

  private String null2Empty(Object o) {
    return o == null ? "" : o + "";
  }

  public void setBdObjectAdapterFactory(IBDObjectAdapterFactory bdObjectAdapterFactory) {
    this.bdObjectAdapterFactory = bdObjectAdapterFactory;
  }

  public IBDObjectAdapterFactory getBdObjectAdapterFactory() {
    if (this.bdObjectAdapterFactory == null) {
      this.bdObjectAdapterFactory = new BDObjectAdpaterFactory();
    }
    return this.bdObjectAdapterFactory;
  }
}
