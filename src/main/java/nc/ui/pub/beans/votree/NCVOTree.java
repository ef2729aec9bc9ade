/*
 * Tree component that displays an object's structure. setVO runs a VOTreeConstructVistor over the
 * object and installs the returned node as the root of a new DefaultTreeModel.
 */
package nc.ui.pub.beans.votree;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import nc.bs.logging.Logger;
import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UITree;
import nc.vo.logging.Debug;
import nc.vo.pub.BusinessException;

/**
 * 以树的形式显示VO的结构。
 * 
 */

public class NCVOTree extends UITree {
	public NCVOTree() {
		super();
	}

	public NCVOTree(Object srcvo) {
		super();
		setVO(srcvo);
	}

	public void setVO(Object srcvo) {
		INCVOVisitor visitor = new VOTreeConstructVistor();
		MutableTreeNode rootnode = null;
		// chooseAndvisit below still runs for null and replaces this node with a node labelled
		// with the "=null" suffix.
		if (srcvo == null)
			rootnode = new DefaultMutableTreeNode(NCLangRes
					.getInstance().getStrByID("beansv5", "UPPbeansv5-000020"));
		try {
			rootnode = visitor
					.chooseAndvisit(
							srcvo,
							NCLangRes.getInstance().getStrByID(
									"beansv5", "UPPbeansv5-000021"));
		} catch (BusinessException e) {
			// After a failure, rootnode keeps its previous value, which is null unless srcvo was
			// null, and that value becomes the model root.
			Debug.error(NCLangRes.getInstance().getStrByID("beansv5",
					"UPPbeansv5-000022")
					+ e.getMessage());
			Logger.debug(e);
		}

		DefaultTreeModel treemodel = new DefaultTreeModel(rootnode);
		this.setModel(treemodel);

	}

}
