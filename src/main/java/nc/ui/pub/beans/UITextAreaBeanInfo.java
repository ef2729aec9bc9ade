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

/**
 * Provides BeanInfo information for the UITextArea.
 * @see nc.ui.pub.beans.UITextArea
 */
public class UITextAreaBeanInfo extends SimpleBeanInfo {
/**
 * Finds the given method within the given class.
 * @param aClass the class within which to find the method
 * @param methodName the name of the method to find
 * @param parameterCount the number of parameters for the method
 * @return the matching method or null if not found
 */
public static Method findMethod(Class aClass, String methodName, int parameterCount) {
	// Returns the first public method with the given name and parameter count; overloads are not
	// told apart by type.
	try {
		Method[] methods = aClass.getMethods();
		for (int i = 0; i < methods.length; i++) {
			Method method = methods[i];
			if (method.getParameterTypes().length == parameterCount
				&& method.getName().equals(methodName)) {
					return method;
			}
		}
		return null;
	} catch (Throwable exception) {
		return null;
	}
}
/**
 * Returns the BeanInfo objects for the superclass of UITextArea.
 * @return an array of BeanInfo objects for the superclass of UITextArea
 */
public BeanInfo[] getAdditionalBeanInfo() {
	Class aClass = null;
	try {
		// Any failure getting the superclass makes this return null, so no superclass properties
		// are merged.
		aClass = this.getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable t) {
		return null;
	}
	try {
		BeanInfo[] ret = new BeanInfo[1];
		ret[0] = Introspector.getBeanInfo(aClass);
		return ret;
	} catch (IntrospectionException e) {
		return null;
	}
}
/**
 * This method returns the Bean class associated with this BeanInfo.
 * @return Class
 */
public static Class getBeanClass() {
	return nc.ui.pub.beans.UITextArea.class;
}
/**
 * This method returns the name of the Bean class associated
 * with this BeanInfo.
 * @return String
 */
public static String getBeanClassName() {
	return "nc.ui.pub.beans.UITextArea";
}
/**
 * Returns the BeanDescriptor for UITextArea.
 * @return the BeanDescriptor for UITextArea
 */
public BeanDescriptor getBeanDescriptor() {
	// Returns null if building the descriptor throws.
	BeanDescriptor aDescriptor = null;
	try {
		aDescriptor = new BeanDescriptor(UITextArea.class);
		aDescriptor.setDisplayName("UITextArea");
		aDescriptor.setShortDescription("nc.ui.pub.beans.UITextArea");
	} catch (Throwable exception) {
		// ignored
	}
	return aDescriptor;
}
/**
 * This method returns an array of event set descriptors for all events
 * which the Bean can fire on behalf of other objects' events
 * it listens to.
 * @return EventSetDescriptor[]
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	try {
		// Empty arrays here mean no events or methods are listed in this BeanInfo, rather than
		// null, which would ask for introspection.
		EventSetDescriptor[] aDescriptorList = { };
		return aDescriptorList;
	} catch (Throwable exception) {
		handleException(exception);
		return null;
	}
}
/**
 * Returns the icon for the UITextArea.
 * @return the icon for the UITextArea
 */
public Image getIcon(int iconKind) {
	Image image = null;
	// Only the two colour kinds give an icon; monochrome kinds return null.
	if (iconKind == ICON_COLOR_16x16) {
		image = loadImage("/GIF/Txtar16.gif");
	}
	if (iconKind == ICON_COLOR_32x32) {
		image = loadImage("/GIF/Txtar32.gif");
	}
	return image;
}
/**
 * This method returns an array of method descriptors for the methods
 * of the Bean which are externally callable.
 * @return MethodDescriptor[]
 */
public MethodDescriptor[] getMethodDescriptors() {
	try {
		MethodDescriptor[] aDescriptorList = { };
		return aDescriptorList;
	} catch (Throwable exception) {
		handleException(exception);
		return null;
	}
}
/**
 * This method defines a set of simple properties in the Bean that can
 * be manipulated by the builder.
 * @return PropertyDescriptor[]
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		PropertyDescriptor[] aDescriptorList = { maxLengthPropertyDescriptor() };
		return aDescriptorList;
	} catch (Throwable exception) {
		handleException(exception);
		return null;
	}
}
/**
 * Exceptions are ignored.
 */
private void handleException(Throwable exception) {
}
/**
 * Creates and returns a PropertyDescriptor for the "maxLength" property.
 * @return the PropertyDescriptor for the "maxLength" property
 */
public PropertyDescriptor maxLengthPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		/* Ensure the get method corresponding to this property is found */
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = {};
				aGetMethod = getBeanClass().getMethod("getMaxLength", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getMaxLength", 0);
			}
			/* Ensure the set method corresponding to this property is found */
			Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = { java.lang.Integer.TYPE };
				aSetMethod = getBeanClass().getMethod("setMaxLength", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setMaxLength", 1);
			}
			aDescriptor = new PropertyDescriptor("maxLength", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor("maxLength", getBeanClass());
		}
		// Marks maxLength as bound although setMaxLength shown here fires no property change.
		aDescriptor.setBound(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
}
