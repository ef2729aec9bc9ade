package nc.ui.pub.beans.inputverifier;

/*
 * 类名: InputVerifierMsgReceiver
 * 描述: 输入验证错误的消息操作器，需要用户定义
 *      1.验证通过后的后续操作
 *      2.验证失败后的后续操作
 */
public interface InputVerifierMsgReceiver {

/**
 * Called from shouldYieldFocus after each failed verify, with the error message set on the event.
 */
public void errorInputProcess(InputVerifierEvent e);

public void correctInputProcess(InputVerifierEvent e);

}
