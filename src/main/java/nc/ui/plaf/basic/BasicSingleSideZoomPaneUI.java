/*
 * Draws and drives the collapsible bar of a SingleSideZoomPane as its Swing UI delegate. installUI
 * gives the pane a custom layout and adds a transparent BarPanel that does all painting and takes
 * all mouse input. Mouse handlers keep mouseState and lastMousePoint. Dragging outside the button
 * resizes the pane through startDrag, and releasing over the button flips the pane's state between
 * 1 and 0. A "state" property change runs stateChange, which animates the pane on a background
 * thread and posts each frame's bounds to the event thread. Every method reads the
 * singleSideZoomPane field, so installUI must run before any of them.
 */
package nc.ui.plaf.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;

import nc.bs.logging.Logger;
import nc.ui.pub.beans.SingleSideZoomPane;

/**
 * 单侧展开条面板默认绘制类
 */
public class BasicSingleSideZoomPaneUI extends ComponentUI implements SwingConstants {

    /** 组件代理 */
    protected SingleSideZoomPane singleSideZoomPane = null;

    /** 属性变化监听代理 */
    private PropertyChangeHandler propertyChangeHandler = null;

    /** 布局代理 */
    private SingleSideZoomPaneLayout singleSideZoomPaneLayout = null;

    /** 面板渲染器 */
    private BarPanel barPanel = null;

    /** 缓冲背景画刷 */
    private TexturePaint tp = null;

    /** 按钮箭头（向左） */
    protected Icon leftArrowIcon = new ArrowIcon(LEFT);

    /** 按钮箭头（向右） */
    protected Icon RightArrowIcon = new ArrowIcon(RIGHT);

    /** 按钮箭头（向上） */
    protected Icon TopArrowIcon = new ArrowIcon(TOP);

    /** 按钮箭头（向下） */
    protected Icon BottomArrowIcon = new ArrowIcon(BOTTOM);

    /** 鼠标当前状态 */
    protected int mouseState = MOUSE_STATE_OFF;

    /**
     * Image used for bars thinner than 16 px. Its width and height also set the button rectangle
     * in that mode. It is loaded through the class loader each time a UI instance is built.
     */
    private Icon smallBarIcon = new ImageIcon(getClass().getClassLoader().getResource(
            "images/maindesktop/bar_handle.gif"));

    /** 不跟踪鼠标 */
    protected static final int MOUSE_STATE_OFF = 0;

    /** 鼠标在面板上 */
    protected static final int MOUSE_STATE_IN_PANEL = 1;

    /** 鼠标在按钮上 */
    protected static final int MOUSE_STATE_IN_BTN = 2;

    /** 鼠标在按钮上按下 */
    protected static final int MOUSE_STATE_PRESS_BTN = 3;

    /** 跟踪鼠标移动 */
    private Point lastMousePoint = null;

