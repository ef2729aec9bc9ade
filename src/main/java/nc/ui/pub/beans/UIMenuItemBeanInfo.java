/*
 * Gives the JavaBeans Introspector its view of UIMenuItem: display name, palette icons, no
 * explicit events or methods, and five reflected properties. Each property builder first looks up
 * accessors on getBeanClass() by exact signature. It then falls back to findMethod's
 * name-and-count search, and finally to PropertyDescriptor's own naming convention.
 * getAdditionalBeanInfo adds the BeanInfo of JMenuItem, which UIMenuItem extends, so inherited
 * features are merged in.
 */
package nc.ui.pub.beans;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class UIMenuItemBeanInfo extends SimpleBeanInfo {
	/**
	 * Returns the first public method, inherited ones included, with the given name and parameter
	 * count, regardless of parameter types. For example, asking for "setVerticalAlignment" with
	 * count 1 matches any one-argument overload of that name, and if several exist the pick
	 * follows the unspecified getMethods order. It returns null on no match or on any Throwable.
	 */
	public static Method findMethod(Class aClass, String methodName, int parameterCount) {
	try {		
		Method[] methods = aClass.getMethods();
		for (int index = 0; index < methods.length; index++) {
			Method method = methods[index];
			if (method.getParameterTypes().length == parameterCount) {
				if (method.getName().equals(methodName)) {
					return method;
				}
			}
		}
		return null;
	} catch (Throwable exception) {
		return null;}
}
public UIMenuItemBeanInfo() {
}
/**
 * For UIMenuItem the superclass is JMenuItem, so this hands the Introspector JMenuItem's BeanInfo
 * wrapped in a one-element array.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo superBeanInfo = null;
	Class superClass;
	try {
		// A null descriptor would throw here; the catch turns that into a null result.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable exception) {
		return null;
	}
	try {
		// An IntrospectionException is swallowed and leaves superBeanInfo null, which leads to the
		// null return below.
		superBeanInfo = Introspector.getBeanInfo(superClass);
	} catch (IntrospectionException ie) {
	}
	if (superBeanInfo != null) {
		BeanInfo ret[] = new BeanInfo[1];
		ret[0] = superBeanInfo;
		return ret;
	}
	return null;
}
/**
 * Static reference used by every builder's reflective lookup, so no UIMenuItem instance is needed.
 */
public static Class getBeanClass() {
	return UIMenuItem.class;
}
public static String getBeanClassName() {
	return "nc.ui.pub.beans.UIMenuItem";
}
/**
 * A failure while building the descriptor is dropped and yields null.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor aDescriptor = null;
	try {
		aDescriptor = new BeanDescriptor(UIMenuItem.class);
		aDescriptor.setDisplayName("UIMenuItem");
		aDescriptor.setShortDescription("nc.ui.pub.beans.UIMenuItem");
	} catch (Throwable exception) {
	}
	return aDescriptor;
}
/**
 * Returning an empty array instead of null stops the Introspector from deriving events for this
 * class by reflection.
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		EventSetDescriptor[] aDescriptorList = {
		};
		return aDescriptorList;
	} catch (Throwable exception) {
		handleException(exception);
		return null;
	}
}
/**
 * Kinds other than the two colour sizes, such as ICON_MONO_32x32, fall through both tests and
 * return null. The leading slash in each path makes loadImage resolve it from the classpath root.
 */
public Image getIcon(int iconKind) {
	Image image = null;
	if (iconKind == BeanInfo.ICON_COLOR_16x16) {
		image = loadImage("/GIF/Menuit16.gif");
	}
	if (iconKind == BeanInfo.ICON_COLOR_32x32) {
		image = loadImage("/GIF/Menuit32.gif");
	}
	return image;
}
public MethodDescriptor[] getMethodDescriptors() {
	try {
		MethodDescriptor[] aDescriptorList = {
		};
		return aDescriptorList;
	} catch (Throwable exception) {
		handleException(exception);
		return null;
	}
}
/**
 * The array order is fixed; each element comes from a builder that catches its own failures.
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		PropertyDescriptor[] aDescriptorList = {
		horizontalAlignmentPropertyDescriptor(),
		horizontalTextPositionPropertyDescriptor(),
		translatePropertyDescriptor(),
		verticalAlignmentPropertyDescriptor(),
		verticalTextPositionPropertyDescriptor(),
		};
		return aDescriptorList;
	} catch (Throwable exception) {
		handleException(exception);
		return null;
	}
}
/**
 * Ignores every exception passed to it, so errors only show as fallbacks or null descriptors.
 */
private void handleException(Throwable exception) {
}
/**
 * The exact lookups want getHorizontalAlignment() and setHorizontalAlignment(int). If either
 * throws, findMethod searches by name and count. If the resulting pair is rejected, the name-only
 * constructor rebuilds the descriptor from the property name, and a failure there leaves null.
 */
public PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = {
				};
				aGetMethod = getBeanClass().getMethod("getHorizontalAlignment", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getHorizontalAlignment", 0);
			}
			Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {
					int.class,
				};
				aSetMethod = getBeanClass().getMethod("setHorizontalAlignment", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setHorizontalAlignment", 1);
			}
			// The constructor may throw IntrospectionException when the methods do not form a
			// consistent property, which triggers the fallback below.
			aDescriptor = new PropertyDescriptor ("horizontalAlignment", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor ( "horizontalAlignment", getBeanClass());
		}
		// Bound means builder tools may expect a PropertyChangeEvent when the value changes.
		aDescriptor.setBound(true);
		aDescriptor.setShortDescription("Horizontal alignment of icon and text in button");
	} catch (Throwable exception) {
	handleException(exception);
	}
	return aDescriptor;
}
public PropertyDescriptor horizontalTextPositionPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = {
				};
				aGetMethod = getBeanClass().getMethod("getHorizontalTextPosition", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getHorizontalTextPosition", 0);
			}
			Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {
					int.class,
				};
				aSetMethod = getBeanClass().getMethod("setHorizontalTextPosition", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setHorizontalTextPosition", 1);
			}
			aDescriptor = new PropertyDescriptor ("horizontalTextPosition", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor ( "horizontalTextPosition", getBeanClass());
		}
		aDescriptor.setBound(true);
		aDescriptor.setShortDescription("Horizontal position of text relative to the icon");
	} catch (Throwable exception) {
	handleException(exception);
	}
	return aDescriptor;
}
/**
 * The setter is looked up with Boolean.TYPE, the primitive boolean class, matching a
 * setTranslate(boolean) signature.
 */
