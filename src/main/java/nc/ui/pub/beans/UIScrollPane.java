/*
 * Scroll pane that has no border by default. It draws a one-line border in the style color only
 * around tree, list and text-area views, and also removes the text area's own border. The pane
 * itself reports that it cannot take focus.
 */
package nc.ui.pub.beans;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;

/**
 * 用户界面滚动面板
 */
public class UIScrollPane extends JScrollPane {

	public UIScrollPane() {
		super();
		setBorder(null);
	}

	public UIScrollPane(int vsbPolicy, int hsbPolicy) {
		super(vsbPolicy, hsbPolicy);
		setBorder(null);
	}
	public UIScrollPane(java.awt.Component view) {
		super(view);
		setPaneBorder(view);
	}
	/**
	 * Unlike setViewportView, this clears the border for any other view type.
	 */
	private void setPaneBorder(java.awt.Component view)
	{
		if(view instanceof javax.swing.JTree || view instanceof javax.swing.JList) {
			setBorder(BorderFactory.createLineBorder(nc.ui.pub.style.Style.getNCBorderColor()));
		}else if(view instanceof javax.swing.JTextArea) {
			((javax.swing.JTextArea) view).setBorder(null);
			setBorder(BorderFactory.createLineBorder(nc.ui.pub.style.Style.getNCBorderColor()));
		} else {
			this.setBorder(null);
		}
	}
	public UIScrollPane(java.awt.Component view, int vsbPolicy, int hsbPolicy) {
		super(view, vsbPolicy, hsbPolicy);
		setPaneBorder(view);
	}

	public boolean isFocusable() {
		return false;
	}

	/**
	 * The JScrollPane view constructors already call this override before setPaneBorder runs.
	 * Views of other types leave the current border unchanged.
	 */
	public void setViewportView(java.awt.Component view) {
		if(view instanceof javax.swing.JTree || view instanceof javax.swing.JList) {
			setBorder(BorderFactory.createLineBorder(nc.ui.pub.style.Style.getNCBorderColor()));
		}else if(view instanceof javax.swing.JTextArea) {
			((javax.swing.JTextArea) view).setBorder(null);
			setBorder(BorderFactory.createLineBorder(nc.ui.pub.style.Style.getNCBorderColor()));
		}
		super.setViewportView(view);
	}
}
