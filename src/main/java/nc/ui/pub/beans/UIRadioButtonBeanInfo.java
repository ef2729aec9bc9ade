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
 * BeanInfo for UIRadioButton: exposes five properties, no events and no methods, and merges in the
 * superclass's BeanInfo so inherited features still show.
 */
public class UIRadioButtonBeanInfo extends SimpleBeanInfo {
    /**
     * Returns the first public method (inherited ones included) with this name and parameter
     * count, or null if none matches or reflection fails; overloads with the same count are not
     * told apart.
     */
    public static Method findMethod(Class aClass, final String methodName, final int parameterCount) {

        try {
            Method methods[] = aClass.getMethods();
            Method method = null;
            for (int index = 0; index < methods.length; index++) {
                method = methods[index];
                if ((method.getParameterTypes().length == parameterCount) && method.getName().equals(methodName)) {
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
     * Gets the additional BeanInfo objects.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
    	BeanInfo superBeanInfo = null;
    	Class superClass;
        try {
            // Goes through getBeanDescriptor, which returns null if the descriptor could not be
            // built; the resulting exception is caught and means no additional info.
            superClass = this.getBeanDescriptor().getBeanClass().getSuperclass();
        }
        catch (Throwable exception) {
            return null;
        }
        try {
        	// On IntrospectionException superBeanInfo stays null and the method returns null
        	// rather than an empty array.
        	superBeanInfo = Introspector.getBeanInfo(superClass);
        } catch (IntrospectionException ie) {}
        if (superBeanInfo != null) {
        	BeanInfo[] ret = new BeanInfo[1];
        	ret[0] = superBeanInfo;
        	return ret;
        }
        else
        	return null;
    }

    public static Class getBeanClass() {
        // Must name the same class as getBeanClassName; all descriptors below look up accessors on
        // this class.
        return UIRadioButton.class;
    }

    public static String getBeanClassName() {
        return "nc.ui.pub.beans.UIRadioButton";
    }

    /**
     * Gets the bean's <code>BeanDescriptor</code>.
     */
    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor aDescriptor = null;
        try {
            // Any failure here leaves the descriptor null, which callers such as
            // getAdditionalBeanInfo must tolerate.
            aDescriptor = new BeanDescriptor(getBeanClass());
            aDescriptor.setDisplayName("UIRadioButton");
            aDescriptor.setShortDescription("nc.ui.pub.beans.UIRadioButton");
        }
        catch (Throwable exception) {
        }
        return aDescriptor;
    }

    /**
     * Gets the bean's <code>EventSetDescriptor</code>s.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // Create a list and set it to empty
            EventSetDescriptor aDescriptorList[] = {};
            return aDescriptorList;
        }
        catch (Throwable exception) {

            // Handle any exceptions...
            handleException(exception);
            return null;
        }
    }

    /**
     * This method returns an image object that can be used to represent the
     * bean in toolboxes, toolbars, etc. Icon images will typically be GIFs, but
     * may in future include other formats. Beans aren't required to provide
     * icons and may return null from this method. There are four possible icon
     * kinds: ICON_COLOR_16x16 ICON_COLOR_32x32 ICON_MONO_16x16 ICON_MONO_32x32
     */
    public Image getIcon(int iconKind) {
        Image image = null;

        // Mono kinds reuse the colour images, so every one of the four standard kinds gets an
        // image; any other kind returns null.
        if (iconKind == BeanInfo.ICON_COLOR_16x16) {
            // loadImage resolves this as a resource path relative to this class, so the GIF must
            // be on the classpath.
            image = loadImage("/GIF/Jradio16.gif");
        }

        if (iconKind == BeanInfo.ICON_MONO_16x16) {
            image = loadImage("/GIF/Jradio16.gif");
        }

        if (iconKind == BeanInfo.ICON_COLOR_32x32) {
            image = loadImage("/GIF/Jradio32.gif");
        }

        if (iconKind == BeanInfo.ICON_MONO_32x32) {
            image = loadImage("/GIF/Jradio32.gif");
        }
        return image;
    }

    /**
     * Gets the bean's <code>MethodDescriptor</code>s.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // Create a list and set it to empty
            MethodDescriptor aDescriptorList[] = {};
            return aDescriptorList;
        }
        catch (Throwable exception) {

            // Handle any exceptions...
            handleException(exception);
            return null;
        }
    }

    /**
     * Gets the bean's <code>PropertyDescriptor</code>s.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // Create the list of property descriptors
            PropertyDescriptor aDescriptorList[] = {
                horizontalAlignmentPropertyDescriptor(),
                horizontalTextPositionPropertyDescriptor(), translatePropertyDescriptor(),
                verticalAlignmentPropertyDescriptor(), verticalTextPositionPropertyDescriptor()
            };
            return aDescriptorList;
        }
        catch (Throwable exception) {
            // Handle any exceptions...
            handleException(exception);
            return null;
        }
    }

    /**
     * Exceptions are deliberately ignored.
     */
    private void handleException(Throwable exception) {

    }

    /**
     * Each property factory first tries an exact getMethod lookup with the declared type, then
     * falls back to a lookup by name and parameter count, then to the short-form constructor that
     * derives accessors by naming convention. Failures are swallowed and null is returned.
     */
    public PropertyDescriptor horizontalAlignmentPropertyDescriptor() {

        // Initialize...
        PropertyDescriptor aDescriptor = null;

        // Create the property descriptor...
        try {

            // Setup for the try...
            Class aPropertyClass = null;

            // Must match the setter's parameter type exactly, or the exact lookup fails and the
            // looser findMethod fallback is used.
            aPropertyClass = int.class;

            // Create the property descriptor...
            try {

                // Find and declare the "get" access method
                //
                Method aGetMethod = null;

                try {
                    // Create a list for the "get" method parameters
                    Class aGetMethodParameterTypes[] = {};

                    // Apply the reflection API to get the "get" method
                    aGetMethod = getBeanClass().getMethod("getHorizontalAlignment", aGetMethodParameterTypes);
                }
                catch (Throwable exception) {
                    handleException(exception);
                    // May still be null; PropertyDescriptor then throws and the short-form
                    // constructor below is tried.
                    aGetMethod = findMethod(getBeanClass(), "getHorizontalAlignment", 0);
                }

                // Find and declare the "set" access method
                //
                Method aSetMethod = null;

                try {
                    // Create a list for the "set" method parameters
                    Class aSetMethodParameterTypes[] = {
                        aPropertyClass
                    };

                    // Apply the reflection API to get the "set" method
                    aSetMethod = getBeanClass().getMethod("setHorizontalAlignment", aSetMethodParameterTypes);
                }
                catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setHorizontalAlignment", 1);
                }

                // Create the descriptor...
                aDescriptor = new PropertyDescriptor("horizontalAlignment", aGetMethod, aSetMethod);

            } // ...end of try
            catch (Throwable exception) {
                // Report error...
                handleException(exception);
                // Create a "short form"
                aDescriptor = new PropertyDescriptor("horizontalAlignment", getBeanClass());
            }

            // Override descriptor attributes...

            // Set the "bound" attribute to true if needed...
            aDescriptor.setBound(true);
            // Reached only when a descriptor was built; if the short form also threw, this is
            // skipped and null is returned.
            aDescriptor.setShortDescription("Horizontal alignment of icon and text in button");

        } // ...end of try
        catch (Throwable exception) {
            handleException(exception);
        }

        return aDescriptor;

    }

    public PropertyDescriptor horizontalTextPositionPropertyDescriptor() {

        // Initialize...
        PropertyDescriptor aDescriptor = null;

        // Create the property descriptor...
        try {

            // Setup for the try...
            Class aPropertyClass = null;

            aPropertyClass = int.class;

            // Create the property descriptor...
            try {

                // Find and declare the "get" access method
                //
                Method aGetMethod = null;

                try {
                    // Create a list for the "get" method parameters
                    Class aGetMethodParameterTypes[] = {};

                    // Apply the reflection API to get the "get" method
                    aGetMethod = getBeanClass().getMethod("getHorizontalTextPosition", aGetMethodParameterTypes);
                }
                catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getHorizontalTextPosition", 0);
                }

                // Find and declare the "set" access method
                //
                Method aSetMethod = null;

                try {
                    // Create a list for the "set" method parameters
                    Class aSetMethodParameterTypes[] = {
                        aPropertyClass
                    };

                    // Apply the reflection API to get the "set" method
                    aSetMethod = getBeanClass().getMethod("setHorizontalTextPosition", aSetMethodParameterTypes);
                }
                catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setHorizontalTextPosition", 1);
                }

                // Create the descriptor...
                aDescriptor = new PropertyDescriptor("horizontalTextPosition", aGetMethod, aSetMethod);

            } // ...end of try
            catch (Throwable exception) {
                // Report error...
                handleException(exception);
                // Create a "short form"
                aDescriptor = new PropertyDescriptor("horizontalTextPosition", getBeanClass());
            }

            // Override descriptor attributes...

            // Set the "bound" attribute to true if needed...
            aDescriptor.setBound(true);
            aDescriptor.setShortDescription("Horizontal position of text relative to the icon");

        } // ...end of try
        catch (Throwable exception) {
            handleException(exception);
        }

