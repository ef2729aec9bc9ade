package nc.vo.bd.meta;

/**
 * Adapts a tree node's user object to an IBDObject; returns null when it cannot.
 */
public interface IBDObjectAdapterFactory {

	/**
	 * The default BDObjectAdpaterFactory only casts objects that already implement IBDObject.
	 */
	IBDObject createBDObject(Object userObject);
}
