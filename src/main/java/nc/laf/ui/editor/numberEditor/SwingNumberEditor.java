/*
 * Edits a number through a single text field whose document is a NumberDocument, placed in the
 * panel field inherited from SwingEditorSupport. The constructor's type code, one of the five
 * constants below, fixes the wrapper class that Enter parses the text into. setValue stores a
 * value and copies its text into the field. getValue instead picks the wrapper from the stored
 * value's runtime class, so the two paths can differ if a value of another class is set.
 */
package nc.laf.ui.editor.numberEditor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;

import nc.laf.ui.editor.swingEditor.NumberDocument;
import nc.laf.ui.editor.swingEditor.SwingEditorSupport;

/**
 * SwingNumberEditor 类描述：Swing Number Editor
 */
public class SwingNumberEditor extends SwingEditorSupport {

    private JTextField textfield = new JTextField();

    /**
     * Type codes passed by the subclasses; for example, LongEditor passes 2, so pressing Enter on
     * "42" stores a Long of 42.
     */
    public static final int ShortEditor = 0;

    public static final int IntegerEditor = 1;

    public static final int LongEditor = 2;

    public static final int FloatEditor = 3;

    public static final int DoubleEditor = 4;

    public SwingNumberEditor(final int type) {
        super();
        textfield.setDocument(new NumberDocument());
        textfield.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // On empty or unparsable text, the wrapper constructor throws
                    // NumberFormatException inside the key listener, and the stored value stays
                    // unchanged; an unknown type code ignores Enter.
                    switch (type) {
                    case ShortEditor:
                        setValue(new Short(textfield.getText()));
                        break;
                    case IntegerEditor:
                        setValue(new Integer(textfield.getText()));
                        break;
                    case LongEditor:
                        setValue(new Long(textfield.getText()));
                        break;
                    case FloatEditor:
                        setValue(new Float(textfield.getText()));
                        break;
                    case DoubleEditor:
                        setValue(new Double(textfield.getText()));
                        break;
                    default:
                        break;
                    }
                }

            }
        });
        panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(textfield);
    }

    public void setValue(Object value) {
        super.setValue(value);
        // A null value is stored, but the field keeps its previous text.
        if (value != null)
            textfield.setText(value.toString());
    }

    public Object getValue() {
        Object value = super.getValue();
        if (textfield.getText().length() == 0) {
            return value;
        } else if (value instanceof Double) {
            // Text is parsed without Enter, so typed but unconfirmed text is returned; empty text
            // returns the stored value and other unparsable text throws NumberFormatException.
            return new Double(textfield.getText());
        } else if (value instanceof Float) {
            return new Float(textfield.getText());
        } else if (value instanceof Long) {
            return new Long(textfield.getText());
        } else if (value instanceof Integer) {
            return new Integer(textfield.getText());
        } else if (value instanceof Short) {
            return new Short(textfield.getText());
        }
        return value;
    }
}
