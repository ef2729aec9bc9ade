/*
 * Supplies, as a list, the related objects used when comparing rows.
 */
package nc.ui.pub.beans.table;

import java.util.EventListener;
import java.util.List;

/**
 * JUserObject提供的接口，用于获取行对应对象的比较时需要的关联对象
 */
public interface IRelatedSortObjListListener extends EventListener {

	List getRelatedSortObject();
}
