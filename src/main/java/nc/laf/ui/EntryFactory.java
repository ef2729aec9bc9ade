/*
 * Builds drawer-style navigation panels from an XML resource on the classpath. Each Drawer element
 * yields a titled ActionPanel and a one-column content panel of buttons, with one button per
 * children element. The two lists stay index-aligned, so the action panel at index i pairs with
 * the content panel at i. Both getters trigger the same lazy read, which fills both lists together
 * and records in the static entryMap which action panel owns each entry name. Listeners for panels
 * and buttons come from the ExpandingPanel given at construction.
 */
package nc.laf.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import nc.laf.model.Entry;
import nc.laf.persistence.ConfigConst;
import nc.laf.persistence.RuntimeEnvironment;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class EntryFactory {
	private List<ActionPanel> actionPanels = null;

	private List<JPanel> contentPanels = null;

	private String filePath = null;

	private String fileName = null;
	
	private ExpandingPanel expandPanel = null;
	/**
	 * Static, so it is shared by every factory; a repeated entry name maps to the last action
	 * panel read.
	 */
	public static Map<String, ActionPanel> entryMap = new HashMap<String, ActionPanel>();
	public EntryFactory(ExpandingPanel expandPanel) {
		// The default resource name is the configured path joined directly to drawer.xml, with no
		// separator added.
		this.filePath = ConfigConst.fileConf;
		this.fileName = "drawer.xml";
		this.expandPanel = expandPanel;
	}

	public EntryFactory(String filePath, String fileName,ExpandingPanel expandPanel) {
		this.filePath = filePath;
		this.fileName = fileName;
		this.expandPanel = expandPanel;
	}

	public ActionPanel[] getActionPanels() {
		// The first call of either getter parses the file and fills both lists.
		if (this.actionPanels == null)
			readConfigFile();
		ActionPanel[] t = new ActionPanel[actionPanels.size()];
		return actionPanels.toArray(t);
	}

	public JPanel[] getContentPanels() {
		if (this.contentPanels == null)
			readConfigFile();
		JPanel[] t = new JPanel[contentPanels.size()];
		return contentPanels.toArray(t);
	}

	private void readConfigFile() {

		Element root = null;
		Element item = null;
		try {
			root = this.getDocument(filePath, fileName);
		} catch (SAXException e) {
			// Parse failures are reported only when a handler is registered; the lists are built
			// only if a root was read.
			if (RuntimeEnvironment.getHandler() != null)
				RuntimeEnvironment.getHandler().handleException(
						"load file:" + filePath + this.fileName + "failed", e);
		} catch (IOException e) {
			if (RuntimeEnvironment.getHandler() != null)
				RuntimeEnvironment.getHandler().handleException(
						"load file:" + filePath + this.fileName + "failed", e);
		} catch (ParserConfigurationException e) {
			if (RuntimeEnvironment.getHandler() != null)
				RuntimeEnvironment.getHandler().handleException(
						"load file:" + filePath + this.fileName + "failed", e);
		}
		if (root != null) {
			this.actionPanels = new ArrayList<ActionPanel>();
			this.contentPanels = new ArrayList<JPanel>();
			// getElementsByTagName searches all descendants, not just direct children.
			NodeList drawerList = root.getElementsByTagName("Drawer");
			if (drawerList != null) {
				for (int j = 0; j < drawerList.getLength(); j++) {
					if (drawerList.item(j) instanceof Element) {
						item = (Element) drawerList.item(j);
						// A missing key attribute gives an empty string under DOM, not null.
						String parentTitle = item.getAttribute("key");
						JPanel content = this.generateContentPanel();
						ActionPanel actionPanel = this.generateActionPanel(
								parentTitle, expandPanel.getActionPanelListener());
						NodeList childrenList = item
								.getElementsByTagName("children");
						Entry entry = null;
						Element valueElement = null;
						for (int k = 0; k < childrenList.getLength(); k++) {
							if (childrenList.item(k) instanceof Element) {
								valueElement = (Element) childrenList.item(k);
								entry = new Entry();
								entry.setClassName(valueElement
										.getAttribute("class"));
								entry.setIcon(valueElement
										.getAttribute("icon16Name"));
								entry.setName(valueElement
										.getAttribute("text"));
								entry.setParent(valueElement
										.getAttribute("parent"));
								entry.setSize(valueElement.getAttribute("size"));
								content.add(this.generateEntry(entry));
								actionPanel.getChildren().add(entry);
								// Lets callers find the drawer that holds an entry by the entry's
								// text.
								entryMap.put(entry.getName(),actionPanel);
							}
						}
						this.actionPanels.add(actionPanel);
						this.contentPanels.add(content);
					}
				}
			}
		}
	}

	private Element getDocument(String filePath, String fileName)
			throws SAXException, IOException, ParserConfigurationException {
		InputStream in = this.getClass().getClassLoader().getResourceAsStream(
				filePath + fileName);
		Document doc;
		Element root;
		DocumentBuilderFactory domfac = DocumentBuilderFactory.newInstance();
		// 不解析外部实体
		domfac.setFeature("http://xml.org/sax/features/external-general-entities", false);
		domfac.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		domfac.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		domfac.setExpandEntityReferences(false);
		DocumentBuilder dombuilder = domfac.newDocumentBuilder();
		doc = dombuilder.parse(in);
		root = doc.getDocumentElement();
		return root;
	}

	private ActionPanel generateActionPanel(String title, MouseListener actionPanelListener) {
		return new ActionPanel(title, actionPanelListener);
	}

	private JPanel generateContentPanel() {
		JPanel panel = new JPanel();
		GridLayout gl = new GridLayout();
		// Columns are set first because a default GridLayout has zero columns, and rows and
		// columns cannot both be zero. Setting rows to 0 afterwards lets the grid grow to one row
		// per button.
		gl.setColumns(1);
		gl.setRows(0);
		panel.setLayout(gl);
		return panel;
	}

	private JButton generateEntry(Entry entry) {
		JButton button = new JButton();
		button.setSize(new Dimension(115,22));
		button.setText(entry.getName());
		button.setFocusable(false);
		button.setIconTextGap(5);
		button.setHorizontalAlignment(SwingConstants.LEFT);
		// The icon name is resolved relative to this class's package unless it starts with a
		// slash.
		button.setIcon(new ImageIcon(getClass().getResource(entry.getIcon())));
		button.setBorder(BorderFactory
				.createEtchedBorder());
		button.setBorderPainted(false);
		// Clicks on an entry are handled by the expanding panel's entry listener.
		button.addMouseListener(expandPanel.getEntryListener());
		button.setBackground(new Color(0xeeeeee));
		return button;
	}
}
