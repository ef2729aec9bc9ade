/*
 * Lays out components left to right in one row and moves those that do not fit into a popup menu
 * opened by a small arrow button. The layout keeps its own list of managed components, because
 * each layoutContainer empties the parent and re-adds only what fits; synchronizeComponents first
 * drops entries that are in neither the parent nor the popup. The popup uses an inner grid layout
 * that records column edges in aryX, which the popup's paint code reads to draw separator lines.
 */
package nc.ui.pub.beans.layout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicPopupMenuUI;

public class SingleLineLayout implements LayoutManager2 {

  /* Constants to specify alignment. */
  /**
     This value indicates that each component should be left-justified.
  */
  public final static int	LEFT = 0;
  public final static int	RIGHT = 1;

  /**
   * LEFT or RIGHT; any other value acts like LEFT, since only RIGHT is tested.
   */
  private int align = 0; //左对齐

  /**
   * Every managed component in the order it was added, whether it is now in the parent or in the
   * popup; each layout pass rebuilds the parent from this list.
   */
  private ArrayList alComps = null;
  private int hGap = 0;

  private JPopupMenu popup = null;

  /**
   * X offsets of the popup's column boundaries, written by MyGridLayout.layoutContainer and read
   * by the popup's paintComponent; null until the popup has been laid out once.
   */
  int[] aryX = null;

	private MyArrowButton arrowButn = null;
	/**
	 * Size of the arrow button, also used to test whether the arrow still fits in the row.
	 */
	private Dimension butnSize = null;
	/**
	 * One shared listener, added to buttons that overflow into the popup so that clicking one also
	 * closes the popup.
	 */
	private ActionLisenerHandler handler = new ActionLisenerHandler();

