package nc.ui.pub.beans;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * BeanInfo for UITree. It declares two bound boolean properties and no events or methods, and it
 * chains the superclass's BeanInfo.
 */
public class UITreeBeanInfo extends SimpleBeanInfo {
/**
 * exclusiveExpand property descriptor
 * @return java.beans.PropertyDescriptor
 */
public java.beans.PropertyDescriptor exclusiveExpandPropertyDescriptor() {
	java.beans.PropertyDescriptor aDescriptor = null;
	try {
        // Accessors are looked up first by exact signature. If that fails, findMethod matches by
        // name and arity only, and it may return null.
        try {
            Method aGetMethod = null;
            try {
                Class [] aGetMethodParameterTypes = {};
                aGetMethod = getBeanClass().getMethod("isExclusiveExpand", aGetMethodParameterTypes);
            } catch (Throwable exception) {            
                handleException(exception);
	            aGetMethod = findMethod(getBeanClass(), "isExclusiveExpand", 0);
            }
            Method aSetMethod = null;
            try {
                Class [] aSetMethodParameterTypes = {boolean.class};
                aSetMethod = getBeanClass().getMethod("setExclusiveExpand", aSetMethodParameterTypes);
            } catch (Throwable exception) {            
                handleException(exception);
	            aSetMethod = findMethod(getBeanClass(), "setExclusiveExpand", 1);
            }
            aDescriptor = new PropertyDescriptor("exclusiveExpand", aGetMethod, aSetMethod);
        } catch (Throwable exception) {    
	        handleException(exception);
	        // Last resort: PropertyDescriptor introspects the bean class and expects the standard
	        // is/set accessor names.
	        aDescriptor = new PropertyDescriptor("exclusiveExpand",  getBeanClass());
        }
		
		// If every construction above failed, aDescriptor is null here. The outer catch then
		// swallows the NullPointerException and the method returns null.
		aDescriptor.setBound(true);
		
	} catch (Throwable exception) {
		handleException(exception);
	};
	// This may be null, in which case getPropertyDescriptors carries a null entry.
	return aDescriptor;
}
/**
 * Finds a public method (declared or inherited) by name and parameter count
 * @param aClass  looking class
 * @param methodName  looking method name
 * @param parmCount looking method parameters count
 * @return the first matching method, or null
 */
public static Method findMethod(Class aClass, String methodName, int parmCount)
{
	try
	{
		// getMethods lists only public methods, inherited ones included. The first name and arity
		// match wins, and the array has no defined order, so same-arity overloads may resolve to
		// either.
		java.lang.reflect.Method methods[] = aClass.getMethods();
		for (int i = 0; i < methods.length; i++)
		{
			Method method = methods[i];
			if (method.getParameterTypes().length == parmCount)
			{
				if (method.getName().equals(methodName)) {
					return method;
				}
			}
		}
		return null;
	}
	catch (Throwable exception)
	{
		return null;
	}
}
/**
 * Returns the BeanInfo of the bean's superclass.
 */
public java.beans.BeanInfo[] getAdditionalBeanInfo() {
	java.beans.BeanInfo superBeanInfo = null;
	Class superClass;
	try	{
		// Any failure here means no additional BeanInfo is offered.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass(); 
	}
	catch (Throwable t)
	{
		return null;
	};
	try
	{
		// If introspection fails, superBeanInfo stays null and the method returns null instead of
		// an array.
		superBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
	}
	catch (java.beans.IntrospectionException ie)
	{
	};
	if (superBeanInfo != null)
	{
		java.beans.BeanInfo[] ret = new java.beans.BeanInfo[1];
		ret[0] = superBeanInfo;
		return ret;
	}
	return null;
}
/**
 * Gets the bean class.
 */
public static java.lang.Class getBeanClass() {
    return nc.ui.pub.beans.UITree.class;
}
/**
 * Gets the bean class name.
 */
public static String getBeanClassName() {
    return UITree.class.getName();
}
/**
 * Gets the bean's <code>BeanDescriptor</code>s.
 * @return BeanDescriptor describing this bean.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor aDescriptor = null;
	try {
		aDescriptor=new java.beans.BeanDescriptor( UITree.class );
		aDescriptor.setDisplayName("UITree");
		aDescriptor.setShortDescription(getBeanClassName());
	} catch (java.lang.Throwable ivjExc) {
	};
	return aDescriptor;
}
/**
 * Gets the bean's <code>EventSetDescriptor</code>s.
 * @return EventSetDescriptor describing the kinds of
 * events fired by this bean.  May return null if the
 * information should be obtained by automatic analysis.
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
	try {
		// An empty array, unlike null, declares that the bean fires no events, so automatic
		// analysis is skipped.
		java.beans.EventSetDescriptor[] aDescriptorList = {
		};
		return aDescriptorList;
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return null;
}
/**
 * Returns the 16x16 or 32x32 color icon of the bean, otherwise null.
 */

public java.awt.Image getIcon(int iconKind) {
	 
	java.awt.Image image = null;
	
	// Any other kind, such as a monochrome icon, yields null.
	if (iconKind == BeanInfo.ICON_COLOR_16x16) {
	   image = loadImage("/GIF/JTREE16.GIF");
	}

	if (iconKind == BeanInfo.ICON_COLOR_32x32) {
		image = loadImage("/GIF/JTREE32.GIF");
	}		
	return image;
}

/**
 * Gets the bean's <code>MethodDescriptor</code>s.
 * @return MethodDescriptor describing the externally
 * visible methods supported by this bean.  May return null if
 * the information should be obtained by automatic analysis.
 */
public java.beans.MethodDescriptor[] getMethodDescriptors() {
        try {
                // An empty array declares no methods; returning null would ask for automatic
                // analysis instead.
                java.beans.MethodDescriptor[] aDescriptorList = {
                };
                return aDescriptorList;
        } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
        };
        return null;
}

