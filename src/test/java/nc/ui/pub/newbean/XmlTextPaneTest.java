package nc.ui.pub.newbean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import nc.vo.jcom.xml.XMLUtil;

import org.junit.Test;

public class XmlTextPaneTest {

	@Test
	public void dialogShowsTheSampleIndentedAndColoured() {
		XmlTextPaneTestDlg dlg = new XmlTextPaneTestDlg();
		try {
			JTextPane pane = (JTextPane) ((JScrollPane) dlg.getContentPane().getComponent(0)).getViewport().getView();
			String text = pane.getText();
			assertTrue(text, text.startsWith("<?xml"));
			assertTrue(text, text.contains("\n    <bean key=\"Tree.rowHeight\" type=\"int\" value=\"20\"/>\n"));
			pane.setSize(500, 200);
			BufferedImage img = new BufferedImage(500, 200, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			pane.paint(g);
			g.dispose();
			boolean value = false;
			for (int x = 0; x < 500; x++)
				for (int y = 0; y < 200; y++)
					value |= img.getRGB(x, y) == new Color(0, 128, 0).getRGB();
			assertTrue(value);
		} finally {
			dlg.dispose();
		}
	}

	@Test
	public void formatWritesOneElementPerLineAndKeepsTextElementsOnTheirLine() throws Exception {
		String xml = "<a x=\"1 &amp; 2\"><!--c--><b>t &lt; u</b><c/>\n  <d><e/></d></a>";
		StringBuffer buf = new StringBuffer();
		XMLUtil.writeXMLFormatString(buf, XMLUtil.getDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))), 0);
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<a x=\"1 &amp; 2\">\n  <!--c-->\n  <b>t &lt; u</b>\n  <c/>\n"
				+ "  <d>\n    <e/>\n  </d>\n</a>\n", buf.toString());
	}
}
