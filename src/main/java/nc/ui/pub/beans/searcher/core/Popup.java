/*
 * Shows a content component in a JPopupMenu anchored at the owner's top-left corner and raised by
 * the content's height, so it sits just above the owner. The menu is built lazily on first use and
 * reused. While the menu is shown the owner is made unfocusable, and it becomes focusable again
 * when the menu hides.
 */
package nc.ui.pub.beans.searcher.core;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * 弹出窗口
 * 
 */
public class Popup {
	private JComponent owner = null;      // 弹出窗口的归属界面
	private JComponent content = null;    // 弹出窗口的内容
	private JPopupMenu popupMenu = null;  // 利用JPopupMenu实现弹出窗口的功能
	
	public Popup(JComponent owner, JComponent content) {
		this.owner = owner;
		this.content = content;
	}
	
	/**
	 * 显示窗口
	 */
	public void show() {
		Point p = new Point(0, 0);
		Dimension d = content.getSize();
		p.y -= d.height;
		// The menu opens at 20 by 20; AbstractSearcher.doSearch later calls setSize to fit the
		// panel.
		getPopupMenu().setPopupSize(20, 20);
		getPopupMenu().show(owner, p.x, p.y);
	}
	
	/**
	 * 隐藏窗口
	 */
	public void hide() {
		getPopupMenu().setVisible(false);
	}
	
	public static Popup createPopup(JComponent owner, JComponent content) {
		return new Popup(owner, content);
	}
	
	/**
	 * 自定义弹出窗口的组成及大小设置
	 * @return
	 */
	private JPopupMenu getPopupMenu() {
		if (popupMenu == null) {
			popupMenu = new JPopupMenu();
			popupMenu.setBorder(BorderFactory.createLineBorder(SystemColor.darkGray));
			popupMenu.setLayout(new BorderLayout());
			popupMenu.add(content, BorderLayout.CENTER);
			popupMenu.addComponentListener(new ComponentListener(){
				public void componentHidden(ComponentEvent e) {
					owner.setFocusable(true);
				}
				public void componentMoved(ComponentEvent e) {
				}
				public void componentResized(ComponentEvent e) {					
				}
				public void componentShown(ComponentEvent e) {
					owner.setFocusable(false);
				}	
			});
		}
		return popupMenu;
	}
	
	public boolean isVisible() {
		return getPopupMenu().isVisible();
	}

	/**
	 * 设置弹出框的大小
	 * @param d
	 */
	public void setSize(Dimension d) {
		// Adds the menu border insets to the content size; e.g. a 120 by 23 panel inside the
		// one-pixel line border gives 122 by 25.
		Insets insets = getPopupMenu().getInsets(); // 四边缩进量
		getPopupMenu().setPopupSize(d.width + insets.right + insets.left, 
				d.height + insets.top + insets.bottom);
	}
}
