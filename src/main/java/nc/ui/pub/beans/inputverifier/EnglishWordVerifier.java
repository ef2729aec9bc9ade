/*
 * Accepts text that is not empty, has no Chinese characters and is at most maxLength long.
 * Failures get a localized message filled with the item name and the limit.
 */
package nc.ui.pub.beans.inputverifier;

import nc.ui.ml.NCLangRes;
import nc.vo.jcom.lang.StringUtil;

public class EnglishWordVerifier extends AbstractInputVerifier {
    
    private String m_itemName = null;
    private int m_maxLength = 100;

    public EnglishWordVerifier(InputVerifierMsgReceiver rcv, String itemName, int maxLength) {
        super(rcv);
        m_itemName = itemName;
        m_maxLength = maxLength;
    }

    public boolean verify(javax.swing.JComponent input) {

        // The input must be a JTextComponent; any other component makes this cast throw
        // ClassCastException.
        javax.swing.text.JTextComponent textComponent = (javax.swing.text.JTextComponent) input;
        if (StringUtil.isEmpty(textComponent.getText()))
            return false;
        String text= textComponent
            .getText();
        if(StringUtil.isContainChinese(text))
            return false;
        // Length counts chars: with maxLength 10, an 11-character word fails.
        if(text.length()>m_maxLength)
            return false;
    
        return true;
    }
    
    public String getErrorMsg() {
        return NCLangRes.getInstance().getStrByID("uibean", "EnglishWordVerifier-000000", null, new String[]{m_itemName,String.valueOf(m_maxLength)});
    }

}
