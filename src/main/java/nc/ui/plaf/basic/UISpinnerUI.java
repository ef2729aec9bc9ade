/*
 * Replaces a Swing spinner's arrow buttons with plain JButtons that carry four state icons and a
 * theme-colored background. createNextButton and createPreviousButton each build a button through
 * createArrowButton, set its icons from the static fields, and hook up BasicSpinnerUI's increment
 * or decrement listeners. createArrowButton installs an ArrowButtonUI, whose paint first draws a
 * vertical gradient and edge lines in colors read from ThemeResourceCenter, then lets
 * BasicButtonUI draw the icon on top. The colors are looked up again on every paint.
 */
package nc.ui.plaf.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicSpinnerUI;

import nc.uitheme.ui.ThemeResourceCenter;

/**
 * <code>SpinnerUI</code>的Basic实现。</P>
 * <P>
 *      <code>UISpinnerUI</code>继承<code>BasicSpinnerUI</code>类，主要更改了
 *      Spinner中上下按钮的样式。
 *      <li> <I>Spinner</I>中上下按钮的图标按状态（普通、经过、按下、不可用）区分。
 *      
 *      <li> <I>Spinner</I>中上下按钮的背景颜色、边线颜色从主题资源文件中取得。
 * </P>
 * @see        javax.swing.plaf.basic.BasicSpinnerUI
 */
public class UISpinnerUI extends BasicSpinnerUI{

    //以下是一些SpinBox中上下按钮的Icon(ICON不应在UI中存在）
    public static Icon upBtnIcon_Normal = UISpinnerRes.northIcon;
    /**
     * These icon fields are public and static, so reassigning one affects every spinner button
     * created afterwards; buttons already built keep the icons set on them.
     */
    public static Icon upBtnIcon_Accross = UISpinnerRes.northRollIcon;
    public static Icon upBtnIcon_Down = UISpinnerRes.northPressIcon;
    public static Icon upBtnIcon_Unable = UISpinnerRes.northDisableIcon;
    
    public static Icon downBtnIcon_Normal = UISpinnerRes.southIcon;
    public static Icon downBtnIcon_Accross = UISpinnerRes.southRollIcon;
    public static Icon downBtnIcon_Down = UISpinnerRes.southPressIcon;
    public static Icon downBtnIcon_Unable = UISpinnerRes.southDisableIcon;
    
    /**
     * 创建下一个NextButton.
     * @return java.awt.Component
     */
    protected Component createNextButton() {
        // Passing SOUTH makes createArrowButton build an ArrowButtonUI with false, so this up-icon
        // button is painted with the spinner_previousbutton colors and only a left line.
        Component c = createArrowButton(SwingConstants.SOUTH);
        installNextButtonListeners(c);
        // The cast holds because createArrowButton always returns a JButton.
        JButton btn=(JButton)c;
        btn.setIcon(upBtnIcon_Normal);
        btn.setRolloverIcon(upBtnIcon_Accross);	//ENTER
        btn.setPressedIcon(upBtnIcon_Down);	    //PRESS
        btn.setDisabledIcon(upBtnIcon_Unable);	//DISABLE
        return btn;
    }

    /**
     * 创建下一个PreviousButton.
     * @return java.awt.Component
     */
    protected Component createPreviousButton() {
        // NORTH gives ArrowButtonUI true, so this down-icon button gets the spinner_nextbutton
        // colors and both a left and a top line.
        Component c = createArrowButton(SwingConstants.NORTH);
        installPreviousButtonListeners(c);
        JButton btn=(JButton)c;
        btn.setIcon(downBtnIcon_Normal);
        btn.setRolloverIcon(downBtnIcon_Accross);	//ENTER
        btn.setPressedIcon(downBtnIcon_Down);		//PRESS
        btn.setDisabledIcon(downBtnIcon_Unable);         //DISABLE
        return btn;
    }

    /**
     * 创建Button
     * @param direction int 按钮方向，NORTH时按带上边线的样式绘制
     * @return java.awt.Component
     */
    private Component createArrowButton(int direction) {
        JButton b = new JButton();
        // The UI keeps only this boolean, so any direction other than NORTH paints the same as
        // SOUTH.
        b.setUI(new ArrowButtonUI(direction==SwingConstants.NORTH));
        // With no border, Swing paints nothing around the button, so the lines drawn by
        // ArrowButtonUI are its only edge.
        b.setBorder(null);
        return b;
    }

