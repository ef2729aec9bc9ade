/*
 * A JRadioButton that installs a Metal-based UI drawing a dark dashed focus rectangle, uses a
 * UIRadioButtonIcon, and registers with the shared ToolTipManager. Every constructor runs
 * initialize, so each button gets these settings however it is built. Tooltip text comes from
 * TooltipUtil for both the plain and the mouse-event requests. Typing Enter moves focus to the
 * next component instead of using the default key handling.
 */
package nc.ui.pub.beans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.ToolTipManager;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.metal.MetalRadioButtonUI;

public class UIRadioButton extends JRadioButton {
    /**
     * Changes only the focus painting of the Metal radio button UI.
     */
    private class UIRadioButtonUI extends MetalRadioButtonUI {

        Color focusColor;

        protected UIRadioButtonUI() {
            focusColor = new Color(27, 36, 31);
        }

        protected void paintFocus(Graphics g, Rectangle t, Dimension d) {
            g.setColor(this.focusColor);
            // Draws the dashed rectangle one pixel above and to the left of the text area, in
            // focusColor.
            BasicGraphicsUtils.drawDashedRect(g, t.x - 1, t.y - 1, t.width + 1, t.height + 1);
        }

    }

    private boolean fieldTranslate = true;

    private static final int HEIGHT = 22;

    public UIRadioButton() {
        super();
        this.initialize();
    }

    public UIRadioButton(String text) {
        super(text);
        this.initialize();
    }

    public UIRadioButton(String text, Icon icon) {
        super(text, icon);
        this.initialize();
    }

    public UIRadioButton(String text, Icon icon, boolean selected) {
        super(text, icon, selected);
        this.initialize();
    }

    public UIRadioButton(String text, boolean selected) {
        super(text, selected);
        this.initialize();
    }

    public UIRadioButton(Icon icon) {
        super(icon);
        this.initialize();
    }

    public UIRadioButton(Icon icon, boolean selected) {
        super(icon, selected);
        this.initialize();
    }

    public void setTranslate(boolean fieldTranslate) {
    }

    @Override
    public String getToolTipText() {
        // Built by TooltipUtil from this button and the tooltip set on it.
        return TooltipUtil.getTip4Button(this, super.getToolTipText());
    }

    @Override
    public String getToolTipText(MouseEvent e) {
        // Returns the same text wherever the mouse is.
        return this.getToolTipText();
    }

    public String getUntranslatedText() {
        // Returns the label text exactly as JRadioButton holds it.
        return super.getText();
    }

    private void initialize() {
        this.setUI(new UIRadioButtonUI());
        ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
        // Setting a tooltip is what normally registers a component. Registering here lets the
        // overridden getToolTipText be used even when no tooltip was ever set.
        toolTipManager.registerComponent(this);
        this.setIcon(new UIRadioButtonIcon());
    }

    public boolean isTranslate() {
        return this.fieldTranslate;
    }

    @Override
    protected void processKeyEvent(KeyEvent e) {
        // An Enter key-typed event moves focus on, and every other key event keeps the default
        // handling.
        if (e.getKeyChar() == '\n' && e.getID() == KeyEvent.KEY_TYPED) {
            e.getComponent().transferFocus();
        } else {
            super.processKeyEvent(e);
        }
    }

    /**
     * 用来测试本类中的一些方法
     */
    public static void main(String[] args) {
        // Demo window that shows one button and exits the process when closed.
        JFrame frame = new JFrame("testframe");
        frame.setSize(200, 300);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        frame.getContentPane().add(new UIRadioButton("test check butn"));
        frame.setVisible(true);
    }
}
