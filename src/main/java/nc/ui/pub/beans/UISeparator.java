/*
 * Separator subclass whose constructors pass straight through to JSeparator.
 */
package nc.ui.pub.beans;

import javax.swing.JSeparator;

public class UISeparator extends JSeparator {

public UISeparator() {
    super();
}
public UISeparator(int orientation) {
    super(orientation);
}
}
