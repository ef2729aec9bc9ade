/*
 * Builds a DefaultMutableTreeNode tree that mirrors an object graph. chooseAndvisit checks the
 * runtime type and sends arrays, ValueObjects, collections, aggregated VOs and maps to their own
 * visit overloads; anything else, including null, becomes a leaf through visit(Object). The
 * context argument is the label: a property name, "key" or "value", or an Integer element index,
 * which gives labels of the form "[i]=...". ValueObject properties are read through bean
 * introspection, filtered by DataTypeRule, and each value is visited again, so nesting is followed
 * to any depth.
 */
package nc.ui.pub.beans.votree;

import java.beans.PropertyDescriptor;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import nc.bs.logging.Logger;
import nc.vo.pub.AggregatedValueObject;
import nc.vo.pub.BusinessException;
import nc.vo.pub.CircularlyAccessibleValueObject;
import nc.vo.pub.SuperVO;
import nc.vo.pub.ValueObject;

import org.apache.commons.beanutils.PropertyUtils;

public class VOTreeConstructVistor implements INCVOVisitor {
	/**
	 * A null array with a context gives a "ctx=null" leaf, and a null context gives null. For
	 * example, context "items" and String[]{"a","b"} give "items(java.lang.String[2])" with
	 * children "[0]=a" and "[1]=b".
	 */
	public Object visit(Object[] objarray, Object context)
			throws BusinessException {
		DefaultMutableTreeNode topnode = null;
		if (objarray == null && context != null)
			topnode = new DefaultMutableTreeNode(context.toString() + "=null");
		else if ((objarray != null) && (objarray.length >= 0)
				&& (context != null)) {

			// The name comes from the first element; for an empty array or a null first element
			// it is the array's component type, for example "java.lang.String".
			String className = objarray.length > 0 && objarray[0] != null ? objarray[0].getClass()
					.getName() : objarray.getClass().getComponentType().getName();

			topnode = new DefaultMutableTreeNode(context.toString() + "(" + className + "[" + objarray.length + "]" + ")");
			Object[] objs = objarray;
			for (int i = 0; i < objs.length; i++) {
				// Each element is labelled by its Integer index; a null element reaches
				// visit(Object) and is shown as "0=null" without brackets.
				MutableTreeNode newchild = chooseAndvisit(objs[i], new Integer(
						i));
				if (newchild != null) {
					topnode.add(newchild);
				}
			}
		}

		return topnode;
	}

	/**
	 * Unlike an array, an empty collection returns null and is therefore left out of its parent.
	 * The label uses the collection's own class, e.g. "list(java.util.ArrayList[3])".
	 */
	public Object visit(Collection objcol, Object context)
			throws BusinessException {
		DefaultMutableTreeNode topnode = null;
		if (objcol == null && context != null)
			topnode = new DefaultMutableTreeNode(context.toString() + "=null");
		else if (objcol != null && objcol.size() > 0 && context != null) {
			topnode = new DefaultMutableTreeNode(
					context.toString() + "(" + objcol.getClass().getName() +"["+ objcol.size()+"]" + ")");
			Collection col = objcol;
			int i = 0;
			
			for (Iterator iter = col.iterator(); iter.hasNext();) {
				Object obj = iter.next();
				MutableTreeNode newchild = chooseAndvisit(obj,
						new Integer(i++));
				if (newchild != null) {
					topnode.add(newchild);
				}
			}

		}
		return (Object) topnode;
	}

	/**
	 * Index contexts give "[2]=text", other contexts give "name=text", and no context gives just
	 * the text; a null object with a null context returns null.
	 */
	public Object visit(Object obj, Object context) throws BusinessException {
		DefaultMutableTreeNode topnode = null;
		if (obj == null && context != null)
			topnode = new DefaultMutableTreeNode(context.toString() + "=null");
		else if (obj != null && context != null) {
			if (context instanceof Integer)
				topnode = new DefaultMutableTreeNode("[" + context.toString()
						+ "]=" + obj.toString());
			else
				topnode = new DefaultMutableTreeNode(context.toString() + "="
					+ obj.toString());
		} else if (obj != null) {
			topnode = new DefaultMutableTreeNode(obj.toString());
		}
		return (Object) topnode;
	}

