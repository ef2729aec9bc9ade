/*
 * Lays out the container's visible buttons and toolbar separators left to right in a single row.
 * Items that do not fit are moved off-screen, and buttons among them are added as menu items to a
 * popup, which an arrow button at the end of the row opens. Each layout pass removes the arrow
 * button, clears the popup and adds the button back only if something overflows. With RIGHT
 * alignment every child is then shifted by the space left over. The size methods add up all
 * children plus hGap each and use the container's real insets, while layout uses fixed insets.
 */
package nc.ui.pub.beans.toolbar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.plaf.basic.BasicIconFactory;

class ToolbarSingleLineLayout implements LayoutManager2 {  

	public final static int LEFT = 0x02;	//左对齐
	public final static int RIGHT = 0x04;	//右对齐
	private int align = LEFT;
	private int hGap = 0;

	private JPopupMenu popupMenu = null;//弹出菜单
	int[] aryX = null;
	private JButton arrowButn = null;	//箭头按钮	
	/**
	 * Serves as the arrow button's preferred size and bounds, and its width decides whether the
	 * arrow fits after the last placed item.
	 */
	private Dimension butnSize = new Dimension(20,20);

	public ToolbarSingleLineLayout(){
		this(0);
	}
	
	public ToolbarSingleLineLayout(int hGap) {
		this(LEFT,hGap);
	}
	
	public ToolbarSingleLineLayout(int align,int hGap) {
		super();
		this.hGap = hGap;
		this.align = align;
	}

	public void removeLayoutComponent(Component comp) { }

	/**
	 * Lay out the components along the parent container.
	 *
	 * @see Container#doLayout
	 */
	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			// Fixed margins are used here instead of parent.getInsets(); maxX is the rightmost x
			// an item may reach, e.g. width 200 gives maxX 197.
			Insets insets = new Insets(1,2,2,3);
			int maxX = parent.getWidth() - insets.right;
			// Removing the arrow first keeps it out of the child list below, so it is only present
			// when this pass overflows.
			parent.remove(getArrowBtn());
			Component[] alComps = parent.getComponents();
			int x = insets.left, y, btnX = 0;
			boolean isButnShow = false; 
			Component lastComp = null; 
			// The popup is refilled from scratch, so it lists only what overflowed in this pass.
			getPopupMenu().removeAll();
			for(int i = 0; i < alComps.length; i++){
				Component comp = alComps[i];
				if ((comp instanceof AbstractButton || comp instanceof JToolBar.Separator) && comp.isVisible()) {
					Dimension dim = comp.getPreferredSize();
					// Once overflow starts, every later item goes to the popup even if it would
					// fit, which keeps the order. With maxX 197 and x 150, a width of 40 ends at
					// 190 and is placed, but a width of 50 reaches 200 and overflows.
					if(!isButnShow && x + dim.width <= maxX){
						//左上排列							
						y = 1;
						comp.setBounds(x,y, dim.width, dim.height);
						lastComp = comp;
						x += dim.width + hGap;
					}else{
						//弹出菜单
						if(!isButnShow){
							parent.add(getArrowBtn());
							y = 1;
							// If the arrow fits after x, it goes there. Otherwise it takes the x
							// of the last placed item, which is pushed into the popup. When the
							// first item already overflows, lastComp is null and the arrow goes at
							// x.
							if(x + butnSize.width <= maxX || lastComp == null)	{
								//为显示按钮留出空位
								btnX = x;								
							}else{
								//为显示按钮留出空位,并挤出前一个按钮						
								btnX = lastComp.getLocation().x;
								if (lastComp instanceof AbstractButton)
									getPopupMenu().add(new JMenuItem(((AbstractButton)lastComp).getAction()));							
								// Items are parked off-screen instead of hidden because the
								// isVisible test above would skip hidden items, and then a wider
								// container could never bring them back.
								lastComp.setBounds(-100, -100, 1, 1);
							}
							getArrowBtn().setBounds(btnX, y, butnSize.width, butnSize.height);							  
							// From here on the arrow counts as the rightmost item, so right
							// alignment measures to its right edge.
							lastComp = getArrowBtn();
							isButnShow = true;							
						}
						if(comp instanceof AbstractButton)
							getPopupMenu().add(new JMenuItem(((AbstractButton)comp).getAction()));
						comp.setBounds(-100, -100, 1, 1);
					}
				}
			}
			//右对齐处理
			if(align == RIGHT && lastComp != null){
				// Example: maxX 197 with the last item at x 120 and width 40 gives dw 37, and
				// every child, including parked ones, moves 37 pixels right.
				int dw = maxX -  (lastComp.getLocation().x + lastComp.getPreferredSize().width); 
				int count = parent.getComponentCount();
				for (int i = 0; i<count; i++) {
					Component com = parent.getComponent(i);
					Point p = com.getLocation();
					p.x +=dw;
					com.setLocation(p);
				}
			}
		}
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	/**
	 * Counts every child whatever its type or visibility, including the arrow button if the last
	 * layout added it.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int w = insets.left+insets.right,
			h = 0;
			Component[] comps = parent.getComponents();
			int count = comps == null ? 0 : comps.length;
			for (int i = 0; i < count; i++) {
				Dimension dim = comps[i].getMinimumSize();
				w += dim.width+hGap;
				h = Math.max(h, dim.height);
			}
			h += insets.top+insets.bottom;
			return new Dimension(w, h);
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int w = insets.left+insets.right,
			h = 0;
			Component[] comps = parent.getComponents();
			int count = comps == null ? 0 : comps.length;
			for (int i = 0; i < count; i++) {
				Dimension dim = comps[i].getPreferredSize();
				w += dim.width+hGap;
				h = Math.max(h, dim.height);
			}
			h += insets.top+insets.bottom;
			return new Dimension(w, h);
		}
	}

	/**
	 * The constraints are ignored and the call goes on to the no-op overload.
	 */
	public void addLayoutComponent(Component comp,Object constraints) {
		addLayoutComponent("", comp);
	}
	public float getLayoutAlignmentX(Container target) { return 0.0f; }
	public float getLayoutAlignmentY(Container target) { return 0.0f; }
	public void invalidateLayout(Container target) { }
	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	private JPopupMenu getPopupMenu(){
		if(popupMenu == null){
			popupMenu = new JPopupMenu();
		}
		return popupMenu;
	}

	/**
	 * Created once. Clicking it shows the popup directly below the button, at y equal to the
	 * button's height.
	 */
	private JButton getArrowBtn(){
		if(arrowButn == null){
			arrowButn = new ArrowButton();
			arrowButn.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Component o = (Component)e.getSource();
					getPopupMenu().show(o,0,o.getHeight());
				};
			});
		}
		return arrowButn;
	}

	/**
	 * Flat, non-focusable icon button. As an inner class it reads butnSize for its preferred size.
	 */
	private class ArrowButton extends JButton{

		private static final long serialVersionUID = 123222233444L;

		public ArrowButton(){
			super();			
			this.setIcon(BasicIconFactory.getMenuArrowIcon());	
			this.setOpaque(false);
			this.setRequestFocusEnabled(false);								
			this.setFocusable(false);
			this.setContentAreaFilled(false);
			this.setBorderPainted(false);
			this.setFocusPainted(false);			
			this.setPreferredSize(butnSize);
			this.setVisible(true);
		}		
	}	
}
