/*
 * Scroll bar whose constructors all set a unit increment of 10 and whose updateUI installs a
 * custom UI delegate.
 */
package nc.ui.pub.beans;

import javax.swing.UIManager;

/**
 * 用户界面滚动条
 */
public class UIScrollBar extends javax.swing.JScrollBar {

			  public UIScrollBar() {
						 super();
						 init();
			  }

			  private void init() {
						 this.setUnitIncrement(10);
			  }

			  public UIScrollBar(int orientation) {
						 super(orientation);
						 init();
			  }

			  public UIScrollBar(int orientation, int value, int extent, int min, int max) {
						 super(orientation, value, extent, min, max);
						 init();
			  }

			  /**
			   * 注册自定义滚动条 UI 后再更新外观
			   */
			  public void updateUI() {
						 // The mapping goes into the global UIManager defaults, so it also applies
						 // to other components that later look up the same UI class ID.
						 final String uiClassName = nc.ui.plaf.basic.UIScrollBarUI.class.getName();
						 UIManager.put(this.getUIClassID(), uiClassName);
						 super.updateUI();
			  }
}
