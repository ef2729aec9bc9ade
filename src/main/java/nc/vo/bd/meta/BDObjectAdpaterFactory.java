/*
 * Adapter without conversion: an IBDObject passes through as is, and anything else, null included,
 * gives null.
 */
package nc.vo.bd.meta;

/**
 * 缺省适配工厂：对象本身是IBDObject时直接返回，否则返回null。
 */
public class BDObjectAdpaterFactory implements IBDObjectAdapterFactory {

	public IBDObject createBDObject(Object userObject) {
		return userObject instanceof IBDObject ? (IBDObject) userObject : null;
	}
}
