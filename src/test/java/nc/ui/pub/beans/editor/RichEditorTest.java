/*
 * Checks how StringFormattor.doFormat, called directly or through RichEditor.format, rewrites code
 * text, and how DefaultLexAnalyzer splits and colours tokens for painting. Every formatted result
 * is indented with a tab and ends with a newline, so the expected strings pin down exactly which
 * characters and spaces survive.
 */
package nc.ui.pub.beans.editor;

import static nc.laf.ui.SwingTestSupport.paints;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;

import nc.vo.pub.beans.editor.DefaultLexAnalyzer;
import nc.vo.pub.beans.editor.IColorSetting;

import org.junit.Test;

public class RichEditorTest {

	@Test
	public void formatKeepsTheCharacterBeforeASingleSpace() {
		RichEditor editor = new RichEditor("foo(a );");
		editor.format();
		// The space before ')' is removed without losing the 'a' in front of it, and a space is
		// inserted between a name and its opening parenthesis.
		assertEquals("\tfoo (a);\n", editor.getText());
		assertEquals("\tobj.name;\n", StringFormattor.doFormat("obj .name;"));
		assertEquals("\tf (a)\n\t// b)\n", StringFormattor.doFormat("f(a)\n// b )"));
	}

	@Test
	public void formatKeepsTheCharacterBeforeABlankLine() {
		// The blank line is dropped and the ';' joins the line before it.
		assertEquals("\tf (a);\n", StringFormattor.doFormat("f(a)\n\n;"));
	}

	@Test
	public void formatKeepsTheFirstCharacterCommentOpenersAndTheOtherQuote() {
		assertEquals("\ta;\n", StringFormattor.doFormat("a;"));
		assertEquals("\t)\n\t;\n\t.\n", StringFormattor.doFormat(")") + StringFormattor.doFormat(";") + StringFormattor.doFormat("."));
		assertEquals("\tx /* a\n\t(b) */\n", StringFormattor.doFormat("x/* a\n(b) */"));
		assertEquals("\ts= \"it's\";\n", StringFormattor.doFormat("s=\"it's\";"));
	}

	@Test
	public void paintColoursKeywordsThroughTheAnalyzer() {
		RichEditor editor = new RichEditor("if");
		editor.setFont(new Font(Font.MONOSPACED, Font.BOLD, 40));
		editor.setColorSetting(new IColorSetting() {
			public Color getColor(int type) {
				// Only the KEYWORD type maps to red, so red pixels can come only from "if" being
				// recognised as a keyword.
				return type == KEYWORD ? Color.red : null;
			}
		});
		editor.setSize(100, 60);
		assertTrue(paints(editor, Color.red, 100));
	}

	@Test
	public void analyzerSplitsWordsStringsCommentsAndNumbers() {
		DefaultLexAnalyzer la = new DefaultLexAnalyzer();
		// Whitespace runs are kept as tokens, the escaped quote stays inside its string, 12.5 is
		// one number and each comment is a single token.
		assertArrayEquals(new String[] { "var", " ", "s", "=", "\"a \\\" b\"", "+", "12.5", " ", "/* c */", " ", "// d" },
				la.split("var s=\"a \\\" b\"+12.5 /* c */ // d"));
		assertEquals(new Color(127, 0, 85), la.getColor("var"));
		assertNull(la.getColor("s"));
		assertNull(la.getColor("="));
	}
}
