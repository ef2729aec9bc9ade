package nc.ui.pub.beans;

import javax.swing.JButton;
import javax.swing.plaf.ButtonUI;

import nc.ui.plaf.basic.UIButtonUI;
import nc.ui.plaf.basic.UIRefButtonUI;

/**
 * Button whose look follows its button type (codes of editors/UIButtonTypeEditor): 0 the look
 * and feel's own button UI, 1 the normal button (UIButtonUI, the default), 2 the reference button
 * (UIRefButtonUI).
 */
public class UIButton extends JButton {

	/**
	 * 1 is the normal UIButtonUI look, so a new button gets it without a setter call.
	 */
	private int iButtonType = 1;

	public UIButton() {
		super();
		// JButton's constructor ran updateUI before the type was set, so install it again.
		updateUI();
	}

	public UIButton(String text) {
		super(text);
		updateUI();
	}

	public void setIButtonType(int iButtonType) {
		this.iButtonType = iButtonType;
		// The new type takes effect at once.
		updateUI();
	}

	@Override
	public void updateUI() {
		if (iButtonType == 1) {
			setUI((ButtonUI) UIButtonUI.createUI(this));
		} else if (iButtonType == 2) {
			setUI(new UIRefButtonUI());
		} else {
			// Type 0 and any unknown code use the look and feel's own button UI.
			super.updateUI();
		}
	}
}
