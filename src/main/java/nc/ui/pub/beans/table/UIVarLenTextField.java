/*
 * Text field for table cells that widens itself while focused to fit its text, staying between
 * minWidth and maxWidth. Size changes from outside are recorded as the new minimum width but are
 * applied only while the field lacks focus. Changes the field makes itself are bracketed by
 * isInternalAdjustingSize, so they pass through and are not taken as a new minimum. Every key
 * event and every setText re-fits the width.
 */
package nc.ui.pub.beans.table;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import nc.ui.pub.beans.UITextField;

/**
 * 功能：Table中用的变长UITextField
 */

public class UIVarLenTextField extends UITextField {
	protected int minWidth = 60;

	protected int maxWidth = 800;

	protected boolean isInternalAdjustingSize = false;

	protected boolean isAutoAdjustLength = true;

	public UIVarLenTextField() {
		init();
	}

	public UIVarLenTextField(int columns) {
		super(columns);
		init();
	}

	public UIVarLenTextField(String text) {
		super(text);
		init();
	}

	public UIVarLenTextField(String text, int columns) {
		super(text, columns);
		init();
	}

	public UIVarLenTextField(Document doc, String text, int columns) {
		super(doc, text, columns);
		init();
	}

	/**
	 * Width is the text width plus a 6-pixel gap. With min 60 and max 800: text 100 wide gives
	 * 106; text 900 wide is capped at 800; text 40 wide gives 46, so a field wider than 60 shrinks
	 * back to 60. Height is kept.
	 */
	public void adjustLength() {
		if (isAutoAdjustLength()) {
			isInternalAdjustingSize = true;
			int gap = 6;
			int width = SwingUtilities.computeStringWidth(getFontMetrics(getFont()), getText()) + gap;
			if (width > getMinWidth()) {
				if (width < getMaxWidth())
					this.setSize(width, (int) getSize().getHeight());
				else
					this.setSize(getMaxWidth(), (int) getSize().getHeight());
			}

			else if (getSize().getWidth() > getMinWidth())
				this.setSize(getMinWidth(), (int) getSize().getHeight());
			isInternalAdjustingSize = false;
		}
	}

	protected int getBestWidth() {
		int gap = 6;
		String text = getText();
		return SwingUtilities.computeStringWidth(getFontMetrics(getFont()), (text == null ? "" : text)) + gap;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public int getMinWidth() {
		return this.minWidth;
	}

	private void init() {
		this.setAutoscrolls(true);
		setMaxLength(2000);

	}

	public boolean isAutoAdjustLength() {
		return isAutoAdjustLength;
	}

	public boolean isInternalAdjustingSize() {
		return isInternalAdjustingSize;
	}

	protected void processFocusEvent(FocusEvent e) {
		super.processFocusEvent(e);
	}

	protected void processKeyEvent(KeyEvent e) {
		super.processKeyEvent(e);
		adjustLength();
	}

	/**
	 * While the field has focus, a resize from the layout is dropped so the widened field is not
	 * squeezed back, but that width still becomes the minimum to return to.
	 */
	public void reshape(int x, int y, int width, int height) {
		if (isInternalAdjustingSize || (!hasFocus()))
			super.reshape(x, y, width, height);
		if (!isInternalAdjustingSize)
			setMinWidth(width);
	}

	/**
	 * Shrinks back to the minimum width, flagged as an internal resize so setBounds and reshape
	 * let it through.
	 */
	protected void restoreLength() {
		if (isAutoAdjustLength()) {
			isInternalAdjustingSize = true;
			setSize(getMinWidth(), (int) getSize().getHeight());
			isInternalAdjustingSize = false;
		}
	}

	public void setBounds(int x, int y, int width, int height) {
		if (isInternalAdjustingSize || (!hasFocus()))
			super.setBounds(x, y, width, height);
		if (!isInternalAdjustingSize)
			setMinWidth(width);
	}

	public void setIsAutoAdjustLength(boolean newIsAutoAdjustLength) {
		isAutoAdjustLength = newIsAutoAdjustLength;
	}

	public void setIsInternalAdjustingSize(boolean newIsInternalAdjustingSize) {
		isInternalAdjustingSize = newIsInternalAdjustingSize;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public void setMinWidth(int minWidth) {
		this.minWidth = minWidth;
	}

	public void setText(String text) {
		super.setText(text);
		adjustLength();
	}
}