public PropertyDescriptor translatePropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = {
				};
				aGetMethod = getBeanClass().getMethod("isTranslate", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "isTranslate", 0);
			}
			Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {
					java.lang.Boolean.TYPE,
				};
				aSetMethod = getBeanClass().getMethod("setTranslate", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setTranslate", 1);
			}
			aDescriptor = new PropertyDescriptor ("translate", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor ( "translate", getBeanClass());
		}
		aDescriptor.setBound(true);
		// An empty array is stored under the attribute name "enumerationValues" for tools that
		// read it.
		Object values[] = {
		};
		aDescriptor.setValue("enumerationValues", values);
	} catch (Throwable exception) {
	handleException(exception);
	}
	return aDescriptor;
}
public PropertyDescriptor verticalAlignmentPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = {
				};
				aGetMethod = getBeanClass().getMethod("getVerticalAlignment", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getVerticalAlignment", 0);
			}
			Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {
					int.class,
				};
				aSetMethod = getBeanClass().getMethod("setVerticalAlignment", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setVerticalAlignment", 1);
			}
			aDescriptor = new PropertyDescriptor ("verticalAlignment", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor ( "verticalAlignment", getBeanClass());
		}
		aDescriptor.setBound(true);
		aDescriptor.setShortDescription("Vertical alignment of icon and text in button");
	} catch (Throwable exception) {
	handleException(exception);
	}
	return aDescriptor;
}
/**
 * No setBound call here, so this descriptor stays unbound, unlike the other four.
 */
public PropertyDescriptor verticalTextPositionPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = {
				};
				aGetMethod = getBeanClass().getMethod("getVerticalTextPosition", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getVerticalTextPosition", 0);
			}
			Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = {
					int.class,
				};
				aSetMethod = getBeanClass().getMethod("setVerticalTextPosition", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setVerticalTextPosition", 1);
			}
			aDescriptor = new PropertyDescriptor ("verticalTextPosition", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor ( "verticalTextPosition", getBeanClass());
		}
		aDescriptor.setShortDescription("Vertical position of text relative to the icon");
	} catch (Throwable exception) {
	handleException(exception);
	}
	return aDescriptor;
}
}
