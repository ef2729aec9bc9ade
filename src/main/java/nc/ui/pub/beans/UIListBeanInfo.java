/*
 * Describes UIList to JavaBeans tools: a bean descriptor, two color icons, empty event and method
 * descriptor lists, property descriptors for selectionMode and translate, and the superclass's
 * introspected BeanInfo as additional info. Each property descriptor first looks up its accessors
 * by exact signature, then falls back to findMethod's name-and-count match, and finally to the
 * PropertyDescriptor constructor that finds accessors by naming convention. Caught Throwables go
 * to handleException, which ignores them, so a failing step yields null or a partly configured
 * descriptor instead of an exception.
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

@SuppressWarnings({"unchecked", "unused"})
 public class UIListBeanInfo extends SimpleBeanInfo {

    // Scans the public methods, inherited ones included, and returns the first whose parameter
    // count and name both match. getMethods returns them in no fixed order, so with overloads of
    // equal arity the result is arbitrary. It returns null when nothing matches or any Throwable
    // is raised.
    public static Method findMethod(Class  aBeanClass,  String methodName, int parameterCount) {
     Method methods[];
     try {
       methods = aBeanClass.getMethods();
       for (int i=0; i < methods.length; i++) {
         Method method = methods[i];
         if (method.getParameterTypes().length != parameterCount) {
           continue;
         }
         if (method.getName().equals(methodName) == false)
           continue;
         // found a match, return it
         return method;
       }
     } catch (Throwable exception) {
       // fall through
     }
     return null;
   }
  

   public BeanInfo[] getAdditionalBeanInfo() {
     BeanInfo superBeanInfo =null;
     
     Class superClass = null;

     try {
       // If getBeanDescriptor returned null, this throws NullPointerException, and the method
       // returns null.
       superClass = getBeanDescriptor().getBeanClass().getSuperclass();
     } catch (Throwable exception) {
       return null;
     }

     try {
       // Introspecting the superclass lets tools show the properties inherited from JList
       // alongside the two declared here.
       superBeanInfo = Introspector.getBeanInfo(superClass);
     }
     catch (IntrospectionException ie) {
     }

     if (superBeanInfo != null) {
       BeanInfo ret[] = new BeanInfo[1]; 
       ret[0] = superBeanInfo;
        return ret;
     }

     return null;

   }

  /**
   * Get the bean class.
   *
   * @return java.lang.Class
   */
  public static java.lang.Class getBeanClass() 
  {
    return nc.ui.pub.beans.UIList.class;
  }

  /**
   * Get the class name.
   *
   * @return The class name.
   */
  public static String getBeanClassName() 
  {
    return "nc.ui.pub.beans.UIList";
  }

  /** 
   * Get the bean descriptor.
   * 
   * @return The bean descriptor.
   */
  public java.beans.BeanDescriptor getBeanDescriptor() {

    java.beans.BeanDescriptor aDescriptor = null;
    
    try {
      // If construction throws, aDescriptor stays null and null is returned.
      aDescriptor = new java.beans.BeanDescriptor(getBeanClass());
      aDescriptor.setDisplayName("UIList");
      aDescriptor.setShortDescription("nc.ui.pub.beans.UIList");

    } catch (Throwable exception) {
      this.handleException(exception);
    }

    return aDescriptor;
  }
  public java.beans.EventSetDescriptor[] getEventSetDescriptors() {

    try {
      EventSetDescriptor[] aDescriptorList = {
      };

      return aDescriptorList;
    } catch (Throwable exception) {
      handleException(exception);
    }
    return null;
  }
  /** 
   * This method returns an image object that can be used to
   * represent the bean in toolboxes, toolbars, etc.
   * <p>
   * Only the 16x16 and 32x32 color icons are provided; other
   * kinds return null.
   *
   * @param iconKind  The kind of icon requested.  This should be
   *    one of the constant values ICON_COLOR_16x16, ICON_COLOR_32x32, 
   *    ICON_MONO_16x16, or ICON_MONO_32x32.
   * @return  An image object representing the requested icon.  May
   *    return null if no suitable icon is available.
   */
  public java.awt.Image getIcon(int iconKind) {

    java.awt.Image image = null;

    // Only the two color kinds load an image; the monochrome kinds return null, and a missing
    // resource also yields null.
    if (iconKind == BeanInfo.ICON_COLOR_16x16) {
      image =  loadImage("/GIF/List16.gif");

    }
    if (iconKind == BeanInfo.ICON_COLOR_32x32) {
        image =  loadImage("/GIF/List32.gif");
  
      }
    return image;
  };
  public MethodDescriptor[] getMethodDescriptors() {

    try {
      MethodDescriptor[] aDescriptorList = {
      };

      return aDescriptorList;
    } catch (Throwable exception) {
      handleException(exception);
    }
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {

    try {
      // Both helpers catch their own Throwables, so this array can hold a null element rather than
      // reaching the catch below.
      PropertyDescriptor[] aDescriptorList = {
          selectionModePropertyDescriptor(),
          translatePropertyDescriptor()
      };
      return aDescriptorList;
    } catch (Throwable exception) {
      handleException(exception);
    }
    return null;
  }

  // Swallowing the exception lets each caller continue to its fallback lookup or return what it
  // has so far.
  private void handleException(Throwable exception) {
    // Exceptions are ignored.
  }

  /** 
   * This method returns a property descriptor for the "selectionMode" property.
   * <p>
   * @return PropertyDescriptor
   */

  public PropertyDescriptor selectionModePropertyDescriptor() {
    PropertyDescriptor aDescriptor = null;

    try {
    try 
    {
      Method aGetMethod = null;
      try {
        Class[] aGetMethodParameterTypes = {
        };

        // The exact signature is tried first; on failure, findMethod matches only by name and zero
        // parameters.
        aGetMethod = getBeanClass().getMethod("getSelectionMode", aGetMethodParameterTypes);
      } catch (Throwable exception) {
        handleException(exception);
        aGetMethod = findMethod(getBeanClass(), "getSelectionMode", 0);
      }

      Method aSetMethod = null;
      try {
        Class[] aSetMethodParameterTypes = { int.class };

        aSetMethod = getBeanClass().getMethod("setSelectionMode", aSetMethodParameterTypes);
      } catch (Throwable exception) {
        handleException(exception);
        aSetMethod = findMethod(getBeanClass(), "setSelectionMode", 1);
      }

      // If this throws, for example because an accessor is null or mismatched, the catch retries
      // with conventional accessor lookup on UIList. If that also throws, the outer catch leaves
      // aDescriptor null.
      aDescriptor = new PropertyDescriptor("selectionMode", aGetMethod, aSetMethod);
    } catch (Throwable exception) {
      handleException(exception);
      aDescriptor = new PropertyDescriptor("selectionMode", getBeanClass());
    }
    // This is reached only when one of the two constructors succeeded.
    aDescriptor.setShortDescription("The mode representing how selections are allowed");
    } catch (Throwable exception) {
      handleException(exception);
    }

    return aDescriptor;
  }

  public PropertyDescriptor translatePropertyDescriptor() {
    PropertyDescriptor aDescriptor = null;

    try {
    try 
    {
      Method aGetMethod = null;
      try {
        Class[] aGetMethodParameterTypes = {
        };

        // The boolean getter uses the "is" prefix, so the conventional fallback at 810 looks for
        // isTranslate as well.
        aGetMethod = getBeanClass().getMethod("isTranslate", aGetMethodParameterTypes);
      } catch (Throwable exception) {
        handleException(exception);
        aGetMethod = findMethod(getBeanClass(), "isTranslate", 0);
      }

      Method aSetMethod = null;
      try {
        Class[] aSetMethodParameterTypes = { boolean.class };

        aSetMethod = getBeanClass().getMethod("setTranslate", aSetMethodParameterTypes);
      } catch (Throwable exception) {
        handleException(exception);
        aSetMethod = findMethod(getBeanClass(), "setTranslate", 1);
      }

      aDescriptor = new PropertyDescriptor("translate", aGetMethod, aSetMethod);
    } catch (Throwable exception) {
      handleException(exception);
      aDescriptor = new PropertyDescriptor("translate", getBeanClass());
    }
    // A bound property tells tools that changes are reported through PropertyChangeEvents.
    aDescriptor.setBound(true);
    

      Object[] enum_array;
      
      enum_array = new Object[0];

      // Builder tools read the "enumerationValues" attribute for named choices; the empty array
      // supplies none.
      aDescriptor.setValue("enumerationValues", enum_array);
    } catch (Throwable exception) {
      handleException(exception);
    }
    return aDescriptor;
  }
}