	/**
	 * Only non-null values arrive here through chooseAndvisit. The label is the class name,
	 * prefixed with "[i]=" for an index; a property-name context is not shown.
	 */
	public Object visit(ValueObject obj, Object context)
			throws BusinessException {
		DefaultMutableTreeNode topnode = null;

		if (context != null && context instanceof Integer)
			topnode = new DefaultMutableTreeNode("[" + context.toString()
					+ "]=" + obj.getClass().getName());
		else
			topnode = new DefaultMutableTreeNode(obj.getClass().getName());
		ValueObject vo = obj;

		// Bean introspection also reports the "class" property, which is one reason DataTypeRule
		// keeps an exclusion list.
		PropertyDescriptor[] discris = PropertyUtils.getPropertyDescriptors(vo);
		//先处理VO自身中的属性
		for (int i = 0; i < discris.length; i++) {
			if (discris[i] == null) {
				continue;
			}
			String fieldname = discris[i].getName();

			if (DataTypeRule.getInstance().isNeedDeal(fieldname)) {
				Object propertyvalue = getComplexProperty(vo, fieldname);

				MutableTreeNode newchild = chooseAndvisit(propertyvalue,
						fieldname);
				if (newchild != null) {
					topnode.add(newchild);
				}
			}
		}
		return (Object) topnode;

	}

	/**
	 * For a SuperVO, only the primary-key field is read directly through getPrimaryKey. For a
	 * CircularlyAccessibleValueObject, getAttributeValue is used. If either gives null, the bean
	 * getter is tried. Any exception is logged and null is returned, so the property appears as a
	 * "name=null" leaf.
	 */
	private Object getComplexProperty(ValueObject curvo, String fieldname) {
		Object fieldvalue = null;
		try {
			fieldname = filterFieldName(fieldname);
			if (curvo instanceof SuperVO) {
				SuperVO svo = (SuperVO) curvo;
				if (fieldname.equals(svo.getPKFieldName())) {
					fieldvalue = svo.getPrimaryKey();
				}
			} else if (curvo instanceof CircularlyAccessibleValueObject) {
				CircularlyAccessibleValueObject cirvo = (CircularlyAccessibleValueObject) curvo;
				fieldvalue = cirvo.getAttributeValue(fieldname);
			}

			if (fieldvalue == null) {
				// 当没找到主键的值或是对于其它值时，用这种方法获取。
				fieldvalue = PropertyUtils.getProperty(curvo, fieldname);
			}

		} catch (Exception e) {
			Logger.warn("VO中没有字段:" + fieldname + "，可能是衍生字段."+e.getMessage());
			fieldvalue = null;
		}
		return fieldvalue;
	}

	private String filterFieldName(String fieldName) {
		if (fieldName.startsWith("@")) {
			fieldName = fieldName.substring(1);
		}

		else if (fieldName.startsWith("$")) {
			fieldName = fieldName.substring(1);
		}
		return fieldName;

	}

