/*
 * Describes UIProgressBar to JavaBeans introspection and visual builders: a display name, icons,
 * no event sets or methods, and a single "orientation" property. getPropertyDescriptors obtains
 * that property from orientationPropertyDescriptor. It looks up getOrientation and
 * setOrientation(int) by exact signature, and when that fails it falls back to findMethod's search
 * by name and parameter count. getAdditionalBeanInfo calls getBeanDescriptor to get the bean class
 * and chains its superclass's BeanInfo, so the properties inherited from JProgressBar still
 * appear. Exceptions are caught inside each method, so a failure shows up as null or a partly
 * built result.
 */
package nc.ui.pub.beans;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class UIProgressBarBeanInfo extends SimpleBeanInfo {
	public UIProgressBarBeanInfo() {
		super();
	}

	/**
	 * Returns the first public method, inherited ones included, that matches both the name and the
	 * parameter count, e.g. ("setOrientation", 1). Overloads with equal arity come back in
	 * whatever order getMethods lists them. Returns null when nothing matches or reflection
	 * throws.
	 */
	public static Method findMethod(Class<?> aClass, String methodName, int args) {
		try {
			Method methodList[] = aClass.getMethods();
			for (int i = 0; i < methodList.length; i++) {
				Method theMethod = methodList[i];
				if ((theMethod.getParameterTypes().length == args)
						&& (theMethod.getName().equals(methodName))) {
					return theMethod;
				}
			}
		} catch (Throwable exception) {
			return null;
		}
		return null;
	}

	/**
	 * Yields a one-element array with the superclass's BeanInfo, or null. A null bean descriptor
	 * causes an exception that is caught here, and an IntrospectionException leaves superBeanInfo
	 * null.
	 */
	public java.beans.BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo superBeanInfo = null;
		Class<?> superClass = null;
		try {
			superClass = this.getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable exception) {
			return null;
		}
		try {
			superBeanInfo = java.beans.Introspector.getBeanInfo(superClass);
		} catch (IntrospectionException ie) {
		}
		if (superBeanInfo != null) {
			BeanInfo ret[] = new BeanInfo[1];
			ret[0] = superBeanInfo;
			return ret;
		} else {
			return null;
		}
	}

	public static Class<nc.ui.pub.beans.UIProgressBar> getBeanClass() {
		return nc.ui.pub.beans.UIProgressBar.class;
	}

	public static String getBeanClassName() {
		return "nc.ui.pub.beans.UIProgressBar";
	}

	/**
	 * A construction failure returns null, and getAdditionalBeanInfo then turns that into a null
	 * result.
	 */
	public java.beans.BeanDescriptor getBeanDescriptor() {
		java.beans.BeanDescriptor aDescriptor = null;
		try {
			aDescriptor = new java.beans.BeanDescriptor(nc.ui.pub.beans.UIProgressBar.class);
			aDescriptor.setDisplayName("UIProgressBar");
			aDescriptor.setShortDescription("nc.ui.pub.beans.UIProgressBar");

		} catch (Throwable exception) {
		}
		return aDescriptor;
	}

	public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// An empty array states explicitly that there are no event sets, whereas null would
			// make the Introspector discover them by reflection.
			java.beans.EventSetDescriptor aDescriptorList[] = {};

			return aDescriptorList;

		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}

	}

	/**
	 * 16-pixel mono and colour requests share one image, as do the two 32-pixel kinds. Any other
	 * kind returns null. The paths are resolved from the classpath root.
	 */
	public java.awt.Image getIcon(int iconKind) {
		java.awt.Image image = null;
		if (iconKind == BeanInfo.ICON_MONO_16x16)
			image = loadImage("/GIF/Jpbar16.gif");
		if (iconKind == BeanInfo.ICON_COLOR_16x16)
			image = loadImage("/GIF/Jpbar16.gif");
		if (iconKind == BeanInfo.ICON_MONO_32x32)
			image = loadImage("/GIF/Jpbar32.gif");
		if (iconKind == BeanInfo.ICON_COLOR_32x32)
			image = loadImage("/GIF/Jpbar32.gif");
		return image;
	}

	public java.beans.MethodDescriptor[] getMethodDescriptors() {
		try {
			// An empty array declares that no methods are exposed.
			java.beans.MethodDescriptor aDescriptorList[] = {};
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Exposes only orientation. A null descriptor from the builder still produces a
			// one-element array.
			java.beans.PropertyDescriptor aDescriptorList[] = { orientationPropertyDescriptor() };
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	private void handleException(Throwable exception) {
	}

	/**
	 * Wraps getOrientation and setOrientation(int) in a descriptor named "orientation", marked
	 * preferred and given a short description. Returns null if every attempt fails.
	 */
	public java.beans.PropertyDescriptor orientationPropertyDescriptor() {
		java.beans.PropertyDescriptor aDescriptor = null;
		try {
			try {
				Method aGetMethod = null;
				try {
					Class<?> aGetMethodParameterTypes[] = {};
					aGetMethod = UIProgressBarBeanInfo.getBeanClass().getMethod("getOrientation",
							aGetMethodParameterTypes);

				} catch (Throwable exception) {
					handleException(exception);
					// Fallback after the exact-signature lookup throws: searches by name for a
					// method with no parameters.
					aGetMethod = findMethod(UIProgressBarBeanInfo.getBeanClass(), "getOrientation",
							0);
				}
				Method aSetMethod = null;
				try {
					Class<?> aSetMethodParameterTypes[] = { int.class };
					aSetMethod = UIProgressBarBeanInfo.getBeanClass().getMethod("setOrientation",
							aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(UIProgressBarBeanInfo.getBeanClass(), "setOrientation",
							1);
				}
				// The constructor checks the accessor pair. If it throws, the catch below retries
				// with the constructor that derives the accessors from the name.
				aDescriptor = new java.beans.PropertyDescriptor("orientation", aGetMethod,
						aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				// If this also throws, aDescriptor stays null and the next line throws. The outer
				// catch then lets the method return null.
				aDescriptor = new java.beans.PropertyDescriptor("orientation", getBeanClass());
			}
			aDescriptor.setShortDescription("Orientation of the progress bar");
			// The preferred flag asks builders to list this property prominently.
			aDescriptor.setValue("preferred", new java.lang.Boolean(true));
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
}
