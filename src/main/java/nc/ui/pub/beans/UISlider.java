/*
 * Slider subclass whose constructors pass straight through to JSlider.
 */
package nc.ui.pub.beans;

import javax.swing.JSlider;

public class UISlider extends JSlider {
public UISlider() {
    super();
}
public UISlider(int orientation, int min, int max, int value) {
    super(orientation, min, max, value);
}
}
