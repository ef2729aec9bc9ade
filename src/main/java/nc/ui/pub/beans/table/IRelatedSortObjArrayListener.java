/*
 * Supplies, as an array, the related objects used when comparing rows.
 */
package nc.ui.pub.beans.table;

import java.util.EventListener;

/**
 * JUserObject提供的接口，用于获取2个行对应对象的比较时需要的关联对象
 */
public interface IRelatedSortObjArrayListener extends EventListener {
	Object[] getRelatedSortObject();
}
