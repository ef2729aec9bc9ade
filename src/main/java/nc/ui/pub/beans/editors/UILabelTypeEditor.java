/*
 * Property editor that stores a label type as an Integer index into a fixed list of six labels. It
 * shows the label for the current index and turns a chosen label back into its index.
 */
package nc.ui.pub.beans.editors;

import java.beans.PropertyEditorSupport;

public class UILabelTypeEditor extends PropertyEditorSupport {

    private static String[] types = new String[] {
            "Java\u9ed8\u8ba4(\u81ea\u5b9a\u4e49)", "\u8f93\u5165\u6846", "\u5927\u6807\u9898_\u5e10\u8868", "\u5927\u6807\u9898_\u5355\u636e", "\u5c0f\u6807\u9898", "\u5fc5\u8f93\u6846"// "Java默认(自定义)","输入框","大标题_帐表","大标题_单据","小标题","必输框"
    };

    public UILabelTypeEditor() {
        super();
    };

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
