/*
 * Paints scroll bars from theme resources in UIScrollBarRes. The arrow buttons carry normal,
 * rollover, pressed and disabled images. The track gets a gradient across the bar plus a one-pixel
 * line along its leading edge. The thumb is drawn from three images picked by state.
 * BasicScrollBarUI calls the button factories while installing and the paint methods on each
 * repaint; isDragging and the rollover state alone decide which thumb images are used.
 */
package nc.ui.plaf.basic;

import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Scroll bar delegate of UIScrollBar (registered by class name, hence createUI): theme images for
 * the arrow buttons and for the thumb (two ends and a stretched middle, per state), and a gradient
 * track, all from UIScrollBarRes.
 */
public class UIScrollBarUI extends BasicScrollBarUI implements UIScrollBarRes {

	public static ComponentUI createUI(JComponent c) {
		return new UIScrollBarUI();
	}

	@Override
	protected JButton createDecreaseButton(int orientation) {
		// Any orientation other than NORTH gets the west images.
		return orientation == SwingConstants.NORTH
				? createArrowButton(northIcon, northRollIcon, northPressIcon, northDisableIcon)
				: createArrowButton(westIcon, westRollIcon, westPressIcon, westDisableIcon);
	}

	@Override
	protected JButton createIncreaseButton(int orientation) {
		return orientation == SwingConstants.SOUTH
				? createArrowButton(southIcon, southRollIcon, southPressIcon, southDisableIcon)
				: createArrowButton(eastIcon, eastRollIcon, eastPressIcon, eastDisableIcon);
	}

	/**
	 * Arrow buttons show only images: no border and no filled content area. They are not
	 * focusable, so clicking them leaves focus where it was.
	 */
	private JButton createArrowButton(ImageIcon icon, ImageIcon roll, ImageIcon press, ImageIcon disabled) {
		JButton b = new JButton(icon) {
			@Override
			public Dimension getPreferredSize() {
				// The button is a square as wide as the bar.
				int size = scrollBarWidth;
				return new Dimension(size, size);
			}
		};
		b.setRolloverIcon(roll);
		b.setPressedIcon(press);
		b.setDisabledIcon(disabled);
		b.setRolloverEnabled(true);
		b.setBorder(BorderFactory.createEmptyBorder());
		b.setContentAreaFilled(false);
		b.setFocusable(false);
		return b;
	}

	@Override
	protected void paintTrack(Graphics g, JComponent c, Rectangle r) {
		// Paints on a copy of the Graphics so the gradient paint set here does not carry over to
		// later painting; the copy is disposed at the end.
		Graphics2D g2 = (Graphics2D) g.create();
		boolean vertical = scrollbar.getOrientation() == JScrollBar.VERTICAL;
		// The gradient runs across the bar.
		g2.setPaint(vertical ? new GradientPaint(r.x, 0, trackC1, r.x + r.width, 0, trackC2)
				: new GradientPaint(0, r.y, trackC1, 0, r.y + r.height, trackC2));
		g2.fillRect(r.x, r.y, r.width, r.height);
		g2.setColor(trackBorderColor);
		if (vertical) {
			// The border line runs along the track's left edge for vertical bars and along its top
			// edge for horizontal ones.
			g2.drawLine(r.x, r.y, r.x, r.y + r.height - 1);
		} else {
			g2.drawLine(r.x, r.y, r.x + r.width - 1, r.y);
		}
		g2.dispose();
	}

	@Override
	protected void paintThumb(Graphics g, JComponent c, Rectangle r) {
		// Nothing is drawn for an empty thumb or a disabled bar, so a disabled bar shows only its
		// track.
		if (r.isEmpty() || !scrollbar.isEnabled()) {
			return;
		}
		boolean vertical = scrollbar.getOrientation() == JScrollBar.VERTICAL;
		ImageIcon[] parts;
		// Dragging is checked before rollover, so the pressed images stay while the mouse drags
		// off the thumb.
		if (isDragging) {
			parts = vertical ? new ImageIcon[] { vPressThumbTopIcon, vPressThumbMidIcon, vPressThumbBottomIcon }
					: new ImageIcon[] { hPressThumbLefIcon, hPressThumbMidIcon, hPressThumbRightIcon };
		} else if (isThumbRollover()) {
			parts = vertical ? new ImageIcon[] { vRollThumbTopIcon, vRollThumbMidIcon, vRollThumbBottomIcon }
					: new ImageIcon[] { hRollThumbLefIcon, hRollThumbMidIcon, hRollThumbRightIcon };
		} else {
			parts = vertical ? new ImageIcon[] { vThumbTopIcon, vThumbMidIcon, vThumbBottomIcon }
					: new ImageIcon[] { hThumbLefIcon, hThumbMidIcon, hThumbRightIcon };
		}
		Image first = parts[0].getImage(), mid = parts[1].getImage(), last = parts[2].getImage();
		if (vertical) {
			// The ends keep their image height (at most half the thumb each); the middle stretches.
			int h1 = Math.min(parts[0].getIconHeight(), r.height / 2);
			int h3 = Math.min(parts[2].getIconHeight(), r.height / 2);
			g.drawImage(first, r.x, r.y, r.width, h1, c);
			// Example: a 50-pixel thumb with 6-pixel end images gets ends of 6 and a middle of 38.
			// A 10-pixel thumb caps each end at 5 and leaves the middle 0.
			g.drawImage(mid, r.x, r.y + h1, r.width, r.height - h1 - h3, c);
			g.drawImage(last, r.x, r.y + r.height - h3, r.width, h3, c);
		} else {
			// The horizontal case mirrors the vertical one using widths, with the ends at the left
			// and right.
			int w1 = Math.min(parts[0].getIconWidth(), r.width / 2);
			int w3 = Math.min(parts[2].getIconWidth(), r.width / 2);
			g.drawImage(first, r.x, r.y, w1, r.height, c);
			g.drawImage(mid, r.x + w1, r.y, r.width - w1 - w3, r.height, c);
			g.drawImage(last, r.x + r.width - w3, r.y, w3, r.height, c);
		}
	}
}
