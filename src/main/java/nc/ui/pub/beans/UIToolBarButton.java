package nc.ui.pub.beans;

import java.awt.Insets;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 * JButton 扩展，支持工具栏功能
 * <P>
 */
public class UIToolBarButton extends JButton {
	/**
	 * No shown code ever changes this field: setTranslate ignores its argument, so isTranslate
	 * always returns true.
	 */
	private boolean fieldTranslate = true; // 是否需要翻译

	public UIToolBarButton () {

		//
		// 如果 JToolBarButton 未指定 ICON 则用默认 ICON
		//

		try {

			// Deferred to the event thread so that an icon set right after construction wins. The
			// default loads only if the icon is still null when this runs.
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {

					if (getIcon() == null) {

						URL url = getClass().getResource("/GIF/jtlbtn32.gif");

						if (url != null) {

							setIcon(new ImageIcon(url));

						} // end of if

					} // end of if

				}

			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		//
		// 设置 TEXT 水平居中，位于 ICON 下面
		//

		setHorizontalTextPosition(SwingConstants.CENTER);

		setVerticalTextPosition(SwingConstants.BOTTOM);

		setText("JToolBar");

		//
		// 设置 ICON 离边框无间隙
		//

		setMargin(new Insets(0, 0, 0, 0));

		//
		// 注册到 JToolTip Manager
		//

		ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

		toolTipManager.registerComponent(this);

	}

	/**
	 * 取得未经翻译的文本
	 * @return 未经翻译的文本
	 */
	public String getUntranslatedText () {

		return super.getText();

	}

	/**
	 * 是否需要翻译，返回始终为 TRUE
	 * @return boolean
	 */
	public boolean isTranslate() {
		return fieldTranslate;
	}

	/**
	 * 设置是否需要翻译，设置与否不起作用
	 * @param translate boolean
	 */
	public void setTranslate(boolean translate) {
	}

}
