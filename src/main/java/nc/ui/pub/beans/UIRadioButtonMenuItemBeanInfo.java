/*
 * Describes the radio-button menu item bean to JavaBeans introspection. It supplies a bean
 * descriptor, icons, no events or methods, five hand-built property descriptors, and the
 * superclass's introspected info as additional info. Each property descriptor method first looks
 * up its getter and setter on the bean class by exact signature. If that fails it searches by name
 * and argument count through findMethod, and last it falls back to lookup by naming convention.
 * Caught errors go to handleException, whose body is empty, so a failed lookup shows up only as a
 * null result.
 */
package nc.ui.pub.beans;

import java.lang.reflect.Method;

public class UIRadioButtonMenuItemBeanInfo extends java.beans.SimpleBeanInfo {
	/**
	 * Scans the public methods of aClass, inherited ones included, and returns the first whose
	 * name matches and whose parameter count equals parameterCount; parameter types are not
	 * compared. When several overloads have the same count, the pick follows the order getMethods
	 * reports, which is unspecified. Returns null when nothing matches or when anything is thrown,
	 * a null aClass included.
	 */
	public static Method findMethod(Class aClass, String methodName, 
									int parameterCount) 
	{
		try {
			Method[] methods = aClass.getMethods();
			for (int index=0; index<methods.length; index+=1) {
				Method method = methods[index];
				if (
					(method.getParameterTypes().length == parameterCount) 
					&&
					(method.getName().equals(methodName))
				) {
					return method;
				}
			}
			return null;
		}
		catch (Throwable exception) {
			return null;
		}
	}
/**
 * Hands the introspector the superclass's BeanInfo so that inherited features are combined with
 * the few declared here. If getBeanDescriptor returns null, the resulting exception is caught and
 * null is returned at once. An IntrospectionException leaves superBeanInfo null and also ends in
 * null.
 */
public java.beans.BeanInfo[] getAdditionalBeanInfo() {
	java.beans.BeanInfo superBeanInfo = null;
	Class superClass;
	try { 
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (java.lang.Throwable exception) {
		return null;
	}
	try { 
		superBeanInfo = java.beans.Introspector.getBeanInfo(superClass); 
	} catch (java.beans.IntrospectionException ie) {}
	if (superBeanInfo != null) { 
		java.beans.BeanInfo ret[] = new java.beans.BeanInfo[1];
		ret[0] = superBeanInfo;
		return ret;
	}
	return null;
}
/**
 * Every property descriptor method in this class resolves its accessors against the class returned
 * here.
 */
public static java.lang.Class getBeanClass() {
	return nc.ui.pub.beans.UIRadioButtonMenuItem.class;
}
public static String getBeanClassName() {
	return "nc.ui.pub.beans.UIRadioButtonMenuItem";
}
/**
 * Builds a new descriptor on each call, with the simple class name as display name and the
 * qualified name as short description. If construction throws, the empty catch leaves null, which
 * getAdditionalBeanInfo turns into a null result of its own.
 */
public java.beans.BeanDescriptor getBeanDescriptor() {
	java.beans.BeanDescriptor aDescriptor  = null;
	try {
		aDescriptor = new java.beans.BeanDescriptor(nc.ui.pub.beans.UIRadioButtonMenuItem.class);
		aDescriptor.setDisplayName("UIRadioButtonMenuItem");
		aDescriptor.setShortDescription("nc.ui.pub.beans.UIRadioButtonMenuItem");
	}
	catch (java.lang.Throwable exception) {
	}
	return aDescriptor;
}
/**
 * An empty array, as opposed to null, declares explicitly that there are no event sets instead of
 * leaving the introspector to find them by reflection.
 */
public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
	try {
		java.beans.EventSetDescriptor aDescriptorList[] = {};
		return aDescriptorList;
	}
	catch (java.lang.Throwable exception) {
		handleException(exception);
		return null;
	}
}
/**
 * Color and mono requests of the same size share one image file, and any other iconKind returns
 * null. loadImage treats the path as a classpath resource, absolute because of the leading slash,
 * and can yield null when the load fails.
 */
public java.awt.Image getIcon(int iconKind) {
	java.awt.Image image =null;
	if ((iconKind == java.beans.BeanInfo.ICON_COLOR_16x16) || (iconKind == java.beans.BeanInfo.ICON_MONO_16x16))
        image = loadImage("/GIF/Jrmenu16.gif");
	else
	if ((iconKind == java.beans.BeanInfo.ICON_COLOR_32x32) || (iconKind == java.beans.BeanInfo.ICON_MONO_32x32))
        image = loadImage("/GIF/Jrmenu32.gif");
	return image;
}
/**
 * As with events, the empty array declares no methods explicitly rather than asking for reflective
 * discovery.
 */
public java.beans.MethodDescriptor[] getMethodDescriptors() {
	try {
		java.beans.MethodDescriptor aDescriptorList[] = {};
		return aDescriptorList;
	}
	catch (java.lang.Throwable exception) {
		handleException(exception);
		return null;
	}
}
/**
 * Each element comes from its own descriptor method, which catches its own errors and returns null
 * on failure. So a failed property appears as a null element here rather than being left out.
 */
public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
	try {
		java.beans.PropertyDescriptor aDescriptorList[] = {horizontalAlignmentPropertyDescriptor(), horizontalTextPositionPropertyDescriptor(), translatePropertyDescriptor(), verticalAlignmentPropertyDescriptor(), verticalTextPositionPropertyDescriptor()};
		return aDescriptorList;
	}
	catch (java.lang.Throwable exception) {
		handleException(exception);
		return null;
	}
}
/**
 * Every caught error in this class is routed here, and the body is empty, so the error is dropped
 * and each caller's fallback or null return decides the result.
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Describes the bound int property horizontalAlignment. The exact lookup asks for
 * getHorizontalAlignment() and setHorizontalAlignment(int). If either lookup fails, findMethod
 * accepts any public method of that name with zero or one parameter. If the explicit
 * PropertyDescriptor constructor throws, the name-only constructor retries by naming convention.
 * If that throws too, the outer catch leaves the result null.
 */
