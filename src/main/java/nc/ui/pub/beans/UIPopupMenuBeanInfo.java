/*
 * Describes the UIPopupMenu bean to JavaBeans introspection and visual builders: a display name,
 * icons, no event sets or methods, and a single "translate" property. getPropertyDescriptors
 * builds that property through translatePropertyDescriptor. It looks up the accessors by exact
 * signature first, and when that fails it falls back to findMethod's name-and-arity search.
 * getAdditionalBeanInfo relies on getBeanDescriptor to find the bean class, then chains the
 * superclass's BeanInfo so inherited properties still appear. Failures are caught rather than
 * thrown, so callers receive null or a partly filled result instead of an exception.
 */
package nc.ui.pub.beans;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class UIPopupMenuBeanInfo extends SimpleBeanInfo {

	public UIPopupMenuBeanInfo() {
		super();
	}

	/**
	 * Scans the public methods, inherited ones included, and returns the first whose name and
	 * parameter count both match, e.g. ("setTranslate", 1). Because getMethods has no defined
	 * order, overloads with the same arity may resolve to either one. Returns null when nothing
	 * matches or reflection throws.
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
	 * Returns a one-element array holding the superclass's BeanInfo, or null. A null descriptor
	 * from getBeanDescriptor makes the chained call throw, which is caught here and gives null. An
	 * IntrospectionException leaves superBeanInfo null, which also gives null.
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

	public static Class<nc.ui.pub.beans.UIPopupMenu> getBeanClass() {
		return nc.ui.pub.beans.UIPopupMenu.class;
	}

	public static String getBeanClassName() {
		return "nc.ui.pub.beans.UIPopupMenu";
	}

	/**
	 * If building the descriptor throws, null is returned, which getAdditionalBeanInfo then turns
	 * into a null result.
	 */
	public java.beans.BeanDescriptor getBeanDescriptor() {
		java.beans.BeanDescriptor aDescriptor = null;
		try {
			aDescriptor = new java.beans.BeanDescriptor(nc.ui.pub.beans.UIPopupMenu.class);
			aDescriptor.setDisplayName("UIPopupMenu");
			aDescriptor.setShortDescription("nc.ui.pub.beans.UIPopupMenu");

		} catch (Throwable exception) {
		}
		return aDescriptor;
	}

	public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// An empty array, unlike null, tells the Introspector that the bean declares no event
			// sets, rather than asking it to discover them by reflection.
			java.beans.EventSetDescriptor aDescriptorList[] = {};

			return aDescriptorList;

		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}

	}

	/**
	 * Mono and colour requests of the same size share one image, and any other iconKind yields
	 * null. The leading slash makes loadImage resolve the path from the classpath root.
	 */
	public java.awt.Image getIcon(int iconKind) {
		java.awt.Image image = null;
		if (iconKind == BeanInfo.ICON_MONO_16x16)
			image = loadImage("/GIF/Popupm16.gif");
		if (iconKind == BeanInfo.ICON_COLOR_16x16)
			image = loadImage("/GIF/Popupm16.gif");
		if (iconKind == BeanInfo.ICON_MONO_32x32)
			image = loadImage("/GIF/Popupm32.gif");
		if (iconKind == BeanInfo.ICON_COLOR_32x32)
			image = loadImage("/GIF/Popupm32.gif");
		return image;
	}

	public java.beans.MethodDescriptor[] getMethodDescriptors() {
		try {
			// An empty array declares that there are no exposed methods, rather than leaving the
			// Introspector to discover them.
			java.beans.MethodDescriptor aDescriptorList[] = {};
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Only the translate property is exposed. If its builder returns null, the array still
			// has one element, and that element is null.
			java.beans.PropertyDescriptor aDescriptorList[] = { translatePropertyDescriptor() };
			return aDescriptorList;
		} catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}

	private void handleException(Throwable exception) {
	}

	/**
	 * Resolves isTranslate and setTranslate(boolean) on UIPopupMenu and wraps them in a bound
	 * descriptor named "translate". Any failure that is not recovered leaves the result null.
	 */
	public java.beans.PropertyDescriptor translatePropertyDescriptor() {
		java.beans.PropertyDescriptor aDescriptor = null;
		try {
			try {
				Method aGetMethod = null;
				try {
					Class<?> aGetMethodParameterTypes[] = {};
					aGetMethod = UIPopupMenuBeanInfo.getBeanClass().getMethod("isTranslate",
							aGetMethodParameterTypes);

				} catch (Throwable exception) {
					handleException(exception);
					// Fallback when the exact getMethod lookup throws: searches by name for a
					// method with no parameters.
					aGetMethod = findMethod(UIPopupMenuBeanInfo.getBeanClass(), "isTranslate", 0);
				}
				Method aSetMethod = null;
				try {
					Class<?> aSetMethodParameterTypes[] = { boolean.class };
					aSetMethod = UIPopupMenuBeanInfo.getBeanClass().getMethod("setTranslate",
							aSetMethodParameterTypes);
				} catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(UIPopupMenuBeanInfo.getBeanClass(), "setTranslate", 1);
				}
				// The descriptor constructor validates the pair of accessors, and if it throws,
				// the outer catch tries the name-based constructor instead.
				aDescriptor = new java.beans.PropertyDescriptor("translate", aGetMethod,
						aSetMethod);
			} catch (Throwable exception) {
				handleException(exception);
				// This constructor locates the accessors itself from the property name. If it also
				// throws, aDescriptor stays null, setBound below throws, and the outermost catch
				// returns null.
				aDescriptor = new java.beans.PropertyDescriptor("translate",
						getBeanClass());
			}
			// Bound means builders may expect a PropertyChangeEvent when translate changes.
			aDescriptor.setBound(true);
			aDescriptor.setValue("enumerationValues", new Object[] {});
		} catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
}
