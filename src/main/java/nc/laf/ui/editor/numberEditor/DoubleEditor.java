package nc.laf.ui.editor.numberEditor;

/**
 * DoubleEditor 类描述： Double Editor
 */
public class DoubleEditor extends SwingNumberEditor {

    /**
     * Parses the text as a Double when Enter is pressed.
     */
    public DoubleEditor() {
        super(DoubleEditor);
    }
}
