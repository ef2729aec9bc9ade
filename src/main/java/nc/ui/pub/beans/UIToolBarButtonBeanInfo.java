/*
 * Publishes UIToolBarButton to the JavaBeans Introspector: a display name, two color icons,
 * JButton's bean info as additional info, and five properties covering icon alignment, text
 * position and translate, four of them marked bound. getPropertyDescriptors calls five builder
 * methods that share one pattern: an exact reflective lookup of getter and setter, a fallback to
 * findMethod by name and argument count, and then a name-only PropertyDescriptor if construction
 * fails. handleException discards every exception. Event and method descriptors are empty arrays,
 * so events and methods reach tools only through the JButton info from getAdditionalBeanInfo. A
 * builder that fails completely returns null, and that null is then stored in the property array.
 */
package nc.ui.pub.beans;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

public class UIToolBarButtonBeanInfo extends java.beans.SimpleBeanInfo
{
    /**
     * Method findMethod
     *
     * 搜索方法
     *
     */
    public static java.lang.reflect.Method findMethod(Class aClass, String methodName, int parameterCount)
    {
        try
        {
            // Worked example: findMethod(UIToolBarButton.class, "setHorizontalAlignment", 1) walks
            // all public methods, including those inherited from JButton's ancestors, skips every
            // method whose parameter count is not 1, and returns setHorizontalAlignment(int).
            java.lang.reflect.Method[] methods = aClass.getMethods();

            for(int index = 0; index < methods.length; index++)
            {
                java.lang.reflect.Method method = methods[index];

                // Count is tested before name, and parameter types are never compared; with
                // same-named overloads of equal count, the first in the unspecified getMethods
                // order is returned.
                if(method.getParameterTypes().length == parameterCount)
                {
                    if(method.getName().equals(methodName))
                    {
                        return method;
                    }
                }
            }

            return null;
        }
        catch(Throwable exception)
        {
            // Any Throwable, such as a NullPointerException from a null aClass, yields null, the
            // same as no match.
            return null;
        }
    }

    /**
     * Method getAdditionalBeanInfo
     *
     * @return 父类的 Bean 信息
     *
     */
    public java.beans.BeanInfo[] getAdditionalBeanInfo()
    {
        BeanInfo superBeanInfo = null;
        Class superClass;

        /**//* 反射得到父类 */
        try
        {
            // The bean class here is UIToolBarButton, so superClass is JButton; a null descriptor
            // would throw here and make the method return null.
            superClass = getBeanDescriptor().getBeanClass().getSuperclass();
        }
        catch(Throwable exception)
        {
            return null;
        }

        /**//* 反射得到父类的 Bean 信息 */
        try
        {
            // Only IntrospectionException is caught; it leaves superBeanInfo null, so the method
            // returns null instead of an array.
            superBeanInfo = Introspector.getBeanInfo(superClass);
        }
        catch(IntrospectionException ie)
        {
        }

        /**//* 如果父类的 Bean 信息可以得到，返回父类的 Bean 信息 */
        if(superBeanInfo != null)
        {
            // Example: the result is a one-element array holding
            // Introspector.getBeanInfo(JButton.class), which supplies JButton's inherited
            // properties, events and methods alongside the five properties declared here.
            BeanInfo ret[] = new BeanInfo[1];
            ret[0] = superBeanInfo;
            return ret;
        }

        return null;
    }

    /**
     * Method getBeanClass
     *
     * @return Class
     *
     */
    public static Class getBeanClass()
    {
        return nc.ui.pub.beans.UIToolBarButton.class;
    }

    /**
     * Method getBeanClassName
     *
     * @return String
     *
     */
    public static String getBeanClassName()
    {
        return "nc.ui.pub.beans.UIToolBarButton";
    }

