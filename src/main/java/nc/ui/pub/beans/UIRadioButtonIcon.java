/*
 * Draws a 13-pixel radio-button indicator by layering theme images instead of painting shapes.
 * Each instance loads its six images once, when it is created, through ThemeResourceCenter.
 * paintIcon first draws a frame image at the given corner, then, when the button model is
 * selected, a dot image inset by 3 pixels. The enabled state picks the normal images and adds a
 * focus overlay on top, while the disabled state uses the greyed images. Nothing is drawn for
 * components other than UIRadioButton.
 */
package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.Graphics;
import java.io.Serializable;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JRadioButton;
import javax.swing.plaf.UIResource;

import nc.uitheme.ui.ThemeResourceCenter;

/**
 * 系统中单选按钮使用的图标<code>Icon</code>。
 */
public class UIRadioButtonIcon implements Icon, UIResource, Serializable {
	
	private static final long serialVersionUID = 1703416190704519897L;

	/**
	 * 单选按钮绘制时使用的宽度/高度。
	 */
	public int nSize=13;
	
	private String enableFileSelected = "themeres/control/box/radio.png";
	private String enableFile = "themeres/control/box/radiobox_frame_n.png";
	private String focusFileSelected = "themeres/control/box/radio.png";
	private String disableFileSelected = "themeres/control/box/radio_disable.png";
	private String focusFile ="themeres/control/box/radiobox_frame.png";
	private String disableFile = "themeres/control/box/radiobox_frame_disable.png";
	
	/**
	 * Field initializers run in textual order, so the path fields above must stay declared before
	 * these lines, or getImage would receive null paths.
	 */
	private ImageIcon enableSelectedImg = ThemeResourceCenter.getInstance().getImage(enableFileSelected);
	private ImageIcon enableFileImg = ThemeResourceCenter.getInstance().getImage(enableFile);
	private ImageIcon focusSelectedImg = ThemeResourceCenter.getInstance().getImage(focusFileSelected);
	private ImageIcon disableSelectedImg =  ThemeResourceCenter.getInstance().getImage(disableFileSelected);
	
	private ImageIcon focusImg = ThemeResourceCenter.getInstance().getImage(focusFile);
	private ImageIcon disableImg = ThemeResourceCenter.getInstance().getImage(disableFile);

	
	/**
	 * 获取Icon的高度。
	 * 
	 * @return int Icon的高度。
	 */
	public int getIconHeight() {
		return nSize;
	}

	/**
	 * 获取Icon的宽度。
	 * 
	 * @return int Icon的宽度。
	 */
	public int getIconWidth() {
		return nSize;
	}

	/**
	 * 获取Icon的大小。
	 * 
	 * @return int Icon的大小。
	 */
	protected int getControlSize() {
		return nSize;
	}
	
	/**
	 * Only UIRadioButton gets painted; for any other component this method draws nothing, yet the
	 * icon still reports nSize as its width and height.
	 */
	public void paintIcon(Component c, Graphics g, int x, int y) {
		if(c instanceof UIRadioButton) {
			JRadioButton rb = (JRadioButton) c;
			ButtonModel model = rb.getModel();
			 if (c.isEnabled()){
				 g.drawImage(enableFileImg.getImage(), x, y, null);
				 if (model.isSelected()){
					 // The dot is inset by 3 pixels inside the frame; for example, x=10, y=20 puts
					 // the frame at (10,20) and the dot at (13,23).
					 g.drawImage(enableSelectedImg.getImage(), x+3, y+3, null);
					 }
				 
				 // The focus frame and dot are drawn after the normal ones, so they cover them
				 // whenever the button holds focus.
				 if (c.hasFocus()){
					g.drawImage(focusImg.getImage(), x, y, null);
					if (model.isSelected()){
						g.drawImage(focusSelectedImg.getImage(), x+3, y+3, null);
						}
					 }
				}

			else{
				// The disabled branch never checks focus, so a disabled button shows no focus
				// overlay.
				g.drawImage(disableImg.getImage(), x, y, null);
				if (model.isSelected()){
					g.drawImage(disableSelectedImg.getImage(), x+3, y+3, null);
					 }
				 }
			 }
		}
}
