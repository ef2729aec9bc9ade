/*
 * Checks the bean-info metadata of the UI beans through the standard java.beans introspection API.
 * It covers the text field's described properties and their editors, the read methods and icons of
 * bean-info classes loaded by name, and how four type editors store the chosen tag. Each test
 * builds its own descriptors, so the tests share no state.
 */
package nc.ui.pub.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

import javax.swing.JLabel;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.editors.UIButtonTypeEditor;
import nc.ui.pub.beans.editors.UILabelTypeEditor;
import nc.ui.pub.beans.editors.UIRefInputTypeEditor;
import nc.ui.pub.beans.editors.UIRefTypeEditor;

import org.junit.Test;

public class BeanInfoTest {

	/**
	 * Searches the descriptors linearly by property name. It returns null when nothing matches, so
	 * a missing property shows up in the caller as a NullPointerException rather than an assertion
	 * message.
	 */
	private static PropertyDescriptor find(BeanInfo bi, String name) {
		for (PropertyDescriptor pd : bi.getPropertyDescriptors())
			if (pd.getName().equals(name))
				return pd;
		return null;
	}

	@Test
	public void textFieldListsDescribedPropertiesWithEditors() throws Exception {
		BeanInfo bi = Introspector.getBeanInfo(UITextField.class);
		// Each pair holds a property name and the resource id whose localized text must equal that
		// descriptor's short description.
		String[][] described = { { "lineStyle", "UPP_Beans-000076" }, { "maxLength", "UPP_Beans-000077" }, { "numPoint", "UPP_Beans-000078" } };
		for (String[] d : described) {
			PropertyDescriptor pd = find(bi, d[0]);
			assertEquals(NCLangRes.getInstance().getStrByID("_Beans", d[1]), pd.getShortDescription());
			// createPropertyEditor returns null when no editor class is set, so this asserts that
			// one is set. The property name is the failure message.
			assertNotNull(d[0], pd.createPropertyEditor(new UITextField()));
		}
		assertNotNull(find(bi, "delStr").createPropertyEditor(new UITextField()));
	}

	@Test
	public void everyBeanInfoGivesPropertiesAndIcons() throws Exception {
		String[] beans = { "UIList", "UIMenu", "UIMenuItem", "UIPopupMenu", "UIProgressBar", "UIRadioButton", "UIRadioButtonMenuItem",
				"UIScrollPane", "UISlider", "UITextArea", "UITextField", "UIToggleButton", "UIToolBarButton", "UITree" };
		for (String bean : beans) {
			// The class name is the bean name plus BeanInfo in this package, created through its
			// public no-arg constructor. A missing class fails with ClassNotFoundException.
			BeanInfo bi = (BeanInfo) Class.forName("nc.ui.pub.beans." + bean + "BeanInfo").getConstructor().newInstance();
			for (PropertyDescriptor pd : bi.getPropertyDescriptors())
				assertNotNull(bean, pd.getReadMethod());
			assertNotNull(bean, bi.getIcon(BeanInfo.ICON_COLOR_16x16));
			assertNotNull(bean, bi.getIcon(BeanInfo.ICON_COLOR_32x32));
		}
	}

	@Test
	public void typeEditorsAreTagDropDownsStoringTheIndex() throws Exception {
		Class<?>[] editors = { UIButtonTypeEditor.class, UILabelTypeEditor.class, UIRefInputTypeEditor.class, UIRefTypeEditor.class };
		for (Class<?> c : editors) {
			// iconTextGap on JLabel is only a real int property to attach each editor class to;
			// what is tested is the editor's own behaviour.
			PropertyDescriptor pd = new PropertyDescriptor("iconTextGap", JLabel.class);
			pd.setPropertyEditorClass(c);
			PropertyEditor pe = pd.createPropertyEditor(new JLabel());
			assertNotNull(c.getName(), pe);
			// Choosing the third tag must store its index, 2, as an Integer, and reading the text
			// back must give the same tag.
			pe.setAsText(pe.getTags()[2]);
			assertEquals(Integer.valueOf(2), pe.getValue());
			assertEquals(pe.getTags()[2], pe.getAsText());
		}
	}
}
