/*
 * Contract for a renderer that takes the current filter text.
 */
package nc.ui.pub.beans.tree;

public abstract interface IFilterTreeCellRender
{
  public abstract void setFiltertext(String filtertext);
}
