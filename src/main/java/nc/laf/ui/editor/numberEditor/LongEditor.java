/*
 * Number editor that passes the long type code to SwingNumberEditor.
 */
package nc.laf.ui.editor.numberEditor;

/**
 * LongEditor 类描述：Long Editor
 */
public class LongEditor extends SwingNumberEditor {

    public LongEditor() {
        super(LongEditor);
    }
}
