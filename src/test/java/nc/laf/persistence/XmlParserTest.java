/*
 * Round-trips a bean of seventeen typed values through XmlParser. The bean is written to a
 * temporary directory and the Test.xml file is read back. Each row is then compared by key, by
 * XmlParser's type name and by its text form, not by object equality.
 */
package nc.laf.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.plaf.UIResource;

import nc.laf.model.LAFBean;
import nc.laf.model.LAFBeanTableModelTest;

import org.junit.Test;

public class XmlParserTest {

	@Test
	public void savedBeanReadsBackWithItsTypes() throws Exception {
		LAFBean bean = LAFBeanTableModelTest.bean(3, 4L, (short) 5, 1.5f, 2.5, true, "text",
				new ColorUIResource(1, 2, 3), new FontUIResource("Dialog", 1, 14), new Dimension(6, 7),
				new Point(8, 9), new Rectangle(1, 2, 3, 4), new InsetsUIResource(4, 3, 2, 1),
				new BorderUIResource.LineBorderUIResource(new ColorUIResource(9, 8, 7), 2),
				new BorderUIResource.EmptyBorderUIResource(1, 2, 3, 4),
				new BorderUIResource.EtchedBorderUIResource(1), new BorderUIResource.BevelBorderUIResource(0));
		// A fresh temporary directory keeps the write apart from other files; finally removes the
		// file first and then the directory, since File.delete removes a directory only when it is
		// empty.
		File dir = Files.createTempDirectory("laf").toFile();
		try {
			new XmlParser().writeXML(dir.getPath(), bean);
			LAFBean read;
			// The test reads the file named after the bean, so the bean named Test is read from
			// Test.xml.
			try (InputStream in = new FileInputStream(new File(dir, "Test.xml"))) {
				read = new XmlParser().readXML(in);
			}
			assertEquals("Test", read.getName());
			assertEquals(bean.getData().size(), read.getData().size());
			for (int i = 0; i < bean.getData().size(); i++) {
				Vector row = read.getData().get(i);
				Object expected = bean.getData().get(i).get(1);
				assertEquals("k" + i, row.get(0));
				assertEquals(XmlParser.typeOf(expected), XmlParser.typeOf(row.get(1)));
				assertEquals(XmlParser.toText(expected), XmlParser.toText(row.get(1)));
			}
			// Index 7 is the ColorUIResource and index 13 is the LineBorderUIResource; both must
			// come back as UIResource instances.
			assertTrue(read.getData().get(7).get(1) instanceof UIResource);
			assertTrue(read.getData().get(13).get(1) instanceof UIResource);
		} finally {
			new File(dir, "Test.xml").delete();
			dir.delete();
		}
	}
}
