/*
 * A single step of a wizard progress strip that paints itself and answers hit tests. The caller
 * positions and sizes it with setPos and setSize and sets a bit mask with setState. Each paint
 * call then reads that mask and has paintImage pick an icon for the step. Unless the step is the
 * last, paint draws a connector line to the step's right edge, then the description under the
 * icon, shortened with "..." to fit the width. Icons load from classpath resources on first
 * request and are cached, except the gray disabled icon.
 */
package nc.ui.pub.beans.wizard;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class Step{
	private static final long serialVersionUID = -7535557628872689010L;
	String description = null;
	Image normalImage = null;
	Image focusImage = null;
	Image endImage = null;
	Image focusEndImage = null;
	java.awt.Dimension preferSize = null;
	/**
	 * When null, getSize falls back to the preferred 260 by 40, which also drives hit testing and
	 * text fitting.
	 */
	java.awt.Dimension size = null;
	java.awt.Point pos = new Point(0, 0);

	String normalImagePath = null;
	String focusImagePath = null;
	String endImagePath = null;
	/**
	 * Resource names resolved with getClass().getResource when the matching image is first needed.
	 */
	String focusEndIamgePath = null;

	static java.awt.Font font = new java.awt.Font("宋体", java.awt.Font.PLAIN, 12);
	static java.awt.Font selectedFont = new java.awt.Font("宋体", java.awt.Font.BOLD, 12);
	static String fontColor = "#000000";
	static String lineColor = "#b9cbdf";

	// 普通状态
	public final static int STATE_NORMAL = 0x00;
	// 灰化
	public final static int STATE_DISABLE = 0x02;
	// 不显示
	public final static int STATE_UNVISIBLE = 0x04;
	// 当前聚焦
	public final static int STATE_FOCUS = 0x10;
	// 最后一个
	public final static int STATE_END = 0x08;
	/**
	 * States are independent bits that can be combined, for example STATE_FOCUS | STATE_END gives
	 * 0x18 for a focused last step.
	 */
	public final static int STATE_MOUSE_OVER = 0x40;
	public final static int STATE_MOUSE_CLICK = 0x80;

	int state = STATE_NORMAL;
	boolean isEnable = true;

	public Step(){
		super();
	}

	public Step(String descrip, String normalImagePath, String focusImagePath, String endImagePath, String focusEndIamgePath){
		this.description = descrip;
		this.normalImagePath = normalImagePath;
		this.focusImagePath = focusImagePath;
		this.endImagePath = endImagePath;
		this.focusEndIamgePath = focusEndIamgePath;
	}

	/**
	 * 获得首选大小
	 */
	public Dimension getPreferredSize(){
		if(preferSize == null){
			preferSize = new java.awt.Dimension(260, 40);
		}
		return preferSize;
	}

	public java.awt.Dimension getSize(){
		if(size == null){
			return getPreferredSize();
		}
		return size;
	}

	public void setSize(java.awt.Dimension size){
		// Stores a copy, so later changes to the caller's Dimension do not resize this step.
		this.size = size.getSize();
	}

	public void setPos(java.awt.Point pos){
		this.pos = pos.getLocation();
	}

	public void paint(java.awt.Graphics2D g2){
		// A hidden step draws nothing at all, neither icon nor text.
		if((state & STATE_UNVISIBLE) == STATE_UNVISIBLE){
			return;// 不显示
		}
		// 绘图
		int x = (int)pos.getX();
		int y = (int)pos.getY();
		Dimension dim = paintImage(g2, x, y, state);
		int imageWidth = (int)dim.getWidth();
		int imageHeight = (int)dim.getHeight();
		// 如果有后续步骤，则绘制一条连线
		if((state & STATE_END) != STATE_END){
			Color oldColor = g2.getColor();
			g2.setColor(Color.decode(lineColor));
			g2.drawLine(x + imageWidth, y + imageHeight / 2, x + (int)getSize().getWidth(), y + imageHeight / 2);
			g2.setColor(oldColor);
		}
		// 绘制文字
		java.awt.Font oldFont = g2.getFont();
		java.awt.Font newFont = oldFont;
		// Focus keeps the current font's face but forces bold at size 12.
		if((state & STATE_FOCUS) == STATE_FOCUS){
			newFont =
					new java.awt.Font(oldFont.getFontName(), java.awt.Font.BOLD, 12);
		}
		g2.setFont(newFont);
		if(description != null && description.trim().length() > 0){
			String fitStr = description;
			// Drops one trailing character at a time until the text plus "..." fits, stopping once
			// the text is empty. "..." is appended only if more than one character survives, so a
			// single remaining character is drawn bare.
			if(g2.getFontMetrics().stringWidth(fitStr) > getSize().getWidth()){
				// 长了，切割字符串，并加...
				while(!(g2.getFontMetrics().stringWidth(fitStr + "...") <= getSize()
						.getWidth())){
					if(fitStr.length() < 1)
						break;
					fitStr = fitStr.substring(0, fitStr.length() - 1);
				}
				if(fitStr != null && fitStr.length() > 1){
					fitStr = fitStr + "...";
				}
			}
			// Adding the ascent to the icon's bottom puts the top of the text right under the
			// icon.
			g2.drawString(fitStr, x, y + imageHeight + g2.getFontMetrics().getAscent());
			g2.setFont(oldFont);
		}
	}

	public Dimension paintImage(Graphics2D g2, int x, int y, int state){
		Image image = null;
		// Disabled wins over every state bit; focus, click and hover share the focus icon, and END
		// is only checked after them.
		if(!isEnable()){// 不可用
			image = getDisableImage();
		}else if((state & STATE_FOCUS) == STATE_FOCUS){// 当前行
			image = getFocusImage();
		}else if((state & STATE_MOUSE_CLICK) == STATE_MOUSE_CLICK){// 点击
			image = getFocusImage();
		}else if((state & STATE_MOUSE_OVER) == STATE_MOUSE_OVER){// 移动到该行
			image = getFocusImage();
		}else if((state & STATE_END) == STATE_END){// 结束状态
			image = getEndImage();
		}else{
			image = getNormalImage();
		}
		g2.drawImage(image, x, y, null);
		return new Dimension(image.getWidth(null), image.getHeight(null));
	}

	/**
	 * 判断点是否在该节点范围内
	 */
	public boolean isPointIn(java.awt.Point point){
		// Both edges count as inside, so a step 260 wide at x 0 accepts x 0 through 260.
		if((point.getX() < pos.getX())
				|| (point.getX() > pos.getX() + getSize().getWidth())
				|| (point.getY() < pos.getY())
				|| (point.getY() > pos.getY() + getSize().getHeight())){
			return false;
		}
		return true;
	}

	public String getDescription(){
		return description;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public Image getNormalImage(){
		if(normalImage == null){
			normalImage =
					(new javax.swing.ImageIcon(getClass().getResource(normalImagePath)))
							.getImage();
		}
		return normalImage;
	}

	public Image getDisableImage(){
		// Built again on each call: drawing the normal icon into a TYPE_BYTE_GRAY buffer yields
		// its gray version.
		Image normalImage =
				(new javax.swing.ImageIcon(getClass().getResource(normalImagePath)))
						.getImage();
		Image image = new java.awt.image.BufferedImage(normalImage.getWidth(null), normalImage.getHeight(null), java.awt.image.BufferedImage.TYPE_BYTE_GRAY);
		image.getGraphics().drawImage(normalImage, 0, 0, null);
		return image;
	}

	public void setNormalImage(Image norImage){
		this.normalImage = norImage;
	}

	public Image getFocusImage(){
		// Reads the stored state, not the state passed to paintImage, so a focused last step shows
		// the focus-end icon.
		if((state & Step.STATE_END) == Step.STATE_END){
			return getFocusEndImage();
		}
		if(focusImage == null){
			focusImage =
					(new javax.swing.ImageIcon(getClass().getResource(focusImagePath)))
							.getImage();
		}
		return focusImage;
	}

	public Image getFocusEndImage(){
		if(focusEndImage == null){
			focusEndImage =
					(new javax.swing.ImageIcon(getClass().getResource(focusEndIamgePath)))
							.getImage();
		}
		return focusEndImage;
	}

	public void setFocusImage(Image focusImage){
		this.focusImage = focusImage;
	}

	public Image getEndImage(){
		if(endImage == null){
			endImage =
					(new javax.swing.ImageIcon(getClass().getResource(endImagePath)))
							.getImage();
		}
		return endImage;
	}

	public void setEndImage(Image endImage){
		this.endImage = endImage;
	}

	public int getState(){
		return state;
	}

	public void setState(int state){
		this.state = state;
	}

	public boolean isEnable(){
		return isEnable;
	}

	public void setEnable(boolean isEnable){
		this.isEnable = isEnable;
	}

}
