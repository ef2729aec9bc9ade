/*
 * Converts a skin bean between its XML file and a LAFBean whose rows are [key, value] pairs.
 * readXML parses each property element and turns its type and value text into an object through
 * fromText. writeXML goes the other way, naming each value's type with typeOf and its text with
 * toText. The two pairs must agree: any type string typeOf writes needs a matching case in
 * fromText, and any text toText writes needs the comma layout fromText expects.
 */
package nc.laf.persistence;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.DimensionUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import nc.laf.model.LAFBean;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads and writes a skin bean file:
 * &lt;bean name="Button"&gt;&lt;property key="Button.background" type="java.awt.Color"
 * value="238,238,238"/&gt;...&lt;/bean&gt;. Colours, fonts, insets, dimensions and borders are read
 * as UI resources, so a look and feel may replace them again.
 */
public class XmlParser {

	/** Value kinds written under their own type name; other values under their class name. */
	private static final Class<?>[] KINDS = { Color.class, Font.class, Dimension.class, Point.class,
			Rectangle.class, Insets.class, LineBorder.class, EmptyBorder.class, EtchedBorder.class,
			BevelBorder.class };

	public LAFBean readXML(InputStream in) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// The parser does not fetch an external DTD named in the file, and it leaves entity
			// references unexpanded, so the parse reads only the given stream.
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setExpandEntityReferences(false);
			Element root = factory.newDocumentBuilder().parse(in).getDocumentElement();
			LAFBean bean = new LAFBean();
			bean.setName(root.getAttribute("name"));
			Vector<Vector> data = new Vector<Vector>();
			NodeList properties = root.getElementsByTagName("property");
			for (int i = 0; i < properties.getLength(); i++) {
				Element property = (Element) properties.item(i);
				Object value = fromText(property.getAttribute("type"), property.getAttribute("value"));
				// fromText returns null for an unknown type or an icon resource that cannot be
				// found, and that property is dropped instead of becoming a row.
				if (value != null) {
					Vector<Object> row = new Vector<Object>();
					row.add(property.getAttribute("key"));
					row.add(value);
					data.add(row);
				}
			}
			bean.setData(data);
			return bean;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	/**
	 * Writes the bean to path/beanName.xml, making the folders it needs.
	 */
	public void writeXML(String path, LAFBean bean) throws IOException {
		File file = new File(path, bean.getName() + ".xml");
		// The result of mkdirs is ignored, so a folder that cannot be made shows up as a failure
		// in transform, reported by the catch below.
		file.getParentFile().mkdirs();
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("bean");
			root.setAttribute("name", bean.getName());
			doc.appendChild(root);
			for (Vector row : bean.getData()) {
				Element property = doc.createElement("property");
				property.setAttribute("key", String.valueOf(row.get(0)));
				property.setAttribute("type", typeOf(row.get(1)));
				property.setAttribute("value", toText(row.get(1)));
				root.appendChild(property);
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// This sets a two-space indent through the Apache/JDK transformer's extension output
			// key.
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			transformer.transform(new DOMSource(doc), new StreamResult(file));
		} catch (Exception e) {
			throw new IOException("write " + file + " failed", e);
		}
	}

	/**
	 * KINDS is checked in order, so a subclass is written under its base kind. For example, a
	 * ColorUIResource becomes "java.awt.Color" and a LineBorderUIResource becomes
	 * "javax.swing.border.LineBorder", which are exactly the names fromText switches on.
	 */
	public static String typeOf(Object value) {
		for (Class<?> kind : KINDS) {
			if (kind.isInstance(value)) {
				return kind.getName();
			}
		}
		return value instanceof ImageIcon ? "javax.swing.Icon" : value.getClass().getName();
	}

