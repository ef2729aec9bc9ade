/*
 * Paints the bar of a single-side zoom pane and the round button on it. paintBigBar fills the bar
 * shape from getBarShape with an offset shadow, a gradient, an outline and a texture. It then
 * calls paintButton on the same copied Graphics, which it disposes in a finally block. paintButton
 * clips to an ellipse and restores the old clip when done. The inherited mouseState picks the
 * button's gradient direction, its texture dots and a one-pixel icon offset; per the existing
 * comment, 2 is hover and 3 is pressed.
 */
package nc.ui.plaf.basic;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.Icon;

public class DesktopSingleSideZoomPaneUI extends BasicSingleSideZoomPaneUI{
   
	/**
	 * c1 and c2 are the endpoints of the button gradient. c2 also sets the bar's shadow, outline
	 * and texture colors.
	 */
	Color c1 = new Color(0xC1CCDB);
    
	Color c2 = new Color(0xC1CCDB);
    
    /**
     * Shadow offset in pixels. The shape is filled once translated by (4, 8), so the shadow shows
     * 4 px right of and 8 px below the bar.
     */
    int shadowX = 4;
    
    int shadowY = 8;
    
    protected void paintBigBar(Graphics g)
    {
    	Graphics2D g2 = null;    
    	getBarPanel().getHeight();
    	getBarPanel().getWidth();
        int barSize = singleSideZoomPane.getBarSize();
        int placement = singleSideZoomPane.getBarPlacement();
        
        try
        {
	        // Drawing happens on a copy, so the antialias hint, translations and paints never
	        // reach the caller's g.
	        g2 = (Graphics2D) g.create();
	        
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
    		
    		GradientPaint paint = null;
    		
    		Shape shape = getBarShape(placement);
    		g2.setColor(c2.darker());
    		g2.translate(shadowX, shadowY);
    		g2.fill(shape);
    		// Translating back restores the origin before the real bar is drawn.
    		g2.translate(-shadowX, -shadowY);
    		
    		// The layers go gradient fill, darker outline, then a texture fill drawn on top of
    		// both.
    		paint = getGradientPaint(placement, barSize, Color.white, c2);
    		g2.setPaint(paint);
    		g2.fill(shape);
    		g2.setColor(c2.darker());
    		g2.draw(shape);
    		g2.setPaint(getTexturePaint(Color.white, c2));
    		g2.fill(shape);

            // The button is painted after the bar so it sits on top.
            paintButton(g2);
        }
        finally
        {
            if(g2 != null)
                g2.dispose();
        }
    }
    
    protected void paintButton(Graphics2D g2)
    {
        Rectangle btnRect = getButtonRectangle();
        Ellipse2D e = new Ellipse2D.Double(btnRect.x, btnRect.y, btnRect.width, btnRect.height);
        Shape oldShape = g2.getClip();
        // The clip keeps the gradient and texture fills inside the circle. It is restored at the
        // end of the method.
        g2.clip(e);
        // mouseState 2: mouse over the button, 3: button pressed
        if(mouseState == 2 || mouseState == 3){
        	GradientPaint gp = null;
        	// On hover the gradient runs from c1 at top-left to c2 at bottom-right; when pressed
        	// it is reversed.
        	if(mouseState == 2)
        		gp = new GradientPaint(btnRect.x, btnRect.y, c1, btnRect.x + btnRect.width, btnRect.y + btnRect.height, c2);       	
        	else
        		gp = new GradientPaint(btnRect.x, btnRect.y, c2, btnRect.x + btnRect.width, btnRect.y + btnRect.height, c1);

        	g2.setPaint(gp);            
        	g2.fill(e);
            g2.setPaint(getTexturePaint1());            
            g2.fill(e);
        }

        g2.setColor(Color.red);
        
        int barPlacement = singleSideZoomPane.getBarPlacement();
        int state = singleSideZoomPane.getState();
        Icon icon = null;
        // The arrow depends on bar placement and state. Placement 1 shows a bottom arrow when
        // state is 1 and a top arrow otherwise; 2 shows right or left; 3 shows top or bottom; any
        // other value shows left or right.
        switch(barPlacement)
        {
        case 1:
            icon = state == 1 ? BottomArrowIcon : TopArrowIcon;
            break;
        case 2:
            icon = state == 1 ? RightArrowIcon : 
                leftArrowIcon;
            break;
        case 3:
            icon = state == 1 ? TopArrowIcon : BottomArrowIcon;
            break;
        default:
            icon = state == 1 ? leftArrowIcon : RightArrowIcon;
            break;
        }
        
        // The icon is centered in the button, with integer division truncating. With a 20 px
        // button and an 8 px icon the offset is 6, becoming 5 on hover and 7 when pressed.
        if(mouseState == 2)
        {
            icon.paintIcon(getBarPanel(), g2, btnRect.x + (btnRect.width - icon.getIconWidth()) / 2 - 1, btnRect.y
                    + (btnRect.height - icon.getIconHeight()) / 2 - 1);
        }
        else if(mouseState == 3)
        {
            icon.paintIcon(getBarPanel(), g2, btnRect.x + (btnRect.width - icon.getIconWidth()) / 2 + 1, btnRect.y
                    + (btnRect.height - icon.getIconHeight()) / 2 + 1);
        }
        else
        {
            icon.paintIcon(getBarPanel(), g2, btnRect.x + (btnRect.width - icon.getIconWidth()) / 2, btnRect.y
                    + (btnRect.height - icon.getIconHeight()) / 2);
        }
        
        g2.setClip(oldShape);
    }
    
    /**
     * Builds a 4×4 tile that is repeated across the fill, anchored at (0, 0). Pixels left
     * untouched in the ABGR image stay transparent, so the gradient beneath shows through. On
     * hover the white and c2 dots sit at (0,0) and (1,1); otherwise they sit at (2,2) and (3,3),
     * so pressing shifts the dot pattern by two pixels.
     */
    private TexturePaint getTexturePaint1(){
        TexturePaint tp1 = null;
        int w = 4;
        int h = 4;
        BufferedImage img = new BufferedImage(w, h,BufferedImage.TYPE_4BYTE_ABGR);                          
        Graphics2D g = img.createGraphics();        
        if(mouseState == 2){
            g.setColor(Color.white);
            g.drawLine(0,0,0,0);
            g.setColor(c2);  
            g.drawLine(1,1,1,1);
        }else{
            g.setColor(Color.white);
            g.drawLine(2,2,2,2);
            g.setColor(c2);   
            g.drawLine(3,3,3,3);
        }
        g.dispose(); 
        Rectangle2D rect = new Rectangle2D.Double(0, 0, w, h);
        tp1 = new TexturePaint(img, rect);
        return tp1;
    }

}
