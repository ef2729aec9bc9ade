/*
 * Shared helper holding a filter and filter text. It sets a given renderer's font to bold or plain
 * for a node by the same rule as FilterTreeCellRenderer, and leaves the renderer's text alone.
 */
package nc.ui.pub.beans.tree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class FilterTreeCellRendererUtil
{
  private static final long serialVersionUID = -2025554326003612372L;
  private IFilterByText filter;
  private String filtertext;

  private FilterTreeCellRendererUtil()
  {
  }

  /**
   * Every caller of getInstance shares this object's filter and filter text.
   */
  private static FilterTreeCellRendererUtil instance = new FilterTreeCellRendererUtil();

  public static FilterTreeCellRendererUtil getInstance() {
    return instance;
  }

  /**
   * This public constructor makes a separate instance, not the shared one.
   */
  public FilterTreeCellRendererUtil(String filtertext) {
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

  /**
   * Call after the renderer has set up the cell, because the new font is derived from the
   * renderer's current font.
   */
  public void FilterTreeCellRefresh(DefaultTreeCellRenderer render, Object value) {
    if ((value instanceof DefaultMutableTreeNode)) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
      if ((getFiltertext() != null) && (getFiltertext().trim().length() > 0)) {
        if (getFilter().accept(node, getFiltertext()))
          render.setFont(render.getFont().deriveFont(1));
        else
          render.setFont(render.getFont().deriveFont(0));
      }
      else {
        render.setFont(render.getFont().deriveFont(0));
      }
    }
  }
}