        return aDescriptor;

    }

    public PropertyDescriptor translatePropertyDescriptor() {

        // Initialize...
        PropertyDescriptor aDescriptor = null;

        // Create the property descriptor...
        try {

            // Setup for the try...
            Class aPropertyClass = null;

            // boolean here lets the short-form constructor look for isTranslate as the getter.
            aPropertyClass = boolean.class;

            // Create the property descriptor...
            try {

                // Find and declare the "get" access method
                //
                Method aGetMethod = null;

                try {
                    // Create a list for the "get" method parameters
                    Class aGetMethodParameterTypes[] = {};

                    // Apply the reflection API to get the "get" method
                    aGetMethod = getBeanClass().getMethod("isTranslate", aGetMethodParameterTypes);
                }
                catch (Throwable exception) {
                    handleException(exception);
                    // Relies on UIRadioButton exposing isTranslate; if it is absent both lookups
                    // fail and the whole descriptor comes back null.
                    aGetMethod = findMethod(getBeanClass(), "isTranslate", 0);
                }

                // Find and declare the "set" access method
                //
                Method aSetMethod = null;

                try {
                    // Create a list for the "set" method parameters
                    Class aSetMethodParameterTypes[] = {
                        aPropertyClass
                    };

                    // Apply the reflection API to get the "set" method
                    aSetMethod = getBeanClass().getMethod("setTranslate", aSetMethodParameterTypes);
                }
                catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setTranslate", 1);
                }

                // Create the descriptor...
                aDescriptor = new PropertyDescriptor("translate", aGetMethod, aSetMethod);

            } // ...end of try
            catch (Throwable exception) {
                // Report error...
                handleException(exception);
                // Create a "short form"
                aDescriptor = new PropertyDescriptor("translate", getBeanClass());
            }

            // Override descriptor attributes...

            // Set the "bound" attribute to true if needed...
            aDescriptor.setBound(true);
            // Add an empty list of enumeration values...
            aDescriptor.setValue("enumerationValues", new Object[] {}); // NO_TRANS

        } // ...end of try
        catch (Throwable exception) {
            handleException(exception);
        }

        return aDescriptor;

    }

    public PropertyDescriptor verticalAlignmentPropertyDescriptor() {

        // Initialize...
        PropertyDescriptor aDescriptor = null;

        // Create the property descriptor...
        try {

            // Setup for the try...
            Class aPropertyClass = null;

            aPropertyClass = int.class;

            // Create the property descriptor...
            try {

                // Find and declare the "get" access method
                //
                Method aGetMethod = null;

                try {
                    // Create a list for the "get" method parameters
                    Class aGetMethodParameterTypes[] = {};

                    // Apply the reflection API to get the "get" method
                    aGetMethod = getBeanClass().getMethod("getVerticalAlignment", aGetMethodParameterTypes);
                }
                catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getVerticalAlignment", 0);
                }

                // Find and declare the "set" access method
                //
                Method aSetMethod = null;

                try {
                    // Create a list for the "set" method parameters
                    Class aSetMethodParameterTypes[] = {
                        aPropertyClass
                    };

                    // Apply the reflection API to get the "set" method
                    aSetMethod = getBeanClass().getMethod("setVerticalAlignment", aSetMethodParameterTypes);
                }
                catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setVerticalAlignment", 1);
                }

                // Create the descriptor...
                aDescriptor = new PropertyDescriptor("verticalAlignment", aGetMethod, aSetMethod);

            } // ...end of try
            catch (Throwable exception) {
                // Report error...
                handleException(exception);
                // Create a "short form"
                aDescriptor = new PropertyDescriptor("verticalAlignment", getBeanClass());
            }

            // Override descriptor attributes...

            // Set the "bound" attribute to true if needed...
            aDescriptor.setBound(true);

            // Unlike the other descriptors, verticalTextPosition below is not marked bound.
            aDescriptor.setShortDescription("Vertical alignment of icon and text in button");

        } // ...end of try
        catch (Throwable exception) {
            handleException(exception);
        }

        return aDescriptor;

    }

    public PropertyDescriptor verticalTextPositionPropertyDescriptor() {

        // Initialize...
        PropertyDescriptor aDescriptor = null;

        // Create the property descriptor...
        try {

            // Setup for the try...
            Class aPropertyClass = null;

            aPropertyClass = int.class;

            // Create the property descriptor...
            try {

                // Find and declare the "get" access method
                //
                Method aGetMethod = null;

                try {
                    // Create a list for the "get" method parameters
                    Class aGetMethodParameterTypes[] = {};

                    // Apply the reflection API to get the "get" method
                    aGetMethod = getBeanClass().getMethod("getVerticalTextPosition", aGetMethodParameterTypes);
                }
                catch (Throwable exception) {
                    handleException(exception);
                    aGetMethod = findMethod(getBeanClass(), "getVerticalTextPosition", 0);
                }

                // Find and declare the "set" access method
                //
                Method aSetMethod = null;

                try {
                    // Create a list for the "set" method parameters
                    Class aSetMethodParameterTypes[] = {
                        aPropertyClass
                    };

                    // Apply the reflection API to get the "set" method
                    aSetMethod = getBeanClass().getMethod("setVerticalTextPosition", aSetMethodParameterTypes);
                }
                catch (Throwable exception) {
                    handleException(exception);
                    aSetMethod = findMethod(getBeanClass(), "setVerticalTextPosition", 1);
                }

                // Create the descriptor...
                aDescriptor = new PropertyDescriptor("verticalTextPosition", aGetMethod, aSetMethod);

            } // ...end of try
            catch (Throwable exception) {
                // Report error...
                handleException(exception);
                // Create a "short form"
                aDescriptor = new PropertyDescriptor("verticalTextPosition", getBeanClass());
            }

            // Override descriptor attributes...

            aDescriptor.setShortDescription("Vertical position of text relative to the icon");

        } // ...end of try
        catch (Throwable exception) {
            handleException(exception);
        }

        return aDescriptor;

    }
}
