package nc.ui.pub.beans;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

import nc.bs.logging.Logger;
import nc.ui.ml.NCLangRes;

public class NCDialog extends UIDialog {
	private static final long serialVersionUID = 7160948296229001158L;

	public static final int OK_CANCEL_OPTION = 1;

	public static final int CLOSE_OPTION = 2;

	private JPanel mainPane = new UIPanel();

	private JPanel menuPane = new UIPanel();

	private JPanel tailPane = new UIPanel();

	private JPanel hintPane = new UIPanel();

	String okText = NCLangRes.getInstance().getStrByID("common", "UC001-0000044");

	String cancelText = NCLangRes.getInstance().getStrByID("_beans", "UC001-0000008");

	String closeText = NCLangRes.getInstance().getStrByID("_beans", "UPP_Beans-000095");

	private JButton btnOk = new UIButton(okText);

	private JButton btnCancel = new UIButton(cancelText);

	private JButton btnClose = new UIButton(closeText);

	public NCDialog(Container parent, String title, int type) {
		super(parent, title);
		initUI(type);
	}

	public NCDialog(Container parent, int type) {
		super(parent);
		initUI(type);
	}

	public NCDialog(Frame owner, String title, int type) {
		super(owner, title);
		initUI(type);
	}

	public NCDialog(Frame owner, int type) {
		super(owner);
		initUI(type);
	}


	private void initUI(int type) {
		this.setResizable(true);
		Container contentPane = super.getContentPane();
		contentPane.setLayout(new BorderLayout());

		menuPane = new UIPanel(new BorderLayout());
		menuPane.setVisible(false);
		contentPane.add(BorderLayout.NORTH, menuPane);
		mainPane = new UIPanel(new BorderLayout());
		UIScrollPane scrollMainPane = new UIScrollPane(mainPane);
		scrollMainPane.setAutoscrolls(true);
		contentPane.add(BorderLayout.CENTER, scrollMainPane);
		tailPane = new UIPanel(new BorderLayout());
		tailPane.setVisible(false);
		hintPane = new UIPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));

		JPanel bottomPanel = new UIPanel();
		bottomPanel.setLayout(new BorderLayout());
		bottomPanel.add(BorderLayout.NORTH, tailPane);
		bottomPanel.add(BorderLayout.CENTER, hintPane);

		JPanel btnPanel = new UIPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));
		if (type == OK_CANCEL_OPTION) {
			btnOk = new UIButton(okText);
			btnOk.setMnemonic('Y');
			btnOk.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					closeOK();
				}});
			btnCancel = new UIButton(cancelText);
			btnCancel.setMnemonic('C');
			btnCancel.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					NCDialog.this.closeCancel();
				}});
			btnPanel.add(btnOk);
			btnPanel.add(btnCancel);
		} else if (type == CLOSE_OPTION) {
			btnClose = new UIButton(closeText);
			btnClose.setMnemonic('C');
			btnClose.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					NCDialog.this.close();
				}});
			btnPanel.add(btnClose);
		} else {
			throw new IllegalArgumentException("error interface type");
		}
		bottomPanel.add(BorderLayout.EAST, btnPanel);
		contentPane.add(BorderLayout.SOUTH, bottomPanel);
	}

	protected void onHelp() {
		Logger.debug("on help!");
	}

	protected Container getMainPane() {
		return mainPane;
	}

	protected Container getHintmsgPane() {
		return hintPane;
	}

	protected Container getTailPane() {
		return tailPane;
	}

	protected Container getMenuPane() {
		return menuPane;
	}

	public void setHint(String msg) {
		getHintmsgPane().removeAll();
		getHintmsgPane().add(new UILabel(msg));
	}

	public void setHintPane(Component comp) {
		getHintmsgPane().removeAll();
		getHintmsgPane().add(BorderLayout.CENTER, comp);
	}

	public void setButtons(List<Action> actions) {
	}

	public void setTailPane(Component comp) {
		getTailPane().removeAll();
		getTailPane().add(BorderLayout.CENTER, comp);
		getTailPane().setVisible(true);
	}

	public void setMainPane(Component comp) {
		getMainPane().removeAll();
		getMainPane().add(BorderLayout.CENTER, comp);
	}

	@Override
	public void keyPressed(KeyEvent e) {
		super.keyPressed(e);
		if(e.getKeyCode()==KeyEvent.VK_F1){
 	           onHelp();
	   }
	}
}
