package nc.ui.pub.beans.searcher.core;

/**
 * 匹配器接口实现
 * 
 */
public interface IMatcher {
	/**
	 * Shared instance used whenever no matcher has been set.
	 */
	public static final IMatcher DEFAULT_MATCHER = new DefaultMatcher();
	
	/**
	 * 成功返回true，失败返回false
	 * @param object
	 * @param inputText
	 * @return
	 */
	public boolean match(Object object, String inputText);
}
