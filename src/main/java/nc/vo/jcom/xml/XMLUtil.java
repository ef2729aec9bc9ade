/*
 * Builds DOM parsers and pretty-prints DOM trees into a caller-supplied StringBuffer.
 * writeXMLFormatString switches on the node type, appends that node's markup and recurses into
 * element children one indent level deeper, while a document's children keep the same level; node
 * types without a case, such as a document type declaration, add nothing.
 */
package nc.vo.jcom.xml;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * XML 工具：取解析器，把 DOM 写成缩进格式的文本。
 */
public class XMLUtil {

	private XMLUtil() {
	}

	public static DocumentBuilder getDocumentBuilder() throws ParserConfigurationException {
		// A new factory with default settings on every call.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder();
	}

	/**
	 * Appends the node to strbuf as indented XML, one element per line, two spaces per level from
	 * indent on; an element holding only text stays on one line and blank text is dropped.
	 */
	public static void writeXMLFormatString(StringBuffer strbuf, Node node, int indent) {
		// Example: indent 2 gives four spaces.
		String pad = "  ".repeat(indent);
		switch (node.getNodeType()) {
		case Node.DOCUMENT_NODE:
			strbuf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
				writeXMLFormatString(strbuf, n, indent);
			break;
		case Node.ELEMENT_NODE:
			strbuf.append(pad).append('<').append(node.getNodeName());
			// Attribute values are escaped; attribute names are written as they are.
			NamedNodeMap attrs = node.getAttributes();
			for (int i = 0; i < attrs.getLength(); i++)
				strbuf.append(' ').append(attrs.item(i).getNodeName()).append("=\"")
						.append(escape(attrs.item(i).getNodeValue())).append('"');
			NodeList children = node.getChildNodes();
			// Three forms: no children gives <a/>, a single text child gives <a>hi</a>, and
			// anything else opens a block whose closing tag gets the element's own pad.
			if (children.getLength() == 0) {
				strbuf.append("/>\n");
			} else if (children.getLength() == 1 && children.item(0).getNodeType() == Node.TEXT_NODE) {
				// Trimmed, so whitespace around a text-only element's content is lost.
				strbuf.append('>').append(escape(children.item(0).getNodeValue().trim()))
						.append("</").append(node.getNodeName()).append(">\n");
			} else {
				strbuf.append(">\n");
				for (int i = 0; i < children.getLength(); i++)
					writeXMLFormatString(strbuf, children.item(i), indent + 1);
				strbuf.append(pad).append("</").append(node.getNodeName()).append(">\n");
			}
			break;
		case Node.TEXT_NODE:
			if (node.getNodeValue().trim().length() > 0)
				strbuf.append(pad).append(escape(node.getNodeValue().trim())).append('\n');
			break;
		case Node.CDATA_SECTION_NODE:
			// CDATA, comment and processing-instruction content is copied without escaping.
			strbuf.append(pad).append("<![CDATA[").append(node.getNodeValue()).append("]]>\n");
			break;
		case Node.COMMENT_NODE:
			strbuf.append(pad).append("<!--").append(node.getNodeValue()).append("-->\n");
			break;
		case Node.PROCESSING_INSTRUCTION_NODE:
			strbuf.append(pad).append("<?").append(node.getNodeName()).append(' ')
					.append(node.getNodeValue()).append("?>\n");
			break;
		default:
			break;
		}
	}

	private static String escape(String s) {
		// Ampersand goes first so the ampersands of the entities added next are not escaped again.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
