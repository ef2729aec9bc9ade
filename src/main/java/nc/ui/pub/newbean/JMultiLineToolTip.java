/*
 * Tool tip whose UI splits the tip text at line breaks, then measures and paints it line by line
 * with the same font metrics.
 */
package nc.ui.pub.newbean;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.basic.BasicToolTipUI;

/**
 * 多行提示：提示文字中的每个换行开始新的一行。
 */
public class JMultiLineToolTip extends JToolTip {

	private static final long serialVersionUID = 1L;

	public JMultiLineToolTip() {
		super();
	}

	@Override
	public void updateUI() {
		setUI(new MultiLineToolTipUI());
	}

	private static class MultiLineToolTipUI extends BasicToolTipUI {

		private static String[] getLines(JComponent c) {
			String text = ((JToolTip) c).getTipText();
			// Accepts LF and CRLF breaks; a null tip gives no lines and so no text height.
			return text == null ? new String[0] : text.split("\r?\n");
		}

		@Override
		public void paint(Graphics g, JComponent c) {
			FontMetrics fm = c.getFontMetrics(c.getFont());
			Insets insets = c.getInsets();
			g.setColor(c.getForeground());
			// The first baseline sits one ascent below the top inset plus one pixel; each later
			// line moves down one font height.
			int y = insets.top + 1 + fm.getAscent();
			for (String line : getLines(c)) {
				g.drawString(line, insets.left + 3, y);
				y += fm.getHeight();
			}
		}

		@Override
		public Dimension getPreferredSize(JComponent c) {
			FontMetrics fm = c.getFontMetrics(c.getFont());
			Insets insets = c.getInsets();
			String[] lines = getLines(c);
			int w = 0;
			for (String line : lines)
				w = Math.max(w, fm.stringWidth(line));
			// The 6 and 2 extra pixels match the 3-pixel left and 1-pixel top offsets used when
			// painting; two lines of height 15 with zero insets give height 32.
			return new Dimension(insets.left + insets.right + w + 6,
					insets.top + insets.bottom + lines.length * fm.getHeight() + 2);
		}
	}
}
