/*
 * Case-insensitive substring test on the item's toString; an empty query matches every item.
 */
package nc.ui.pub.beans.searcher.core;

/**
 * 默认的匹配实现，对indexof的一种封装。不区分大小写，只要包含即可。
 * 如果不想满足该需求，则可采用IMatcher这个接口，并设置到具体的组件上
 * 
 */
final class DefaultMatcher implements IMatcher {
	
	public boolean match(Object object, String inputText) {
		return object.toString().toLowerCase().indexOf(inputText.toLowerCase()) != -1;
	}

}
