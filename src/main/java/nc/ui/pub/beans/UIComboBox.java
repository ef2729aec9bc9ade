package nc.ui.pub.beans;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.plaf.ComboBoxUI;

import nc.ui.plaf.basic.UIComboBoxUI;

/**
 * Combo box painted by UIComboBoxUI and rendered by UIComboboxRender.
 */
public class UIComboBox extends JComboBox {

	private static final int ADJUSTED_HEIGHT = 22;

	private static final int MAX_PREFERRED_WIDTH = 200;

	private boolean adjustHight = false;

	private boolean showMustInputHint = false;

	public UIComboBox() {
		super();
		setRenderer(new UIComboboxRender(this));
	}

	/**
	 * The value of the selected item; a plain item is its own value.
	 */
	public Object getSelectdItemValue() {
		return getSelectedItem();
	}

	/**
	 * The arrow button the UI delegate added, or null when the delegate has none.
	 */
	public JButton getButton() {
		for (Component c : getComponents()) {
			if (c instanceof JButton) {
				return (JButton) c;
			}
		}
		return null;
	}

	/**
	 * With the flag set the box is at least as high as the other input controls (22 pixels).
	 */
	public void setAdjustHight(boolean adjustHight) {
		this.adjustHight = adjustHight;
		revalidate();
	}

	public void setShowMustInputHint(boolean showMustInputHint) {
		this.showMustInputHint = showMustInputHint;
		repaint();
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension d = super.getPreferredSize();
		if (!isPreferredSizeSet()) {
			// Long items do not widen the box past this; UIComboBoxUI and UIComboboxRender show
			// their whole text as tooltips instead.
			d.width = Math.min(d.width, MAX_PREFERRED_WIDTH);
			if (adjustHight) {
				d.height = Math.max(d.height, ADJUSTED_HEIGHT);
			}
		}
		return d;
	}

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		// A red star marks a must-input box while nothing is chosen.
		Object item = getSelectedItem();
		if (showMustInputHint && (item == null || item.toString().length() == 0)) {
			g.setColor(Color.red);
			g.drawString("*", getInsets().left + 2, getFont().getSize());
		}
	}

	@Override
	public void updateUI() {
		setUI((ComboBoxUI) UIComboBoxUI.createUI(this));
	}
}
