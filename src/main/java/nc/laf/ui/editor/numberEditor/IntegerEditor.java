/*
 * Number editor that passes the integer type code to SwingNumberEditor.
 */
package nc.laf.ui.editor.numberEditor;

/**
 * IntegerEditor 类描述：Integer Editor
 */
public class IntegerEditor extends SwingNumberEditor {

    public IntegerEditor() {
        super(IntegerEditor);
    }
}