    /**
     * Method getBeanDescriptor
     *
     * @return BeanDescriptor
     *
     */
    public java.beans.BeanDescriptor getBeanDescriptor()
    {
        BeanDescriptor aDescriptor = null;

        try
        {
            // A new descriptor is built on each call; getAdditionalBeanInfo reads its bean class
            // too, so both methods agree on UIToolBarButton.
            aDescriptor = new BeanDescriptor(nc.ui.pub.beans.UIToolBarButton.class);
            aDescriptor.setDisplayName("UIToolBarButton");
            aDescriptor.setShortDescription("nc.ui.pub.beans.UIToolBarButton");
        }
        catch(Throwable exception)
        {
        }

        return aDescriptor;
    }

    /**
     * Method getEventSetDescriptors
     *
     * @return EventSetDescriptor[]
     *
     */
    public java.beans.EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
            // A non-null, empty array stops the Introspector from reflecting on this class's own
            // events, so only events from the JButton bean info appear.
            EventSetDescriptor[] aDescriptorList = {
                // no custom EventSets, use inherited ones
            };

            return aDescriptorList;
        }
        catch(Throwable exception)
        {
            handleException(exception);
        }

        return null;
    }

    /**
     * Method getIcon
     *
     * @return Image
     *
     */
    public java.awt.Image getIcon(int iconKind)
    {
        java.awt.Image image = null;

        // Only the two color kinds yield an image and the monochrome kinds return null; loadImage
        // gives null when the classpath resource is missing.
        if(iconKind == BeanInfo.ICON_COLOR_16x16)
        {
            image = loadImage("/GIF/Jtlbtn16.gif");
        }

        if(iconKind == BeanInfo.ICON_COLOR_32x32)
        {
            image = loadImage("/GIF/Jtlbtn32.gif");
        }

        return image;
    }

    /**
     * Method getMethodDescriptors
     *
     * @return MethodDescriptor[]
     *
     */
    public java.beans.MethodDescriptor[] getMethodDescriptors()
    {
        try
        {
            // Empty rather than null, so methods are not collected by reflection at this level and
            // come only from the superclass bean info.
            MethodDescriptor[] aDescriptorList = {
            };

            return aDescriptorList;
        }
        catch(Throwable exception)
        {
            handleException(exception);
        }

        return null;
    }

    /**
     * Method getPropertyDescriptors
     *
     * @return PropertyDescriptor[]
     *
     */
    public java.beans.PropertyDescriptor[] getPropertyDescriptors()
    {
        try
        {
            /**//* 水平和垂直定位, 文字相对 ICON 的定位和翻译属性 */
            PropertyDescriptor[] aDescriptorList = {
                horizontalAlignmentPropertyDescriptor(), horizontalTextPositionPropertyDescriptor(),
                translatePropertyDescriptor(), verticalAlignmentPropertyDescriptor(),
                verticalTextPositionPropertyDescriptor()
            };

            return aDescriptorList;
        }
        catch(Throwable exception)
        {
            handleException(exception);
        }

        return null;
    }

    /**
     * Method handleException
     *
     * 异常处理函数，属性的修改是可选的
     *
     */
    private void handleException(Throwable exception)
    {
    }

    /**************************************************************************
     * Returns the descriptor for the bound property "horizontalAlignment" on
     * connector nc.ui.pub.beans.UIToolBarButton.horizontalAlignment --> int
     * Property with setter and getter methods.
     */
    public java.beans.PropertyDescriptor horizontalAlignmentPropertyDescriptor()
    {
        PropertyDescriptor aDescriptor = null;

        try
        {
            try
            {
                /**//* 从 BeanInfo 中搜索获得属性进行的读取函数 */
                java.lang.reflect.Method aGetMethod = null;

                try
                {
                    Class[] aGetMethodParameterTypes = new Class[0];
                    // AbstractButton, an ancestor of JButton, declares getHorizontalAlignment(),
                    // and getMethod searches inherited public methods, so this lookup resolves
                    // directly.
                    aGetMethod = getBeanClass().getMethod("getHorizontalAlignment", aGetMethodParameterTypes);
                }
                catch(java.lang.Throwable exception)
                {
                    handleException(exception);

                    /**//* 增加自己的搜索函数 */
                    aGetMethod = findMethod(getBeanClass(), "getHorizontalAlignment", 0);
                }

                /**//* 从 BeanInfo 中搜索获得属性进行的写入函数 */
                java.lang.reflect.Method aSetMethod = null;

                try
                {
                    Class[] aSetMethodParameterTypes = { int.class };
                    // The int must be one of the SwingConstants alignment values; Swing's
                    // AbstractButton throws IllegalArgumentException for others when a builder
                    // writes the property.
                    aSetMethod = getBeanClass().getMethod("setHorizontalAlignment", aSetMethodParameterTypes);
                }
                catch(java.lang.Throwable exception)
                {
                    handleException(exception);

                    /**//* 增加自己的搜索函数 */
                    aSetMethod = findMethod(getBeanClass(), "setHorizontalAlignment", 1);
                }

                /**//* 创建属性描述 */
                aDescriptor = new PropertyDescriptor("horizontalAlignment", aGetMethod, aSetMethod);
            }
            catch(Throwable exception)
            {
                handleException(exception);
                // Fallback path: this constructor derives the accessor names from
                // horizontalAlignment by convention and throws IntrospectionException if they are
                // absent; the outer catch then leaves the method returning null.
                aDescriptor = new PropertyDescriptor("horizontalAlignment", getBeanClass());
            }

            // Declares the property bound, so builders expect a PropertyChangeEvent when it
            // changes; this line is skipped if aDescriptor is still null, because the exception
            // goes to the outer catch.
            aDescriptor.setBound(true);
            // Replaces the default short description, which otherwise falls back to the property
            // name, with the text a builder shows for this entry.
            aDescriptor.setShortDescription("Horizontal alignment of icon and text in button");
        }
        catch(Throwable exception)
        {
            handleException(exception);
        }

        return aDescriptor;
    }

    /**************************************************************************
     * Returns the descriptor for the bound property "horizontalTextPosition"
     * on connector nc.ui.pub.beans.UIToolBarButton.horizontalTextPosition -->
     * int Property with setter and getter methods.
     */
    public java.beans.PropertyDescriptor horizontalTextPositionPropertyDescriptor()
    {
        PropertyDescriptor aDescriptor = null;

        try
        {
            try
            {
                /**//* 从 BeanInfo 中搜索获得属性进行的读取函数 */
                java.lang.reflect.Method aGetMethod = null;

                try
                {
                    Class[] aGetMethodParameterTypes = new Class[0];
                    // UIToolBarButton's constructor sets this position to SwingConstants.CENTER,
                    // so for a new button this getter reports CENTER.
                    aGetMethod = getBeanClass().getMethod("getHorizontalTextPosition", aGetMethodParameterTypes);
                }
                catch(java.lang.Throwable exception)
                {
                    handleException(exception);

                    /**//* 增加自己的搜索函数 */
                    aGetMethod = findMethod(getBeanClass(), "getHorizontalTextPosition", 0);
                }

                /**//* 从 BeanInfo 中搜索获得属性进行的写入函数 */
                java.lang.reflect.Method aSetMethod = null;

                try
                {
                    Class[] aSetMethodParameterTypes = { int.class };
                    // Accepts the SwingConstants horizontal position values; together with the
                    // vertical position it decides where the text sits relative to the icon.
                    aSetMethod = getBeanClass().getMethod("setHorizontalTextPosition", aSetMethodParameterTypes);
                }
                catch(java.lang.Throwable exception)
                {
                    handleException(exception);

                    /**//* 增加自己的搜索函数 */
                    aSetMethod = findMethod(getBeanClass(), "setHorizontalTextPosition", 1);
                }

                /**//* 创建属性描述 */
                aDescriptor = new PropertyDescriptor("horizontalTextPosition", aGetMethod, aSetMethod);
            }
            catch(Throwable exception)
            {
                handleException(exception);
                // Name-only fallback, used only if the three-argument constructor throws;
                // conventional names getHorizontalTextPosition and setHorizontalTextPosition are
                // looked up.
                aDescriptor = new PropertyDescriptor("horizontalTextPosition", getBeanClass());
            }

            aDescriptor.setBound(true);
            aDescriptor.setShortDescription("Horizontal position of text relative to the icon");
        }
        catch(Throwable exception)
        {
            handleException(exception);
        }

        return aDescriptor;
    }

    /**************************************************************************
     * Returns the descriptor for the bound property "translate" on connector
     * nc.ui.pub.beans.UIToolBarButton.translate --> java.lang.boolean
     * Property with setter and getter methods.
     */
    public java.beans.PropertyDescriptor translatePropertyDescriptor()
    {
        PropertyDescriptor aDescriptor = null;

        try
        {
            try
            {
                /**//* 从 BeanInfo 中搜索获得属性进行的读取函数 */
                java.lang.reflect.Method aGetMethod = null;

                try
                {
                    Class[] aGetMethodParameterTypes = new Class[0];
                    // UIToolBarButton declares isTranslate() and setTranslate(boolean) itself, so
                    // both exact lookups resolve directly.
                    aGetMethod = getBeanClass().getMethod("isTranslate", aGetMethodParameterTypes);
                }
                catch(java.lang.Throwable exception)
                {
                    handleException(exception);

                    /**//* 增加自己的搜索函数 */
                    aGetMethod = findMethod(getBeanClass(), "isTranslate", 0);
                }

                /**//* 从 BeanInfo 中搜索获得属性进行的写入函数 */
                java.lang.reflect.Method aSetMethod = null;

                try
                {
                    Class[] aSetMethodParameterTypes = { boolean.class };
                    // setTranslate has an empty body and fieldTranslate starts true, so through
                    // this descriptor the property reads true on every instance.
                    aSetMethod = getBeanClass().getMethod("setTranslate", aSetMethodParameterTypes);
                }
                catch(java.lang.Throwable exception)
                {
                    handleException(exception);

                    /**//* 增加自己的搜索函数 */
                    aSetMethod = findMethod(getBeanClass(), "setTranslate", 1);
                }

                /**//* 创建属性描述 */
                aDescriptor = new PropertyDescriptor("translate", aGetMethod, aSetMethod);
            }
            catch(Throwable exception)
            {
                handleException(exception);
                // If this constructor throws too, aDescriptor stays null, and the setBound call
                // below throws into the outer catch, giving a null return.
                aDescriptor = new PropertyDescriptor("translate", getBeanClass());
            }

            // Same bound flag and empty enumerationValues attribute as the translate descriptor
            // built by UIToggleButtonBeanInfo.
            aDescriptor.setBound(true);
            aDescriptor.setValue("enumerationValues", new Object[] {});
        }
        catch(Throwable exception)
        {
            handleException(exception);
        }

        return aDescriptor;
    }

    /**************************************************************************
     * Returns the descriptor for the bound property "verticalAlignment" on
     * connector nc.ui.pub.beans.UIToolBarButton.verticalAlignment --> int
     * Property with setter and getter methods.
     */
    public java.beans.PropertyDescriptor verticalAlignmentPropertyDescriptor()
    {
        PropertyDescriptor aDescriptor = null;

        try
        {
            try
            {
                /**//* 从 BeanInfo 中搜索获得属性进行的读取函数 */
                java.lang.reflect.Method aGetMethod = null;

                try
                {
                    Class[] aGetMethodParameterTypes = new Class[0];
                    // Resolved through AbstractButton's public getVerticalAlignment(), which
                    // getMethod finds by inheritance.
                    aGetMethod = getBeanClass().getMethod("getVerticalAlignment", aGetMethodParameterTypes);
                }
                catch(java.lang.Throwable exception)
                {
                    handleException(exception);

                    /**//* 增加自己的搜索函数 */
                    aGetMethod = findMethod(getBeanClass(), "getVerticalAlignment", 0);
                }

                /**//* 从 BeanInfo 中搜索获得属性进行的写入函数 */
                java.lang.reflect.Method aSetMethod = null;

                try
                {
                    Class[] aSetMethodParameterTypes = { int.class };
                    // Takes a SwingConstants vertical value; as with the horizontal setter,
                    // AbstractButton rejects other values with IllegalArgumentException.
                    aSetMethod = getBeanClass().getMethod("setVerticalAlignment", aSetMethodParameterTypes);
                }
                catch(java.lang.Throwable exception)
                {
                    handleException(exception);

                    /**//* 增加自己的搜索函数 */
                    aSetMethod = findMethod(getBeanClass(), "setVerticalAlignment", 1);
                }

                /**//* 创建属性描述 */
                aDescriptor = new PropertyDescriptor("verticalAlignment", aGetMethod, aSetMethod);
            }
            catch(Throwable exception)
            {
                handleException(exception);
                // Fallback derives the accessor names from verticalAlignment; a second failure
                // lands in the outer catch, and the method returns null.
                aDescriptor = new PropertyDescriptor("verticalAlignment", getBeanClass());
            }

            // Bound and described like the horizontal alignment descriptor, so builders treat the
            // two alignment axes alike.
            aDescriptor.setBound(true);
            aDescriptor.setShortDescription("Vertical alignment of icon and text in button");
        }
        catch(Throwable exception)
        {
            handleException(exception);
        }

        return aDescriptor;
    }

    /**************************************************************************
     * Returns the descriptor for the property "verticalTextPosition" on
     * connector nc.ui.pub.beans.UIToolBarButton.verticalTextPosition --> int
     * Property with setter and getter methods.
     */
    public java.beans.PropertyDescriptor verticalTextPositionPropertyDescriptor()
    {
        PropertyDescriptor aDescriptor = null;

        try
        {
            try
            {
                /**//* 从 BeanInfo 中搜索获得属性进行的读取函数 */
                java.lang.reflect.Method aGetMethod = null;

                try
                {
                    Class[] aGetMethodParameterTypes = new Class[0];
                    // UIToolBarButton's constructor sets this to SwingConstants.BOTTOM, placing
                    // the text below the icon on a new button.
                    aGetMethod = getBeanClass().getMethod("getVerticalTextPosition", aGetMethodParameterTypes);
                }
                catch(java.lang.Throwable exception)
                {
                    handleException(exception);

                    /**//* 增加自己的搜索函数 */
                    aGetMethod = findMethod(getBeanClass(), "getVerticalTextPosition", 0);
                }

                /**//* 从 BeanInfo 中搜索获得属性进行的写入函数 */
                java.lang.reflect.Method aSetMethod = null;

                try
                {
                    Class[] aSetMethodParameterTypes = { int.class };
                    // Exact signature with an int parameter; on failure, findMethod returns the
                    // first public setVerticalTextPosition that takes one argument.
                    aSetMethod = getBeanClass().getMethod("setVerticalTextPosition", aSetMethodParameterTypes);
                }
                catch(java.lang.Throwable exception)
                {
                    handleException(exception);

                    /**//* 增加自己的搜索函数 */
                    aSetMethod = findMethod(getBeanClass(), "setVerticalTextPosition", 1);
                }

                /**//* 创建属性描述 */
                aDescriptor = new PropertyDescriptor("verticalTextPosition", aGetMethod, aSetMethod);
            }
            catch(Throwable exception)
            {
                handleException(exception);
                // The name-only fallback follows the same naming convention as the exact lookups
                // above.
                aDescriptor = new PropertyDescriptor("verticalTextPosition", getBeanClass());
            }

            // Unlike the other four builders, this one has no setBound call, so the descriptor
            // keeps PropertyDescriptor's default of not bound.
            aDescriptor.setShortDescription("Vertical position of text relative to the icon");
        }
        catch(Throwable exception)
        {
            handleException(exception);
        }

        // Null only when both construction paths failed.
        return aDescriptor;
    }
}
