/*
 * Skins a Swing tabbed pane by painting tab backgrounds from image resources, thin rounded tab
 * borders, a gradient tab area and a one-pixel content border that opens under the selected tab.
 * It overrides painting and layout hooks of BasicExtTabbedPaneUI and reads hover state from
 * mouseOverTabIndex and close-button geometry from closeBtnSize and closeBtnRects.
 * installComponents loads the images and sizes the close button before painting uses them. Tab
 * width reserves room for the close button, but the button itself is painted only on the hovered
 * tab. Tab height is fixed, so layout does not follow the font size.
 */
package nc.ui.plaf.basic;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.View;

import nc.bs.logging.Logger;

/**
 * 页签边框UI,采用类似边框的方式画页签边界
 */
public class CorniceTabbedPaneUI extends BasicExtTabbedPaneUI {

    /**
     * Fill colour for the half-transparent band that paintShadow draws beside the selected tab.
     */
    Color shadowColor = new Color(0x9AA368);

    /**
     * Line colour shared by all four paintContentBorder*Edge methods.
     */
    Color contentBorderColor = new Color(0x9EB6CE);

    /**
     * Shadow offsets in pixels: the shadow band is 6 pixels wide at the side and 4 pixels tall at
     * the bottom or top, depending on placement.
     */
    int xOff = 6;

    int yOff = 4;

    /**
     * Tab images are left null until installComponents loads them, so the painting methods that
     * use them must not run before it.
     */
    ImageIcon tabAreaBackIcon = null;

    ImageIcon selectedTabBackIcon = null;

    ImageIcon overTabBackIcon = null;

    ImageIcon overSelTabBackIcon = null;

    ImageIcon defTabBackIcon = null;

    /**
     * 安装组件
     * 
     * @return void
     */
    @Override
    protected void installComponents() {
        // The parent install runs first, so the sizes and borders set below replace the ones it
        // installed.
        super.installComponents();
        // getCloseBtn creates the button lazily, so this call also loads its icons; with a 12x12
        // icon the button size becomes 16x16, and with no icon the inherited size is kept.
        Icon closeIcon = getCloseBtn().getIcon();
        if (closeIcon != null) {
            closeBtnSize = new Dimension(closeIcon.getIconWidth() + 4, closeIcon.getIconHeight() + 4);
        }
        // Each image is resolved on the class path through this class's loader, so it must be
        // packaged with the application.
        tabAreaBackIcon = new ImageIcon(getClass().getClassLoader().getResource(
                "images/maindesktop/bar_back_focus.gif"));
        overTabBackIcon = new ImageIcon(getClass().getClassLoader().getResource(
                "images/maindesktop/bar_back_cross.gif"));
        overSelTabBackIcon = new ImageIcon(getClass().getClassLoader().getResource(
                "images/maindesktop/bar_back_sel_cross.gif"));
        defTabBackIcon = new ImageIcon(getClass().getClassLoader().getResource(
                "images/maindesktop/bar_back_default.gif"));
        selectedTabBackIcon = new ImageIcon(getClass().getClassLoader().getResource("images/maindesktop/extTabBG.png"));
        // All three close-button states get the same one-pixel left gap, so the button does not
        // shift on hover or press.
        defaultCloseBtnBorder = BorderFactory.createEmptyBorder(0, 1, 0, 0);
        mouseOverBtnBorder = BorderFactory.createEmptyBorder(0, 1, 0, 0);
        mousePressBtnBorder = BorderFactory.createEmptyBorder(0, 1, 0, 0);
    }

    /**
     * 获取关闭按钮
     * 
     * @return JButton
     */
    @Override
    protected JButton getCloseBtn() {
        // The button is built once and reused by later calls.
        if (closeBtn == null) {
            closeBtn = new JButton();
            closeBtn.setRolloverEnabled(true);
            // ImageIcon throws a NullPointerException when getResource finds nothing; the catch
            // logs it and the button is kept without those icons.
            try {
                closeBtn.setIcon(new ImageIcon(getClass().getClassLoader().getResource(
                        "images/maindesktop/tabs_close_icon.gif")));
                closeBtn.setPressedIcon(new ImageIcon(getClass().getClassLoader().getResource(
                        "images/maindesktop/tabs_close_pressicon.gif")));
            }
            catch (Throwable th) {
                Logger.debug(th);
            }
        }
        return closeBtn;
    }

