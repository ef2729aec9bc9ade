/*
 * Lazily builds and shows one centered 800x600 window whose content pane and menu bar both come
 * from a LAFPanel tied to that window; main sets the runtime type and opens it.
 */
package nc.laf.ui;

import java.awt.Dimension;

import javax.swing.JFrame;

import nc.laf.persistence.Layout;
import nc.laf.persistence.RuntimeEnvironment;

public class LAFMainFrame {
	private JFrame jFrame = null;

	/**
	 * 该方法的主要负责创建一个JFrame并添加内容Panel和JMenuBar
	 */
	public JFrame getJFrame() {
		// Later calls return the same frame without rebuilding it.
		if (jFrame == null) {
			jFrame = new JFrame();
			/**
			 * 设置窗体的尺寸，宽和高
			 */
			jFrame.setSize(new Dimension(800, 600));
			/**
			 * 设置主窗口在屏幕上显示的中央
			 */
			Layout.setMidLocOnSreen(jFrame);
			/**
			 * 创建一个ContentPanel
			 */
			LAFPanel contentPanel = new LAFPanel(jFrame);
			/**
			 * 设置jFrame的ContentPanel
			 */
			jFrame.setContentPane(contentPanel);
			/**
			 * 给主窗口设置菜单
			 */
			jFrame.setJMenuBar(contentPanel.getJJMenuBar());
			jFrame.setVisible(true);
			jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		}
		return jFrame;
	}

	/**
	 * 主方法用来启动上面的创建过程，并展现界面
	 */
	public static void main(String[] args) {
		RuntimeEnvironment.setType(0);
		LAFMainFrame vt = new LAFMainFrame();
		vt.getJFrame();
	}
}
