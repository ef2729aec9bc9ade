/*
 * Describes UIToggleButton to the JavaBeans Introspector and to visual builders: a display name,
 * two color icons, the superclass's bean info as additional info, and one extra bound boolean
 * property named translate. Event and method descriptors are empty arrays, so those features reach
 * tools only through getAdditionalBeanInfo. translatePropertyDescriptor resolves its accessors in
 * up to three steps: an exact reflective signature, then findMethod by name and argument count,
 * then a name-only PropertyDescriptor. handleException discards each failure along the way, so
 * most failures surface as null results rather than exceptions.
 */
package nc.ui.pub.beans;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

public class UIToggleButtonBeanInfo extends java.beans.SimpleBeanInfo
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
            // getMethods lists public methods including inherited ones, so accessors declared on a
            // superclass are found too.
            java.lang.reflect.Method[] methods = aClass.getMethods();

            for(int index = 0; index < methods.length; index++)
            {
                java.lang.reflect.Method method = methods[index];

                // Parameter types are never compared, so among same-named overloads with the same
                // count the first in getMethods order wins, and that order is unspecified.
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
            // Any Throwable, for example from a null aClass, yields null, the same as no match.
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
            // Depends on getBeanDescriptor, which builds a fresh descriptor on each call; if that
            // returned null, the resulting exception makes this method return null.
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
            // A one-element array lets the Introspector merge the superclass's properties, events
            // and methods with the single property declared here.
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
        return nc.ui.pub.beans.UIToggleButton.class;
    }

    /**
     * Method getBeanClassName
     *
     * @return String
     *
     */
    public static String getBeanClassName()
    {
        return "nc.ui.pub.beans.UIToggleButton";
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
            aDescriptor = new BeanDescriptor(nc.ui.pub.beans.UIToggleButton.class);
            aDescriptor.setDisplayName("UIToggleButton");
            aDescriptor.setShortDescription("nc.ui.pub.beans.UIToggleButton");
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
        // resolves the absolute classpath path and gives null when the resource is missing.
        if(iconKind == BeanInfo.ICON_COLOR_16x16)
        {
            image = loadImage("/GIF/JTBUTN16.gif");
        }

        if(iconKind == BeanInfo.ICON_COLOR_32x32)
        {
            image = loadImage("/GIF/JTBUTN32.gif");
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
            // An empty array rather than null means the Introspector takes no method descriptors
            // from reflecting on this level, so methods come only from the superclass bean info.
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
        // The array holds exactly what translatePropertyDescriptor returns, which is null if both
        // of its construction paths failed.
        try
        {
            /**//* 添加翻译属性 */
            PropertyDescriptor[] aDescriptorList = {
                translatePropertyDescriptor()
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

    /***************************************************************************
     * Returns the descriptor for the bound property "translate" on connector
     * nc.ui.pub.beans.UIToggleButton.translate --> java.lang.boolean Property with
     * setter and getter methods.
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
                    // Exact lookup by name plus an empty parameter list; any failure, such as
                    // NoSuchMethodException, falls back to findMethod, which matches only name and
                    // count.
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
                    // Requires a primitive boolean parameter; a setTranslate taking some other
                    // single type would miss here but could still be returned by findMethod with
                    // count 1.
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
                // Reached when the three-argument constructor rejects the pair, for example on
                // mismatched types; this constructor derives the accessor names from the property
                // name and may throw again, leaving aDescriptor null.
                aDescriptor = new PropertyDescriptor("translate", getBeanClass());
            }

            // When aDescriptor is null this line throws, so the outer catch skips both settings
            // and the method returns null.
            aDescriptor.setBound(true);
            // Stores an empty array under the enumerationValues attribute, so a tool reading that
            // key finds no listed choices.
            aDescriptor.setValue("enumerationValues", new Object[] {});
        }
        catch(Throwable exception)
        {
            handleException(exception);
        }

        return aDescriptor;
    }
}
