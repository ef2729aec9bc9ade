/*
 * Container that holds one user component next to a bar of fixed thickness on a chosen side. Its
 * look and layout come from BasicSingleSideZoomPaneUI, installed by the constructor through
 * updateUI. The setters fire property changes named barPlacement, barSize, comp and state, and
 * every setBounds call fires resize. setRealBounds widens the requested bounds so the bar fits,
 * records them in realBounds, and then applies them.
 */
package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.Serializable;

import javax.accessibility.Accessible;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.UIResource;

import nc.ui.plaf.basic.BasicSingleSideZoomPaneUI;

/**
 * 盖块功能的容器，两边分别有缩放块和控制块，配合使用{@link nc.ui.plaf.basic.BasicSingleSideZoomPaneUI}使用
 */
public class SingleSideZoomPane extends JComponent implements Serializable, Accessible, SwingConstants {

    /**
     * Holds a SwingConstants side; setRealBounds treats any value other than TOP or BOTTOM like
     * LEFT or RIGHT.
     */
    private int barPlacement = SwingConstants.RIGHT;

    /**
     * Bar thickness in pixels; setRealBounds keeps the pane at least this plus the insets across
     * the bar's direction.
     */
    private int barSize = 16;

    /**
     * The single tracked non-UIResource child, which add replaces.
     */
    private Component comp = null;

    public static final int STATE_ZOOM_OUT = 0;

    public static final int STATE_ZOOM_IN = 1;

    private int state = STATE_ZOOM_IN; // 0: zoom out, 1:zoom in

    /**
     * Stays null until setRealBounds is first called.
     */
    private Rectangle realBounds = null;

    /**
     * Only stored and returned in this class.
     */
    private int zoomStep = 20;

    public SingleSideZoomPane() {
        this(SwingConstants.RIGHT);
    }

    /**
     * @param barPlacement
     */
    public SingleSideZoomPane(int barPlacement) {
        this.barPlacement = barPlacement;
        getInsets();
        updateUI();
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        // 通知监听者，大小改变了
        firePropertyChange("resize", null, null);
    }

    public int getBarPlacement() {
        return barPlacement;
    }

    public void setBarPlacement(int newBarPlacement) {
        if (barPlacement != newBarPlacement) {
            int oldBarPlacement = barPlacement;
            barPlacement = newBarPlacement;
            firePropertyChange("barPlacement", oldBarPlacement, newBarPlacement);
        }
    }

    public int getBarSize() {
        return barSize;
    }

    public void setBarSize(int params) {
        if (barSize != params) {
            int oldBarSize = barSize;
            barSize = params;
            firePropertyChange("barSize", oldBarSize, params);
        }
    }

    @Override
    public Component add(Component comp) {
        // UIResource children are added without replacing the tracked user component.
        if (comp instanceof UIResource) {
            super.add(comp);
        } else {
            Component old = this.comp;
            if (old != null) {
                // The previous user component is removed first, so at most one is held; the event
                // carries both the old and the new one.
                super.remove(old);
            }
            this.comp = comp;
            super.add(comp);
            firePropertyChange("comp", old, comp);
        }
        return comp;
    }

    @Override
    public void updateUI() {
        setUI(new BasicSingleSideZoomPaneUI());
    }

    public int getState() {
        return state;
    }

    /**
     * @param state
     */
    public void setState(int state) {
        int oldv = this.state;
        this.state = state;
        // There is no guard here, but Component's int overload skips the event when the old and
        // new states are equal.
        firePropertyChange("state", oldv, state);
    }

    /**
     * @param x
     * @param y
     * @param width
     * @param height
     */
    public void setRealBounds(int x, int y, int width, int height) {
        Insets inset = getInsets();

        // 保证容器大小不能比按钮的大小小
        switch (barPlacement) {
            case SingleSideZoomPane.TOP:
            case SingleSideZoomPane.BOTTOM:
                int h = inset.top + inset.bottom + barSize;
                height = (h > height) ? h : height;
                break;
            case SingleSideZoomPane.LEFT:
            case SingleSideZoomPane.RIGHT:
            default:
                int w = inset.left + inset.right + barSize;
                width = (w > width) ? w : width;
                break;
        }
        // Stored before setBounds fires resize, so listeners that read getRealBounds see the
        // adjusted rectangle.
        realBounds = new Rectangle(x, y, width, height);
        setBounds(x, y, width, height);
    }

    public Rectangle getRealBounds() {
        return realBounds;
    }

    public int getZoomStep() {
        return zoomStep;
    }

    public void setZoomStep(int zoomStep) {
        this.zoomStep = zoomStep;
    }

    /**
     * Narrows setUI to this UI type.
     */
    public void setUI(BasicSingleSideZoomPaneUI ui) {
        super.setUI(ui);
    }
}
