/*
 * Opens XmlTextPaneTestDlg and checks that its text pane holds the sample XML, indented by two
 * spaces per level. It also checks that painting the pane at 500×200 uses the colour (0, 128, 0).
 */
package nc.ui.pub.newbean;

import static nc.laf.ui.SwingTestSupport.paints;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.junit.Test;

public class XmlTextPaneTest {

	@Test
	public void dialogShowsTheSampleIndentedAndColoured() {
		XmlTextPaneTestDlg dlg = new XmlTextPaneTestDlg();
		try {
			JTextPane pane = (JTextPane) ((JScrollPane) dlg.getContentPane().getComponent(0)).getViewport().getView();
			assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!-- sample file shown by XmlTextPaneTestDlg -->\n"
					+ "<skin name=\"nc\" version=\"1.0\">\n  <bean key=\"Button.background\" type=\"color\" value=\"#EEF3F8\"/>\n"
					+ "  <bean key=\"Button.font\" type=\"font\" value=\"Dialog-12\"/>\n  <group name=\"tree\">\n"
					+ "    <bean key=\"Tree.rowHeight\" type=\"int\" value=\"20\"/>\n"
					+ "    <note>Rows of the tree &amp; their height</note>\n  </group>\n</skin>\n", pane.getText());
			pane.setSize(500, 200);
			assertTrue(paints(pane, new Color(0, 128, 0), 500));
		} finally {
			// The dialog is disposed in finally, so it is released even when an assertion fails.
			dlg.dispose();
		}
	}
}
