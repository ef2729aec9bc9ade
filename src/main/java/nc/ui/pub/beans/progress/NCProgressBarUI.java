/*
 * Progress bar UI that fills the whole component with a flat light track before the basic UI
 * paints.
 */
package nc.ui.pub.beans.progress;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * 扁平的进度条UI：浅色底槽上画进度，支持百分比文字和不确定状态
 */
public class NCProgressBarUI extends BasicProgressBarUI {
	private static final Color TRACK_COLOR = new Color(0xe6e6e6);

	public NCProgressBarUI() {
		super();
	}

	public void paint(Graphics g, JComponent c) {
		// The track covers the full bounds first, so the progress and text that super.paint draws
		// land on top of it.
		g.setColor(TRACK_COLOR);
		g.fillRect(0, 0, c.getWidth(), c.getHeight());
		super.paint(g, c);
	}
}
