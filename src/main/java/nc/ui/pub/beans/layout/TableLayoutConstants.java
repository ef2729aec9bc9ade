package nc.ui.pub.beans.layout;

/**
 * 常量定义类。
 *  类似于java.swing.SwingConstants中的常量定义。
 *  
 * 功能：TableLayout常量
 */
public interface TableLayoutConstants { 

    /**
     * The LEFT alignment.
     */
    public static final int LEFT = 0;

    /**
     * The TOP alignment.
     */
    public static final int TOP = LEFT;

    /**
     * The CENTER alignment.
     */
    public static final int CENTER = 1;

    /**
     * The FULL alignment.
     */
    public static final int FULL = 2;

    /**
     * The BOTTOM alignment.
     */
    public static final int BOTTOM = 3;

    /**
     * The RIGHT alignment.
     */
    public static final int RIGHT = BOTTOM;

    /**
     * The LEADING alignment.
     */
    public static final int LEADING = 4;

    /**
     * The TRAILING alignment.
     */
    public static final int TRAILING = 5;

    /**
     * The FILL size is the same as the cells width or height
     */
    public static final double FILL = -1.0;

    /**
     * The PREFERRED size depends on the component's preferred size.
     */
    public static final double PREFERRED = -2.0;

    /**
     * The MINIMUM size depends on the component's minimum size.
     */
    public static final double MINIMUM = -3.0;
}