/**
 * Gets the bean's <code>PropertyDescriptor</code>s.
 * @return PropertyDescriptor describing the editable
 * properties supported by this bean.  May return null if the
 * information should be obtained by automatic analysis.
 */
public java.beans.PropertyDescriptor[] getPropertyDescriptors() 
{
	try
	{
		java.beans.PropertyDescriptor[] aDescriptorList = {
            exclusiveExpandPropertyDescriptor(),
	        gradeExpandPropertyDescriptor(),
		};
		return aDescriptorList;
	}
	catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	};
	return null;
}

/**
 * Exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {

}
/**
 * gradeExpand property descriptor
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor gradeExpandPropertyDescriptor() {
	java.beans.PropertyDescriptor aDescriptor = null;
	try {
        try {
            Method aGetMethod = null;
            try {
                Class [] aGetMethodParameterTypes = {};
                aGetMethod = getBeanClass().getMethod("isGradeExpand", aGetMethodParameterTypes);
            } catch (Throwable exception) {            
                handleException(exception);
	            aGetMethod = findMethod(getBeanClass(), "isGradeExpand", 0);
            }
            Method aSetMethod = null;
            try {
                Class [] aSetMethodParameterTypes = {boolean.class};
                aSetMethod = getBeanClass().getMethod("setGradeExpand", aSetMethodParameterTypes);
            } catch (Throwable exception) {            
                handleException(exception);
	            aSetMethod = findMethod(getBeanClass(), "setGradeExpand", 1);
            }
            aDescriptor = new PropertyDescriptor("gradeExpand", aGetMethod, aSetMethod);
        } catch (Throwable exception) {    
	        handleException(exception);
	        aDescriptor = new PropertyDescriptor("gradeExpand",  getBeanClass());
        }
		
		aDescriptor.setBound(true);
		// This attaches an empty list under the "enumerationValues" key, so no choices are offered
		// for the property.
		Object [] aEnumObjectList = {};
		aDescriptor.setValue("enumerationValues", aEnumObjectList);
		
	} catch (Throwable exception) {
		handleException(exception);
	};
	return aDescriptor;
}
}
