/*
 * Lays out a reference field made of one text field and one button, placing the button at the
 * right of the parent's inner area and the text field to its left. Only layoutContainer does real
 * work. It rereads both children's visibility and the button's preferred width on every call, so
 * no per-component state is kept and add and remove do nothing. The reported minimum and preferred
 * sizes are just the parent's current inner size.
 */
package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * 参照布局管理器。
 * 参照型由文本框和按钮组成
 */
public class UIRefLayout implements java.awt.LayoutManager, java.io.Serializable {
	/**
	 * Offset used both as the text field's left indent and in the width taken from the text field;
	 * setGap changes it for the next layout.
	 */
	int gap = 1;

	public UIRefLayout() {
		this(1);
	}
	public UIRefLayout(int gapm) {
		this.gap = gapm;
	}
	public void addLayoutComponent(String s, Component component) {
	}
	public int getGap() {
		return this.gap;
		
	}
	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int ncomponents = parent.getComponentCount();
			// A parent with one or three children is left exactly as it is.
			if(ncomponents != 2)//此方法中的布局方式只能接收两个控件
				return;
			// Negative insets are clamped to zero, writing into the Insets object that getInsets
			// returned.
			if (insets.left < 0)insets.left = 0;
			if (insets.right < 0)insets.right = 0;
			if (insets.top < 0)insets.top = 0;
			if (insets.bottom < 0)insets.bottom = 0;
			int height = 0;
			int width = 0;
			
			boolean bButtonVisible=true;
			boolean bTextFieldVisible=true;
			
			int buttonWidth = 18;	//预设按钮宽度
			// If no child is a button, buttonWidth stays at 18. A disabled button counts as
			// hidden, so the text field then takes the whole width.
			for(int i=0; i<ncomponents; i++) {//获得文本框和按扭的初始状态
				if(parent.getComponent(i) instanceof UITextField||parent.getComponent(i) instanceof JTextField)
					bTextFieldVisible = parent.getComponent(i).isVisible();
				if(parent.getComponent(i) instanceof UIButton||parent.getComponent(i) instanceof JButton) {
					bButtonVisible = parent.getComponent(i).isVisible()&&parent.getComponent(i).isEnabled();
					buttonWidth = parent.getComponent(i).getPreferredSize().width;
				}
			}
			// Example: a 200x20 parent with zero insets, button preferred width 25 and gap 1 gives
			// height 20 and width 200-(25+1)=174.
			height = parent.getSize().height-(insets.top+insets.bottom);
			width = parent.getSize().width-(insets.left+insets.right+buttonWidth+this.gap);
			//按钮宽度不超过可用高度
			if(height < buttonWidth) {
				// The cap comes after width was computed. In the example the button shrinks to 20
				// while the text field keeps 174, leaving 5 pixels unused at the right.
				buttonWidth = height;
			}

                        // Without a visible text field the button spans the full inner width,
                        // overriding the height cap.
                        if (!bTextFieldVisible) {
                            width = 0;

                            buttonWidth = parent.getSize().width - (insets.left + insets.right);
                        }
			
			// In the example the text field covers x=1 to 175 and the button x=175 to 195, so the
			// button begins exactly where the text field ends. If neither child is visible, no
			// branch runs and no bounds change.
			if(bButtonVisible&&bTextFieldVisible){//Button + TextField 正常布局
				for(int i=0; i<ncomponents; i++) {
					if(parent.getComponent(i) instanceof UIButton||parent.getComponent(i) instanceof JButton) 
						parent.getComponent(i).setBounds(insets.left+width+this.gap,insets.top,buttonWidth,height);
					else 
						parent.getComponent(i).setBounds(insets.left+this.gap,insets.top,width,height);
				}
			}else if(bButtonVisible&&!bTextFieldVisible){//Button        button独占宽度
				// Only the button is placed; the other child keeps its previous bounds.
				for(int i=0; i<ncomponents; i++) {
					if(parent.getComponent(i) instanceof UIButton||parent.getComponent(i) instanceof JButton) {
						parent.getComponent(i).setBounds(insets.left,insets.top,buttonWidth,height);
						break;
					}
				}
			}else if(!bButtonVisible&&bTextFieldVisible){//TextField     textfield独占宽度，为计算添加空隙1像素
                                // With parent width 200 and gap 1, width becomes 199. The text
                                // field gets x=1 and width 198, and the button is given zero size
                                // at x=200.
                                width = parent.getSize().width - (insets.left + insets.right + gap);
                                for (int i = 0; i < ncomponents; i++) {
                                    if (parent.getComponent(i) instanceof UIButton ||
                                        parent.getComponent(i) instanceof JButton) {
                                        parent.getComponent(i).setBounds(
                                                insets.left + width + gap, insets.top, 0, 0);
                                    } else {
                                        parent.getComponent(i).setBounds(insets.left+this.gap,insets.top,width-1,height);
                                    }
                                }
			}
		}
	}
	/**
	 * Derived from the parent's current size, not from the children. A parent not yet sized
	 * therefore reports zero, or negative values when it has insets.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		Dimension size;
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			size = new Dimension(parent.getSize().width-(insets.left+insets.right), parent.getSize().height-(insets.top+insets.bottom));
		}
		return size;
	}
	/**
	 * Same computation as minimumLayoutSize.
	 */
	public Dimension preferredLayoutSize(Container parent) {
		Dimension size;
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			size = new Dimension(parent.getSize().width-(insets.left+insets.right), parent.getSize().height-(insets.top+insets.bottom));
		}
		return size;
	}
	public void removeLayoutComponent(Component component) {
	}
	public void setGap(int value) {
		this.gap=value;
	}
	/**
	 * With the default gap this yields the class name followed directly by gap=1].
	 */
	public String toString() {
		return (getClass().getName() + "gap=" + gap + "]");
	}
}
