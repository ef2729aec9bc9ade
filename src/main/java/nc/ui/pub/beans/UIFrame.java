package nc.ui.pub.beans;

import javax.swing.JFrame;

public class UIFrame extends JFrame {

	public UIFrame() {
		super();
	}
}
