/*
 * Property editor that maps an Integer index to one of three fixed labels for display, and maps a
 * chosen label back to its index.
 */
package nc.ui.pub.beans.editors;

import java.beans.PropertyEditorSupport;

public class UIRefTypeEditor extends PropertyEditorSupport {

    private static String[] types = new String[] {
            "\u8868\u683C\u53C2\u7167", "\u6811\u5F62\u53C2\u7167", "\u6811\u8868\u53C2\u7167" // "表格参照","树形参照","树表参照"
    };

    public UIRefTypeEditor() {
        super();
    };

    public UIRefTypeEditor(Object source) {
        super(source);
    }

    /**
     * Returns the label's position; text matching no label, null included, maps to 0.
     */
    private int findType(String typeStr) {
        for (int i = 0; i < types.length; i++)
            if (types[i].equals(typeStr))
                return i;
        return 0;
    }

    public String getAsText() {
        try {
            // A null, non-Integer or out-of-range value throws here and is caught, so the first
            // label is shown instead.
            int i = ((Integer) getValue()).intValue();
            return types[i];
        }
        catch (Exception e) {
            return types[0];
        }
    }

    public String getJavaInitializationString() {
        return "" + getValue() + "/** " + getAsText() + "*/";
    }

    public String[] getTags() {
        return types;
    }

    public void setAsText(String str) {
        int type = findType(str);
        super.setValue(Integer.valueOf(type));
    }
}
