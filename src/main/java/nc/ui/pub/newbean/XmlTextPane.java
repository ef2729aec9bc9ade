/*
 * Text pane that displays text/xml through XmlEditorKit; the kit is registered first so that
 * setContentType finds it.
 */
package nc.ui.pub.newbean;

import javax.swing.JTextPane;

public class XmlTextPane extends JTextPane {

	private static final long serialVersionUID = 6270183148379328084L;

	public XmlTextPane() {
		super();
		setEditorKitForContentType("text/xml", new XmlEditorKit());
		setContentType("text/xml");

	}

}
