/*
 * Property editor that maps an Integer index to one of four fixed labels for display, and maps a
 * chosen label back to its index.
 */
package nc.ui.pub.beans.editors;

import java.beans.PropertyEditorSupport;

public class UIRefInputTypeEditor extends PropertyEditorSupport {

    private static String[] types = new String[] {
            "\u7F16\u7801", "\u540D\u79F0", "\u52A9\u8BB0\u7801", "\u5176\u5B83" // "编码","名称","助记码","其它"
    };

    public UIRefInputTypeEditor() {
        super();
    };

    public UIRefInputTypeEditor(Object source) {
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
