/*
 * Colours text by scanning it one character at a time with a small state machine. Characters of
 * the same kind are gathered into runs, each drawn with drawTabbedText as soon as the kind changes
 * while x is carried forward; the extra pass at i equal to the length draws the last run.
 */
package nc.ui.pub.newbean;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.PlainView;
import javax.swing.text.Segment;
import javax.swing.text.Utilities;

/**
 * Draws XML text with tags, attribute names, attribute values and comments each in its own colour;
 * other text keeps the pane's foreground. Each line is read on its own, starting outside a tag.
 */
public class XmlView extends PlainView {

	private static final int TEXT = 0, TAG = 1, ATTR = 2, VALUE = 3, COMMENT = 4;

	/**
	 * Null for TEXT selects the container's foreground when drawing.
	 */
	private static final Color[] COLORS = { null, new Color(0, 0, 160), new Color(160, 0, 0),
			new Color(0, 128, 0), Color.gray };

	public XmlView(Element elem) {
		super(elem);
	}

	@Override
	protected float drawUnselectedText(Graphics2D g, float x, float y, int p0, int p1) throws BadLocationException {
		String s = getDocument().getText(p0, p1 - p0);
		Segment seg = getLineBuffer();
		int state = TEXT, runKind = TEXT, runStart = 0;
		char quote = 0;
		for (int i = 0; i <= s.length(); i++) {
			int kind = TEXT, next = state;
			if (i < s.length()) {
				char c = s.charAt(i);
				if (state == COMMENT) {
					kind = COMMENT;
					// A comment closes at a '>' right after "--"; that '>' is still drawn as
					// comment.
					if (c == '>' && s.startsWith("--", i - 2))
						next = TEXT;
				} else if (state == VALUE) {
					kind = VALUE;
					if (c == quote)
						next = ATTR;
				} else if (state == TEXT) {
					// In text, '<' opens a tag, or a comment when "<!--" starts here; the '<'
					// itself takes the new colour.
					if (c == '<')
						kind = next = s.startsWith("<!--", i) ? COMMENT : TAG;
				} else if (c == '>' || c == '/' || c == '?' || c == '=') {
					kind = TAG;
					if (c == '>')
						next = TEXT;
				} else if (c == '"' || c == '\'') {
					kind = next = VALUE;
					quote = c;
				} else {
					// The tag name stays TAG until whitespace switches to attribute names: in <a
					// href="x">, "<a" is TAG, " href" ATTR, "=" TAG, the quoted x VALUE and ">"
					// TAG.
					if (Character.isWhitespace(c))
						next = ATTR;
					kind = next;
				}
			}
			if (i == s.length() || kind != runKind) {
				if (i > runStart) {
					// Drawing from p0 + runStart lets tab stops line up with the document offset.
					getDocument().getText(p0 + runStart, i - runStart, seg);
					g.setColor(COLORS[runKind] == null ? getContainer().getForeground() : COLORS[runKind]);
					x = Utilities.drawTabbedText(seg, x, y, g, this, p0 + runStart);
				}
				runKind = kind;
				runStart = i;
			}
			state = next;
		}
		return x;
	}
}
