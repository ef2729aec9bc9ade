/*
 * Public record of one column's settings; UIColumnSet unboxes sortMode and priority, so both must
 * be non-null.
 */
package nc.ui.pub.beans.columnset;

public class ColumnData {

	public String identifier = null;
	public String name = null;
	public Boolean showed = null;
	public Boolean fixed = null;
	public Integer sortMode = null;
	public Integer priority = null;
}
