/*
 * Extends the Metal label look for labels used as tree cell renderers that are selected while
 * disabled. For these labels it fills the tree background, then fills a disabled-selection block
 * from just before the text to the right edge, and draws disabled text in a themed colour. Cell
 * state comes from client properties read through toString and parsed as booleans. A single shared
 * delegate and shared static scratch rectangles are used for all labels.
 */
package nc.ui.plaf.basic;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalLabelUI;

import nc.uitheme.ui.ThemeResourceCenter;

import sun.swing.SwingUtilities2;

public class UILabelUI extends MetalLabelUI{
	
	/**
	 * One instance serves every label, so the delegate keeps no per-label state beyond the scratch
	 * rectangles.
	 */
	protected static UILabelUI labelUI = new UILabelUI();
	
	private static Color disableSelectionForeground = ThemeResourceCenter.getInstance().getColor("themeres/control/tree/treeResConf", "tree.disableSelectionForeground");
	private static Color disableSelectionBackground = ThemeResourceCenter.getInstance().getColor("themeres/control/tree/treeResConf", "tree.disableSelectionBackground");
	
	/**
	 * Scratch rectangles are reused by every layout call. Their values are valid only until the
	 * next label is laid out.
	 */
	private static Rectangle paintIconR = new Rectangle();
    private static Rectangle paintTextR = new Rectangle();
    private static Rectangle paintViewR = new Rectangle();
    private static Insets paintViewInsets = new Insets(0, 0, 0, 0);
    

    public static ComponentUI createUI(JComponent c){
    	return labelUI;
    }
    
	public void paint(Graphics g, JComponent c){
		JLabel l = (JLabel) c;
		Object objTreeCellRender = l.getClientProperty("_treeCellRender_");
		Object objSelected = l.getClientProperty("_selected_");
		Object objEnable = l.getClientProperty("_isEnable_");
		
		
		// Parsing via toString accepts either a Boolean or the string "true". An absent property
		// counts as false, so a label without _isEnable_ is treated as disabled.
		boolean isCellRender = objTreeCellRender == null?false:Boolean.parseBoolean(objTreeCellRender.toString());
		boolean isSelected = objSelected == null?false:Boolean.parseBoolean(objSelected.toString());
		boolean isEnable = objEnable == null?false:Boolean.parseBoolean(objEnable.toString());
		
		if(isCellRender && isSelected && !isEnable){
			FontMetrics fm = SwingUtilities2.getFontMetrics(l, g);
			Dimension size = c.getSize();
			layout(l, fm, size.width, size.height);
			
			Color color = (Color) l.getClientProperty("_treeBackground_");
			
			g.setColor(color);
			g.fillRect(0, 0, size.width - 0, size.height);
			
			g.setColor(disableSelectionBackground);
			// The block starts one pixel before the text. With the icon at x 2, 16 wide, and an
			// icon-text gap of 4, x is 2 + 16 + 4 - 1 = 21, and the fill runs from there to the
			// right edge.
			int x = paintIconR.x + paintIconR.width + l.getIconTextGap() - 1;
			g.fillRect(x, 0, size.width - x, size.height);
		}
		
		// The Metal paint then draws the icon and text on top of any background filled above.
		super.paint(g, c);
	}
	
	/**
	 * Rebuilds the label's view, icon and text rectangles in the shared scratch fields so that
	 * paint can read the icon position. The icon and text rectangles are zeroed before layoutCL
	 * fills them.
	 */
	private String layout(JLabel label, FontMetrics fm,
            int width, int height) {
        Insets insets = label.getInsets(paintViewInsets);
        String text = label.getText();

        Icon icon = (label.isEnabled()) ? label.getIcon() :
                    label.getDisabledIcon();

        paintViewR.x = insets.left;
        paintViewR.y = insets.top;
        paintViewR.width = width - (insets.left + insets.right);
        paintViewR.height = height - (insets.top + insets.bottom);

        paintIconR.x = paintIconR.y = paintIconR.width = paintIconR.height = 0;
        paintTextR.x = paintTextR.y = paintTextR.width = paintTextR.height = 0;

        return layoutCL(label, fm, text, icon, paintViewR, paintIconR, paintTextR);
    }
	
	/**
	 * Called by the basic label painting for disabled labels. A selected tree cell label is drawn
	 * in the themed colour, keeping its mnemonic underline. Any other label gets Metal's disabled
	 * text.
	 */
	protected void paintDisabledText(JLabel l, Graphics g, String s, int textX, int textY){
		Object objTreeCellRender = l.getClientProperty("_treeCellRender_");
		Object objSelected = l.getClientProperty("_selected_");
		boolean isCellRender = objTreeCellRender == null?false:Boolean.parseBoolean(objTreeCellRender.toString());
		boolean isSelected = objSelected == null?false:Boolean.parseBoolean(objSelected.toString());
		if (isCellRender && isSelected) {
			int mnemIndex = l.getDisplayedMnemonicIndex();
			g.setColor(disableSelectionForeground);
			SwingUtilities2.drawStringUnderlineCharAt(l, g, s, mnemIndex, textX, textY);
		} else {
			super.paintDisabledText(l, g, s, textX, textY);
		}
	}
}