    /** 
	 * UISpinnerUI私有Inner类。
	 * <P>
	 *   作用：
	 * 	 <li>是具有加减功能按钮的UI（继承BasicButtonUI，仅覆盖paint(Graphics g, JComponent c)）
	 * 
	 * <li>采用的方法是，先画自家的背景在底层，然后才BasicUI。	
	 */
	private class ArrowButtonUI extends BasicButtonUI{
		/**
		 * True for the button built with NORTH; it selects both the theme key prefix and the line
		 * layout.
		 */
		boolean isNextButton=false;
		/**
		 * Theme resource file passed to every ThemeResourceCenter color lookup in this class.
		 */
		String filePath="themeres/control/controlResConf";
		/**
		 * 初始化该UI
		 * @param isNext boolean 是否用作NextButton绘制
		 * */
		public ArrowButtonUI(boolean isNext){
            this.isNextButton=isNext;
		}
		
		/**
		 * 先绘制背景，再进行默认绘制
		 * @see javax.swing.plaf.basic.BasicButtonUI#paint(Graphics, JComponent)
		 */
		public void paint(Graphics g, JComponent c){
			// The background goes first so the icon painted by super.paint lands on top of it;
			// swapping the two calls would cover the icon.
			paintBackgroud(g,c);
			super.paint(g,c);
		}
		
		/**
		 * 绘制三色背景
		 * @param g Graphics
		 * @param c JComponent
		 */
		private void paintBackgroud(Graphics g, JComponent c){
			Color colorBegin=null;Color colorEnd=null;Color colorLine=null;
			// Works on a copy of the Graphics so the colors and paint set while drawing don't leak
			// to the caller; the copy is disposed at the end.
			Graphics2D g2 = (Graphics2D) g.create();
			AbstractButton b = (AbstractButton) c;
			b.getModel();
			// Every key read here ends in -enable, so the same three colors are used whatever the
			// button's state.
			if (this.isNextButton){
				//按钮的颜色从资源文件中取
				colorBegin=ThemeResourceCenter.getInstance().getColor(filePath,"spinner_nextbutton.gradientBackgroundBegin-enable");
				colorEnd=ThemeResourceCenter.getInstance().getColor(filePath,"spinner_nextbutton.gradientBackgroundEnd-enable");
				colorLine=ThemeResourceCenter.getInstance().getColor(filePath,"spinner_nextbutton.leftlineBackground-enable");
			}else{
				colorBegin=ThemeResourceCenter.getInstance().getColor(filePath,"spinner_previousbutton.gradientBackgroundBegin-enable");
				colorEnd=ThemeResourceCenter.getInstance().getColor(filePath,"spinner_previousbutton.gradientBackgroundEnd-enable");
				colorLine=ThemeResourceCenter.getInstance().getColor(filePath,"spinner_previousbutton.leftlineBackground-enable");
			}
			drawBackgroud(c,g2,colorLine,colorBegin,colorEnd);
			g2.dispose();	
		}
		
		/***
		 * 绘制边线和渐变背景
		 * @param c who want to draw
		 * @param g2 Graphics2D: image which need to draw on
		 * @param lineColor 左侧边线颜色
		 * @param colorBegin 渐变的首端颜色
		 * @param colorEnd 渐变的末端颜色
		 */
		private void drawBackgroud(JComponent c, Graphics2D g2, Color lineColor,Color colorBegin,Color colorEnd){
			// Vertical gradient from colorBegin at y 0 to colorEnd at the bottom edge, the same at
			// any x.
			LinearGradientPaint p=new LinearGradientPaint(0f,0f,0f,(float)c.getHeight(),new float[]{0f,1.0f},new Color[]{colorBegin,colorEnd});
			if (isNextButton){
				//按钮的左侧有一条直线；上侧也有一条直线
				g2.setColor(lineColor);g2.drawLine(0,0,0,c.getHeight()-2);
				g2.setColor(ThemeResourceCenter.getInstance().getColor(filePath,"spinner_nextbutton.toplineBackground-enable"));
				g2.drawLine(0,0,c.getWidth()-2,0);
                g2.setPaint(p);g2.fillRect(1,1,c.getWidth()-2,c.getHeight()-2);
			}else{
				//按钮的左侧有一条直线
				g2.setColor(lineColor);g2.drawLine(0,0,0,c.getHeight()-1);
                g2.setPaint(p);g2.fillRect(1,0,c.getWidth()-2,c.getHeight());
			}
		}

	}

}
