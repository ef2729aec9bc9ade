package nc.ui.pub.beans;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import nc.ui.pub.style.Style;
import nc.ui.pub.tree.TreeNodeLocalizer;
import nc.ui.pub.tree.TreeNodeSearcher;

/**
 * 支持同级互斥展开和层次折叠的树
 * <p>
 *
 */
public class UITree extends JTree implements TreeExpansionListener{

	//是否执行同级互斥, true: 执行 false: 不执行, 缺省不执行
	private boolean fieldExclusiveExpand = false;

	//树节点本地化处理类
	private transient TreeNodeLocalizer nodeLocalizer = null;

	//树节点快速定位类
	private transient TreeNodeSearcher nodeSearcher = null;

	/**
	*是否执行层次折叠，true: 执行 false: 不执行，缺省不执行
	*/
	private boolean fieldGradeExpand = false;

	/**
	 * UITree 构造子注解。
	 */
	public UITree() {
		super();
		initialize();
	}
	/**
	 * UITree 构造子注解。
	 */
	public UITree(boolean bNeedEnter) {
		super();
		// Passes bNeedEnter to the searcher and localizer. Keep this initializer in step with
		// initialize, which the other constructors use.
		initializeWithSearchConfig(bNeedEnter);
	}
	/**
	 * UITree 构造子注解。
	 * @param value java.lang.Object[]
	 */
	public UITree(Object[] value) {
		super(value);
		initialize();
	}
	/**
	 * UITree 构造子注解。
	 * @param value java.util.Hashtable
	 */
	public UITree(Hashtable value) {
		super(value);
		initialize();
	}
	/**
	 * UITree 构造子注解。
	 * @param value java.util.Vector
	 */
	public UITree(Vector value) {
		super(value);
		initialize();
	}
	/**
	 * UITree 构造子注解。
	 * @param newModel javax.swing.tree.TreeModel
	 */
	public UITree(TreeModel newModel) {
		super(newModel);
		initialize();
	}
	/**
	 * UITree 构造子注解。
	 * @param root javax.swing.tree.TreeNode
	 */
	public UITree(TreeNode root) {
		super(root);
		initialize();
	}
	/**
	 * UITree 构造子注解。
	 * @param root javax.swing.tree.TreeNode
	 * @param asksAllowsChildren boolean
	 */
	public UITree(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
		initialize();
	}

	/**
	 * 执行初始化操作
	 */
	private void initialize(){
		// The tree listens to its own expansions so that treeExpanded can apply the exclusive and
		// grade options. treeExpanded casts path components to TreeNode, so models whose nodes are
		// not TreeNode fail there.
		addTreeExpansionListener(this);//树展开监听器
		putClientProperty("JTree.lineStyle", "Angled");//连线式样
		// The localizer comes first: each of the two strips the tree's key listeners, so the one
		// made last (the searcher with its visible panel) is the one that gets the keys.
		nodeLocalizer = new TreeNodeLocalizer(this);//树节点本地化处理类
		nodeSearcher = new TreeNodeSearcher(this);//树节点快速搜索处理类
		// A renderer set later replaces this one and loses the focus-dependent selection
		// background.
		setCellRenderer(new EnhancedDefaultTreeCellRenderer());
	}

	/**
	 * 执行初始化操作，增加搜索配置
	 */
	private void initializeWithSearchConfig(boolean bNeedEnter){
		addTreeExpansionListener(this);//树展开监听器
		putClientProperty("JTree.lineStyle", "Angled");//连线式样
		nodeLocalizer = new TreeNodeLocalizer(this, bNeedEnter);//树节点本地化处理类
		nodeSearcher = new TreeNodeSearcher(this, bNeedEnter);//树节点快速搜索处理类
		setCellRenderer(new EnhancedDefaultTreeCellRenderer());//使用具有焦点失丢背景处理的定制版渲染类
	}

	/**
	 * 取当前树对应的树节点本地化处理类
	 */
	public TreeNodeLocalizer getTreeNodeLocalizer(){
		return nodeLocalizer;
	}

	/**
	 * 取当前树对应的树节点快速定位类
	 */
	public TreeNodeSearcher getTreeNodeSearcher(){
		return nodeSearcher;
	}

	/**
	 * getToolTipText 方法注解。
	 * @return java.lang.String
	 */
	public String getToolTipText() {
		return super.getToolTipText();
	}

	/**
	 * getToolTipText 方法注解。
	 * @return java.lang.String
	 */
	public java.lang.String getToolTipText(MouseEvent event) {
		return super.getToolTipText(event);
	}

	/**
	 * 是否执行同级互斥.
	 */
	public boolean isExclusiveExpand() {
		return fieldExclusiveExpand;
	}