    /**
     * 画关闭按钮
     * 
     * @param gr 画笔
     * @param tabIndex 页签标号
     * @param isSelected 页签是否被选中
     * @return void
     */
    @Override
    protected void paintCloseBtn(Graphics gr, int tabIndex, boolean isSelected) {
        // Only the hovered tab shows its close button, although calculateTabWidth reserves room
        // for one on every tab.
        if (tabIndex == mouseOverTabIndex) {
            super.paintCloseBtn(gr, tabIndex, isSelected);
        }
    }

    /**
     * 画页签
     * 
     * @param g 画笔
     * @param tabPlacement 页签方位
     * @param rects 页签矩阵
     * @param tabIndex 页签标号
     * @param iconRect 图片方形范围
     * @param textRect 文本方形范围
     * @return void
     */
    @Override
    protected void paintTab(Graphics g, int tabPlacement, Rectangle[] rects, int tabIndex, Rectangle iconRect,
            Rectangle textRect) {
        // The standard tab is painted first, so the hover outline and shadow drawn below sit on
        // top of it.
        super.paintTab(g, tabPlacement, rects, tabIndex, iconRect, textRect);
        Rectangle tabRect = rects[tabIndex];
        int selectedIndex = tabPane.getSelectedIndex();
        // A hovered tab that is also selected gets no outline, since its background image already
        // marks it.
        if (tabIndex == mouseOverTabIndex && tabIndex != selectedIndex) {
            paintFloatRect((Graphics2D) g, tabRect);
        }
        // The shadow needs both the needPaintShadow switch and the tab being the selected one.
        if (needPaintShadow() && selectedIndex == tabIndex) {
            paintShadow((Graphics2D) g, tabRect, tabPlacement);
        }
    }

    private boolean needPaintShadow() {
        return false;
    }

    /**
     * 画外围阴影
     * 
     * @param g2 画笔
     * @param tabRect 页签范围
     * @param tabPlacement 页签方位
     * @return void
     */
    private void paintShadow(Graphics2D g2, Rectangle tabRect, int tabPlacement) {
        // For TOP and LEFT the rectangle is moved by the offsets; for BOTTOM and RIGHT it is grown
        // by them instead, so the band lands on the opposite sides.
        Rectangle tabShadowRect = new Rectangle();
        if (tabPlacement == SwingConstants.TOP || tabPlacement == SwingConstants.LEFT) {
            tabShadowRect.x = tabRect.x + xOff;
            tabShadowRect.y = tabRect.y + yOff;
            tabShadowRect.width = tabRect.width;
            tabShadowRect.height = tabRect.height;
        }
        else {
            tabShadowRect.x = tabRect.x;
            tabShadowRect.y = tabRect.y;
            tabShadowRect.width = tabRect.width + xOff;
            tabShadowRect.height = tabRect.height + yOff;
        }
        // Subtracting the tab leaves only the band; for a TOP tab at (10,0,80,18) the shadow
        // rectangle (16,4,80,18) minus the tab is a 6-pixel strip on the right and a 4-pixel strip
        // below.
        Area shadowArea = new Area(tabShadowRect);
        shadowArea.subtract(new Area(tabRect));
        // Clip, composite and colour are saved here and restored at the end, so the caller's
        // Graphics state is unchanged.
        Shape oldShap = g2.getClip();
        Composite oldComp = g2.getComposite();
        Color oldColor = g2.getColor();
        g2.clip(shadowArea);
        // SRC_OVER at 0.5 blends the shadow colour half and half with what is already painted.
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
        g2.setColor(shadowColor);
        g2.fill(shadowArea);
        g2.setColor(oldColor);
        g2.setComposite(oldComp);
        g2.setClip(oldShap);
    }

