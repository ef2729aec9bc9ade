/*
 * Dialog with only a close button that shows detail messages one per row in a UIList, under a
 * localized title, at a fixed 400 by 300 size.
 */
package nc.ui.pub.beans.progress;

import java.awt.Container;
import java.util.List;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.NCDialog;
import nc.ui.pub.beans.UIList;

/**
 * 详细信息对话框：逐行列出详细信息，只有关闭按钮（由HintMessageDialog按类名加载）
 */
@SuppressWarnings("serial")
public class DetailMessageDialog extends NCDialog {

	public DetailMessageDialog(Container parent) {
		super(parent, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000113"), NCDialog.CLOSE_OPTION);
		setSize(400, 300);
	}

	public void setMessage(List<String> msgs) {
		// Each call replaces the main pane with a new list. msgs must not be null, since toArray
		// is called on it.
		setMainPane(new UIList(msgs.toArray()));
	}
}