	private class ActionLisenerHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if(popup.isShowing())
				popup.setVisible(false);
		}
	}

	/**
	 * 功能：自定义的grid layout
	 */
	private class MyGridLayout extends GridLayout {

		public MyGridLayout(int rows, int cols) {
			super(rows, cols, 2, 0);
		}

		public MyGridLayout(int rows, int cols, int hgap, int vgap) {
			super(rows, cols, hgap, vgap);
		}

		/**
		 * Columns are as wide as their widest component and rows as tall as their tallest, not
		 * uniform cells. Index i sits at column i / nrows; e.g. 25 components in 20 rows give
		 * ncols (25+19)/20 = 2.
		 */
		public Dimension preferredLayoutSize(Container parent) {
			synchronized (parent.getTreeLock()) {
				Insets insets = parent.getInsets();
				int ncomponents = parent.getComponentCount();
				int nrows = getRows();
				int ncols = getColumns();
				if (nrows > 0) {
					ncols = (ncomponents + nrows - 1) / nrows;
				} else {
					nrows = (ncomponents + ncols - 1) / ncols;
				}

				int h = 0;
				for(int r = 0; r < nrows; r++){
					int tempH = 0;
					for (int c = 0; c < ncols; c++) {
						int i = c * nrows + r;
						if (i < ncomponents) {
							Component com = parent.getComponent(i);
							int comH = com.getPreferredSize().height;
							if(tempH < comH)
								tempH = comH;
						}
					}
					h += tempH;
				}

				int w = 0;
				for (int c = 0; c < ncols; c++) {
					int tempW = 0;
					for(int r = 0; r < nrows; r++){
						int i = c * nrows + r;
						if (i < ncomponents) {
							Component com = parent.getComponent(i);
							int comW = com.getPreferredSize().width;
							if(tempW < comW)
								tempW = comW;
						}
					}
					w += tempW;
				}

				return new Dimension(insets.left + insets.right + w +
						(ncols - 1) * getHgap(), insets.top + insets.bottom + h +
						(nrows - 1) * getVgap());
			}
		}

		/**
		 * Gives each component its preferred size, stacks a column from the top, and starts the
		 * next column after the widest one.
		 */
		public void layoutContainer(Container parent) {
			synchronized (parent.getTreeLock()) {
				Insets insets = parent.getInsets();
				int ncomponents = parent.getComponentCount();
				int nrows = getRows();
				int ncols = getColumns();

				// Returning here also keeps ncols from being 0, which would make the aryX size
				// negative.
				if (ncomponents == 0) {
					return;
				}
				if (nrows > 0) {
					ncols = (ncomponents + nrows - 1) / nrows;
				} else {
					nrows = (ncomponents + ncols - 1) / ncols;
				}
				int w = 0, h = 0;
				aryX = new int[ncols-1];
				for (int c = 0, x = insets.left; c < ncols; c++) {

					int maxw = 0;
					ArrayList al = new ArrayList();
					for (int r = 0, y = insets.top; r < nrows; r++) {
						int i = c * nrows + r;
						if (i < ncomponents) {
							Component com = parent.getComponent(i);
							// Separators are collected so they can be stretched to the column's
							// widest component once the column is done.
							if(com instanceof JSeparator){
								al.add(com);
							}
							w = com.getPreferredSize().width;
							h = com.getPreferredSize().height;
							if(w > maxw)
								maxw = w;
							com.setBounds(x, y, w, h);
						}
						y += h + getVgap();
					}
					for(int i = 0; i < al.size(); i++){
						Component com = (Component)al.get(i);
						com.setSize(maxw, com.getPreferredSize().height);
					}
					// 记录分隔条位置，在画隔条时使用
					w = maxw;
					// aryX[c] is the running total of column widths plus gaps: three columns 90
					// wide with gap 2 give {92, 184}.
					if(c < ncols-1){
						aryX[c] = 0;
						if(c>0)
							aryX[c] += aryX[c-1];
						aryX[c] += w + getHgap();
					}
					x += w + getHgap();
				}
			}
		}
	}
	
	/**
	 * 功能：自定义按钮，显示向下的三角
	 */
	private class MyArrowButton extends JButton implements UIResource {
		
		public MyArrowButton(){
		}

		/**
		 * Covers the button with a rounded gradient, then draws an 8-pixel-wide mark, a bar on row
		 * 0 and a narrowing triangle on rows 2 to 5; on a 16 by 16 button it starts at x 4, y 5.
		 */
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);

			int w = getWidth();
			int h = getHeight();
			Color c = new Color(0xb6d8df);
			Graphics2D g2 = (Graphics2D) g;
			RoundRectangle2D rect = new RoundRectangle2D.Double(0, 0, w, h, 4, 4);
			GradientPaint gp = new GradientPaint(0, 0, c.brighter(), 0, h, c.darker());
			g2.setPaint(gp);
			g2.fill(rect);

			int x = (w - 8) / 2, y = (h - 5) / 2;
			g2.translate(x, y);
			g2.setColor(getForeground());
			g2.drawLine(0, 0, 7, 0);
			g2.drawLine(0, 2, 7, 2);
			g2.drawLine(1, 3, 6, 3);
			g2.drawLine(2, 4, 5, 4);
			g2.drawLine(3, 5, 4, 5);
			g2.translate(-x, -y);
		}

	    // Must be public as it overrides a public method in JComponent.
		public void updateUI()
		{
			// Keeps BasicButtonUI whatever the look and feel.
			setUI(new BasicButtonUI());
		}
	    
	}

  /**
     Creates a new SingleLineLayout with a orientation LEFT and hGap 0.
  */
  public SingleLineLayout() {
    // LEFT is passed as the gap; since it is 0, the result is left alignment with no gap.
    this(LEFT);
  }

  public SingleLineLayout(int hGap) {
    this(LEFT, hGap);
  }

  public SingleLineLayout(int align, int hGap) {
    this.hGap = hGap;
    this.align = align;
    init();
  }

  private void init() {
    alComps = new ArrayList();
		// Draws each aryX boundary as a dark line with a light line one pixel to its right, so
		// columns look separated.
		popup = new JPopupMenu(){
	    protected void paintComponent(Graphics g) {
	        super.paintComponent(g);

					if(aryX == null)
						return;
	        int height = getHeight();
	        Color oldColor = g.getColor();
	        Color c = getBackground();

					g.setColor(c.darker());
					for(int i = 0; i < aryX.length; i++){
						g.drawLine(aryX[i], 0, aryX[i], height);
					}
	        
					g.setColor(c.brighter());
					for(int i = 0; i < aryX.length; i++){
						g.drawLine(aryX[i]+1, 0, aryX[i]+1, height);
					}
	        g.setColor(oldColor);
	    }
	  };
	  popup.setUI(new BasicPopupMenuUI());
		
		butnSize = new Dimension(16,16);
		arrowButn = new MyArrowButton();
		arrowButn.setFocusPainted(false);
		arrowButn.setBorderPainted(false);
		arrowButn.setPreferredSize(butnSize);
		arrowButn.setSize(butnSize);
		arrowButn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				Component o = (Component)e.getSource();
				popup.show(o, 0, o.getHeight());
			}
		});
  }

  /**
   * Left empty because layoutContainer calls parent.removeAll, which calls this for every child;
   * removing them from alComps here would lose them.
   */
  public void removeLayoutComponent(Component comp) {
  }

  public void layoutContainer(Container parent) {
    synchronized (parent.getTreeLock()) {
      Insets insets = parent.getInsets();
      int maxX = parent.getWidth()-insets.right;
      synchronizeComponents(parent);
      // Every layout re-adds to the parent only the hidden components and the visible ones that fit,
      // and the rest go into the popup.
      parent.removeAll();
      int x = insets.left;
      boolean isButnShow = false;
      Component lastComp = null;
      for (int i=0; i<alComps.size(); i++) {
        Component comp = (Component)alComps.get(i);
        if (comp.isVisible()) {
					// 去除原来加上的事件监听器
					if(comp instanceof AbstractButton)
						((AbstractButton)comp).removeActionListener(handler);
					
          Dimension dim = comp.getPreferredSize();
          // With insets 0, width 300, gap 3 and 90-wide items, they go at x 0, 93 and 186; a
          // fourth at 279 would end at 369 and overflow.
          if (x + dim.width <= maxX) {
            int y = (parent.getHeight() - dim.height)/2;
            comp.setBounds(x, y, dim.width, dim.height);
            parent.add(comp);
            lastComp = comp;
            x += dim.width + hGap;
          } else {
						if(!isButnShow){
				        int y = (parent.getHeight() - butnSize.height)/2;
							// With nothing fitted yet the arrow is put at x even if it overflows.
							if(x + butnSize.width <= maxX || lastComp == null){
					        arrowButn.setLocation(x,y);
							}else{
								// 如果上一个component为按钮的话要加上监听者
								if(lastComp instanceof AbstractButton)
									((AbstractButton)lastComp).addActionListener(handler);
								// With no room for the arrow, the last fitted component moves into
								// the popup and the arrow takes its place.
								arrowButn.setLocation(lastComp.getLocation().x, y);
								// popup.add also takes lastComp out of the parent, as a component
								// has only one parent.
								popup.add(lastComp);
							}
			        // The arrow is added once per pass, before the first overflowing component; as
			        // a UIResource it never enters alComps.
			        parent.add(arrowButn);
							lastComp = arrowButn;
			        isButnShow = true;
						}
						// 如果组件为按钮，要给它加上监听者
						if(comp instanceof AbstractButton)
							((AbstractButton)comp).addActionListener(handler);
            // The popup is not cleared between passes; a later parent.add takes a component back
            // out of it.
            popup.add(comp);
          }
        } else {
          // A hidden component stays in the parent, so it is still tracked and shows again once
          // made visible.
          parent.add(comp);
        }
      }
			// Up to 19 items form one column; from 20 on, columns have 20 rows, so 45 items give 3
			// columns.
			if(popup.getComponentCount() > 0 ){
        if(popup.getComponentCount() < 20){
					popup.setLayout(new MyGridLayout(popup.getComponentCount(), 0));
        }else{
          popup.setLayout(new MyGridLayout(20, 0));
        }
			}

      // 右对齐时整体右移
			if(align == RIGHT && lastComp != null){
				// 计算差值
				int dw = maxX-(lastComp.getLocation().x+lastComp.getPreferredSize().width);
				// dw is the room left after the last placed component, possibly the arrow; every
				// child, hidden ones too, moves by it. With maxX 297 and the last item ending at
				// 279, dw is 18.
				int count = parent.getComponentCount();
				for(int i = 0; i < count; i++){
					Component com = parent.getComponent(i);
					Point p = com.getLocation();
					p.x += dw;
					com.setLocation(p);
				}
			}
    }
  }

  /**
   * Drops components that are in neither the parent nor the popup, meaning other code removed
   * them. Must run before removeAll clears the parent.
   */
  private void synchronizeComponents(Container parent) {
    ArrayList comps = new ArrayList();
    Component[] comp1s = parent.getComponents();
    comps.addAll(Arrays.asList(comp1s));
    Component[] comp2s = popup.getComponents();
    comps.addAll(Arrays.asList(comp2s));
    ArrayList delComps = new ArrayList();
    for (int i=0; i<alComps.size(); i++) {
      if (!comps.contains(alComps.get(i))) {
        delComps.add(alComps.get(i));
      }
    }
    for (int i=0; i<delComps.size();i++) {
      alComps.remove(delComps.get(i));
    }
  }

  public void addLayoutComponent(String name, Component comp) {
    synchronized (comp.getTreeLock()) {
      // Skips duplicates, which arise when layoutContainer re-adds tracked components, and
      // UIResource components such as the arrow button.
      if (!alComps.contains(comp) && !(comp instanceof UIResource)) {
        alComps.add(comp);
      }
    }
  }

  /**
   * Sums each current child's minimum width plus hGap, trailing gap included, and takes the
   * tallest height; popup items are not counted. Two 90-wide children with gap 3 give 186.
   */
  public Dimension minimumLayoutSize(Container parent) {
    synchronized (parent.getTreeLock()) {
      Insets insets = parent.getInsets();
      int w = insets.left + insets.right;
      int h = 0;
      Component[] comps = parent.getComponents();
      int count = (comps == null)? 0: comps.length;
      for (int i = 0; i < count; i++) {
        Dimension dim = comps[i].getMinimumSize();
        w += dim.width + hGap;
        h = Math.max(h, dim.height);
      }
      h += insets.top + insets.bottom;
      return new Dimension(w, h);
    }
  }

  /**
   * Same sum over preferred sizes; hidden children and the arrow count too, since they sit in the
   * parent.
   */
  public Dimension preferredLayoutSize(Container parent) {
    synchronized (parent.getTreeLock()) {
      Insets insets = parent.getInsets();
      int w = insets.left + insets.right;
      int h = 0;
      Component[] comps = parent.getComponents();
      int count = (comps == null)? 0: comps.length;
      for (int i = 0; i < count; i++) {
        Dimension dim = comps[i].getPreferredSize();
        w += dim.width + hGap;
        h = Math.max(h, dim.height);
      }
      h += insets.top + insets.bottom;
      return new Dimension(w, h);
    }
  }

  public float getLayoutAlignmentX(Container target) {
    return 0.0f;
  }

  public float getLayoutAlignmentY(Container target) {
    return 0.0f;
  }

  public void invalidateLayout(Container target) {
  }

  public Dimension maximumLayoutSize(Container target) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public void addLayoutComponent(Component comp, Object constraints) {
    addLayoutComponent("", comp);
  }

  /**
   * Demo: 55 buttons of 90 by 20, every even-numbered one hidden, right-aligned with gap 3 in a
   * 300-wide frame, so only a few fit and the rest go to the popup.
   */
  public static void main(String[] args) {
    JFrame frame = new JFrame();
    frame.addWindowListener(new WindowAdapter() { public void windowClosing(WindowEvent e) {System.exit(0);}});
    frame.getContentPane().setLayout(new BorderLayout());
    SingleLineLayout layout = new SingleLineLayout(RIGHT, 3);
    JPanel panel = new JPanel(layout);
    panel.setLayout(layout);
    final int count = 55;
    for (int i=0; i<count; i++) {
      JButton btn = new JButton("button"+i);
      panel.add(btn);
      btn.setPreferredSize(new Dimension(90, 20));
			if(i%2 == 0)
				btn.setVisible(false);
    }
    panel.setPreferredSize(new Dimension(20,30));
    frame.getContentPane().add(panel, BorderLayout.NORTH);
    frame.setSize(300, 300);
    frame.setVisible(true);
  }
}
