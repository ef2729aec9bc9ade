/*
 * Shows one radio button per skin name read from a LAFTool and records which skin the user picks,
 * without applying it. Buttons are built once in the constructor and indexed by name in allButton,
 * so setSelectedButton can reach them later. The chosen name is read back through getCurrentSkin.
 */
package nc.laf.pub;

import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import nc.laf.persistence.Layout;
import nc.laf.persistence.RuntimeEnvironment;
import nc.ui.pub.beans.MessageDialog;

public class LAFButtonPanel extends JPanel{
	/**
	 * Description:  皮肤切换控制组件
	 */
	private static final long serialVersionUID = -6928914178289258215L;
	private LAFTool lafTool = null;
	/**
	 * Buttons keyed by their skin name; this map is filled only in the constructor.
	 */
	private Map<String, JRadioButton> allButton = new HashMap<>();
	/**
	 * Stays null until a button is clicked or setSelectedButton runs, because the initial
	 * setSelected call fires no action event.
	 */
	private String currentSkin;
	public LAFButtonPanel(){
		lafTool = new LAFTool();
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		ButtonGroup group = new ButtonGroup();
		ActionListener listener = new RadioHandler();
		JRadioButton button = null;
		// getAllLAFNames runs once before the loop and also loads the default skin into the tool,
		// so the getCurrentSkin comparison below sees that default.
		for (String curName : lafTool.getAllLAFNames()) {
			button = new JRadioButton(curName);
			if(curName.equals(lafTool.getCurrentSkin())){
				button.setSelected(true);
			}
			allButton.put(curName, button);
			// The group keeps at most one button selected at a time.
			group.add(button);
			add(button);
			button.addActionListener(listener);
		}
		add(Box.createHorizontalGlue());
	}

	class RadioHandler implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (e.getSource() instanceof JRadioButton) {
				JRadioButton src = (JRadioButton) e.getSource();
				// The button text is the skin name, so it can be stored as the current skin
				// directly.
				currentSkin = src.getText();
				return;
			}

		}
	}
	
	void handleException(Throwable e) {
		RuntimeEnvironment.getHandler().handleException(e.getMessage(), e);
		MessageDialog.showErrorDlg(this, null, e.getMessage());
	}
	
	public static void main(String[] args) {
		RuntimeEnvironment.setType(1);
		JFrame jFrame = new JFrame();
		jFrame.setSize(new Dimension(800, 600));
		Layout.setMidLocOnSreen(jFrame);
		LAFButtonPanel lafControlPanel = new LAFButtonPanel();
		jFrame.setContentPane(lafControlPanel);
		jFrame.setVisible(true);
		jFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
	/**
	 * 返回值 LAFTool
	 * 
	 * @return LAFTool
	 */
	public LAFTool getLafTool() {
		return lafTool;
	}
	/**
	 * 设置值
	 * 
	 * @param newlafTool
	 *            LAFTool
	 */
	public void setLafTool(LAFTool newlafTool) {
		// Replacing the tool does not rebuild the buttons created from the earlier one.
		lafTool = newlafTool;
	}
	
	/**
	 * 选中指定名称的按钮，并设置当前皮肤属性值
	 * 
	 * @param skinName
	 */
	public void setSelectedButton(String skinName){
		// An unknown name changes no button but is still stored as the current skin.
		if(allButton.get(skinName) != null){
			allButton.get(skinName).setSelected(true);
		}
		this.currentSkin = skinName;
	}
	
	
	public String getCurrentSkin() {
		return currentSkin;
	}

}
