/*
 * Checks a function code typed into a text component. It must be a non-empty string of ASCII
 * digits with an even length and, when a pattern was given, must also match that regular
 * expression. The error message differs by whether a pattern is set.
 */
package nc.ui.pub.beans.inputverifier;

import nc.ui.ml.NCLangRes;

/**
 * 输入验证器，主要是方便开发人员在界面扩展验证提供方便。任何
 * 人都可以通过在编写该类的派生类完成某类特定的输入验证工作。
 */
public class FunCodeVerifier extends AbstractInputVerifier {

    String m_codePattern = null;
    String m_codePatternDesc = null;
    public FunCodeVerifier(InputVerifierMsgReceiver rcv, String codePattern, String codePatternDesc) {
        super(rcv);
        m_codePattern = codePattern;
        m_codePatternDesc = codePatternDesc;
    }

    public boolean verify(javax.swing.JComponent input) {
        //功能code设置
        javax.swing.text.JTextComponent textComponent = (javax.swing.text.JTextComponent) input;
        if (textComponent.getText() == null)
            return false;
        String text = textComponent.getText();

        if (text.length() == 0)
            return false;
        // 功能分类的code必须是偶数
        if (!isEven(text.length()))
            return false;

        // Only '0' to '9' pass: "0102" (length 4) gets through, "12a4" fails here, and "123"
        // already failed the even-length test.
        for (int i = 0; i < text.length(); i++) {
            if (!isDigital(text.charAt(i)))
                return false;
        }

        // String.matches needs the whole text to match the pattern, not just a part of it.
        if(m_codePattern != null){
            return text.matches(m_codePattern);
        }

        return true;
    }

    private boolean isDigital(char c) {
        if (c >= '0' && c <= '9')
            return true;
        return false;
    }

    private boolean isEven(int input) {
        return input % 2 == 0;
    }

    public String getErrorMsg() {
        if(m_codePattern == null){
            return NCLangRes.getInstance().getStrByID("uibean", "FunCodeVerifier-000000");
        }else{
            return NCLangRes.getInstance().getStrByID("uibean", "FunCodeVerifier-000001", null, new String[]{m_codePatternDesc});
        }
    }

}
