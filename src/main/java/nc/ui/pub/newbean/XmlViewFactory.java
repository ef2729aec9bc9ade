/*
 * Builds a new XmlView for every element, with no sharing between elements.
 */
package nc.ui.pub.newbean;

import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

public class XmlViewFactory implements ViewFactory {
		
	@Override
	public View create(Element element) {
	          return new XmlView(element);
	}

}
