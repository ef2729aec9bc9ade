/*
 * Offers the skin names from a LAFTool in a labeled combo box and records the name the user
 * selects, without applying it. The label and the box are created lazily by their getters. The
 * constructor calls those getters after the tool exists, and a listener copies each later
 * selection change into currentSkin.
 */
package nc.laf.pub;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

import nc.laf.persistence.Layout;
import nc.laf.persistence.RuntimeEnvironment;
import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.pub.beans.UIComboBox;
import nc.ui.pub.beans.UILabel;

public class LAFComboBoxPanel extends JPanel{
	/**
	 * Description:  皮肤切换控制组件
	 */
	private static final long serialVersionUID = -6928914178289258215L;
	private LAFTool lafTool = null;
	/**
	 * Stays null until the selection changes after the listener is attached.
	 */
	private String currentSkin ;
	private UILabel label = null;
	private UIComboBox comboBox = null;
	public LAFComboBoxPanel(){
		lafTool = new LAFTool();
		setLayout(new BorderLayout());
		// lafTool must already be set here, because getComboBox reads the skin names from it.
		add(getLabel(), BorderLayout.WEST);
		add(getComboBox(), BorderLayout.CENTER);
	}

	/**
	 * 皮肤选择下拉框前面的显示值
	 * @return
	 */
	public UILabel getLabel(){
		if(label == null){
			label =  new UILabel(NCLangRes.getInstance().getStrByID("uibean", "UIBEAN000-000007"));
			label.setPreferredSize(new Dimension(120, 20));
		}
		return label;
	}
	/**
	 * 返回皮肤的下拉框
	 * 
	 * @return
	 */
	public UIComboBox getComboBox(){
		if(comboBox == null){
			comboBox = new UIComboBox();
			for (String curName : lafTool.getAllLAFNames()) {
				comboBox.addItem(curName);
				// getAllLAFNames has already loaded the default skin into the tool, so this marks
				// that default as selected.
				if(curName.equals(lafTool.getCurrentSkin())){
					comboBox.setSelectedItem(curName);
				}
			}
			// The listener is added after the initial selection, so building the list does not set
			// currentSkin.
			comboBox.addItemListener(new LAFItemListener());
		}
		return comboBox;
	}

	class LAFItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			UIComboBox src = (UIComboBox) e.getSource();
			// Reads the box's current selection rather than the item carried by the event.
			currentSkin = src.getSelectdItemValue().toString();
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
		LAFComboBoxPanel lafControlPanel = new LAFComboBoxPanel();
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
		lafTool = newlafTool;
	}
	
	public String getCurrentSkin() {
		return currentSkin;
	}

}
