/*
 * Describes the UITextField component to JavaBeans tools such as GUI builders and the
 * Introspector. getPropertyDescriptors calls one builder method per property, and each builder
 * follows the same steps. It looks up the getter and setter on getBeanClass() by exact signature,
 * falls back to findMethod by name and parameter count, then to convention-based lookup. It marks
 * the result bound and may attach extra attributes, a property editor or a short description. Each
 * failure is passed to handleException, which discards it, so a builder can return a partly
 * configured descriptor or null instead of throwing. getAdditionalBeanInfo chains the superclass's
 * BeanInfo, so inherited properties also appear.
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
import java.beans.PropertyEditorManager;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

import nc.ui.ml.NCLangRes;

/**
 * Extends SimpleBeanInfo, so anything not overridden here (default property index, default event
 * index) keeps SimpleBeanInfo's behaviour, and loadImage resolves icon paths against this class's
 * resources.
 */
public class UITextFieldBeanInfo extends SimpleBeanInfo {
	/**
	 * Builds the descriptor for the boolean allowAlphabetic property. The nested try blocks set
	 * the fallback order: exact reflection first, then findMethod, then PropertyDescriptor(name,
	 * class). A null result is possible only if every path fails.
	 */
	public PropertyDescriptor allowAlphabeticPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					// getMethod sees only public methods, including inherited ones, and needs an
					// exact parameter list; here that list is empty.
					aGetMethod = getBeanClass().getMethod("isAllowAlphabetic", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					// Runs only when the exact lookup threw. findMethod matches by name and a
					// parameter count of 0 and returns null if nothing matches, so aGetMethod may
					// still be null here.
					aGetMethod = findMethod(getBeanClass(), "isAllowAlphabetic", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = { Boolean.TYPE };
					// The exact lookup needs a primitive boolean parameter. A
					// setAllowAlphabetic(Boolean) would fail here and then be picked up by
					// findMethod, which ignores parameter types.
					aSetMethod = getBeanClass().getMethod("setAllowAlphabetic", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setAllowAlphabetic", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("allowAlphabetic", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				// Reached when the three-argument constructor throws, for example when the getter
				// and setter types disagree. This constructor derives the accessors from the name
				// by bean convention ("is"/"get" plus the capitalised name, and "set"), and it
				// throws again if those are missing.
				aDescriptor = new PropertyDescriptor("allowAlphabetic", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				// The condition is constant, so every descriptor that reaches here is marked
				// bound. Tools then expect the bean to fire PropertyChangeEvents when the value
				// changes.
				aDescriptor.setBound(true);
			}
		}
		catch (Throwable exception) {
			// If both constructors failed, aDescriptor is still null, setBound throws
			// NullPointerException, and this catch swallows it. The method then returns null.
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Same lookup chain as allowAlphabeticPropertyDescriptor, for isAllowNumeric and
	 * setAllowNumeric(boolean). No extra attributes are set beyond bound.
	 */
	public PropertyDescriptor allowNumericPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("isAllowNumeric", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "isAllowNumeric", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = { Boolean.TYPE };
					aSetMethod = getBeanClass().getMethod("setAllowNumeric", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setAllowNumeric", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("allowNumeric", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("allowNumeric", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Same lookup chain for isAllowOtherCharacter and setAllowOtherCharacter(boolean), marked
	 * bound only.
	 */
	public PropertyDescriptor allowOtherCharacterPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("isAllowOtherCharacter", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "isAllowOtherCharacter", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = { Boolean.TYPE };
					aSetMethod = getBeanClass().getMethod("setAllowOtherCharacter", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setAllowOtherCharacter", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("allowOtherCharacter", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("allowOtherCharacter", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Same lookup chain for isAllowUnicode and setAllowUnicode(boolean), marked bound only.
	 */
	public PropertyDescriptor allowUnicodePropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("isAllowUnicode", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "isAllowUnicode", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = { Boolean.TYPE };
					aSetMethod = getBeanClass().getMethod("setAllowUnicode", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setAllowUnicode", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("allowUnicode", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("allowUnicode", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Same lookup chain for isAutoParse and setAutoParse(boolean). It is the one builder here that
	 * also marks its property expert and preferred.
	 */
	public PropertyDescriptor autoParsePropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("isAutoParse", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "isAutoParse", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = { Boolean.TYPE };
					aSetMethod = getBeanClass().getMethod("setAutoParse", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setAutoParse", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("autoParse", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("autoParse", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}

			if (true) {
				// Expert properties are meant to be shown only in an advanced view, while the
				// "preferred" attribute key asks tools to list the property prominently. Both
				// flags are applied together.
				aDescriptor.setExpert(true);
				aDescriptor.setValue("preferred", new Boolean(true));
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Builds the String property delStr from getDelStr() and setDelStr(String). It then attaches
	 * whatever property editor the platform has registered for the resolved property type.
	 */
	public PropertyDescriptor delStrPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("getDelStr", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getDelStr", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					// String.class is an object type, so only a setter declared with exactly
					// String matches here.
					Class[] aSetMethodParameterTypes = { String.class };
					aSetMethod = getBeanClass().getMethod("setDelStr", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setDelStr", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("delStr", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("delStr", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}
			{
				// Set the property editor class
				Class aPropertyEditorClass = null;
				// findEditor returns an editor instance, or null when none is registered for the
				// type. In the null case getClass throws, the outer catch swallows it, and the
				// descriptor is returned bound but without an editor class.
				aPropertyEditorClass = PropertyEditorManager.findEditor(aDescriptor.getPropertyType()).getClass();
				aDescriptor.setPropertyEditorClass(aPropertyEditorClass);
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Builds the int property equalMode and attaches an enumerationValues attribute, so editors
	 * can offer named choices instead of a raw number.
	 */
	public PropertyDescriptor equalModePropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("getEqualMode", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getEqualMode", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					// The setter must take a primitive int. Integer.TYPE is the class of int, not
					// of java.lang.Integer.
					Class[] aSetMethodParameterTypes = { Integer.TYPE };
					aSetMethod = getBeanClass().getMethod("setEqualMode", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setEqualMode", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("equalMode", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("equalMode", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}

			// Enumeration values: editor name, value, and value as text
			{
				// Entries are read in threes: display name, stored value (autoboxed to Integer),
				// and the Java source text for that value. Twelve entries give four choices;
				// picking "MIN_EQUAL" stores 2 and a code generator writes "2".
				Object enumerationValues[] = {
				"BOTH_EQUAL", 0, "0",
				"MAX_EQUAL", 1, "1",
				"MIN_EQUAL", 2, "2",
				"NONE_EQUAL", 3, "3",
				};
				// The key must be spelled exactly "enumerationValues", because tools look the
				// array up by this attribute name.
				aDescriptor.setValue("enumerationValues", enumerationValues);
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	* Finds a public method of the class by name and parameter count.
	*/
	public static Method findMethod(Class aClass, String methodName, int parameterCount) {
		try {
			// getMethods returns public methods, including inherited ones, in no guaranteed order.
			// When overloads share the same name and parameter count, whichever comes first is
			// returned.
			Method[] methods = aClass.getMethods();
			for (int index = 0; index < methods.length; index++) {
				Method method = methods[index];
				// Counting parameters first skips most methods before any name comparison.
				// Parameter types are never checked, so setFixTextLen(long) would match a count of
				// 1 just as well as setFixTextLen(int).
				if (method.getParameterTypes().length != parameterCount) {
					continue;
				}
				if (!method.getName().equals(methodName)) {
					continue;
				}
				return method;
			}
		}
		catch (Throwable throwable) {
		}
		// Returns null both when nothing matches and when reflection itself threw, because the
		// empty catch above swallows the error.
		return null;
	}
	/**
	 * Builds the int property fixTextLen from getFixTextLen() and setFixTextLen(int), marked bound
	 * only.
	 */
	public PropertyDescriptor fixTextLenPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("getFixTextLen", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getFixTextLen", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = { Integer.TYPE };
					aSetMethod = getBeanClass().getMethod("setFixTextLen", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setFixTextLen", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("fixTextLen", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("fixTextLen", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Builds the String property fixText from getFixText() and setFixText(String), marked bound
	 * only.
	 */
	public PropertyDescriptor fixTextPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("getFixText", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getFixText", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = { String.class };
					aSetMethod = getBeanClass().getMethod("setFixText", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setFixText", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("fixText", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("fixText", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Returns the superclass's BeanInfo as a one-element array so that tools merge inherited
	 * properties, events and methods with the ones declared here. It returns null, meaning no
	 * additional info, when either step fails.
	 */
	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		BeanInfo superBeanInfo = null;
		Class superClass;

		try {
			// If getBeanDescriptor returned null, this throws NullPointerException and the method
			// returns null straight away.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		}
		catch (Throwable exception) {
			return null;
		}

		try {
			// Introspector.getBeanInfo analyses the superclass, including its own BeanInfo if one
			// exists. An IntrospectionException leaves superBeanInfo null, which the check below
			// turns into a null return.
			superBeanInfo = Introspector.getBeanInfo(superClass);
		} catch (IntrospectionException ie) {
		}

		if(superBeanInfo != null) {
			BeanInfo[] ret = new BeanInfo[1];
			ret[0] = superBeanInfo;
			return ret;
		}
		else {
			return null;
		}
	}
	/**
	 * The single source of the bean class for every builder method. Because it is static,
	 * findMethod and the reflection calls do not depend on any instance state.
	 */
	public static Class getBeanClass() {
		return UITextField.class;
	}
	/**
	 * Gives the fully qualified bean class name as text; the value must match the class returned
	 * by getBeanClass().
	 */
	public static String getBeanClassName() {
		return "nc.ui.pub.beans.UITextField";
	}
	@Override
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor aDescriptor = null;
		try {
			// Builds the descriptor from UITextField.class directly rather than through
			// getBeanClass(); the two must name the same class. getAdditionalBeanInfo depends on
			// this descriptor to find the superclass.
			aDescriptor = new BeanDescriptor(UITextField.class);
			aDescriptor.setDisplayName("UITextField");
			aDescriptor.setShortDescription("nc.ui.pub.beans.UITextField");
		}
		catch (Throwable exception) {
		}
		return aDescriptor;
	}
	@Override
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			// An empty array, unlike null, tells the Introspector that this class declares no
			// event sets of its own, so it does not fall back to automatic analysis. Events can
			// still arrive through the superclass BeanInfo.
			EventSetDescriptor[] aDescriptorList = { };
			return aDescriptorList;
		}
		catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}
	@Override
	public Image getIcon(int iconKind) {
		Image image = null;
		// Only the two colour sizes are mapped. The monochrome icon kinds fall through both checks
		// and get null, which tools treat as no icon.
		if (iconKind == BeanInfo.ICON_COLOR_16x16) {
			image = loadImage("/GIF/Txtfld16.gif");
		}
		if (iconKind == BeanInfo.ICON_COLOR_32x32) {
			image = loadImage("/GIF/Txtfld32.gif");
		}
		// loadImage returns null if the resource is missing, so callers get null in that case too,
		// not an exception.
		return image;
	}
	@Override
	public MethodDescriptor[] getMethodDescriptors() {
		try {
			// As with events, the empty array declares no methods here rather than asking for
			// automatic analysis.
			MethodDescriptor[] aDescriptorList = { };
			return aDescriptorList;
		}
		catch (Throwable exception) {
			handleException(exception);
			return null;
		}
	}
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Sixteen entries, one per builder. Builders swallow their own failures, so an element
			// can be null, or a descriptor missing its editor or description, rather than this
			// method throwing.
			PropertyDescriptor[] aDescriptorList = {
				allowAlphabeticPropertyDescriptor(), 
				allowNumericPropertyDescriptor(), 
				allowOtherCharacterPropertyDescriptor(), 
				allowUnicodePropertyDescriptor(), 
				autoParsePropertyDescriptor(), 
				delStrPropertyDescriptor(), 
				equalModePropertyDescriptor(), 
				fixTextLenPropertyDescriptor(), 
				fixTextPropertyDescriptor(), 
				horizontalAlignmentPropertyDescriptor(), 
				lineStylePropertyDescriptor(), 
				maxLengthPropertyDescriptor(), 
				maxValuePropertyDescriptor(), 
				minValuePropertyDescriptor(), 
				numPointPropertyDescriptor(), 
				textTypePropertyDescriptor(), 
			};
			// The array order is the order tools receive the properties in; it is not the order
			// they must display them.
			return aDescriptorList;
		}
		catch (Throwable exception) {
			handleException(exception);
			// Only reached if building the array itself throws, because each builder already
			// catches its own errors.
			return null;
		}
	}
	/**
	 * The body is empty, so every exception passed here is discarded without logging. The fallback
	 * paths in each builder depend on execution simply continuing after this call.
	 */
	private void handleException(Throwable exception) {
	}
	/**
	 * Builds the int property horizontalAlignment from getHorizontalAlignment() and
	 * setHorizontalAlignment(int). It adds a fixed English short description after marking it
	 * bound.
	 */
	public PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("getHorizontalAlignment", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getHorizontalAlignment", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = { Integer.TYPE };
					aSetMethod = getBeanClass().getMethod("setHorizontalAlignment", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setHorizontalAlignment", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("horizontalAlignment", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("horizontalAlignment", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}
			if (true) {
				// This runs after setBound, so it is skipped only if the descriptor is null. In
				// that case the NullPointerException has already been thrown by setBound.
				aDescriptor.setShortDescription("The horizontal alignment of the text");
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Builds lineStyle from getLineStyle() and setLineStyle(boolean). It attaches the platform
	 * editor for the property type and a localised short description.
	 */
	public PropertyDescriptor lineStylePropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("getLineStyle", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getLineStyle", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = { Boolean.TYPE };
					// Although the name does not suggest it, the setter is looked up with a
					// primitive boolean parameter.
					aSetMethod = getBeanClass().getMethod("setLineStyle", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setLineStyle", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("lineStyle", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("lineStyle", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}
			{
				// Set the property editor class
				Class aPropertyEditorClass = null;
				// The editor step comes before the description. If findEditor returns null, the
				// description line below never runs.
				aPropertyEditorClass = PropertyEditorManager.findEditor(aDescriptor.getPropertyType()).getClass();
				aDescriptor.setPropertyEditorClass(aPropertyEditorClass);
			}
			if (true) {
				// The text comes from NCLangRes, looked up by resource group and key, so the
				// description follows the active language resources. A failure in that lookup is
				// swallowed by the catch below.
				aDescriptor.setShortDescription(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000076"));
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Builds the int property maxLength with the platform editor for its type and a localised
	 * short description. The same ordering applies: a missing editor also skips the description.
	 */
	public PropertyDescriptor maxLengthPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("getMaxLength", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getMaxLength", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = { Integer.TYPE };
					aSetMethod = getBeanClass().getMethod("setMaxLength", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setMaxLength", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("maxLength", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("maxLength", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}
			{
				// Set the property editor class
				Class aPropertyEditorClass = null;
				aPropertyEditorClass = PropertyEditorManager.findEditor(aDescriptor.getPropertyType()).getClass();
				aDescriptor.setPropertyEditorClass(aPropertyEditorClass);
			}
			if (true) {
				// The description is looked up by key through NCLangRes, as for lineStyle.
				aDescriptor.setShortDescription(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000077"));
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Builds the double property maxValue from getMaxValue() and setMaxValue(double), marked bound
	 * only.
	 */
	public PropertyDescriptor maxValuePropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("getMaxValue", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getMaxValue", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					// Double.TYPE is the class of the primitive double, so a setMaxValue(Double)
					// would only be found through findMethod.
					Class[] aSetMethodParameterTypes = { Double.TYPE };
					aSetMethod = getBeanClass().getMethod("setMaxValue", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setMaxValue", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("maxValue", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("maxValue", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Builds the double property minValue from getMinValue() and setMinValue(double), marked bound
	 * only.
	 */
	public PropertyDescriptor minValuePropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("getMinValue", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getMinValue", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = { Double.TYPE };
					aSetMethod = getBeanClass().getMethod("setMinValue", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setMinValue", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("minValue", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("minValue", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Builds the int property numPoint with the platform editor for its type and a localised short
	 * description. As above, if no editor is found the description is skipped.
	 */
	public PropertyDescriptor numPointPropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("getNumPoint", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getNumPoint", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = { Integer.TYPE };
					aSetMethod = getBeanClass().getMethod("setNumPoint", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setNumPoint", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("numPoint", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("numPoint", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}
			{
				// Set the property editor class
				Class aPropertyEditorClass = null;
				aPropertyEditorClass = PropertyEditorManager.findEditor(aDescriptor.getPropertyType()).getClass();
				aDescriptor.setPropertyEditorClass(aPropertyEditorClass);
			}
			if (true) {
				// Uses its own resource key, looked up through NCLangRes like the other localised
				// descriptions.
				aDescriptor.setShortDescription(NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000078"));
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
	/**
	 * Builds the String property textType. Unlike the other editor-bearing builders, it names a
	 * specific editor class instead of asking PropertyEditorManager for one.
	 */
	public PropertyDescriptor textTypePropertyDescriptor() {
		PropertyDescriptor aDescriptor = null;
		try {
			try {
				// Property get method
				Method aGetMethod = null;
				try {
					Class[] aGetMethodParameterTypes = { };
					aGetMethod = getBeanClass().getMethod("getTextType", aGetMethodParameterTypes);
				}
				catch (Throwable exception) {
					handleException(exception);
					aGetMethod = findMethod(getBeanClass(), "getTextType", 0);
				}
				// Property set method
				Method aSetMethod = null;
				try {
					Class[] aSetMethodParameterTypes = { String.class };
					// The setter must take exactly String for the first lookup to succeed.
					aSetMethod = getBeanClass().getMethod("setTextType", aSetMethodParameterTypes);

				}
				catch (Throwable exception) {
					handleException(exception);
					aSetMethod = findMethod(getBeanClass(), "setTextType", 1);
				}
				// Property descriptor
				aDescriptor = new PropertyDescriptor("textType", aGetMethod, aSetMethod);
			}
			catch (Throwable exception) {
				handleException(exception);
				aDescriptor = new PropertyDescriptor("textType", getBeanClass());
			}

			//Fix Me : Utility code for working out a properties value
			if (true) {
				aDescriptor.setBound(true);
			}
			{
				// Set the property editor class
				Class aPropertyEditorClass = null;
				// The editor class is loaded by name at the time of the call. If it cannot be
				// found, ClassNotFoundException is swallowed by the catch below, and the
				// descriptor is returned bound but with no editor set.
				aPropertyEditorClass = Class.forName("nc.ui.pub.beans.textfield.UITextFieldType");
				aDescriptor.setPropertyEditorClass(aPropertyEditorClass);
			}
		}
		catch (Throwable exception) {
			handleException(exception);
		}
		return aDescriptor;
	}
}
