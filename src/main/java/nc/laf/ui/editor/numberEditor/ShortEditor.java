/*
 * Number editor that passes the short type code to SwingNumberEditor.
 */
package nc.laf.ui.editor.numberEditor;

/**
 * ShortEditor 类描述：Short Editor
 */
public class ShortEditor extends SwingNumberEditor {

    public ShortEditor() {
        super(ShortEditor);
    }
}
