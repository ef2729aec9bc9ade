/*
 * Paints buttons as rounded rectangles with a two-layer vertical gradient, using colors read from
 * the theme resource config. paint draws this background first, then lets BasicButtonUI draw the
 * text and icon on top. paintBackgroud picks one state from the button model and passes that
 * state's colors to paintButtonShape. paintButtonShape also sets the button's foreground color.
 * createUI hands the same instance to every button, so the class holds no per-button state.
 */
package nc.ui.plaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

import nc.uitheme.ui.ThemeResourceCenter;

public class StandardButtonUI extends BasicButtonUI {
    /**
     * This single instance serves every button, so any field added here is shared by all of them.
     */
    private final static StandardButtonUI ui = new StandardButtonUI();
	/**
	 * All colors are read once when the class initializes, and nothing here reloads them. Per
	 * state, color 1 of the border strokes the outline and colors 2 and 3 fill the outer gradient
	 * from top to bottom. Content colors 1 and 2 fill the inner gradient, and content color 3
	 * becomes the text foreground.
	 */
	private static Color normalBorderColor1 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.normalBorderColor1");
    private static Color normalBorderColor2 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.normalBorderColor2");
    private static Color normalBorderColor3 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.normalBorderColor3");
    private static Color normalContentColor1 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.normalContentColor1");
    private static Color normalContentColor2 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.normalContentColor2");
    private static Color normalContentColor3 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.normalContentColor3");
    private static Color rollBorderColor1 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.rollBorderColor1");
    private static Color rollBorderColor2 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.rollBorderColor2");
    private static Color rollBorderColor3 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.rollBorderColor3");
    private static Color rollContentColor1 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.rollContentColor1");
    private static Color rollContentColor2 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.rollContentColor2");
    private static Color rollContentColor3 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.rollContentColor3");
    private static Color pressBorderColor1 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.pressBorderColor1");
    private static Color pressBorderColor2 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.pressBorderColor2");
    private static Color pressBorderColor3 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.pressBorderColor3");
    private static Color pressContentColor1 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.pressContentColor1");
    private static Color pressContentColor2 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.pressContentColor2");
    private static Color pressContentColor3 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.pressContentColor3");
    private static Color selectedBorderColor1 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.selectedBorderColor1");
    private static Color selectedBorderColor2 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.selectedBorderColor2");
    private static Color selectedBorderColor3 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.selectedBorderColor3");
    private static Color selectedContentColor1 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.selectedContentColor1");
    private static Color selectedContentColor2 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.selectedContentColor2");
    private static Color selectedContentColor3 = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.selectedContentColor3");
    /**
     * The disabled state uses only two colors, a flat fill and an outline, and leaves the
     * foreground unchanged.
     */
    private static Color disabledBorderColor = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.disableBorderColor");
    private static Color disableContentColor = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.disableContentColor");
    private static Color hasFocusBorderColor = ThemeResourceCenter.getInstance().getColor("themeres/ui/standardButtonResConf", "standardBtn.hasFocusBorderColor");  
   

public StandardButtonUI() {
    super();
}
/**
 * Returns the shared instance whatever component is passed.
 */
public static ComponentUI createUI(JComponent c) {
    return ui;
}           

 
   public void installUI(JComponent c) {
       super.installUI(c);
   }

public void paint(Graphics g, JComponent c)  
{
    Graphics2D g2 = (Graphics2D)g;
    AbstractButton b = (AbstractButton) c;
    // The background is painted only when the content area is filled. installDefaults turns this
    // on, but a caller can turn it off.
    if(b.isContentAreaFilled())
        paintBackgroud(g2, b);

    // The text and icon are drawn after the background so they appear on top.
    super.paint(g, c);
   
}
  protected void paintBackgroud(Graphics2D g2, AbstractButton b) {
    

	  // Antialiasing smooths the rounded corners. Afterwards it is set to off explicitly, not back
	  // to whatever it was before.
	  g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

	  ButtonModel model = b.getModel();
	  // States are checked in priority order: disabled, pressed, rollover, selected, focus,
	  // normal. Pressed needs both armed and pressed, so dragging off a held button shows rollover
	  // or normal instead. A selected toggle under the mouse shows rollover colors.
	  if (!model.isEnabled()) {
		 paintDisabled(g2, b);  
	  } else if (model.isArmed() && model.isPressed()) {
		 paintPressed(g2, b);
	  } else if (model.isRollover()) {
		 paintRollover(g2, b);
	  } else if(model.isSelected()){
	     paintSelected(g2, b);
	  }else if (b.hasFocus()){      
          paintFocus(g2, b);
      }else {
	     paintNormal(g2, b);
	  }
      
      g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
  }
  
