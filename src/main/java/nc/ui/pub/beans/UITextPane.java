/*
 * JTextPane subclass that adds nothing; both constructors pass straight to JTextPane.
 */
package nc.ui.pub.beans;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

public class UITextPane extends JTextPane {
    public UITextPane() {
        super();
    }

    public UITextPane(StyledDocument doc) {
        super(doc);
    }
}
