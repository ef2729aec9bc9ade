package nc.laf.ui.editor.numberEditor;

/**
 * FloatEditor 类描述： Float Editor
 */
public class FloatEditor extends SwingNumberEditor {

    /**
     * Parses the text as a Float when Enter is pressed.
     */
    public FloatEditor() {
        super(FloatEditor);
    }
}
