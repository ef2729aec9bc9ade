/*
 * Builds a dialog header strip: a bold title, an info line and, behind both, a label showing the
 * background icon, all placed with fixed bounds in a null layout. receiveMsg shows a plain message
 * in black, or a warning or error in red with a mini icon. Only plain messages are kept in
 * m_commonMsg, which clearErrorMsg restores, while oldCommonMsg holds the previous plain message
 * for resetDetailTheme.
 */
package nc.ui.pub.beans.dialog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;

import nc.ui.pub.beans.UILabel;
import nc.ui.pub.beans.UIPanel;

public class DialogThemePanel extends UIPanel
{

	private UILabel m_titleLabel = null;

	private UILabel m_infoLabel = null;

	private UILabel imageLabel;

	private String m_title = null;

	private String m_commonMsg = null;

	private String oldCommonMsg = null;

	/**
	 * Default backdrop: paintIcon ignores x, y and the component, and always fills a 1024 by 60
	 * rectangle shading from the toolbar colour at the top to white at the bottom.
	 */
	private ImageIcon m_backgroundIcon = new ImageIcon() {

		@Override
		public synchronized void paintIcon(final Component c, final Graphics g, final int x, final int y) {
			Graphics2D g2d = (Graphics2D) g;
			// set antialiasing on
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			float height = 60f;
			float width = 1024;
			GradientPaint blueGradientPaint = new GradientPaint(0, 0, Constants.TOOLBAR_BACKGROUND_COLOR, 0, height, Color.white);
			g2d.setPaint(blueGradientPaint);
			g2d.fill(new Rectangle2D.Float(0, 0, width, height));

		}
	};


	public DialogThemePanel(final String title, final String commonMessage) {
		m_title = title;
		m_commonMsg = commonMessage;
		initialize();
	}


	/**
	 * The given icon replaces the default gradient icon as the backdrop.
	 */
	public DialogThemePanel(final String title, final String commonMessage, final ImageIcon icon) {
		m_title = title;
		m_commonMsg = commonMessage;
		m_backgroundIcon = icon;
		initialize();

	}

	/**
	 * Swing paints earlier-added children on top, so adding the image label last keeps it behind
	 * both text labels.
	 */
	private void initialize() {
		
		setBorder(BorderFactory.createEtchedBorder());
		setPreferredSize(new Dimension(1024, 90));
		setLayout(null);

		m_titleLabel = new UILabel();
		m_titleLabel.setFont(new Font("宋体", Font.BOLD, 14));
		m_titleLabel.setText(m_title);
		m_titleLabel.setBounds(5, 3, 600, 20);
		this.add(m_titleLabel);

		m_infoLabel = new UILabel();
		m_infoLabel.setText(m_commonMsg);
		m_infoLabel.setBounds(12, 27, 800, 50);
		this.add(m_infoLabel);

		imageLabel = new UILabel();
		imageLabel.setBounds(0, 0, 1024, 60);
		imageLabel.setIcon(m_backgroundIcon);
		this.add(imageLabel);

		this.setOpaque(false);
	}

	/**
	 * Codes other than the three constants do nothing. Warnings and errors leave m_commonMsg
	 * alone, so clearErrorMsg can bring the plain text back.
	 */
	public void receiveMsg(final int msgID, final String msg) {
		if (msgID == Constants.COMMON_MESSAGE) {// 普通提示
			oldCommonMsg = m_commonMsg;
			m_commonMsg = msg;
			m_infoLabel.setForeground(Color.black);
			m_infoLabel.setIcon(null);
			m_infoLabel.setText(msg);
		} else if (msgID == Constants.WARNING_MESSAGE) {// 警告
			m_infoLabel.setForeground(Color.red);
			m_infoLabel.setIcon(Constants.WARNING_MINI_ICON);
			m_infoLabel.setText(msg);
		} else if (msgID == Constants.ERROR_MESSAGE) {// 错误
			m_infoLabel.setForeground(Color.red);
			m_infoLabel.setIcon(Constants.ERROR_MINI_ICON);
			m_infoLabel.setText(msg);
		}
	}

	public void clearErrorMsg() {
		if (m_commonMsg != null) {
			m_infoLabel.setForeground(Color.black);
			m_infoLabel.setText(m_commonMsg);
			m_infoLabel.setIcon(null);
		} else {
			m_infoLabel.setText("");
			m_infoLabel.setIcon(null);
		}
	}

	public void setBackgroundIcon(final ImageIcon icon) {
		m_backgroundIcon = icon;
		imageLabel.setIcon(m_backgroundIcon);
	}

	/**
	 * Unlike receiveMsg, this leaves oldCommonMsg and the label's colour and icon unchanged.
	 */
	public void setDetailTheme(final String msg) {
		m_commonMsg = msg;
		m_infoLabel.setText(msg);
	}

	public void setTheme(final String title) {
		m_title = title;
		m_titleLabel.setText(title);
	}

	/**
	 * Example: plain messages "A" then "B" leave oldCommonMsg as "A". This call shows "A" and sets
	 * oldCommonMsg to "B", so a second call shows "B" again. With no earlier plain message it
	 * passes null.
	 */
	public void resetDetailTheme() {
		// 恢复为上一次的普通提示
		receiveMsg(Constants.COMMON_MESSAGE, oldCommonMsg);
	}

}
