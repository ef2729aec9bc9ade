/*
 * Property editor that stores a button type as an Integer index into a fixed list of three labels.
 * It shows the label for the current index and turns a chosen label back into its index.
 */
package nc.ui.pub.beans.editors;

import java.beans.PropertyEditorSupport;

public class UIButtonTypeEditor extends PropertyEditorSupport {

    private static String[] types = new String[] {
            "Java\u9ed8\u8ba4(\u81EA\u5B9A\u4E49)", "\u666E\u901A\u6309\u94AE", "\u53C2\u7167\u6309\u94AE" // "Java默认(自定义)", "普通按钮", "参照按钮"
    };

    public UIButtonTypeEditor() {
        super();
    };

    public UIButtonTypeEditor(Object source) {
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
