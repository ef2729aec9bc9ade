/*
 * Styled editor kit for text/xml whose single XmlViewFactory builds the views for every document
 * shown with it.
 */
package nc.ui.pub.newbean;

import javax.swing.text.StyledEditorKit;
import javax.swing.text.ViewFactory;

public class XmlEditorKit extends StyledEditorKit{

	private static final long serialVersionUID = 2969169649596107757L;

	private ViewFactory xmlViewFactory = new XmlViewFactory(); //单个实例

	@Override
	public ViewFactory getViewFactory() {
		return xmlViewFactory;
	}

	@Override
	public String getContentType() {
		return "text/xml";
	}

}