	/**
	 * Context is ignored, so the top label is always the class name. The parent VO must be
	 * non-null. Body rows hang under a node such as "pkg.BodyVO[3]" named after the first row's
	 * class, each row labelled "[i]=className".
	 */
	public Object visit(AggregatedValueObject obj, Object context)
			throws BusinessException {
		DefaultMutableTreeNode topnode = null;
		AggregatedValueObject aggvo = obj;
		// 把类名作为顶节点
		topnode = new DefaultMutableTreeNode(aggvo.getClass().getName());
		// 把表头下方类名作为子节点
		CircularlyAccessibleValueObject headvo = aggvo.getParentVO();
		DefaultMutableTreeNode headnode = new DefaultMutableTreeNode(headvo.getClass().getName());
		topnode.add(headnode);
		// The header is visited with a null context, so its subtree is labelled with its class
		// name again, under the headnode that already carries it.
		headnode.add((MutableTreeNode) this.visit(headvo, null));
		//子节点处理	
		CircularlyAccessibleValueObject[] bodyvos = aggvo.getChildrenVO();
	
		if (bodyvos!= null&& bodyvos.length != 0) {
			
			DefaultMutableTreeNode bodynode = new DefaultMutableTreeNode(bodyvos[0]
					.getClass().getName()+"["+bodyvos.length+"]");
			
			topnode.add(bodynode);			
	
			for (int i = 0; i < bodyvos.length; i++) {
				CircularlyAccessibleValueObject bodyvo = bodyvos[i];
			
				MutableTreeNode newchild = (MutableTreeNode)this.visit(bodyvo, new Integer(i));
				if (newchild != null)
					bodynode.add(newchild);
			}
		}
		return (Object) topnode;
	}

	/**
	 * The order of the checks decides the overload: an object that is both a ValueObject and a
	 * Collection is treated as a ValueObject. Null matches no instanceof test and falls through to
	 * visit(Object).
	 */
	public MutableTreeNode chooseAndvisit(Object propertyvalue, Object context)
			throws BusinessException {
		MutableTreeNode newchild = null;
		if (propertyvalue instanceof Object[]) {
			newchild = (MutableTreeNode) this.visit((Object[]) propertyvalue,
					context);
		} else if (propertyvalue instanceof ValueObject) {
			newchild = (MutableTreeNode) this.visit(
					(ValueObject) propertyvalue, context);
		} else if (propertyvalue instanceof Collection) {
			newchild = (MutableTreeNode) this.visit(
					(Collection) propertyvalue, context);
		} else if (propertyvalue instanceof AggregatedValueObject) {
			newchild = (MutableTreeNode) this.visit(
					(AggregatedValueObject) propertyvalue, context);
		} else if (propertyvalue instanceof Map) {
			newchild = (MutableTreeNode) this.visit(
					(Map) propertyvalue, context);
		} else {
			newchild = (MutableTreeNode) this.visit(propertyvalue,
					context);
		}
		return newchild;
	}
	/**
	 * Any non-null context is put in brackets, e.g. property "attrs" gives
	 * "[attrs]=java.util.HashMap". An empty map still yields a node, with no children. Each entry
	 * becomes an "entry" node with "key = Class" and "value = Class" children, and each of those
	 * holds the visited subtree.
	 */
	public Object visit(Map map, Object context)
	throws BusinessException {
DefaultMutableTreeNode rootNode = null;
if (context != null)
	rootNode = new DefaultMutableTreeNode("[" + context.toString()
			+ "]=" + map.getClass().getName());
else
	rootNode = new DefaultMutableTreeNode(map.getClass().getName());

Set entrySet = map.entrySet();
Iterator iterator = entrySet.iterator();
while (iterator.hasNext()) {
	Map.Entry entry = (Map.Entry) iterator.next();
	Object key = entry.getKey();
	Object value = entry.getValue();
	DefaultMutableTreeNode entryNode = new DefaultMutableTreeNode("entry");
	// for key
	String keyClassName=key==null?"null":key.getClass().getName();
	DefaultMutableTreeNode keyNode = new DefaultMutableTreeNode("key = "+ keyClassName);
	// For a String key "a" this yields the leaf "key=a".
	MutableTreeNode keyChild = chooseAndvisit(key, "key");
	if (keyChild != null)
		keyNode.add(keyChild);
	entryNode.add(keyNode);
	// for value
	String valueClassName=value==null?"null":value.getClass().getName();
	DefaultMutableTreeNode valueRootNode = new DefaultMutableTreeNode("value = "+ valueClassName);
	MutableTreeNode valueChild = chooseAndvisit(value, "value");
	if (valueChild != null)
		valueRootNode.add(valueChild);
	entryNode.add(valueRootNode);
	
	rootNode.add(entryNode);
}
return rootNode;
}
}