public java.beans.PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
	java.beans.PropertyDescriptor aDescriptor  = null;
	try {
		try {
			java.lang.reflect.Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = {};
				aGetMethod = getBeanClass().getMethod("getHorizontalAlignment", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getHorizontalAlignment", 0);
			}
			java.lang.reflect.Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {int.class};
				aSetMethod = getBeanClass().getMethod("setHorizontalAlignment", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setHorizontalAlignment", 1);
			}
			aDescriptor = new java.beans.PropertyDescriptor("horizontalAlignment", aGetMethod, aSetMethod);
		}
		catch (java.lang.Throwable exception) {
			handleException(exception);
			aDescriptor = new java.beans.PropertyDescriptor("horizontalAlignment", getBeanClass());
		}
		// Marks the property as firing property change events; this applies to whichever
		// constructor path produced the descriptor.
		aDescriptor.setBound(true);
		aDescriptor.setShortDescription("Horizontal alignment of icon and text in button");
	}
	catch (java.lang.Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Same lookup chain as horizontalAlignmentPropertyDescriptor, for the bound int property
 * horizontalTextPosition.
 */
public java.beans.PropertyDescriptor horizontalTextPositionPropertyDescriptor() {
	java.beans.PropertyDescriptor aDescriptor  = null;
	try {
		try {
			java.lang.reflect.Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = {};
				aGetMethod = getBeanClass().getMethod("getHorizontalTextPosition", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getHorizontalTextPosition", 0);
			}
			java.lang.reflect.Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {int.class};
				aSetMethod = getBeanClass().getMethod("setHorizontalTextPosition", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setHorizontalTextPosition", 1);
			}
			aDescriptor = new java.beans.PropertyDescriptor("horizontalTextPosition", aGetMethod, aSetMethod);
		}
		catch (java.lang.Throwable exception) {
			handleException(exception);
			aDescriptor = new java.beans.PropertyDescriptor("horizontalTextPosition", getBeanClass());
		}
		aDescriptor.setBound(true);
		aDescriptor.setShortDescription("Horizontal position of text relative to the icon");
	}
	catch (java.lang.Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Same lookup chain, except the getter uses the is prefix and the setter is looked up with a
 * boolean parameter.
 */
public java.beans.PropertyDescriptor translatePropertyDescriptor() {
	java.beans.PropertyDescriptor aDescriptor  = null;
	try {
		try {
			java.lang.reflect.Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = {};
				aGetMethod = getBeanClass().getMethod("isTranslate", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "isTranslate", 0);
			}
			java.lang.reflect.Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {boolean.class};
				aSetMethod = getBeanClass().getMethod("setTranslate", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setTranslate", 1);
			}
			aDescriptor = new java.beans.PropertyDescriptor("translate", aGetMethod, aSetMethod);
		}
		catch (java.lang.Throwable exception) {
			handleException(exception);
			aDescriptor = new java.beans.PropertyDescriptor("translate", getBeanClass());
		}
		aDescriptor.setBound(true);
		// Unlike its siblings, translate gets no short description; instead it carries an empty
		// array under the enumerationValues attribute key.
		aDescriptor.setValue("enumerationValues", new Object[] {});
	}
	catch (java.lang.Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Same lookup chain, for the bound int property verticalAlignment.
 */
public java.beans.PropertyDescriptor verticalAlignmentPropertyDescriptor() {
	java.beans.PropertyDescriptor aDescriptor  = null;
	try {
		try {
			java.lang.reflect.Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = {};
				aGetMethod = getBeanClass().getMethod("getVerticalAlignment", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getVerticalAlignment", 0);
			}
			java.lang.reflect.Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {int.class};
				aSetMethod = getBeanClass().getMethod("setVerticalAlignment", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setVerticalAlignment", 1);
			}
			aDescriptor = new java.beans.PropertyDescriptor("verticalAlignment", aGetMethod, aSetMethod);
		}
		catch (java.lang.Throwable exception) {
			handleException(exception);
			aDescriptor = new java.beans.PropertyDescriptor("verticalAlignment", getBeanClass());
		}
		aDescriptor.setBound(true);
		aDescriptor.setShortDescription("Vertical alignment of icon and text in button");
	}
	catch (java.lang.Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Same lookup chain, for verticalTextPosition. Unlike the other four, this descriptor is not
 * marked bound, so it keeps the PropertyDescriptor default of unbound.
 */
public java.beans.PropertyDescriptor verticalTextPositionPropertyDescriptor() {
	java.beans.PropertyDescriptor aDescriptor  = null;
	try {
		try {
			java.lang.reflect.Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = {};
				aGetMethod = getBeanClass().getMethod("getVerticalTextPosition", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getVerticalTextPosition", 0);
			}
			java.lang.reflect.Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {int.class};
				aSetMethod = getBeanClass().getMethod("setVerticalTextPosition", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setVerticalTextPosition", 1);
			}
			aDescriptor = new java.beans.PropertyDescriptor("verticalTextPosition", aGetMethod, aSetMethod);
		}
		catch (java.lang.Throwable exception) {
			handleException(exception);
			aDescriptor = new java.beans.PropertyDescriptor("verticalTextPosition", getBeanClass());
		}
		aDescriptor.setShortDescription("Vertical position of text relative to the icon");
	}
	catch (java.lang.Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
}
