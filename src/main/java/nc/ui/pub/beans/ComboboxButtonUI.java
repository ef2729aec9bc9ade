package nc.ui.pub.beans;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.AbstractButton;
import javax.swing.plaf.metal.MetalButtonUI;

/**
 * A combobox button implementaion of the MetalButtonUI.
 *
 * @see javax.swing.plaf.metal.MetalButtonUI
 * @see javax.swing.plaf.ComponentUI
 * 
 */
public class ComboboxButtonUI extends MetalButtonUI {
    /**
     * This is a single shared instance created lazily. The check is not synchronized, so it relies
     * on being called from the event thread.
     */
    private static ComboboxButtonUI _instance = null;
    protected ComboboxButtonUI() {
        super();
    }
    /*
     * Returns the shared instance of ComboboxButtonUI
     * @return instance of ComboboxButtonUI
     */

    public static ComboboxButtonUI getInstance() {
        if (_instance == null)
        {
            _instance = new ComboboxButtonUI();
        }
        return _instance;
    }
    /**
     * 重载的方法
     * @param g Graphics
     * @param b AbstractButton
     */
    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        // The pressed state only sets the colour to white. Nothing is filled here.
        if(b.isContentAreaFilled()) {
            b.getSize();
            g.setColor(Color.white);
        }
    }
}
