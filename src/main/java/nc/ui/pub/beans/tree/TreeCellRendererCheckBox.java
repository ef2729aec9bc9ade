/*
 * Renders every tree row with this one reused check box. Each call recolours it from the
 * look-and-feel tree colours according to row selection, checks it according to the subclass's
 * isSelected(node), labels it with the node's toString and resizes it to that text. Subclasses
 * supply only isSelected, so the checked state for each node is kept outside the component.
 */
package nc.ui.pub.beans.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

import nc.ui.pub.beans.UICheckBox;

public abstract class TreeCellRendererCheckBox extends UICheckBox implements TreeCellRenderer {
    public TreeCellRendererCheckBox() {
        super();
    }

    public TreeCellRendererCheckBox(String text) {
        super(text);
    }

    public TreeCellRendererCheckBox(String text, Icon icon) {
        super(text, icon);
    }

    public TreeCellRendererCheckBox(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
    }

    public TreeCellRendererCheckBox(String text, boolean selected) {
        super(text, selected);
    }

    public TreeCellRendererCheckBox(Icon icon) {
        super(icon);
    }

    public TreeCellRendererCheckBox(Icon icon, boolean selected) {
        super(icon, selected);
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree,
            Object node, boolean selected, boolean expanded,
            boolean leaf, int row, boolean hasFoucs) {

        // Colours are read from UIManager on each call, so a look-and-feel change shows on the
        // next paint.
        Color textForeground = (Color) UIManager.get("Tree.textForeground");
        Color textBackground = (Color) UIManager.get("Tree.textBackground");
        Color selectionBackground = (Color) UIManager.get("Tree.selectionBackground");
        Color selectionForeground = (Color) UIManager.get("Tree.selectionForeground");

        // Here selected is the tree's row selection and only drives the colours; the check mark
        // comes from isSelected(node) below.
        if (selected) {
            setBackground(selectionBackground);
            setForeground(selectionForeground);
        } else {
            setBackground(textBackground);
            setForeground(textForeground);
        }
        //是否选中判断由子类的isSeletcted方法确定
        setSelected(isSelected(node));
        // A null node gets empty text rather than the text left over from the previous row.
        if (node != null) {
            setText(node.toString());
        }
        else {
            setText("");
        }
        //设置大小，持续更新宽度防止变形
        if(getFont() != null && getText() != null){
        // Width is the text width plus 18 pixels and height is fixed at 22; for example, text 50
        // pixels wide gives 68 by 22.
        setPreferredSize(new Dimension(
                SwingUtilities.computeStringWidth(getFontMetrics(getFont()), getText())+18, 22));
        }
        return this;
    }

    /**
     * Called for every painted row, possibly with a null node, and its result alone decides
     * whether the box is checked.
     */
    abstract public boolean isSelected(Object node);
}
