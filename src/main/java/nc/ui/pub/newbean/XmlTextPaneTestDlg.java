/*
 * Standalone demo that parses a1.xml from this class's package on the classpath, writes it back as
 * formatted text into an XmlTextPane, and shows a JTree beside it; closing the window ends the
 * JVM.
 */
package nc.ui.pub.newbean;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JTree;

import nc.bs.logging.Logger;
import nc.vo.jcom.xml.XMLUtil;

import org.w3c.dom.Document;

public class XmlTextPaneTestDlg extends JDialog {

	private JTree tree;

	public static void main(String[] args) {
		try {
			XmlTextPaneTestDlg dialog = new XmlTextPaneTestDlg();
			dialog.addWindowListener(new WindowAdapter() {

				@Override
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog
	 */
	public XmlTextPaneTestDlg() {
		super();
		getContentPane().setLayout(new BorderLayout());
		setBounds(100, 100, 500, 375);

		JScrollPane scrollPane = new JScrollPane();
		getContentPane().add(scrollPane, BorderLayout.CENTER);

		JTextPane textPane = new XmlTextPane();
		scrollPane.setViewportView(textPane);
		try {

			// A missing resource or a parse error lands in the catch below, which leaves the pane
			// empty and writes only a debug log line.
			Document doc = XMLUtil.getDocumentBuilder().parse(XmlTextPaneTestDlg.class.getResourceAsStream("a1.xml"));
			StringBuffer strbuf = new StringBuffer();
			XMLUtil.writeXMLFormatString(strbuf, doc, 0);
			textPane.setText(strbuf.toString());
		} catch (Exception e) {
			Logger.debug(e.getMessage());
		}
		// The no-argument JTree shows Swing's built-in sample tree; it is only placed here and not
		// linked to the document.
		tree = new JTree();
		getContentPane().add(tree, BorderLayout.WEST);
	}

}