	/** The value as written in the file, e.g. "238,238,238" for a colour. */
	public static String toText(Object v) {
		// The colour is written as red, green and blue only, so alpha is not saved. Gray 238
		// becomes "238,238,238".
		if (v instanceof Color) {
			Color c = (Color) v;
			return c.getRed() + "," + c.getGreen() + "," + c.getBlue();
		} else if (v instanceof Font) {
			Font f = (Font) v;
			// The style is the Font style number, so bold Dialog at 12 becomes "Dialog,1,12".
			return f.getName() + "," + f.getStyle() + "," + f.getSize();
		} else if (v instanceof Dimension) {
			return ((Dimension) v).width + "," + ((Dimension) v).height;
		} else if (v instanceof Point) {
			return ((Point) v).x + "," + ((Point) v).y;
		} else if (v instanceof Rectangle) {
			Rectangle r = (Rectangle) v;
			return r.x + "," + r.y + "," + r.width + "," + r.height;
		} else if (v instanceof Insets) {
			Insets i = (Insets) v;
			return i.top + "," + i.left + "," + i.bottom + "," + i.right;
		} else if (v instanceof LineBorder) {
			LineBorder b = (LineBorder) v;
			// The line colour's three numbers are followed by the thickness, so black at thickness
			// 1 becomes "0,0,0,1", the four numbers fromText reads back.
			return toText(b.getLineColor()) + "," + b.getThickness();
		} else if (v instanceof EmptyBorder) {
			return toText(((EmptyBorder) v).getBorderInsets());
		} else if (v instanceof EtchedBorder) {
			return String.valueOf(((EtchedBorder) v).getEtchType());
		} else if (v instanceof BevelBorder) {
			return String.valueOf(((BevelBorder) v).getBevelType());
		} else if (v instanceof ImageIcon) {
			// The description is the resource path, because fromText builds the icon with its path
			// text as the description.
			return ((ImageIcon) v).getDescription();
		}
		return String.valueOf(v);
	}

	/**
	 * @return the value of a file entry, or null for an unknown type
	 */
	public static Object fromText(String type, String text) {
		// The value is split before the type is known. Strings return the whole text, so any
		// commas they contain are kept.
		String[] parts = text.split(",");
		switch (type) {
		case "java.lang.String":
			return text;
		case "java.lang.Boolean":
			return Boolean.valueOf(text);
		case "java.lang.Integer":
			return Integer.valueOf(text);
		case "java.lang.Long":
			return Long.valueOf(text);
		case "java.lang.Short":
			return Short.valueOf(text);
		case "java.lang.Float":
			return Float.valueOf(text);
		case "java.lang.Double":
			return Double.valueOf(text);
		case "java.awt.Font":
			// The font parts are not trimmed, unlike the numeric kinds below, so "Dialog,1,12"
			// reads back but "Dialog, 1, 12" fails in parseInt.
			return new FontUIResource(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
		case "javax.swing.Icon":
			URL url = XmlParser.class.getResource(text);
			return url == null ? null : new ImageIcon(url, text);
		}
		// Types outside java.awt and javax.swing.border that had no case above return null here,
		// before any number is parsed. For example, "java.lang.Character" yields null and does not
		// throw.
		if (!type.startsWith("java.awt.") && !type.startsWith("javax.swing.border.")) {
			return null;
		}
		int[] n = new int[parts.length];
		for (int i = 0; i < n.length; i++) {
			// Each part is trimmed, so "238, 238, 238" parses. A non-numeric part throws
			// NumberFormatException, and too few parts throw an index error further down; readXML
			// wraps both into an IOException.
			n[i] = Integer.parseInt(parts[i].trim());
		}
		switch (type) {
		case "java.awt.Color":
			return new ColorUIResource(n[0], n[1], n[2]);
		case "java.awt.Dimension":
			return new DimensionUIResource(n[0], n[1]);
		case "java.awt.Point":
			// Point and Rectangle come back as plain AWT objects, because Swing has no UI resource
			// kind for them.
			return new Point(n[0], n[1]);
		case "java.awt.Rectangle":
			return new Rectangle(n[0], n[1], n[2], n[3]);
		case "java.awt.Insets":
			return new InsetsUIResource(n[0], n[1], n[2], n[3]);
		case "javax.swing.border.LineBorder":
			return new BorderUIResource.LineBorderUIResource(new Color(n[0], n[1], n[2]), n[3]);
		case "javax.swing.border.EmptyBorder":
			return new BorderUIResource.EmptyBorderUIResource(n[0], n[1], n[2], n[3]);
		case "javax.swing.border.EtchedBorder":
			return new BorderUIResource.EtchedBorderUIResource(n[0]);
		case "javax.swing.border.BevelBorder":
			return new BorderUIResource.BevelBorderUIResource(n[0]);
		default:
			return null;
		}
	}
}
