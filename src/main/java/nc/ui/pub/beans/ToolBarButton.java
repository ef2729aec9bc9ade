/*
 * Flat toolbar button with no border and no filled content area. While it is enabled and under the
 * mouse, it paints a pale fill and outline behind its content. A mouse listener sets m_isMouseOver
 * and repaints, and paint reads that flag and the current size on each call. initButton fixes the
 * preferred size when the button is built.
 */
package nc.ui.pub.beans;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

import nc.ui.pub.beans.dialog.Constants;

public class ToolBarButton extends JButton{
	
	
	private static final long serialVersionUID = 1L;
	protected Color m_bgColor = new Color(0xFDF2C5);
	protected Color m_lineColor = new Color(0xFEC332);
	protected boolean m_isMouseOver = false;
	/**
	 * x and y hold a tenth of the width and height, recomputed on each paint; iconWidth and
	 * iconHeight are derived from them.
	 */
	protected double x;
	protected double y;
	protected double iconWidth;
	protected double iconHeight;
	
	public ToolBarButton(){
		super();
		initButton();
	}
	
	public ToolBarButton(Icon icon){
		super(icon);
		initButton();
	}
	
	public ToolBarButton(String text,Icon icon){
		super(text,icon);
		initButton();
	}
	
	public ToolBarButton(String text){
		super(text);
		initButton();
	}
	
	public ToolBarButton(Action a){
		super(a);
		initButton();
	}
	
	protected void initButton(){
		this.setBackground(Constants.BACKGROUND_COM_COLOR);
		setBorderPainted(false);
		setRequestFocusEnabled(false);
		setOpaque(false);
		addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                // A disabled button leaves the flag as it is; paint also checks isEnabled, so a
                // stale flag draws nothing.
                if (isEnabled()) {
                	m_isMouseOver = true;
                	repaint();
                }
            }

            public void mouseExited(MouseEvent e) {
                if (isEnabled()) {
                	m_isMouseOver = false;
                	repaint();
                }
            }
        });
		
		// The size is chosen once from the icon or text present after the super constructor runs;
		// an Action may supply either.
		if(getIcon() != null) {
			setPreferredSize(new Dimension(20,20));
		} else if(getText() != null) {
			FontMetrics fm = getFontMetrics(getFont());
			// A 30-pixel label gives a preferred size of 34 by 20; a 10-pixel label is raised to
			// 20 by 20.
			int width = fm.stringWidth(getText())+4;	
			if (width <20)
				width = 20;
			setPreferredSize(new Dimension(width, 20));
		}
		setIgnoreRepaint(true);
		setBorder(null);
		setContentAreaFilled(false);
		setMaximumSize(new Dimension(20,20));
	}
	
	@Override
	public void paint(Graphics g) {
		
		Graphics2D g2d = (Graphics2D)g;
		// For a 20 by 20 button, x and y are 2, and the highlight rectangle starts at 0.4, 0.4
		// with size 19.2 by 19.2.
		x=getSize().getWidth()*0.1;
		y=getSize().getHeight()*0.1;
	    iconWidth=getSize().getWidth()-1*x;
	    iconHeight=getSize().getHeight()-1*y;
		 
		// The highlight is painted before super.paint, so the icon and text lie on top of it.
		if( this.isEnabled() && m_isMouseOver ) {
				g2d.setPaint(m_bgColor);
				g2d.fill(new Rectangle2D.Double(0.2*x,0.2*y,getSize().getWidth()-0.4*x,getSize().getHeight()-0.4*y));
		        g2d.setPaint(m_lineColor);
				g2d.setStroke(new BasicStroke(1.0f));
				g2d.draw(new Rectangle2D.Double(0.2*x,0.2*y,getSize().getWidth()-0.4*x,getSize().getHeight()-0.4*y));
		}
	    super.paint(g);
	}


}
