package nc.ui.pub.beans;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

import nc.ui.plaf.basic.UISpinnerUI;

public class UISpinner extends JSpinner {

	public UISpinner() {
		super();
	}

	public UISpinner(SpinnerModel model) {
		super(model);
	}

	@Override
	public void updateUI() {
		// UISpinnerUI has no createUI of its own, so it cannot be registered by class name.
		setUI(new UISpinnerUI());
	}
}
