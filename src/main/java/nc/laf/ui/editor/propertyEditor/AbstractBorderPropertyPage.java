/*
 * Declares one page of a border editor: it builds its controls, accepts a border, and yields a
 * border, initialization code and display name.
 */
package nc.laf.ui.editor.propertyEditor;

import javax.swing.JPanel;
import javax.swing.border.Border;

public abstract class AbstractBorderPropertyPage extends JPanel{
    public abstract void buildPropertyPage();
    public abstract boolean okToSetBorder(Border b);

    public abstract String getJavaInitializationString();
    // returns the parameter code for creating border
    public abstract Border getBorderValue();

    public abstract String getDisplayName();
}