  protected void paintNormal(Graphics2D g2, AbstractButton b) {
	  paintButtonShape(normalBorderColor1, normalBorderColor2, normalBorderColor3, normalContentColor1, normalContentColor2,
			  normalContentColor3, g2, b); 
  }
  
  protected void paintFocus(Graphics2D g2, AbstractButton b)
  {
      // Focus differs from normal only in the outline color.
      paintButtonShape(hasFocusBorderColor, normalBorderColor2, normalBorderColor3, normalContentColor1, normalContentColor2,
			  normalContentColor3, g2, b); 

  }
  protected void paintSelected(Graphics2D g2, AbstractButton b) {
      paintButtonShape(selectedBorderColor1,selectedBorderColor2,selectedBorderColor3,selectedContentColor1,selectedContentColor2,
              selectedContentColor3,g2,b);
  }
 
  protected void paintRollover(Graphics2D g2, AbstractButton b) {
	  paintButtonShape(rollBorderColor1, rollBorderColor2, rollBorderColor3, rollContentColor1, rollContentColor2,
              rollContentColor3, g2, b);
  }
 
  protected void paintPressed(Graphics2D g2, AbstractButton b) {
	  paintButtonShape(pressBorderColor1, pressBorderColor2,pressBorderColor3, pressContentColor1, pressContentColor2,
              pressContentColor3, g2, b);
  }
  
  protected void paintDisabled(Graphics2D g2, AbstractButton b) {
      // Subtracting one keeps the outline's right and bottom edges inside the component.
      Rectangle rect = new Rectangle(0,0,b.getSize().width - 1,b.getSize().height - 1);
	  Shape shape = createButtonShape(rect);
	  g2.setColor(disableContentColor);
	  g2.fill(shape); 
      g2.setColor(disabledBorderColor);
      g2.draw(shape);
  }

  protected Shape createButtonShape(Rectangle rect) 
  {
		int x = rect.x;
		int y = rect.y;
		int width = rect.width;
		int height = rect.height;

		// Arc width and height of 8 give corners with a radius of 4 px.
		RoundRectangle2D.Double rd = new RoundRectangle2D.Double(x, y, width,
				height, 8.0, 8.0);
		return rd;
  }    
  /**
   * Fills the rounded shape with a vertical gradient from c1 at the top to c2 at the bottom, and
   * returns the shape so the caller can stroke it.
   */
  private Shape fillShape(int x,int y,int width,int height,Color c1,Color c2,Graphics2D g2)
  {
      Rectangle rect = new Rectangle(x,y,width,height);
      Shape shape = createButtonShape(rect);
	  GradientPaint paint = new GradientPaint(rect.x, rect.y,
				c1, rect.x, rect.y + rect.height,
				c2);
		  
	  g2.setPaint(paint);
      g2.fill(shape);
      return shape;
  }
  
  private void paintButtonShape(Color borderColor1 , Color borderColor2 , Color borderColor3 
          , Color contentColor1 , Color contentColor2, Color contentColor3 ,Graphics2D g2, AbstractButton b)
  {
      // The outer shape is filled with the border gradient, then an inner shape inset at (2, 2) is
      // filled with the content gradient, and the outer outline is drawn last. For an 80×24
      // button, the outer shape spans 0–79 × 0–23 and the inner 2–78 × 2–22. That leaves a 2 px
      // band on the left and top and a 1 px band on the right and bottom.
      Shape shape = fillShape(0,0,b.getSize().width - 1,b.getSize().height - 1, borderColor2,borderColor3,g2);
      fillShape(2,2,b.getSize().width - 4, b.getSize().height - 4, contentColor1,contentColor2,g2);
      g2.setColor(borderColor1);
      g2.draw(shape);   
      
      // The foreground is reset on each background paint, overriding any foreground a caller has
      // set.
      b.setForeground(contentColor3);
  }
  

   protected void installDefaults(AbstractButton b)
   {
       super.installDefaults(b);
       // Rollover must be enabled for model.isRollover to become true. Removing the border and
       // making the button non-opaque let the parent show through the rounded corners.
       b.setRolloverEnabled(true);
       b.setContentAreaFilled(true);
       b.setBorderPainted(false);
       b.setBorder(null);
       b.setOpaque(false);                   
   }

   
   public Dimension getPreferredSize(JComponent c)
   {
       Dimension dim = super.getPreferredSize(c);
      // Adds 24 px of width only when the button has no border, which installDefaults arranges,
      // and leaves the height alone. A preferred size of 50×20 becomes 74×20.
      if(c.getBorder() == null)
       return new Dimension(dim.width + 24, dim.height);
      
      
     return dim; 
   } 
}
