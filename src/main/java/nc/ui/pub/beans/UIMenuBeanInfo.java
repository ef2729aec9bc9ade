/*
 * Supplies JavaBeans introspection metadata for UIMenu: a bean descriptor, design-time icons,
 * empty event and method lists, and five property descriptors. getPropertyDescriptors calls one
 * builder per property. Each builder reflects on the class from getBeanClass, first by exact
 * signature and then, if that lookup throws, by name and parameter count through findMethod.
 * getAdditionalBeanInfo hands the Introspector the superclass's BeanInfo so inherited features are
 * merged with those declared here. Failures are caught as Throwable and turn into fallbacks or
 * null results, passing through handleException, which discards them.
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

public class UIMenuBeanInfo extends SimpleBeanInfo {
/**
 * Fallback lookup used when an exact getMethod call throws. It walks the public methods of aClass,
 * inherited ones included, and returns the first whose name and parameter count both match,
 * ignoring parameter types. For example findMethod(getBeanClass(), "setTranslate", 1) accepts a
 * one-argument setTranslate whatever its argument type. If two overloads share a name and count,
 * the one returned depends on the order from getMethods, which is unspecified. No match, or any
 * Throwable during the scan, gives null.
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
public UIMenuBeanInfo() {
}
/**
 * Returns the superclass's BeanInfo as a one-element array so the Introspector merges inherited
 * properties with the ones described here.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo superBeanInfo = null;
	Class superClass;
	try {
		// If getBeanDescriptor returned null, the NullPointerException is caught here like any
		// other failure, and no additional BeanInfo is reported.
		superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable exception) {
		return null;
	}
	try {
		// An IntrospectionException leaves superBeanInfo null, so the method returns null rather
		// than an empty array.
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
 * Static so the descriptor builders can reflect on UIMenu without an instance; every lookup in the
 * builders targets this class.
 */
public static Class getBeanClass() {
	return UIMenu.class;
}
public static String getBeanClassName() {
	return "nc.ui.pub.beans.UIMenu";
}
/**
 * Builds a new descriptor on each call; if construction throws, null is returned.
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor aDescriptor = null;
	try {
		aDescriptor = new BeanDescriptor(UIMenu.class);
		aDescriptor.setDisplayName("UIMenu");
		aDescriptor.setShortDescription("nc.ui.pub.beans.UIMenu");
	} catch (Throwable exception) {
	}
	return aDescriptor;
}
/**
 * A non-null empty array tells the Introspector that this class declares no event sets of its own,
 * so it does not derive them from listener methods by reflection.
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
 * Only the two colour sizes have images; a request such as ICON_MONO_16x16 matches neither test
 * and gets null. loadImage resolves the path as a resource, and the leading slash makes it
 * relative to the classpath root.
 */
public Image getIcon(int iconKind) {
	Image image = null;
	if (iconKind == BeanInfo.ICON_COLOR_16x16) {
		image = loadImage("/GIF/Menu16.gif");
	}
	if (iconKind == BeanInfo.ICON_COLOR_32x32) {
		image = loadImage("/GIF/Menu32.gif");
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
 * Collects the five descriptors in a fixed order. Each builder catches its own failures, so the
 * catch here is a last guard.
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
 * Receives the failures caught in the descriptor methods and discards them, so a failed lookup
 * shows only as a fallback path or a null result.
 */
private void handleException(Throwable exception) {
}
/**
 * Resolves accessors in three tiers. First come the exact signatures getHorizontalAlignment() and
 * setHorizontalAlignment(int). Next comes findMethod by name and count. If the three-argument
 * constructor rejects the pair, the name-only constructor derives the accessors from the
 * capitalised property name itself. If that also throws, the outer catch leaves the result null.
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
			// May throw IntrospectionException if the getter and setter do not form a consistent
			// property, which sends control to the name-only fallback.
			aDescriptor = new PropertyDescriptor ("horizontalAlignment", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor ( "horizontalAlignment", getBeanClass());
		}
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
 * Boolean property: the getter is looked up as isTranslate() and the setter as
 * setTranslate(boolean), with Boolean.TYPE being the primitive boolean class.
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
		// Stores an empty array under the attribute name "enumerationValues" for tools that read
		// that attribute.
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
 * Unlike the other four builders, this one never calls setBound, so the descriptor keeps the
 * default unbound flag.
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
