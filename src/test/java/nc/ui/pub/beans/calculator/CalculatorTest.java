/*
 * Drives UICalculator through typed characters and clicks on its labelled buttons, then reads the
 * display by gathering the text of every UITextField in its content pane. Results show in double
 * form such as "7.0", and Enter ends the calculation, after which processCheck and getResultData
 * report the outcome. Each test builds its own calculator on a new frame.
 */
package nc.ui.pub.beans.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;

import nc.laf.ui.SwingTestSupport;
import nc.ui.pub.beans.UITextField;

import org.junit.Test;

public class CalculatorTest {

	/**
	 * Each character becomes a KEY_TYPED event handed straight to keyTyped, with no focus and no
	 * event thread.
	 */
	private static void type(UICalculator c, String keys) {
		for (char ch : keys.toCharArray())
			c.keyTyped(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
	}

	/**
	 * UITextField is itself a Container, so the recursion also walks into each field's children;
	 * texts are collected in component order.
	 */
	private static List<String> texts(Container c, List<String> out) {
		for (Component k : c.getComponents()) {
			if (k instanceof UITextField)
				out.add(((UITextField) k).getText());
			if (k instanceof Container)
				texts((Container) k, out);
		}
		return out;
	}

	@Test
	public void keysComputeAndEnterReturnsTheResult() {
		UICalculator c = new UICalculator(new JFrame());
		type(c, "3+4=");
		assertTrue(texts(c.getContentPane(), new ArrayList<String>()).contains("7.0"));
		type(c, "\n");
		assertTrue(c.processCheck());
		assertEquals(7.0, c.getResultData(), 0);
	}

	@Test
	public void bigInitialValueShowsWithoutExponent() {
		UICalculator c = new UICalculator(new JFrame(), 1.0E10);
		// 1.0E10 must be shown as plain digits; "*2" and Enter then give 2.0E10.
		assertTrue(texts(c.getContentPane(), new ArrayList<String>()).contains("10000000000"));
		type(c, "*2\n");
		assertEquals(2.0E10, c.getResultData(), 0);
	}

	@Test
	public void errorTextWithCapitalEIsShownNotParsed() throws Exception {
		UICalculator c = new UICalculator(new JFrame());
		type(c, "1/0=");
		// setDisplayText is private, so it is reached by reflection with setAccessible; the
		// message holds a capital E, yet it must be shown as is, and Enter must make processCheck
		// false.
		Method show = UICalculator.class.getDeclaredMethod("setDisplayText", String.class);
		show.setAccessible(true);
		show.invoke(c, "Error: division by zero!");
		assertTrue(texts(c.getContentPane(), new ArrayList<String>()).contains("Error: division by zero!"));
		type(c, "\n");
		assertFalse(c.processCheck());
	}

	@Test
	public void memoryRecallKeepsThePendingLeftOperand() {
		UICalculator c = new UICalculator(new JFrame());
		// Buttons are found by label: 16, sqrt gives 4, MS stores it, C clears, then 2 + MR = adds
		// 4 to 2 for "6.0".
		for (String k : new String[] { "1", "6", "sqrt", "MS", "C", "2", "+", "MR", "=" })
			SwingTestSupport.find(c, AbstractButton.class, b -> k.equals(b.getText())).doClick();
		assertTrue(texts(c.getContentPane(), new ArrayList<String>()).contains("6.0"));
	}

	@Test
	public void chainsSignsAndClearedErrorsKeepTheRightValue() {
		UICalculator c = new UICalculator(new JFrame());
		// 8/0 gives an error that CE clears, and 2 = then divides the kept 8 by 2, giving "4.0".
		for (String k : new String[] { "8", "/", "0", "=", "CE", "2", "=" })
			SwingTestSupport.find(c, AbstractButton.class, b -> k.equals(b.getText())).doClick();
		assertTrue(texts(c.getContentPane(), new ArrayList<String>()).contains("4.0"));
		// Each sign applies the pending one first: 3-3 is 0, minus 5 is -5, plus 1 is -4.0.
		type(c, "3-3-5+1=");
		assertTrue(texts(c.getContentPane(), new ArrayList<String>()).contains("-4.0"));
		// 1/100000 is 0.00001, +/- makes it -0.00001, times 2 gives "-0.00002" shown without an
		// exponent.
		for (String k : new String[] { "1", "/", "1", "0", "0", "0", "0", "0", "=", "+/-", "*", "2", "=" })
			SwingTestSupport.find(c, AbstractButton.class, b -> k.equals(b.getText())).doClick();
		assertTrue(texts(c.getContentPane(), new ArrayList<String>()).contains("-0.00002"));
	}
}