	/**
	* 是否执行层次折叠
	*/
	public boolean isGradeExpand() {
		return fieldGradeExpand;
	}

	/**
	 * 设置是否执行同级互斥.
	 * @param expand boolean
	 */
	public void setExclusiveExpand(boolean expand) {
		//取旧值
		Boolean oldValue = new Boolean(fieldExclusiveExpand);
		//使用新值
		fieldExclusiveExpand = expand;
		//告诉监听器指定属性发生变化
		firePropertyChange("exclusiveExpand", oldValue, new Boolean(expand));
	}

	/**
	* 设置是否执行层次折叠
	*/
	public void setGradeExpand(boolean gradeExpand) {
		//取旧值
		Boolean oldValue = new Boolean(fieldGradeExpand);
		//使用新值
		fieldGradeExpand = gradeExpand;
		//告诉监听器指定属性发生变化
		firePropertyChange("gradeExpand", oldValue, new Boolean(gradeExpand));
	}

	/**
	* 当树折叠时被调用
	*/
	public void treeCollapsed(TreeExpansionEvent treeExpansionEvent) {
	}

	/**
	 * 当树扩展时被调用
	 */
	public void treeExpanded(TreeExpansionEvent treeExpansionEvent) {

		//当前节点的路径信息
		TreePath currentPath = treeExpansionEvent.getPath();

		//当前节点的树节点对象
		TreeNode currentNode = (TreeNode)currentPath.getLastPathComponent();

		//父节点的树节点对象
		TreeNode parentNode = currentNode.getParent();

		//执行同级互斥:
		if(fieldExclusiveExpand && (parentNode != null )) {//有父结点

			//父节点的路径信息
			TreePath parentPath = currentPath.getParentPath();

			//轮询父节点的所有孩子节点
			for(int i=0; i<parentNode.getChildCount(); i++) {

				//孩子节点的树节点对象
				TreeNode brotherNode = parentNode.getChildAt(i);

				//孩子节点的路径信息
				TreePath brotherPath = parentPath.pathByAddingChild(brotherNode);

				//如果不是当前节点且已扩展,则折叠它
				if((brotherNode != currentNode) && isExpanded(brotherPath)){
					// Only expanded siblings under the same parent are collapsed; the root has no
					// parent and is skipped. Each collapse fires treeCollapsed, which does nothing
					// here.
					collapsePath(brotherPath);
				}
			}
		}

		//执行层次折叠
		if(fieldGradeExpand) {
			//轮询孩子节点
			for(int i=0; i<currentNode.getChildCount(); i++) {
				//孩子节点的树节点对象
				TreeNode childNode = currentNode.getChildAt(i);
				//孩子节点的路径信息
				TreePath childPath = currentPath.pathByAddingChild(childNode);

				//如果已扩展,则折叠它
				if(isExpanded(childPath)){
					// JTree remembers the expansion state of descendants, so expanding a node can
					// reopen children that were expanded earlier. This closes them so only one new
					// level shows. Only direct children are checked.
					collapsePath(childPath);
				}
			}
		}
	}

	/**
	 * Stand-alone demo. The no-argument JTree constructor fills the tree with Swing's sample data,
	 * and closing the window exits the JVM.
	 */
	public static void main(String arg[]){
		JFrame frame=new JFrame("test tree");
		frame.setSize(300,400);
		frame.getContentPane().setLayout(new BorderLayout());
		nc.ui.pub.beans.UITree tree= new nc.ui.pub.beans.UITree();
		frame.getContentPane().add(tree,BorderLayout.CENTER);
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent event){System.exit(0);}});
		frame.setVisible(true);
	}

    class EnhancedDefaultTreeCellRenderer extends DefaultTreeCellRenderer{
    	public EnhancedDefaultTreeCellRenderer(){
    	    super();
    	}

		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus){
			// Set before delegating, so the colour matching the current focus is in place when the
			// row is painted. Unselected rows leave the stored colour as it is, since they do not
			// use it.
			setBackGround(selected, hasFocus); //设置选择节点的背景色
			return super.getTreeCellRendererComponent(tree, value, selected, expanded,leaf, row, hasFocus);
		}

		/**
		 * 设置背景色:
		 * 没有焦点且选择时: 显示无焦点选择背景色
		 * 有焦点且选择时: 显示选择背景色
		 * 不选择时背景色无变化
		 */
		private void setBackGround(boolean selected, boolean hasFocus){
			if(!hasFocus && selected){
				this.setBackgroundSelectionColor(Style.getTreeSelectionNoFocusBackground());
			}
			else if(hasFocus && selected){
				this.setBackgroundSelectionColor(Style.getTreeSelectionBackground());
			}
		}
	}
}
