/*
 * Checks NotEmptyVerifier, FunCodeVerifier and EnglishWordVerifier through a receiver that stores
 * the error message it is sent and clears it on correct input. check wraps the text in a new
 * UITextField and requires shouldYieldFocus to be true, so only the stored message shows whether
 * the input passed.
 */
package nc.ui.pub.beans.inputverifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import nc.ui.pub.beans.UITextField;

import org.junit.Test;

public class InputVerifierTest {

	/**
	 * Shared by every check; a check returns whatever the last call to the receiver left.
	 */
	private String msg;

	private final InputVerifierMsgReceiver rcv = new InputVerifierMsgReceiver() {
		public void errorInputProcess(InputVerifierEvent e) {
			msg = e.getErrorMsg();
		}

		public void correctInputProcess(InputVerifierEvent e) {
			msg = null;
		}
	};

	private String check(AbstractInputVerifier v, String text) {
		UITextField f = new UITextField(text);
		assertTrue(v.shouldYieldFocus(f));
		return msg;
	}

	@Test
	public void notEmpty() {
		assertEquals("Name must not be empty.", check(new NotEmptyVerifier(rcv, "Name"), ""));
		assertNull(check(new NotEmptyVerifier(rcv, "Name"), "x"));
	}

	@Test
	public void funCode() {
		// With no pattern, "123" is rejected and "1234" accepted; with pattern "10.*", "2000" is
		// rejected and the message names "10xx".
		assertTrue(check(new FunCodeVerifier(rcv, null, null), "123") != null);
		assertNull(check(new FunCodeVerifier(rcv, null, null), "1234"));
		String m = check(new FunCodeVerifier(rcv, "10.*", "10xx"), "2000");
		assertTrue(m, m.contains("10xx"));
	}

	@Test
	public void englishWord() {
		// A non-Latin character is rejected with a message naming "Code" and the limit 5; six
		// letters are over the limit, five pass.
		String m = check(new EnglishWordVerifier(rcv, "Code", 5), "ab\u4e2d");
		assertTrue(m, m.contains("Code") && m.contains("5"));
		assertTrue(check(new EnglishWordVerifier(rcv, "Code", 5), "abcdef") != null);
		assertNull(check(new EnglishWordVerifier(rcv, "Code", 5), "abcde"));
	}
}
