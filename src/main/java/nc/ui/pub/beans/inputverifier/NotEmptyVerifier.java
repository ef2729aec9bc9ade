/*
 * Passes only a JTextComponent whose text StringUtil.isEmpty does not reject. The localized error
 * message is filled with the item name.
 */
package nc.ui.pub.beans.inputverifier;

import nc.ui.ml.NCLangRes;
import nc.vo.jcom.lang.StringUtil;

/**
 * 输入验证器，主要是方便开发人员在界面扩展验证提供方便。任何
 * 人都可以通过在编写该类的派生类完成某类特定的输入验证工作。
 */
public class NotEmptyVerifier extends AbstractInputVerifier {

    protected String m_itemName = null;
public NotEmptyVerifier(InputVerifierMsgReceiver rcv,String itemname){
    super(rcv);
    m_itemName = itemname;
}

public boolean verify(javax.swing.JComponent input) {
    if (input instanceof javax.swing.text.JTextComponent) {
        javax.swing.text.JTextComponent field = (javax.swing.text.JTextComponent) input;
        if(StringUtil.isEmpty(field.getText()))
            return false;
        return true;
    }
    // A non-text component fails here instead of throwing on a cast.
    return false;
}

public String getErrorMsg() {
    return  NCLangRes.getInstance().getStrByID("uibean", "NotEmptyVerifier-000000", null, new String[]{m_itemName});
}

}
