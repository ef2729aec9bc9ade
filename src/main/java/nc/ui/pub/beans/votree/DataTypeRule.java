/*
 * Holds, as a lazily created singleton, the rules used when a VO is shown as a tree: which classes
 * count as expandable and which bean property names are skipped.
 */
package nc.ui.pub.beans.votree;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import nc.vo.jcom.lang.StringUtil;
import nc.vo.pub.AggregatedValueObject;
import nc.vo.pub.ValueObject;

/**
 * 定义VO中的一些规则
 * 
 */

public class DataTypeRule {
	/**
	 * Base classes whose subtypes, as well as arrays, count as expandable in isNeedExtend.
	 */
	Set needExtendSet = new HashSet();

	/**
	 * Bean property names that isNeedDeal rejects.
	 */
	Set noNeedDealField = new HashSet();

	private static DataTypeRule _instance = null;
	protected DataTypeRule(){
		needExtendSet.add(ValueObject.class);
		needExtendSet.add(AggregatedValueObject.class);

		noNeedDealField.add("class");
		noNeedDealField.add("entityName");
		noNeedDealField.add("fields");
		noNeedDealField.add("primaryKey");
		noNeedDealField.add("dirty");
		noNeedDealField.add("defFields");
		noNeedDealField.add("attributeNames");
		noNeedDealField.add("PKFieldName");
		noNeedDealField.add("parentPKFieldName");
		noNeedDealField.add("tableName");
	}
	/**
	 * Synchronized lazy creation, so concurrent first calls share one instance; the protected
	 * constructor still allows subclasses.
	 */
	public synchronized static DataTypeRule getInstance(){
		if(_instance==null)
			_instance = new DataTypeRule();
		return _instance;
	}
	public boolean isNeedExtend(Class classvalue) {

		// Array class names contain "[", e.g. "[Ljava.lang.String;". Otherwise the result is true
		// only for ValueObject, AggregatedValueObject or their subtypes; collections are not
		// counted here.
		if (isClassNameBeArray(classvalue.getName())) {
			return true;
		} else{
			//如果是VO本身或VO集合，返回true
				for (Iterator iter = needExtendSet.iterator(); iter.hasNext();) {
					Class curclass = (Class) iter.next();
					if (curclass != null
							&& curclass.isAssignableFrom(classvalue)) {
						return true;
					}
				}
			return false;
		}

	}

	private boolean isClassNameBeArray(String curclassname) {
		if (curclassname == null || curclassname.trim().length() == 0) {
			return false;
		} else {
			int kpos = curclassname.indexOf("[");
			if (kpos >= 0)
				return true;
			else
				return false;
		}
	}
	public boolean isArray(Class classvalue) {
		if (isClassNameBeArray(classvalue.getName()))
			return true;
		else
			return false;
	}
	
	public boolean isList(Class classvalue) {

		if (Collection.class.isAssignableFrom(classvalue)) {
			return true;
		} else {
			return false;
		}

	}
	
	/**
	 * Names that StringUtil.isEmpty reports as empty, and listed names such as "dirty", give
	 * false; a name like "code" gives true.
	 */
	public boolean isNeedDeal(String fieldname) {
		if(StringUtil.isEmpty(fieldname)){
			return false;
		}
		return !noNeedDealField.contains(fieldname);
	}

}