    /**
     * 画浮动区
     * 
     * @param g2 画笔
     * @param tabRect 页签范围
     * @return void
     */
    protected void paintFloatRect(Graphics2D g2, Rectangle tabRect) {
        // The outline is inset from the tab bounds; a tab at (10,0) sized 80x18 gets an outline at
        // x 12 that is 74 wide and 16 high.
        Rectangle rect = new Rectangle();
        rect.x = tabRect.x + 2;
        rect.y = tabRect.y;
        rect.width = tabRect.width - 6;
        rect.height = tabRect.height - 2;
        Color c = new Color(0x92A362);
        Color oldC = g2.getColor();
        g2.setColor(c);
        g2.draw(rect);
        g2.setColor(oldC);
    }

    /**
     * 画页签背景
     * 
     * @param g 画笔
     * @param tabPlacement 页签方位
     * @param tabIndex 页签标号
     * @param x 左上角x坐标
     * @param y 左上角y坐标
     * @param w 宽
     * @param h 高
     * @param isSelected 是否被选中
     * @return void
     */
    @Override
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h,
            boolean isSelected) {
        Graphics2D g2 = (Graphics2D) g;
        // Tabs that are neither selected nor hovered get no background, so the tab area gradient
        // shows through.
        if (isSelected || (tabIndex == mouseOverTabIndex)) {
            // The rectangle is stretched by the pane's own inset on the side facing the pane edge,
            // so the image reaches that edge; for TOP with a top inset of 3, h grows from 18 to
            // 21.
            Insets insets = tabPane.getInsets();
            switch (tabPlacement) {
                case SwingConstants.LEFT:
                    w += insets.left;
                    break;
                case SwingConstants.RIGHT:
                    x -= insets.right;
                    w += (insets.right);
                    break;
                case SwingConstants.BOTTOM:
                    y -= insets.bottom;
                    h += (insets.bottom);
                    break;
                case SwingConstants.TOP:
                default:
                    h += insets.top;
            }
            // Three images cover three cases: hovered and selected, hovered and not selected, and
            // selected without hover.
            Image img = null;
            if (tabIndex == mouseOverTabIndex) {
                if (isSelected) {
                    img = overTabBackIcon.getImage();
                }
                else {
                    img = overSelTabBackIcon.getImage();
                }
            }
            else {
                img = defTabBackIcon.getImage();
            }
            // The image is clipped to a rectangle with 4-pixel corner arcs, so the tab shows
            // softly rounded corners.
            RoundRectangle2D rect = new RoundRectangle2D.Double(x, y, w, h, 4, 4);

            // The earlier clip is restored after drawing because the same Graphics goes on to
            // paint other tabs.
            Shape old = g2.getClip();
            g2.clip(rect);
            g2.drawImage(img, x, y, w, h, tabPane);
            g2.setClip(old);
        }
    }

    /**
     * 画右边框
     * 
     * @param g 画笔
     * @param tabPlacement 页签方位
     * @param selectedIndex 被选中页签标号
     * @param x 内容区左上角x坐标
     * @param y 内容区左上角y坐标
     * @param w 内容区宽
     * @param h 内容区高
     * @return void
     */
    @Override
    protected void paintContentBorderRightEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w,
            int h) {
        // selRect stays null when nothing is selected; every later use is guarded by the
        // selectedIndex >= 0 test in the same condition.
        Rectangle selRect = (selectedIndex < 0) ? null : getTabBounds(selectedIndex, calcRect);
        Color old = g.getColor();
        g.setColor(contentBorderColor);

        // The border opens only when tabs are on the right and the selected tab's top lies within
        // the content's vertical span.
        if (tabPlacement == SwingConstants.RIGHT && selectedIndex >= 0 && selRect.x - 1 <= w && selRect.y >= y
                && selRect.y <= y + h) {
            // Above the tab both columns w-2 and w-1 are drawn; below it only the outer column is
            // drawn, and only if more than 2 pixels are left before the bottom.
            g.drawLine(x + w - 2, y + 1, x + w - 2, selRect.y - 1);
            g.drawLine(x + w - 1, y, x + w - 1, selRect.y - 1);
            if (selRect.y + selRect.height < y + h - 2) {
                g.drawLine(x + w - 1, selRect.y + selRect.height, x + w - 1, y + h - 2);
            }
        }
        else {
            // Without a gap the inner line stops 2 pixels shorter than the outer one at the
            // bottom.
            g.drawLine(x + w - 2, y + 1, x + w - 2, y + h - 3);
            g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
        }
        g.setColor(old);
    }

    /**
     * 画下边框
     * 
     * @param g 画笔
     * @param tabPlacement 页签方位
     * @param selectedIndex 被选中页签标号
     * @param x 内容区左上角x坐标
     * @param y 内容区左上角y坐标
     * @param w 内容区宽
     * @param h 内容区高
     * @return void
     */
    @Override
    protected void paintContentBorderBottomEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w,
            int h) {
        // Same pattern as the right edge, turned to the horizontal: the gap is taken under a
        // bottom-placed selected tab.
        Rectangle selRect = (selectedIndex < 0) ? null : getTabBounds(selectedIndex, calcRect);
        Color oldColor = g.getColor();

        g.setColor(contentBorderColor);
        // The gap is made only when the selected tab's left x lies inside the content's horizontal
        // range.
        if (tabPlacement == SwingConstants.BOTTOM && selectedIndex >= 0 && selRect.y - 1 <= h && selRect.x >= x
                && selRect.x <= x + w) {
            g.drawLine(x + 1, y + h - 2, selRect.x - 1, y + h - 2);
            g.drawLine(x, y + h - 1, selRect.x - 1, y + h - 1);
            // The right part is drawn only if the tab ends more than 2 pixels before the content's
            // right end.
            if (selRect.x + selRect.width < x + w - 2) {
                g.drawLine(selRect.x + selRect.width, y + h - 1, x + w - 1, y + h - 1);
            }
        }
        else {
            g.drawLine(x + 1, y + h - 2, x + w - 2, y + h - 2);
            g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
        }
        g.setColor(oldColor);
    }

    /**
     * 画左边框
     * 
     * @param g 画笔
     * @param tabPlacement 页签方位
     * @param selectedIndex 被选中页签标号
     * @param x 内容区左上角x坐标
     * @param y 内容区左上角y坐标
     * @param w 内容区宽
     * @param h 内容区高
     * @return void
     */
    @Override
    protected void paintContentBorderLeftEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w,
            int h) {
        // The left edge does more than leave a gap: it repaints the selected tab's background into
        // the border strip so the tab seems to flow into the content.
        Rectangle selRect = (selectedIndex < 0) ? null : getTabBounds(selectedIndex, calcRect);
        Graphics2D g2 = (Graphics2D) g;
        Color oldColor = g2.getColor();
        g2.setColor(contentBorderColor);

        // selRect is non-null whenever this test passes, because selectedIndex >= 0 is part of it.
        if (tabPlacement == SwingConstants.LEFT && selectedIndex >= 0 && selRect.x + selRect.width + 1 >= x
                && selRect.y >= y && selRect.y <= y + h) {
            if (selRect != null) {
                // The strip is as wide as the content border's left inset and as tall as the
                // selected tab.
                Rectangle newClip = new Rectangle();
                newClip.x = x;
                newClip.y = selRect.y;
                newClip.width = contentBorderInsets.left;
                newClip.height = selRect.height;
                Shape oldClip = g.getClip();

                // Clipping to the strip while painting the full tab background draws only the part
                // of the image that falls inside the border.
                g2.clip(newClip);
                paintTabBackground(g, tabPlacement, selectedIndex, selRect.x, selRect.y, selRect.width, selRect.height,
                        true);
                g2.setClip(oldClip);
                // Short horizontal lines at the strip's top and bottom continue the tab's outline
                // across the border.
                g2.drawLine(newClip.x, newClip.y, newClip.x + newClip.width, newClip.y);
                g2.drawLine(newClip.x, newClip.y + newClip.height - 1, newClip.x + newClip.width, newClip.y
                        + newClip.height - 1);
                // The vertical border is drawn above and below the tab only, leaving the opening
                // where the tab meets the content.
                g.drawLine(x, y, x, selRect.y - 1);
                if (selRect.y + selRect.height < y + h - 2) {
                    g.drawLine(x, selRect.y + selRect.height, x, y + h - 2);
                }
            }
        }
        else {
            g.drawLine(x, y, x, y + h - 2);
        }
        g2.setColor(oldColor);
    }

    /**
     * 画上边框
     * 
     * @param g 画笔
     * @param tabPlacement 页签方位
     * @param selectedIndex 被选中页签标号
     * @param x 内容区左上角x坐标
     * @param y 内容区左上角y坐标
     * @param w 内容区宽
     * @param h 内容区高
     * @return void
     */
    @Override
    protected void paintContentBorderTopEdge(Graphics g, int tabPlacement, int selectedIndex, int x, int y, int w,
            int h) {
        // Mirror of the left edge for tabs on top: the selected tab's background is painted into
        // the top border strip.
        Rectangle selRect = (selectedIndex < 0) ? null : getTabBounds(selectedIndex, calcRect);
        Graphics2D g2 = (Graphics2D) g;
        Color oldColor = g2.getColor();
        g2.setColor(contentBorderColor);

        // The gap is made only when tabs are on top, a tab is selected and its left x lies within
        // the content width.
        if (tabPlacement == SwingConstants.TOP && selectedIndex >= 0 && selRect.y + selRect.height + 1 >= y
                && selRect.x >= x && selRect.x <= x + w) {
            if (selRect != null) {
                // getContentBorderInsets(TOP) gives a top of 1, so the strip is one pixel high and
                // as wide as the tab.
                Rectangle newClip = new Rectangle();
                newClip.x = selRect.x;
                newClip.y = y;
                newClip.width = selRect.width;
                newClip.height = getContentBorderInsets(tabPlacement).top;
                Shape oldClip = g.getClip();
                g2.clip(newClip);
                paintTabBackground(g, tabPlacement, selectedIndex, selRect.x, selRect.y, selRect.width, selRect.height,
                        true);
                g2.setClip(oldClip);
                // Vertical ticks at the tab's left and right edges close the outline across the
                // strip.
                g2.drawLine(newClip.x, newClip.y, newClip.x, newClip.y + newClip.height);
                g2.drawLine(newClip.x + newClip.width - 1, newClip.y, newClip.x + newClip.width - 1, newClip.y
                        + newClip.height);
                // The top line runs from the content's left up to one pixel before the tab.
                g.drawLine(x, y, selRect.x - 1, y);
                // With x 0, w 400 and a tab from 100 spanning 69 pixels, 169 is less than 398, so
                // the line continues from 169 to 398.
                if (selRect.x + selRect.width < x + w - 2) {
                    g.drawLine(selRect.x + selRect.width, y, x + w - 2, y);
                }
                else {
                    // When the tab reaches the right end, only the single pixel at x+w-2 is set.
                    g.drawLine(x + w - 2, y, x + w - 2, y);
                }
            }
        }
        else {
            g.drawLine(x, y, x + w - 2, y);
        }
        g2.setColor(oldColor);
    }

    private BufferedImage tabAreaBGImg = null;

    /**
     * 获取页签区背景
     * 
     * @return BufferedImage
     */
    private BufferedImage getTabAreaBGImge() {
        if (tabAreaBGImg == null) {
            // A 6x20 image is built once, cached in tabAreaBGImg and stretched over the whole tab
            // area each time.
            tabAreaBGImg = new BufferedImage(6, 20, BufferedImage.TYPE_4BYTE_ABGR);
            Graphics2D g2 = null;
            try {
                Color c1 = new Color(0xD6E7F7);
                Color c2 = new Color(0xB5C7E7);
                g2 = tabAreaBGImg.createGraphics();
                // The gradient runs top to bottom over the image's 20-pixel height, so the colour
                // changes vertically.
                GradientPaint gp = new GradientPaint(0, 0, c1, 0, 20, c2);
                g2.setPaint(gp);
                g2.fillRect(0, 0, 6, 20);
            }
            catch (Exception e) {
            }
            finally {
                if (g2 != null) {
                    g2.dispose();
                }
            }
        }
        return tabAreaBGImg;
    }

    /**
     * 画页签区背景
     * 
     * @param g 画笔
     * @param tabAreaRect 页签区范围
     * @param tabPlacement 页签方位
     * @param selectedIndex 页签被选中标号
     * @return void
     */
    @Override
    protected void paintTabAreaBlackGround(Graphics g, Rectangle tabAreaRect, int tabPlacement, int selectedIndex) {
        Graphics2D g2 = (Graphics2D) g;
        Image img = getTabAreaBGImge();
        int iconW = img.getWidth(tabPane);
        int iconH = img.getHeight(tabPane);
        // For side placements the cached image is drawn into a new buffer with swapped size (20x6)
        // under a quarter-turn rotation; the buffer is made again on every paint.
        if (tabPlacement == SwingConstants.LEFT || tabPlacement == SwingConstants.RIGHT) {

            BufferedImage bImg = new BufferedImage(iconH, iconW, BufferedImage.TYPE_4BYTE_ABGR);
            Graphics2D gg2 = bImg.createGraphics();
            gg2.rotate(-Math.PI / 2, iconW / 2, iconW / 2);
            gg2.drawImage(img, 0, 0, tabPane);
            gg2.setColor(Color.black);
            gg2.dispose();
            img = bImg;
        }
        // The image is scaled to the full tab area rectangle, so its small size does not matter.
        g2.drawImage(img, tabAreaRect.x, tabAreaRect.y, tabAreaRect.width, tabAreaRect.height, tabPane);
    }

    /**
     * 画页签边框
     * 
     * @param g 画笔
     * @param tabPlacement 页签方位
     * @param tabIndex 页签标号
     * @param x 页签边框左上x坐标
     * @param y 页签边框左上y坐标
     * @param w 页签边框宽
     * @param h 页签边框高
     * @param isSelected 页签是否被选中
     * @return void
     */
    @Override
    protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h,
            boolean isSelected) {
        // A copy of the Graphics carries the antialiasing hint, so the caller's settings are not
        // changed; the copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int off = 2;
        // A selected tab is outlined on three sides, leaving open the side that faces the content.
        if (isSelected) {
            Color newColor = new Color(0x516B90);
            g2.setColor(newColor);

            switch (tabPlacement) {
                case SwingConstants.LEFT:
                    g2.drawLine(x, y + off, x, y + h - off - 1);
                    g2.drawLine(x + off, y, x + w - 1, y);
                    g2.drawLine(x + off, y + h - 1, x + w - 1, y + h - 1);
                    g2.drawLine(x + off, y, x, y + off);
                    g2.drawLine(x, y + h - off - 1, x + off, y + h - 1);
                    break;
                case SwingConstants.BOTTOM:
                    g2.drawLine(x, y, x, y + h - off - 1);
                    g2.drawLine(x + off, y + h - 1, x + w - off - 1, y + h - 1);
                    g2.drawLine(x + w - 1, y, x + w - 1, y + h - off - 1);
                    g2.drawLine(x, y + h - off - 1, x + off, y + h - 1);
                    g2.drawLine(x + w - off - 1, y + h - 1, x + w - 1, y + h - off - 1);
                    break;
                case SwingConstants.RIGHT :
                    g2.drawLine(x, y + h - 1, x + w - off - 1, y + h - 1);
                    g2.drawLine(x, y, x + w - off - 1, y);
                    g2.drawLine(x + w - 1, y + off, x + w - 1, y + h - off - 1);
                    g2.drawLine(x + w - off - 1, y, x + w - 1, y + off);
                    g2.drawLine(x + w - off - 1, y + h - 1, x + w - 1, y + h - off);
                    break;
                case SwingConstants.TOP :
                default :
                    g2.drawLine(x, y + off, x, y + h - off - 1);
                    g2.drawLine(x + off, y, x + w - off - 1, y);
                    g2.drawLine(x + w - 1, y + off, x + w - 1, y + h - off);
                    g2.drawLine(x, y + off, x + off, y);
                    g2.drawLine(x + w - off - 1, y, x + w - 1, y + off);
            }
        }
        else {
            // Unselected tabs get only a gray separator: a vertical line on the right inset 3
            // pixels at each end for horizontal tabs, or a line along the bottom for side tabs.
            int dx = 3;
            Color c2 = Color.gray;
            switch (tabPlacement) {
                case SwingConstants.LEFT:
                case SwingConstants.RIGHT:
                    g2.setColor(c2);
                    g2.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
                    break;
                case SwingConstants.BOTTOM :
                case SwingConstants.TOP :
                default :
                    g2.setColor(c2);
                    g2.drawLine(x + w - 1, y + dx, x + w - 1, y + h - dx - 1);

            }
        }
        g2.dispose();

    }

    /**
     * 安装默认设置
     * 
     * @return void
     */
    @Override
    protected void installDefaults() {
        super.installDefaults();
        // The tab area gets 4 pixels above, 8 on the left, none below and 6 on the right; the tab
        // insets and the 8-pixel gap before the close button feed calculateTabWidth and
        // layoutLabel.
        tabAreaInsets = new Insets(4, 8, 0, 6);
        tabInsets.left = 2;
        tabInsets.right = 3;
        closeBtnTextGap = 8;
    }

    /**
     * 卸载默认设置
     * 
     * @return void
     */
    @Override
    protected void uninstallDefaults() {

    }

    /**
     * 获取页签内边框的插入值
     * 
     * @param tabPlacement 页签方位
     * @return Insets
     */
    @Override
    protected Insets getContentBorderInsets(int tabPlacement) {
        // Only the side facing the tabs has a one-pixel inset; this is the strip that
        // paintContentBorderTopEdge and paintContentBorderLeftEdge fill with the selected tab's
        // background.
        Insets insets = null;
        switch (tabPlacement) {
            case SwingConstants.TOP :
                insets = new Insets(1, 0, 0, 0);
                break;
            case SwingConstants.BOTTOM :
                insets = new Insets(0, 0, 1, 0);
                break;
            case SwingConstants.RIGHT :
                insets = new Insets(0, 0, 0, 1);
                break;
            case SwingConstants.LEFT :
            default :
                insets = new Insets(0, 1, 0, 0);
        }
        return insets;
    }

    /**
     * 计算页签宽
     * 
     * @param tabPlacement 页签方位
     * @param tabIndex 页签标号
     * @param metrics 字体尺寸
     * @return int
     */
    @Override
    protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
        // Width is the sum of the insets, the icon and its gap, the title, and the close button
        // with its gap.
        Icon icon = getIconForTab(tabIndex);
        Insets tabInsets = getTabInsets(tabPlacement, tabIndex);
        // A null inset is replaced by zeros so the sum can still be taken.
        if (tabInsets == null) {
            tabInsets = new Insets(0, 0, 0, 0);
        }
        int width = tabInsets.left + tabInsets.right;
        if (icon != null) {
            width += icon.getIconWidth() + textIconGap;
        }
        // An HTML title is measured by its text view; a plain title by the font metrics.
        View v = getTextViewForTab(tabIndex);
        if (v != null) {
            width += (int) v.getPreferredSpan(View.X_AXIS);
        }
        else {
            String title = tabPane.getTitleAt(tabIndex);
            width += SwingUtilities.computeStringWidth(metrics, title);
        }
        // Room for the close button is always added; with insets 2 and 3, no icon, a 40-pixel
        // title, gap 8 and a 16-pixel button, the width is 5 + 40 + 8 + 16 = 69.
        width += closeBtnTextGap + closeBtnSize.width;
        return width;
    }

    /**
     * 布局标签
     * 
     * @param tabPlacement 页签方位
     * @param metrics 字体尺寸
     * @param tabIndex 页签标号
     * @param title 页签标题
     * @param icon 页签图标
     * @param tabRect 画页签范围
     * @param iconRect 图标范围
     * @param textRect 文本范围
     * @param isSelected 页签是否被选中
     * @return void
     */
    @Override
    protected void layoutLabel(int tabPlacement, FontMetrics metrics, int tabIndex, String title, Icon icon,
            Rectangle tabRect, Rectangle iconRect, Rectangle textRect, boolean isSelected) {
        // The rectangles are reused between tabs, so they are reset before layoutCompoundLabel
        // fills them.
        iconRect.y = 0;
        iconRect.x = 0;
        textRect.y = 0;
        textRect.x = 0;
        View v = getTextViewForTab(tabIndex);
        if (v != null) {
            // layoutCompoundLabel reads the "html" client property to lay out an HTML title; it is
            // cleared again after the layout.
            tabPane.putClientProperty("html", v); // NOI18N
        }
        // Text sits to the trailing side of the icon, and the pair is centred in the whole tab
        // rectangle, which includes the room kept for the close button.
        SwingUtilities.layoutCompoundLabel(tabPane, metrics, title, icon,
                SwingConstants.CENTER, // 垂直对齐
                SwingConstants.CENTER, // 水平对齐
                SwingConstants.CENTER, // 文本垂直位置
                SwingConstants.TRAILING, // 文本水平位置
                tabRect, iconRect, textRect, textIconGap);

        Insets tabInsets = getTabInsets(tabPlacement, tabIndex);
        // The close button's rectangle is stored per tab in closeBtnRects, so that array must hold
        // an entry for each tab index.
        Rectangle closeBtnRect = closeBtnRects[tabIndex];
        // 关闭按钮默认布置在右侧
        closeBtnRect.x = tabRect.x + tabRect.width - closeBtnSize.width - tabInsets.right;
        // 按钮居中排版
        closeBtnRect.y = tabRect.y + (tabRect.height - closeBtnSize.height) / 2;
        // For a tab at x 100, y 4, 69 wide and 18 high, with a 16x16 button and right inset 3, the
        // button lands at x 150 and y 5.
        closeBtnRect.width = closeBtnSize.width;
        closeBtnRect.height = closeBtnSize.height;

        tabPane.putClientProperty("html", null);
        // The same shift is applied to icon, text and close button, so they move together when the
        // label is nudged.
        int xNudge = getTabLabelShiftX(tabPlacement, tabIndex, isSelected);
        int yNudge = getTabLabelShiftY(tabPlacement, tabIndex, isSelected);
        iconRect.x += xNudge;
        iconRect.y += yNudge;
        textRect.x += xNudge;
        textRect.y += yNudge;
        closeBtnRect.x += xNudge;
        closeBtnRect.y += yNudge;
    }

    /**
     * 计算页签高度
     * 
     * @param tabPlacement 页签方位
     * @param tabIndex 页签标号
     * @param fontHeight 字体高度
     * @return int
     */
    @Override
    protected int calculateTabHeight(int tabPlacement, int tabIndex, int fontHeight) {
        // Every tab is 18 pixels high, whatever the font or placement.
        return 18;
    }

    /**
     * 计算页签区高度
     * 
     * @param tabPlacement 页签方位
     * @param horizRunCount 水平页签行数
     * @param maxTabHeight 最大页签高
     * @return int
     */
    @Override
    protected int calculateTabAreaHeight(int tabPlacement, int horizRunCount, int maxTabHeight) {
        // In scroll layout the tab area is 22 pixels, the 18-pixel tab plus the 4-pixel top inset
        // set in installDefaults; otherwise the parent computes it from the number of rows.
        if (scrollableTabLayoutEnabled())
            return 22;
        else
            return super.calculateTabAreaHeight(tabPlacement, horizRunCount, maxTabHeight);
    }
}
