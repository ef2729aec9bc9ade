/*
 * Describes UISlider to bean tools. It exposes only the orientation property, no event sets and no
 * extra methods, adds the superclass's introspected BeanInfo as additional info, and supplies 16
 * and 32 pixel colour icons. Each lookup is wrapped in catch blocks that fall back or return null
 * instead of throwing.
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

public class UISliderBeanInfo extends SimpleBeanInfo
{
	/**
	 * Returns the first public method of aClass, inherited ones included, whose name and parameter
	 * count match; it returns null when none matches or reflection throws. Parameter types are not
	 * compared, so overloads with equal arity are told apart only by the order of getMethods.
	 */
	public static Method findMethod(Class aClass,String methodName,int parameterCount)
	{
		try
		{
			Method[] methods = aClass.getMethods();

			for (int index = 0; index < methods.length; ++index)
			{
				Method method = methods[index];
				Class[] parameterTypeList;

				parameterTypeList = method.getParameterTypes();

				if (parameterTypeList.length != parameterCount)
					continue;

				if (method.getName().equals(methodName))
					return method;
			}
		}
		catch (Throwable exception)
		{
		}

		return null;
	}

	/**
	 * Introspects the superclass of the described bean, which is JSlider, and returns its BeanInfo
	 * as a one-element array so its properties and events are merged in. Returns null when the
	 * superclass cannot be read or introspection fails.
	 */
	public BeanInfo[] getAdditionalBeanInfo()
	{
		//	all additional BeanInfo's are returned

		BeanInfo superBeanInfo = null;
		Class superClass;

		try
		{
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch (Throwable exception)
		{
			return null;
		}

		try
		{
			/**
			 * Returns a BeanInfo object for the specified bean class
			 * The BeanInfo returned by this method includes all BeanInfo
			 * information known about the bean and its base classes
			 */
			superBeanInfo = Introspector.getBeanInfo(superClass);
		}
		catch(IntrospectionException ie)
		{
		}

		if(superBeanInfo != null)
		{
			BeanInfo ret[] = new BeanInfo[1];
			ret[0] = superBeanInfo;

			return ret;
		}

		return null;
	}

	//	methods of the bean

	public static Class getBeanClass()
	{
		return nc.ui.pub.beans.UISlider	.class;
	}

	public static String getBeanClassName()
	{
		return "nc.ui.pub.beans.UISlider";
	}

	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor aDescriptor = null;

		try
		{
			aDescriptor = new BeanDescriptor(UISlider.class);

			aDescriptor.setDisplayName("UISlider");

			aDescriptor.setShortDescription(getBeanClassName());
		}
		catch (Throwable exception)
		{
		}

		return aDescriptor;
	}

	/**
	 * Per the BeanInfo contract, an empty array rather than null tells introspection that the bean
	 * declares no event sets of its own.
	 */
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try
		{
			EventSetDescriptor[] aDescriptorList = new EventSetDescriptor[0];

			return aDescriptorList;
		}
		catch (Throwable exception)
		{
			handleException(exception);

			return null;
		}
	}

	public Image getIcon(int iconKind)
	{
		Image image = null;

		// Any other icon kind, such as the monochrome ones, leaves image null.
		if (iconKind == BeanInfo.ICON_COLOR_16x16)
			image = loadImage("/GIF/Jslide16.gif");

		if (iconKind == BeanInfo.ICON_COLOR_32x32)
			image = loadImage("/GIF/Jslide32.gif");

		return image;
	}

	public MethodDescriptor[] getMethodDescriptors()
	{
		try
		{
			MethodDescriptor[] aDescriptorList = new MethodDescriptor[0];

			return aDescriptorList;
		}
		catch (Throwable exception)
		{
			handleException(exception);

			return null;
		}
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		try
		{
			PropertyDescriptor[] aDescriptorList1 =
				{
					orientationPropertyDescriptor()
				};

			return aDescriptorList1;
		}
		catch (Throwable exception)
		{
			handleException(exception);

			return null;
		}
	}

	private void handleException(Throwable exception)
	{

	}

	/**
	 * First tries exact reflective lookups of getOrientation() and setOrientation(int), falling
	 * back to findMethod by name and arity. If building the descriptor from those methods throws,
	 * it retries with the class-based constructor, which finds the accessors by naming convention.
	 * If that also fails, the result is null.
	 */
	public PropertyDescriptor orientationPropertyDescriptor()
	{
		PropertyDescriptor aDescriptor = null;

		try
		{
			try
			{
				Method aGetMethod = null;
				try
				{
					Class[] aGetMethodParameterTypes = new Class[0];
					aGetMethod = getBeanClass().getMethod("getOrientation",aGetMethodParameterTypes);
				}
				catch (Throwable exception)
				{
					handleException(exception);

					aGetMethod = UISliderBeanInfo.findMethod(getBeanClass(),"getOrientation",0);
				}

				Method aSetMethod = null;

				try
				{
					Class[] aSetMethodParameterTypes = { Integer.TYPE };

					aSetMethod = getBeanClass().getMethod("setOrientation",aSetMethodParameterTypes);
				}
				catch (Throwable exception)
				{
					handleException(exception);

					aSetMethod = UISliderBeanInfo.findMethod(getBeanClass(),"setOrientation",1);
				}

				aDescriptor = new PropertyDescriptor("orientation",aGetMethod,aSetMethod);
			}
			catch (Throwable exception)
			{
				handleException(exception);

				aDescriptor = new PropertyDescriptor("orientation",getBeanClass());
			}

			aDescriptor.setShortDescription("Orientation of the slider");
		}
		catch (Throwable exception)
		{
			handleException(exception);
		}

		return aDescriptor;
	}

}
