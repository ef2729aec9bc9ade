/*
 * Slider look that paints the track and thumb from theme images instead of drawn shapes, and draws
 * no focus ring. paintThumb asks getThumbFilePath on every paint, and that method checks the
 * slider's value-adjusting flag, so the highlight image shows only while the user drags. The track
 * buffer is zero and the thumb is a fixed 15 by 15 box, and each image is cropped to its box
 * rather than scaled.
 */
package nc.ui.pub.beans;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

import nc.uitheme.ui.ThemeResourceCenter;

public class ScaleSliderUI extends BasicSliderUI {
    private String trackImagaPath = "themeres/control/accessory/zoom_line.png"; // 滑动条背景路径
    private String thumbImagaPath = "themeres/control/accessory/pointer_normal.png"; // 指针路径
    private String thumbImagaPath_focus = "themeres/control/accessory/pointer_highlight.png"; // 指针路径

    public ScaleSliderUI(UISlider s) {
        super(s);
    }

    /**
     * Left empty so that no focus rectangle is drawn around the slider.
     */
    @Override
    public void paintFocus(Graphics g) {
    }

    /**
     * 重载BasicSliderUI父类方法
     */
    @Override
    public void paintTrack(Graphics g) {
        ImageIcon icon = ThemeResourceCenter.getInstance().getImage(trackImagaPath);
        Rectangle t = trackRect;
        int dstheight = t.height;
        int dstwidth = t.width;

        // 默认保持原有图片大小不变
        g.translate(t.x, t.y);
        // The source and destination rectangles are the same size, so the image is cropped to the
        // track at its top-left corner, not stretched.
        g.drawImage(icon.getImage(), 0, 0, dstwidth, dstheight, 0, 0, dstwidth, dstheight, null);

        // Undoing the translation lets later painting by the base class use component coordinates
        // again.
        g.translate(-t.x, -t.y);
    }

    /**
     * 重载BasicSliderUI父类方法
     */
    @Override
    public void paintThumb(Graphics g) {
        ImageIcon icon = ThemeResourceCenter.getInstance().getImage(getThumbFilePath(g));
        Rectangle knobBounds = thumbRect;
        // One pixel less than the thumb box, so a 15 by 15 thumb shows the image's top-left 14 by
        // 14 pixels.
        int dH = knobBounds.height - 1;
        int dW = knobBounds.width - 1;
        // 默认保持原有图片大小不变
        g.translate(knobBounds.x, knobBounds.y);
        g.drawImage(icon.getImage(), 0, 0, dW, dH, 0, 0, dW, dH, null);

        g.translate(-knobBounds.x, -knobBounds.y);
    }

    /**
     * 重载BasicSliderUI父类方法
     */
    @Override
    protected void calculateTrackBuffer() {
        // With no buffer, the track rectangle runs to the slider's ends.
        trackBuffer = 0;
    }

    private String getThumbFilePath(Graphics g) {
        // The value-adjusting flag is true while the thumb is dragged.
        if (slider.getValueIsAdjusting()) {
            return thumbImagaPath_focus;
        } else {
            return thumbImagaPath;
        }
    }

    @Override
    protected Dimension getThumbSize() {
        Dimension size = new Dimension();

        if (slider.getOrientation() == JSlider.VERTICAL) {
            size.width = 15;
            size.height = 15;
        } else {
            size.width = 15;
            size.height = 15;
        }
        return size;
    }
}
