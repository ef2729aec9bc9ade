/*
 * Builds the wizard's left column: a content area on top and, beneath it, one check box per step
 * in the order added. Each box keeps its status in a client property, which both setStepStatus and
 * the box's click handler read, and steps are addressed by zero-based order of addition.
 */
package nc.ui.pub.beans.wizard;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import nc.ui.pub.beans.UICheckBox;
import nc.ui.pub.beans.UIPanel;

/**
 * UIWizard左侧的图片面板：上方是当前步骤的图片，下方每个步骤一个选框。
 * 步骤状态：0 已完成（勾选），1 当前（粗体），2 未完成。
 */
@SuppressWarnings("serial")
public class ImagePanel extends UIPanel {
	private static final String STATUS = "wizardStepStatus";
	private UIPanel contentPanel = new UIPanel(new BorderLayout());
	private UIPanel stepPanel = new UIPanel(new GridLayout(0, 1));
	private List<UICheckBox> checkBoxes = new ArrayList<UICheckBox>();

	public ImagePanel() {
		super(new BorderLayout());
		add(contentPanel, BorderLayout.NORTH);
		UIPanel stepHolder = new UIPanel(new BorderLayout());
		stepHolder.add(stepPanel, BorderLayout.NORTH);
		add(stepHolder, BorderLayout.CENTER);
	}

	public Container getContentPanel() {
		return contentPanel;
	}

	public boolean isScreanGreatThan800() {
		// Compares only the screen width; a width of exactly 800 gives false.
		return Toolkit.getDefaultToolkit().getScreenSize().width > 800;
	}

	public UICheckBox addStep(String title) {
		final UICheckBox chk = new UICheckBox();
		chk.setText(title);
		// New steps start as not done, so they are unticked and plain.
		chk.putClientProperty(STATUS, 2);
		// 选框只显示步骤状态，点击本身不改变勾选
		chk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The click has already toggled the box; this restores the tick from the stored
				// status.
				chk.setSelected(Integer.valueOf(0).equals(chk.getClientProperty(STATUS)));
			}
		});
		checkBoxes.add(chk);
		stepPanel.add(chk);
		return chk;
	}

	public void setStepStatus(int step, int status) {
		UICheckBox chk = checkBoxes.get(step);
		chk.putClientProperty(STATUS, status);
		chk.setSelected(status == 0);
		// Example: status 1 leaves the box unticked with bold text; an out-of-range step index
		// throws from the list.
		chk.setFont(chk.getFont().deriveFont(status == 1 ? Font.BOLD : Font.PLAIN));
	}

	public int getStepOrderByCheckBox(UICheckBox chk) {
		// Gives -1 for a box not created by addStep.
		return checkBoxes.indexOf(chk);
	}
}
