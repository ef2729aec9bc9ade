/*
 * Describes the scroll pane bean to JavaBeans introspection. It supplies a bean descriptor, color
 * icons, no events or methods, descriptors for the two scroll bar policy properties, and the
 * superclass's BeanInfo as additional info. Each property descriptor looks up its int getter and
 * setter by exact signature, then by name and argument count through findMethod, then by naming
 * convention. Errors go to handleException, which does nothing, so failures show up as null
 * results.
 */
package nc.ui.pub.beans;

import java.lang.reflect.Method;

public class UIScrollPaneBeanInfo extends java.beans.SimpleBeanInfo {
	/**
	 * Returns the first public method, inherited ones included, with the given name and parameter
	 * count regardless of types. Returns null when none matches or anything throws.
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
	 * Gives the introspector the superclass's BeanInfo so inherited features are combined with the
	 * two properties declared here. A null bean descriptor or a failed introspection ends in a
	 * null result.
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
	public static java.lang.Class getBeanClass() {
		return nc.ui.pub.beans.UIScrollPane.class;
	}
	public static String getBeanClassName() {
		return "nc.ui.pub.beans.UIScrollPane";
	}
	/**
	 * A new descriptor on each call. Any error leaves null, which getAdditionalBeanInfo then turns
	 * into its own null.
	 */
	public java.beans.BeanDescriptor getBeanDescriptor() {
		java.beans.BeanDescriptor aDescriptor  = null;
		try {
			aDescriptor = new java.beans.BeanDescriptor(nc.ui.pub.beans.UIScrollPane.class);
			aDescriptor.setDisplayName("UIScrollPane");
			aDescriptor.setShortDescription("nc.ui.pub.beans.UIScrollPane");
		}
		catch (java.lang.Throwable exception) {
		}
		return aDescriptor;
	}
	/**
	 * An empty array, not null, declares explicitly that no event sets are exposed.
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
	 * Only the color kinds get an image; mono 16x16 and 32x32 requests, like any other kind,
	 * return null.
	 */
	public java.awt.Image getIcon(int iconKind) {
		java.awt.Image image =null;
		if (iconKind == java.beans.BeanInfo.ICON_COLOR_16x16)
			image = loadImage("/GIF/SCRPNE16.GIF");
		else
		if (iconKind == java.beans.BeanInfo.ICON_COLOR_32x32)
			image = loadImage("/GIF/SCRPNE32.GIF");
		return image;
	}
	/**
	 * As with events, the empty array declares no methods explicitly.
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
	 * Each descriptor method catches its own errors and returns null, so a failed property shows
	 * up as a null element in this array.
	 */
	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		try {
			java.beans.PropertyDescriptor aDescriptorList[] = {horizontalScrollBarPolicyPropertyDescriptor(), verticalScrollBarPolicyPropertyDescriptor()};
			return aDescriptorList;
		}
		catch (java.lang.Throwable exception) {
			handleException(exception);
			return null;
		}
	}
	/**
	 * Empty body: every error routed here is discarded, and the caller's fallback path decides the
	 * result.
	 */
	private void handleException(java.lang.Throwable exception) {
	}
	/**
	 * If the explicit PropertyDescriptor constructor throws with the found methods, the name-only
	 * constructor retries by naming convention, and a failure there leaves null. This descriptor
	 * is not marked bound.
	 */
	public java.beans.PropertyDescriptor horizontalScrollBarPolicyPropertyDescriptor() {
		java.beans.PropertyDescriptor aDescriptor  = null;
		try {
			try {
				java.lang.reflect.Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = {};
					aGetMethod = getBeanClass().getMethod("getHorizontalScrollBarPolicy", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getHorizontalScrollBarPolicy", 0);
				}
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = {int.class};
					aSetMethod = getBeanClass().getMethod("setHorizontalScrollBarPolicy", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setHorizontalScrollBarPolicy", 1);
				}
				aDescriptor = new java.beans.PropertyDescriptor("horizontalScrollBarPolicy", aGetMethod, aSetMethod);
			}
			catch (java.lang.Throwable exception) {
				handleException(exception);
				aDescriptor = new java.beans.PropertyDescriptor("horizontalScrollBarPolicy", getBeanClass());
			}
			aDescriptor.setShortDescription("Integer specifying how horizontal scroll bar appears");
		}
		catch (java.lang.Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Same lookup chain, for verticalScrollBarPolicy, and likewise not marked bound.
	 */
	public java.beans.PropertyDescriptor verticalScrollBarPolicyPropertyDescriptor() {
		java.beans.PropertyDescriptor aDescriptor  = null;
		try {
			try {
				java.lang.reflect.Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = {};
					aGetMethod = getBeanClass().getMethod("getVerticalScrollBarPolicy", aGetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getVerticalScrollBarPolicy", 0);
				}
				java.lang.reflect.Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = {int.class};
					aSetMethod = getBeanClass().getMethod("setVerticalScrollBarPolicy", aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setVerticalScrollBarPolicy", 1);
				}
				aDescriptor = new java.beans.PropertyDescriptor("verticalScrollBarPolicy", aGetMethod, aSetMethod);
			}
			catch (java.lang.Throwable exception) {
				handleException(exception);
				aDescriptor = new java.beans.PropertyDescriptor("verticalScrollBarPolicy", getBeanClass());
			}
			aDescriptor.setShortDescription("Integer specifying how vertical scroll bar appears");
		}
		catch (java.lang.Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
}
