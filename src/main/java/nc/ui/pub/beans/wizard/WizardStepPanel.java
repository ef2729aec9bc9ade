/*
 * Package-private panel that lays out a label with the given text beside one text field and keeps
 * a WizardStep reference; getValue reads the field.
 */
package nc.ui.pub.beans.wizard;

import java.awt.FlowLayout;

import nc.ui.pub.beans.UILabel;
import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.beans.UITextField;

class WizardStepPanel extends UIPanel {

	private static final long serialVersionUID = 9126351789342967969L;

	private WizardStep step = null;
	private UITextField tf = new UITextField();

	public WizardStepPanel(String descrip) {
		super();
		this.setLayout(new FlowLayout());
		this.add(new UILabel(descrip));
		this.add(tf);
	}

	public String getValue() {
		return tf.getText();
	}

	public WizardStep getStep() {
		return step;
	}

	public void setStep(WizardStep step) {
		this.step = step;
	}

	public UITextField getTf() {
		return tf;
	}

	/**
	 * Only swaps the reference: the field added in the constructor stays on screen, while getValue
	 * then reads the new one.
	 */
	public void setTf(UITextField tf) {
		this.tf = tf;
	}

}