    /**
     * 根据鼠标状态设置面板的光标
     */
    private void setMouseCursor() {

        // The branches are tested in order. The hand cursor needs both a button state and
        // canAutoZoom, so a button state with zooming disabled falls through to the default
        // cursor. Inside the panel the resize cursor follows the bar's axis: S_RESIZE for TOP or
        // BOTTOM, E_RESIZE for LEFT or RIGHT.
        if (mouseState == MOUSE_STATE_OFF) {
            getBarPanel().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } else if ((mouseState == MOUSE_STATE_IN_BTN || mouseState == MOUSE_STATE_PRESS_BTN) && canAutoZoom()) {
            getBarPanel().setCursor(new Cursor(Cursor.HAND_CURSOR));
        } else if (mouseState == MOUSE_STATE_IN_PANEL) {

            int placement = singleSideZoomPane.getBarPlacement();

            if (placement == TOP || placement == BOTTOM) {
                getBarPanel().setCursor(new Cursor(Cursor.S_RESIZE_CURSOR));
            } else {
                getBarPanel().setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
            }

        } else {
            getBarPanel().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /** 鼠标动作代理 */
    private MouseHandler mouseHandler = new MouseHandler();

    /** 鼠标移动动作代理 */
    private MouseMotionHandler mouseMotionHandler = new MouseMotionHandler();

    /**
     * <code>MouseMotionHandler</code> 鼠标移动动作代理
     */
    private class MouseMotionHandler extends MouseMotionAdapter {
        public MouseMotionHandler() {
        }

        public void mouseMoved(MouseEvent e) {
            // The state is recomputed from the button rectangle on every move, so the hover look
            // follows the pointer. The repaint lets paintButton show the new state.
            if (getButtonRectangle().contains(e.getX(), e.getY())) {
                mouseState = MOUSE_STATE_IN_BTN;

            } else {
                mouseState = MOUSE_STATE_IN_PANEL;
            }
            setMouseCursor();
            getBarPanel().repaint();
        }

        public void mouseDragged(MouseEvent e) {
            // A gesture that began on the button keeps PRESS_BTN through the drag, because this
            // handler never changes mouseState, so it never resizes the pane.
            if (mouseState == MOUSE_STATE_PRESS_BTN || mouseState == MOUSE_STATE_IN_BTN) {
                return;
            }
            // Uses the same lock as mouseReleased, which clears the anchor. The anchor is set only
            // by the first drag event of a gesture and is never moved by startDrag, so each offset
            // is measured from that first point in bar-panel coordinates.
            synchronized (BasicSingleSideZoomPaneUI.this) {
                if (lastMousePoint == null) {
                    lastMousePoint = e.getPoint();
                }

                startDrag(e.getPoint());

            }
        }
    }

    /**
     * 拖动bar调整面板大小
     */
    private void startDrag(Point newPoint) {
        /** 单侧面板停靠 */
        int barPlacement = singleSideZoomPane.getBarPlacement();
        /** 单侧面板边距 */
        Insets insets = singleSideZoomPane.getInsets();
        /** bar宽度 */
        int barSize = singleSideZoomPane.getBarSize();
        /** 面板位置、大小 */
        Rectangle rect = singleSideZoomPane.getBounds();
        // Starts from the pane's current bounds and changes only the extent across the bar's axis,
        // plus x or y for LEFT and TOP.
        int x = rect.x;
        int y = rect.y;
        int w = rect.width;
        int h = rect.height;

        // A collapsed pane (state 0) is first switched to expanded (state 1). Its real bounds are
        // given zero extent along the drag axis, so the stored expanded size starts over from this
        // drag.
        int state = singleSideZoomPane.getState();
        // 拖动时若处于收起状态，先切换为展开状态
        if (state == 0) {
            if (barPlacement == BOTTOM || barPlacement == TOP) {
                singleSideZoomPane.setRealBounds(x, y, w, 0);
            } else {
                singleSideZoomPane.setRealBounds(x, y, 0, h);
            }
            singleSideZoomPane.setState(1);
        }
        /** 调整后最小宽、高 */
        int minW = 0;
        int minH = 0;
        /** 最小为<code>barSize</code>加边距 */
        minW = barSize + insets.left + insets.right + 2;
        minH = barSize + insets.top + insets.bottom + 2;

        // With the bar on the right, dragging right grows the width. For example, w 200 with dx 30
        // gives 230, and dx -195 gives 5, which is clamped to minW.
        if (barPlacement == RIGHT) {
            int dx = newPoint.x - lastMousePoint.x;
            w += dx;
            if (w < minW) {
                w = minW;
            }
        } else if (barPlacement == LEFT) {
            int dx = newPoint.x - lastMousePoint.x;
            w -= dx;
            if (w < minW) {
                w = minW;
            } else {
                x += dx;
            }
        } else if (barPlacement == TOP) {
            int dy = newPoint.y - lastMousePoint.y;
            h -= dy;
            if (h < minH) {
                h = minH;
            } else {
                y += dy;
            }
        } else if (barPlacement == BOTTOM) {
            int dy = newPoint.y - lastMousePoint.y;
            h += dy;
            if (h < minH) {
                h = minH;
            }
        }
        // The size is capped at the parent's size along the bar's axis only. The else-if means
        // only the axis that matches the placement is checked.
        Component parent = singleSideZoomPane.getParent();
        if (parent != null) {
            Dimension pSize = parent.getSize();
            if (h > pSize.height && (barPlacement == BOTTOM || barPlacement == TOP)) {
                h = pSize.height;
            } else if (w > pSize.width && (barPlacement == LEFT || barPlacement == RIGHT)) {
                w = pSize.width;
            }
        }

        // The preferred size is set as well as the real bounds, so a parent layout that uses
        // preferred sizes keeps the dragged size when parentLayout runs it.
        singleSideZoomPane.setPreferredSize(new Dimension(w, h));
        singleSideZoomPane.setRealBounds(x, y, w, h);
        parentLayout();

    }

    /**
     * <code>MouseHandler</code> 鼠标动作代理
     */
    private class MouseHandler extends MouseAdapter {

        public MouseHandler() {
        }

        /**
         * A press on the button sets PRESS_BTN, which blocks drag resizing and draws the sunken
         * look. The cursor is left unchanged here.
         */
        public void mousePressed(MouseEvent e) {

            if (getButtonRectangle().contains(e.getX(), e.getY())) {
                mouseState = MOUSE_STATE_PRESS_BTN;

            } else {
                mouseState = MOUSE_STATE_IN_PANEL;
            }
            getBarPanel().repaint();
        }

        /**
         * The pointer may enter straight onto the button, so the state is worked out from the
         * entry point, not assumed to be the panel.
         */
        public void mouseEntered(MouseEvent e) {

            if (getButtonRectangle().contains(e.getX(), e.getY())) {
                mouseState = MOUSE_STATE_IN_BTN;

            } else {
                mouseState = MOUSE_STATE_IN_PANEL;
            }
            setMouseCursor();
            getBarPanel().repaint();
        }

        /**
         * Leaving the bar clears any hover or pressed look and restores the default cursor.
         */
        public void mouseExited(MouseEvent e) {
            mouseState = MOUSE_STATE_OFF;
            setMouseCursor();
            getBarPanel().repaint();
        }

        public void mouseReleased(MouseEvent e) {
            // Clearing the anchor makes the next drag start a fresh offset from its own first
            // point.
            synchronized (BasicSingleSideZoomPaneUI.this) {
                if (lastMousePoint != null) {
                    lastMousePoint = null;
                }
            }

            // Only the release point is tested, so a gesture that ends over the button toggles the
            // pane wherever it started.
            if (canAutoZoom() && getButtonRectangle().contains(e.getX(), e.getY())) {
                mouseState = MOUSE_STATE_IN_BTN;
                int state = singleSideZoomPane.getState();
                // Expanded (1) becomes collapsed (0), and any other value becomes 1. The animation
                // itself runs from the "state" property handler.
                if (state == 1) {
                    singleSideZoomPane.setState(0);
                } else {
                    singleSideZoomPane.setState(1);
                }
            } else {
                mouseState = MOUSE_STATE_IN_PANEL;
            }

            getBarPanel().repaint();
        }
    }

    /**
     * 箭头图标
     */
    private class ArrowIcon implements Icon, SwingConstants {

        /**
         * Any direction other than the four constants draws the left arrow, through the switch
         * default.
         */
        private int dir = LEFT;

        public ArrowIcon(int direction) {
            dir = direction;
        }

        /**
         * Fixed 8×8 size. paintButton uses it to center the arrow inside the button.
         */
        public int getIconHeight() {
            return 8;
        }

        public int getIconWidth() {
            return 8;
        }

        /**
         * The graphics are translated so the paths can be drawn in icon-local coordinates from 0
         * to 8, then translated back so the caller's origin is unchanged. The fill uses the
         * caller's current paint; paintButton sets it to red.
         */
        public void paintIcon(Component c, Graphics g, int x, int y) {

            Graphics2D g2 = (Graphics2D) g;
            g.translate(x, y);
            switch (dir) {
                case TOP:
                    paintTopIcon(c, g2);
                    break;
                case BOTTOM:
                    paintBottomIcon(c, g2);
                    break;
                case RIGHT:
                    paintRightIcon(c, g2);
                    break;
                case LEFT:
                    paintLeftIcon(c, g2);
                    break;
                default:
                    paintLeftIcon(c, g2);
                    break;
            }
            g.translate(-x, -y);
        }

        /**
         * The left arrow's tip is at (0,4) and its base runs down the right edge, x 8, from y 0 to
         * y 8. The other three arrows are the same triangle rotated.
         */
        private void paintLeftIcon(Component c, Graphics2D g) {
            GeneralPath gp = new GeneralPath();
            gp.moveTo(0, getIconHeight() / 2);
            gp.lineTo(getIconWidth(), 0);
            gp.lineTo(getIconWidth(), getIconHeight());
            gp.closePath();
            g.fill(gp);
        }

        private void paintRightIcon(Component c, Graphics2D g) {
            GeneralPath gp = new GeneralPath();
            gp.moveTo(0, 0);
            gp.lineTo(getIconWidth(), getIconHeight() / 2);
            gp.lineTo(0, getIconHeight());
            gp.closePath();
            g.fill(gp);
        }

        private void paintTopIcon(Component c, Graphics2D g) {
            GeneralPath gp = new GeneralPath();
            gp.moveTo(getIconWidth() / 2, 0);
            gp.lineTo(getIconWidth(), getIconHeight());
            gp.lineTo(0, getIconHeight());
            gp.closePath();
            g.fill(gp);
        }

        private void paintBottomIcon(Component c, Graphics2D g) {
            GeneralPath gp = new GeneralPath();
            gp.moveTo(0, 0);
            gp.lineTo(getIconWidth(), 0);
            gp.lineTo(getIconWidth() / 2, getIconHeight());
            gp.closePath();
            g.fill(gp);
        }

    }

    /**
     * Reacts to the pane's own property events. A change of bar size or placement fully reinstalls
     * the UI. Content changes only rerun the layout, and "state" starts the expand or collapse
     * animation.
     */
    protected class PropertyChangeHandler implements PropertyChangeListener {

        public void propertyChange(PropertyChangeEvent evt) {
            SingleSideZoomPane zoomPane = (SingleSideZoomPane) evt.getSource();
            String name = evt.getPropertyName();

            if ("barSize".equals(name) || "barPlacement".equals(name)) {
                // uninstallUI clears the pane reference, the layout and this handler's
                // registration. installUI then restores them from the event source, so the new
                // size or placement is used by a new layout instance and a newly registered
                // handler.
                uninstallUI(zoomPane);
                installUI(zoomPane);
            } else if ("comp".equals(name) || "resize".equals(name)) {
                zoomPane.getLayout().layoutContainer(zoomPane);
            } else if ("state".equals(name)) {

                stateChange();
            }
        }

    }

    /**
     * 刷新父容器布局
     */
    private void parentLayout() {
        // Runs the direct parent's layout at once, not through revalidation. It does nothing while
        // the pane has no parent.
        Container parent = singleSideZoomPane.getParent();
        if (parent != null) {
            parent.doLayout();
        }
    }

    /**
     * 显示状态变换
     */
    private void stateChange() {
        // The button is drawn without a hover or pressed look until the next mouse event.
        mouseState = MOUSE_STATE_OFF;
        Insets inset = singleSideZoomPane.getInsets();
        int barSize = singleSideZoomPane.getBarSize();
        int barPlacement = singleSideZoomPane.getBarPlacement();
        // 展开时的坐标和宽高
        Rectangle maxSize = singleSideZoomPane.getRealBounds();
        // Without stored expanded bounds there is nothing to animate, and the method returns
        // before any relayout.
        if (maxSize == null) {
            return;
        }
        // 收起时的坐标和宽高
        Rectangle minSize = null;
        int x = 0, y = 0, w = 0, h = 0;
        // The collapsed rectangle is a strip of bar plus insets that keeps the edge opposite the
        // bar fixed. For example, TOP with real bounds (0,100,300,200), insets 2 on top and bottom
        // and barSize 16 gives y = 200 - 2 - 2 - 16 + 100 = 280 and h = 20, so the strip ends at y
        // 300 like the expanded pane. LEFT keeps the right edge, BOTTOM keeps the top edge, and
        // RIGHT (default) keeps the left edge.
        switch (barPlacement) {
            case TOP:
                x = maxSize.x;
                y = maxSize.height - inset.top - inset.bottom - barSize + maxSize.y;
                w = maxSize.width;
                h = inset.top + inset.bottom + barSize;
                break;
            case LEFT:
                x = maxSize.x + maxSize.width - inset.left - inset.right - barSize;
                y = maxSize.y;
                w = inset.left + inset.right + barSize;
                h = maxSize.height;
                break;
            case BOTTOM:
                x = maxSize.x;
                y = maxSize.y;
                w = maxSize.width;
                h = inset.top + inset.bottom + barSize;
                break;
            default:
                x = maxSize.x;
                y = maxSize.y;
                w = inset.left + inset.right + barSize;
                h = maxSize.height;
        }
        minSize = new Rectangle(x, y, w, h);
        int state = singleSideZoomPane.getState();
        // State 1 grows toward the stored expanded bounds, and any other state shrinks to the
        // strip. Both animate on their own thread, so the relayout below runs before the first
        // frame is applied.
        if (state == 1) {
            reshapeIn(singleSideZoomPane, maxSize);
        } else {
            reshapeOut(singleSideZoomPane, minSize);
        }

        parentLayout();
    }

    /**
     * 在事件线程中设置组件的范围
     */
    private void setCompBounde(final Component comp, final Rectangle rect) {
        // The bounds are applied on the event thread. The runnable reads rect's fields when it
        // runs, not when it is posted, so it uses whatever the Rectangle holds at that moment. It
        // sets the preferred size too, so the parent's layout keeps the frame's size.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                comp.setPreferredSize(new Dimension(rect.width, rect.height));
                comp.setBounds(rect.x, rect.y, rect.width, rect.height);
                parentLayout();
            }
        });
    }

    /**
     * 面板逐步收起的显示效果
     */
    private void reshapeOut(final SingleSideZoomPane comp, final Rectangle minSize) {

        // Shrinks from the current bounds to minSize. loc is the target extent along the bar's
        // axis: height for TOP and BOTTOM, width otherwise.
        final int barplacement = singleSideZoomPane.getBarPlacement();
        final Rectangle rect1 = minSize;
        final Rectangle rect = singleSideZoomPane.getBounds();
        new Thread() {

            public void run() {
                // 逐步减小面板大小
                int step = singleSideZoomPane.getZoomStep();
                int loc = 0;
                switch (barplacement) {
                    case TOP:
                    case BOTTOM:
                        loc = rect1.height;
                        break;
                    case LEFT:
                    case RIGHT:
                    default:
                        loc = rect1.width;
                        break;
                }
                boolean stop = false;
                // Each frame subtracts step, and step doubles after every frame. For example,
                // height 200, target 20 and step 10 give 190, 170, 130 and 50; then 50 - 160 < 20
                // stops at exactly 20. That is five frames about 50 ms apart. For TOP and LEFT the
                // origin moves by the same step so the far edge stays put, and on the last frame
                // it snaps to minSize's origin.
                do {
                    switch (barplacement) {
                        case TOP:
                            stop = ((rect.height - step) < loc);
                            rect.height = stop ? loc : (rect.height - step);
                            rect.y = stop ? rect1.y : (rect.y + step);
                            break;
                        case BOTTOM:
                            stop = ((rect.height - step) < loc);
                            rect.height = stop ? loc : (rect.height - step);
                            break;
                        case RIGHT:
                            stop = ((rect.width - step) < loc);
                            rect.width = stop ? loc : (rect.width - step);
                            break;
                        case LEFT:
                            stop = ((rect.width - step) < loc);
                            rect.width = stop ? loc : (rect.width - step);
                            rect.x = stop ? rect1.x : (rect.x + step);
                            break;
                        default:
                            stop = ((rect.width - step) < loc);
                            rect.width = stop ? loc : (rect.width - step);
                            break;
                    }
                    setCompBounde(comp, rect);

                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        Logger.debug(e);
                    }
                    step += step;// 步进值2倍递增
                } while (!stop);
            }

        }.start();

    }

    /**
     * 面板逐步展开的显示效果
     */
    private void reshapeIn(final SingleSideZoomPane comp, final Rectangle maxSize) {

        // Grows from the current bounds to maxSize along the bar's axis, mirroring reshapeOut.
        final int barplacement = singleSideZoomPane.getBarPlacement();
        final Rectangle rect1 = maxSize;
        final Rectangle rect = singleSideZoomPane.getBounds();
        new Thread() {

            public void run() {
                // 逐步加大面板大小
                int step = singleSideZoomPane.getZoomStep();
                int loc = 0;
                switch (barplacement) {
                    case TOP:
                    case BOTTOM:
                        loc = rect1.height;
                        break;
                    case LEFT:
                    case RIGHT:
                    default:
                        loc = rect1.width;
                        break;
                }
                boolean stop = false;
                // Each frame adds a doubling step until the next step would pass the target. For
                // example, height 20, target 200 and step 10 give 30, 50, 90 and 170; then 170 +
                // 160 > 200 ends at 200. For TOP and LEFT the origin moves back by step, keeping
                // the far edge fixed, and finally snaps to maxSize's origin.
                do {
                    switch (barplacement) {
                        case TOP:
                            stop = ((rect.height + step) > loc);
                            rect.height = stop ? loc : (rect.height + step);
                            rect.y = stop ? rect1.y : (rect.y - step);
                            break;
                        case BOTTOM:
                            stop = ((rect.height + step) > loc);
                            rect.height = stop ? loc : (rect.height + step);
                            break;
                        case RIGHT:
                            stop = ((rect.width + step) > loc);
                            rect.width = stop ? loc : (rect.width + step);
                            break;
                        case LEFT:
                            stop = ((rect.width + step) > loc);
                            rect.width = stop ? loc : (rect.width + step);
                            rect.x = stop ? rect1.x : (rect.x - step);
                            break;
                        default:
                            stop = ((rect.width + step) > loc);
                            rect.width = stop ? loc : (rect.width + step);
                            break;
                    }
                    setCompBounde(comp, rect);
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        Logger.debug(e);
                    }
                    step += step;// 步进值2倍递增
                } while (!stop);
                // A final repaint once the last frame has been posted.
                singleSideZoomPane.repaint();
            }

        }.start();

    }

    /**
     * <code>BarPanel</code> 面板绘制代理
     */
    protected class BarPanel extends JPanel implements UIResource {

        // 透明方式渲染

        public BarPanel() {
            super();
            // The panel is not opaque, so where paintBar fills nothing (a non-opaque pane)
            // whatever is behind it shows through.
            setOpaque(false);
        }

        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            // All bar drawing goes through paintBar, so subclasses change the look by overriding
            // paintBar or its helpers.
            paintBar(g);
        }

    };

    /**
     * 单侧展开条面板布局管理器
     */
    protected class SingleSideZoomPaneLayout implements LayoutManager {

        public SingleSideZoomPaneLayout() {
        }

        public void removeLayoutComponent(Component comp) {
        }

        public void addLayoutComponent(String name, Component comp) {
        }

        /**
         * The BarPanel gets a strip barSize thick along the placement edge inside the insets, and
         * each other child that is not a UIResource gets the rest. For example, a 300×200 pane
         * with zero insets, LEFT placement and barSize 16 puts the bar at (0,0,16,200) and content
         * at (16,0,284,200). Several content children all get the same rectangle.
         */
        public void layoutContainer(Container parent) {
            int x = 0;
            int y = 0;
            int w = 0;
            int h = 0;

            SingleSideZoomPane pane = (SingleSideZoomPane) parent;
            Insets paneInsets = pane.getInsets();
            Component[] comps = pane.getComponents();
            int count = comps == null ? 0 : comps.length;
            int barPlacement = pane.getBarPlacement();
            for (int i = 0; i < count; i++) {
                Component com = comps[i];
                // BarPanel is itself a UIResource, so it must be matched before the UIResource
                // skip below.
                if (com instanceof BarPanel) {
                    switch (barPlacement) {
                        case TOP:
                            x = paneInsets.left;
                            y = paneInsets.top;
                            w = pane.getWidth() - paneInsets.left - paneInsets.right;
                            h = pane.getBarSize();
                            break;
                        case BOTTOM:
                            x = paneInsets.left;
                            y = pane.getHeight() - paneInsets.bottom - pane.getBarSize();
                            w = pane.getWidth() - paneInsets.left - paneInsets.right;
                            h = pane.getBarSize();
                            break;
                        case LEFT:
                            x = paneInsets.left;
                            y = paneInsets.top;
                            w = pane.getBarSize();
                            h = pane.getHeight() - paneInsets.top - paneInsets.bottom;
                            break;
                        case RIGHT:
                            x = pane.getWidth() - paneInsets.right - pane.getBarSize();
                            y = paneInsets.top;
                            w = pane.getBarSize();
                            h = pane.getHeight() - paneInsets.top - paneInsets.bottom;
                            break;
                        default:
                            break;
                    }
                } else {
                    if (com instanceof UIResource) {
                        continue;
                    }
                    switch (barPlacement) {
                        case TOP:
                            x = paneInsets.left;
                            y = paneInsets.top + pane.getBarSize();
                            w = pane.getWidth() - paneInsets.left - paneInsets.right;
                            h = pane.getHeight() - paneInsets.top - paneInsets.bottom
                                    - pane.getBarSize();
                            break;
                        case BOTTOM:
                            x = paneInsets.left;
                            y = paneInsets.top;
                            w = pane.getWidth() - paneInsets.left - paneInsets.right;
                            h = pane.getHeight() - paneInsets.top - paneInsets.bottom
                                    - pane.getBarSize();
                            break;
                        case LEFT:
                            x = paneInsets.left + pane.getBarSize();
                            y = paneInsets.top;
                            w = pane.getWidth() - paneInsets.left - paneInsets.right
                                    - pane.getBarSize();
                            h = pane.getHeight() - paneInsets.top - paneInsets.bottom;
                            break;
                        case RIGHT:
                            x = paneInsets.left;
                            y = paneInsets.top;
                            w = pane.getWidth() - paneInsets.left - paneInsets.right
                                    - pane.getBarSize();
                            h = pane.getHeight() - paneInsets.top - paneInsets.bottom;
                            break;
                        default:
                            break;
                    }
                }
                // Revalidation plus an immediate doLayout lay out nested containers with their new
                // bounds straight away.
                com.setBounds(x, y, w, h);
                if (com instanceof JComponent) {
                    ((JComponent) com).revalidate();
                }
                com.doLayout();
            }

        }

        public Dimension minimumLayoutSize(Container parent) {
            // The minimum width is the bar thickness, and the minimum height is the container's
            // current height.
            return new Dimension(singleSideZoomPane.getBarSize(), parent.getHeight());
        }

        public Dimension preferredLayoutSize(Container parent) {
            // The preferred size is whatever size the pane has now. JComponent uses it only while
            // no preferred size has been set explicitly, as startDrag and setCompBounde do.
            return parent.getSize();
        }
    }

    /**
     * 单侧展开条面板默认绘制类工厂
     * 
     * @param c
     * @return
     */
    public static ComponentUI createUI(JComponent c) {
        // A new delegate for each component, since the fields hold per-pane state such as the pane
        // reference, mouse state and bar panel.
        return new BasicSingleSideZoomPaneUI();
    }

    private PropertyChangeHandler getPropertyChangeHandler() {
        // Created lazily. unInstallListener clears it, so each install registers a new handler.
        if (propertyChangeHandler == null) {
            propertyChangeHandler = new PropertyChangeHandler();
        }
        return propertyChangeHandler;
    }

    protected BarPanel getBarPanel() {
        // Created on first use and kept through uninstall, so a reinstall re-adds the same panel.
        if (barPanel == null) {
            barPanel = new BarPanel();
        }
        return barPanel;
    }

    private SingleSideZoomPaneLayout getZoomPanelLayout() {
        if (singleSideZoomPaneLayout == null) {
            singleSideZoomPaneLayout = new SingleSideZoomPaneLayout();
        }
        return singleSideZoomPaneLayout;
    }

    public void installUI(JComponent c) {
        // The pane reference must be set first, because the layout, component and listener steps
        // all read it.
        singleSideZoomPane = (SingleSideZoomPane) c;
        singleSideZoomPane.setLayout(getZoomPanelLayout());
        installComponent();
        installListener();
    }

    public void uninstallUI(JComponent c) {
        // Listeners and the bar are removed while the pane reference is still set, because both
        // steps use it. Only then are the layout and reference cleared.
        unInstallListener();
        unInstallComponent();
        singleSideZoomPane.setLayout(null);
        singleSideZoomPaneLayout = null;
        singleSideZoomPane = null;
    }

    protected void installListener() {
        singleSideZoomPane.addPropertyChangeListener(getPropertyChangeHandler());
        getBarPanel().addMouseListener(mouseHandler);
        getBarPanel().addMouseMotionListener(mouseMotionHandler);
    }

    protected void unInstallListener() {
        singleSideZoomPane.removePropertyChangeListener(getPropertyChangeHandler());
        propertyChangeHandler = null;
        getBarPanel().removeMouseMotionListener(mouseMotionHandler);
        getBarPanel().removeMouseListener(mouseHandler);
    }

    protected void installComponent() {
        singleSideZoomPane.add(getBarPanel());
    }

    protected void unInstallComponent() {
        // getBarPanel creates the panel if needed, so this test passes and the panel is removed
        // from the pane.
        if (getBarPanel() != null) {
            singleSideZoomPane.remove(getBarPanel());
        }

    }

    /**
     * The pane itself paints nothing. All drawing happens in the BarPanel child.
     */
    public void paint(Graphics g, JComponent c) {
    }

    /**
     * 绘制小尺寸bar
     */
    protected void paintSmallBar(Graphics g) {
        // Works on a copy of the graphics so the hint and paint do not leak to the caller. The
        // copy is disposed in finally. The gradient background is filled only when the pane is
        // opaque, and the icon is always drawn at the button rectangle.
        Graphics2D g2 = null;
        int h = getBarPanel().getHeight();
        int w = getBarPanel().getWidth();
        int barSize = singleSideZoomPane.getBarSize();
        int placement = singleSideZoomPane.getBarPlacement();
        try {
            g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);

            GradientPaint paint = null;
            if (singleSideZoomPane.isOpaque()) {
                paint = getGradientPaint(placement, barSize, Color.lightGray, Color.darkGray
                        .brighter());
                g2.setPaint(paint);
                g2.fillRect(0, 0, w, h);
            }

            Rectangle rect = getButtonRectangle();
            smallBarIcon.paintIcon(singleSideZoomPane, g2, rect.x, rect.y);
        } finally {
            if (g2 != null) {
                g2.dispose();
            }
        }
    }

    /**
     * 绘制面板，按bar尺寸选择大或小的样式
     * 
     * @param g 绘制参数
     */
    protected void paintBar(Graphics g) {
        // Bars at least 16 px thick get the shaped, textured style with a round button. Thinner
        // bars get a flat fill and the image handle.
        if (isBigBar()) {
            paintBigBar(g);
        } else {
            paintSmallBar(g);
        }
    }

    /**
     * 绘制大尺寸bar
     */
    protected void paintBigBar(Graphics g) {
        // Layers in order: the optional background gradient, the bar shape's dark outline, a
        // gradient fill of the shape, a dotted texture over that fill, and last the button. Later
        // layers cover part of earlier ones.
        Graphics2D g2 = null;
        int h = getBarPanel().getHeight();
        int w = getBarPanel().getWidth();
        int barSize = singleSideZoomPane.getBarSize();
        int placement = singleSideZoomPane.getBarPlacement();
        try {
            g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);

            GradientPaint paint = null;
            if (singleSideZoomPane.isOpaque()) {
                paint = getGradientPaint(placement, barSize, Color.white, Color.gray);
                g2.setPaint(paint);
                g2.fillRect(0, 0, w, h);
            }

            Shape shape = getBarShape(placement);
            g2.setColor(Color.darkGray);
            g2.draw(shape);
            paint = getGradientPaint(placement, barSize, Color.lightGray, Color.darkGray
                    .brighter());
            g2.setPaint(paint);
            g2.fill(shape);

            // The texture is cached on first use, so the colors passed on later calls are not
            // applied.
            g2.setPaint(getTexturePaint(Color.white, Color.darkGray));
            g2.fill(shape);

            paintButton(g2);

        } finally {
            if (g2 != null) {
                g2.dispose();
            }
        }
    }

    /**
     * 在<code>getButtonRectangle</code>获得的区域内绘制按钮，并按停靠位置和状态绘制箭头图标
     */
    protected void paintButton(Graphics2D g2) {
        // draw Button
        Rectangle btnRect = getButtonRectangle();
        // Clipping to the button's ellipse keeps the highlight gradient and texture inside the
        // circle. The old clip is restored at the end so later drawing is not clipped.
        Ellipse2D e = new Ellipse2D.Double(btnRect.x, btnRect.y, btnRect.width, btnRect.height);
        Shape oldShape = g2.getClip();
        g2.clip(e);
        if (mouseState == MOUSE_STATE_IN_BTN || mouseState == MOUSE_STATE_PRESS_BTN) {
            // GradientPaint
            GradientPaint gp = null;
            // Hover runs the gradient from light at top-left to dark at bottom-right. Pressed
            // reverses it to look sunken.
            if (mouseState == MOUSE_STATE_IN_BTN) {
                gp = new GradientPaint(btnRect.x, btnRect.y, Color.lightGray, btnRect.x
                        + btnRect.width, btnRect.y + btnRect.height, Color.darkGray);
            } else {
                gp = new GradientPaint(btnRect.x, btnRect.y, Color.darkGray, btnRect.x
                        + btnRect.width, btnRect.y + btnRect.height, Color.lightGray);
            }
            g2.setPaint(gp);
            g2.fill(e);
            g2.setPaint(getTexturePaint1());
            g2.fill(e);
        }
        // draw Arrow Icon
        g2.setColor(Color.red);
        int barPlacement = singleSideZoomPane.getBarPlacement();
        int state = singleSideZoomPane.getState();
        Icon icon = null;
        // The arrow points where the pane will move on a click. For TOP, expanded shows a down
        // arrow, since collapsing keeps the bottom edge and drops the top, and collapsed shows an
        // up arrow. The other placements follow the same pattern.
        switch (barPlacement) {
            case TOP:
                icon = (state == 1) ? BottomArrowIcon : TopArrowIcon;
                break;
            case LEFT:
                icon = (state == 1) ? RightArrowIcon : leftArrowIcon;
                break;
            case BOTTOM:
                icon = (state == 1) ? TopArrowIcon : BottomArrowIcon;
                break;
            default:
                icon = (state == 1) ? leftArrowIcon : RightArrowIcon;
                break;
        }
        // The arrow is centered in the button and shifted 1 px up-left on hover and 1 px
        // down-right when pressed. For example, an 18 px button and an 8 px icon give an offset of
        // 5, drawn at 4 or 6.
        if (mouseState == MOUSE_STATE_IN_BTN) {
            icon.paintIcon(getBarPanel(), g2, btnRect.x + (btnRect.width - icon.getIconWidth())
                    / 2 - 1, btnRect.y + (btnRect.height - icon.getIconHeight()) / 2 - 1);
        } else if (mouseState == MOUSE_STATE_PRESS_BTN) {
            icon.paintIcon(getBarPanel(), g2, btnRect.x + (btnRect.width - icon.getIconWidth())
                    / 2 + 1, btnRect.y + (btnRect.height - icon.getIconHeight()) / 2 + 1);
        } else {
            icon.paintIcon(getBarPanel(), g2, btnRect.x + (btnRect.width - icon.getIconWidth())
                    / 2, btnRect.y + (btnRect.height - icon.getIconHeight()) / 2);
        }
        g2.setClip(oldShape);
    }

    /**
     * 获取梯度画刷
     */
    protected GradientPaint getGradientPaint(int barPlacement, int h, Color col1, Color col2) {
        // The cyclic gradient runs across the bar's thickness. With h = 20 it goes from col1 at 4
        // to col2 at 20 and then repeats. It runs along y for TOP and BOTTOM and along x
        // otherwise.
        GradientPaint gp = null;
        switch (barPlacement) {
            case TOP:
            case BOTTOM:
                gp = new GradientPaint(0, h / 5, col1, 0, h, col2, true);
                break;
            default:
                gp = new GradientPaint(h / 5, 0, col1, h, 0, col2, true);
        }
        return gp;
    }

    /**
     * 获取缓存的bar纹理画刷
     */
    protected TexturePaint getTexturePaint(Color color1, Color color2) {
        // A 4×4 tile with one pixel in each color and the rest left transparent, as a new ABGR
        // image starts. It is built once and cached in tp.
        if (tp == null) {
            int w = 4;
            int h = 4;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_4BYTE_ABGR);
            Graphics2D g = img.createGraphics();
            g.setColor(color1);
            g.drawLine(1, 1, 1, 1);
            g.setColor(color2);
            g.drawLine(2, 2, 2, 2);
            g.dispose();

            Rectangle2D rect = new Rectangle2D.Double(0, 0, w, h);
            tp = new TexturePaint(img, rect);
        }
        return tp;

    }

    /**
     * 获取按钮区域画刷
     * 
     * @return TexturePaint
     */
    private TexturePaint getTexturePaint1() {
        // Built again on every call because the pattern depends on mouseState. Hover sets pixels
        // (0,0) and (1,1), and pressed sets (2,2) and (3,3), so the dots appear to shift when the
        // button is pressed.
        TexturePaint tp1 = null;
        int w = 4;
        int h = 4;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g = img.createGraphics();
        if (mouseState == MOUSE_STATE_IN_BTN) {
            g.setColor(Color.white);
            g.drawLine(0, 0, 0, 0);
            g.setColor(Color.darkGray);
            g.drawLine(1, 1, 1, 1);
        } else {
            g.setColor(Color.white);
            g.drawLine(2, 2, 2, 2);
            g.setColor(Color.darkGray);
            g.drawLine(3, 3, 3, 3);
        }
        g.dispose();

        Rectangle2D rect = new Rectangle2D.Double(0, 0, w, h);
        tp1 = new TexturePaint(img, rect);
        return tp1;
    }

    /**
     * 获取按钮区域
     */
    protected Rectangle getButtonRectangle() {
        // In the big style the button is a square of max(barSize/2, barSize - 2); for barSize 20
        // that is 10 against 18, so 18. It is centered in the bar panel. In the small style it
        // takes the icon's size and is raised by half of 25 px; for example, height 400 with a 10
        // px icon gives y = (400 - 10 - 25) / 2 = 182.
        int x = 0, y = 0, w = 0, h = 0;
        if (isBigBar()) {
            int barSize = singleSideZoomPane.getBarSize();

            w = barSize / 2;
            if (w < (barSize - 2)) {
                w = barSize - 2;
            }
            h = w;

            y = (getBarPanel().getHeight() - h) / 2;

        } else {
            int iconW = smallBarIcon.getIconWidth();
            int iconH = smallBarIcon.getIconHeight();
            w = iconW;
            h = iconH;
            y = (getBarPanel().getHeight() - iconH - 25) / 2;
        }
        x = (getBarPanel().getWidth() - w) / 2;

        return new Rectangle(x, y, w, h);
    }

    /**
     * 根据bar停靠位置获得绘制的<code>Shape</code>，由矩形和圆角矩形合并而成
     */
    protected Shape getBarShape(int placement) {

        // Joins a half-thickness rectangle on the content side with a rounded tab, half the bar's
        // length, that spans the full thickness. The tab sticks out on the side away from the
        // content. For example, TOP with 200×20 gives rect (0,10,199,9) and tab (50,0,99,19).
        int paneW = getBarPanel().getWidth();
        int paneH = getBarPanel().getHeight();

        Area area = new Area();
        int x1 = 0, y1 = 0, w1 = 0, h1 = 0;
        int x2 = 0, y2 = 0, w2 = 0, h2 = 0;

        switch (placement) {
            case TOP:
                x1 = 0;
                y1 = paneH / 2;
                w1 = paneW;
                h1 = paneH / 2;

                x2 = paneW / 4;
                y2 = 0;
                w2 = paneW / 2;
                h2 = paneH;
                break;
            case LEFT:
                x1 = paneW / 2;
                y1 = 0;
                w1 = paneW / 2;
                h1 = paneH;

                x2 = 0;
                y2 = paneH / 4;
                w2 = paneW;
                h2 = paneH / 2;
                break;
            case BOTTOM:
                x1 = 0;
                y1 = 0;
                w1 = paneW;
                h1 = paneH / 2;

                x2 = paneW / 4;
                y2 = 0;
                w2 = paneW / 2;
                h2 = paneH;
                break;
            default:
                x1 = 0;
                y1 = 0;
                w1 = paneW / 2;
                h1 = paneH;

                x2 = 0;
                y2 = paneH / 4;
                w2 = paneW;
                h2 = paneH / 2;
        }

        Shape rect1 = null;
        Shape rect2 = null;
        // Taking 1 px off each size keeps the outline stroke inside the panel's bounds.
        rect1 = new Rectangle(x1, y1, w1 - 1, h1 - 1);
        rect2 = new RoundRectangle2D.Double(x2, y2, w2 - 1, h2 - 1, 16, 16);
        area.add(new Area(rect1));
        area.add(new Area(rect2));

        return area;

    }

    /**
     * 是否允许点击按钮展开/收起面板
     */
    protected boolean canAutoZoom() {
        // Returns true here. A subclass can override it to stop the button from toggling the pane
        // and to drop the hand cursor.
        return true;
    }

    /**
     * 是否使用大尺寸bar
     */
    private boolean isBigBar() {
        // 16 px is the threshold between the small and big styles. It decides both the painting
        // and the button rectangle.
        int barSize = singleSideZoomPane.getBarSize();
        return barSize >= 16;
    }

}
