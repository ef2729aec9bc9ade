/*
 * Adds find-as-you-type to a JTree: typed characters go into a SearchInputPanel that floats in the
 * root pane's layered pane above the tree, and the selection moves to nodes whose text matches.
 * Nodes are collected depth-first from the model into a cached array that a wrapping cursor index
 * walks. F3 resumes after the current match, and Ctrl+F opens an empty box. Model events and model
 * replacement clear the cache, and a client property on the tree makes a new instance detach the
 * one it replaces. Matching is a substring test or, when enabled, a wildcard pattern.
 */
package nc.ui.pub.tree;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class TreeNodeSearcher implements KeyListener{

	/**
	 * Any model change only clears the cached node list, which getSearchContent rebuilds on the
	 * next search.
	 */
	private class TreeModelHandle implements TreeModelListener{

		public void treeNodesChanged(TreeModelEvent e) {
			refreshSearchContent();
		}

		public void treeNodesInserted(TreeModelEvent e) {
			refreshSearchContent();
		}

		public void treeNodesRemoved(TreeModelEvent e) {
			refreshSearchContent();
		}

		public void treeStructureChanged(TreeModelEvent e) {
			refreshSearchContent();
		}
	}

	private JTree m_tree = null;

	private TreeModelHandle treeModelHandle = new TreeModelHandle();

	/**
	 * Re-attaches the model listener to the replacement model, clears the cache and parks the
	 * cursor at -1, so the next downward step lands on index 0.
	 */
	private PropertyChangeListener modelChangeHandle = new PropertyChangeListener(){
		public void propertyChange(PropertyChangeEvent evt) {
			if (evt.getOldValue() instanceof TreeModel)
				((TreeModel) evt.getOldValue()).removeTreeModelListener(treeModelHandle);
			if (evt.getNewValue() instanceof TreeModel)
				((TreeModel) evt.getNewValue()).addTreeModelListener(treeModelHandle);
			refreshSearchContent();
			m_iIndex = -1;
		}
	};

	private boolean isSearching = false;

	private SearchInputPanel m_SearchInputPanel = null;

	private JLayeredPane m_LayeredPane = null;

	/**
	 * The whole tree in depth-first preorder, root first; null until built and again after any
	 * model change.
	 */
	protected Object[] m_content = null;

	/**
	 * Position in m_content of the last node examined; -1 before the first step after a model
	 * change.
	 */
	private int m_iIndex = -1;

	public static final int DIRECTION_UP = 0;

	public static final int DIRECTION_DOWN = 1;

	/**
	 * Key of the client property holding this tree's active instance.
	 */
	private String treeNodeSearcheKey = "$nc.ui.pub.tree.TreeNodeSearcher$";

	private boolean bNeedEnter = false;

	/**
	 * Compiled pattern for _searchText, reused while the wildcard text is unchanged.
	 */
	private Pattern _pattern;

	private String _searchText;

	private boolean isWildcardEnabled = false;

	private boolean isCaseSensitive = false;

	// 创建本地化树，不需要回车
	public TreeNodeSearcher(JTree tree) {

		this.m_tree = tree;

		//保证唯一性
		TreeNodeSearcher searcher = (TreeNodeSearcher)tree.getClientProperty(treeNodeSearcheKey);

		if(searcher != null){
			// The previous instance detaches its listeners so only one searcher reacts to this
			// tree.
			searcher.invalidate();
		}

		init();
	}

	// 创建本地机树 可以设置是否需要回车
	public TreeNodeSearcher(JTree tree,boolean bNeedEnter) {
		this(tree);
		this.bNeedEnter = bNeedEnter;
	}

	public boolean isNeedEnter() {
		return bNeedEnter;
	}

	//初始化，添加监听事件
	private void init(){
		// Drops each key listener the tree already has, not only earlier searchers, leaving this
		// object as the tree's sole key listener.
		KeyListener[] kl = getTree().getKeyListeners();
		int count = kl == null ? 0 : kl.length;
		for (int i = 0; i < count; i++) {
			if (kl[i] instanceof KeyListener)
				getTree().removeKeyListener(kl[i]);
		}
		getTree().addKeyListener(this);

		// The listener follows the tree's current model; every model event or model replacement
		// drops the cached node list.
		getTree().getModel().addTreeModelListener(treeModelHandle);
		getTree().addPropertyChangeListener(JTree.TREE_MODEL_PROPERTY, modelChangeHandle);

		getTree().putClientProperty(treeNodeSearcheKey,this);
	}

	//移除监听，使本实例失效
	private void invalidate(){
		getTree().removeKeyListener(this);
		getTree().removePropertyChangeListener(JTree.TREE_MODEL_PROPERTY, modelChangeHandle);
		getTree().getModel().removeTreeModelListener(treeModelHandle);
	}

	// 直接设置搜索控件的输入提示文本
	public void setInputHint(String text) {
		getSearchInputPanel().setInputHint(text);
	}

	// 重载开始搜索，根据快捷键触发或者键盘触发
	private void startSearch(KeyEvent e) {

		// A null event, as from Ctrl+F, contributes a space, which the trim on the next read
		// removes.
		char c = e != null ? e.getKeyChar() : ' ';

		if (!isSearching()) {
			//通过粘加方式加入搜索框
			getLayeredPane().add(getSearchInputPanel(),Integer.valueOf(999));
			// 将搜索框放到树型控件上方
			getSearchInputPanel().setLocation(getTreeUpRightLocation());
			// 设置搜索模式开始
			setSearching(true);
			// 输入框获得焦点
			getSearchInputPanel().setInputFocuse();

			if (e != null) {
				// The first typed character becomes the whole input text.
				getSearchInputPanel().setInputText(c+"");
			}
			else {
				getSearchInputPanel().setInputText("");
			}
		}
		else
		{
			String text = getSearchInputPanel().getInputText().trim();
			// Later characters append to the trimmed text, e.g. "ab " plus 'c' gives "abc".
			getSearchInputPanel().setInputText(text+c);
		}
	}

	//结束搜索
	protected void endSearch() {
		// 设置搜索模式结束
		if (isSearching()) {
			setSearching(false);
			// Removing the panel leaves its pixels on screen until repainted, hence the immediate
			// repaint of its old bounds.
			getLayeredPane().remove(getSearchInputPanel());
			// 重绘搜索框原来所在的区域

			getLayeredPane().paintImmediately(getSearchInputPanel().getBounds());

			// Returns focus so the tree handles keys again.
			getTree().requestFocus();
		}
	}

	// 检查搜索的内容是否匹配树节点
	protected boolean isMatch(String inputText,Object node) {
		boolean isMatch = false;
		String objStr = node.toString();
		if(objStr != null){
			if(!isWildcardEnabled){
				// Case-sensitive containment: "ab" matches "cab" but not "Cab"; isCaseSensitive
				// affects wildcard patterns only.
				isMatch = objStr.indexOf(inputText) > -1;
			}
			else{
				isMatch = isPatternMatch(objStr,inputText);
			}
		}
		return isMatch;
	}

	// 模糊匹配
	protected boolean isPatternMatch(String text, String searchingText){
		// Text without '*' or '?' is a case-sensitive prefix test, so "ab" matches "abc" but not
		// "cab".
		int posAny = searchingText.indexOf('*');
		int posOne = searchingText.indexOf('?');

		if (posAny == -1 && posOne == -1){
			return text.startsWith(searchingText);
		}

		//此键已经被缓存
		if(_searchText != null && _searchText.equals(searchingText) && _pattern != null){
			return _pattern.matcher(text).find();
		}

		_searchText = searchingText;
		//标准化字符输入
		StringBuffer buffer = new StringBuffer();
		int length = searchingText.length();
		// '^' with find() anchors only the start: "a*z" becomes "^a.*z", matching "abz1" but not
		// "xaz".
		buffer.append('^');
		for (int i = 0; i < length; i++){
			char c = searchingText.charAt(i);
			if (c == '?'){
				buffer.append(".");
			}
			else
				if (c == '*'){
					buffer.append(".*");
				}
				else {
					// Listed metacharacters are escaped to match literally.
					if ("(){}[].^$\\".indexOf(c) != -1){
						buffer.append('\\');
						buffer.append(c);
					}
					else {
						buffer.append(c);
					}
				}
		}
		try{
			_pattern = Pattern.compile(buffer.toString(),isCaseSensitive ? 0 : Pattern.CASE_INSENSITIVE);
			return _pattern.matcher(text).find();
		}
		catch(PatternSyntaxException e){
			// An invalid pattern counts as no match instead of throwing.
			return false;
		}

	}

	public TreeNodeSearcher setWildcardEnabled(boolean enabled){
		isWildcardEnabled = enabled;
		return this;
	}

	public TreeNodeSearcher setCaseSensitive(boolean bSensitive){
		isCaseSensitive = bSensitive;
		return this;
	}

	public void refreshSearchContent() {
		m_content = null;
	}

	/**
	 * Preorder walk through the model: each node is added before its children, root first.
	 */
	private void getAllNode(Object node, Vector v) {
		v.add(node);
		int childCount = getTree().getModel().getChildCount(node);
		for (int i = 0; i < childCount; i++) {
			Object child = getTree().getModel().getChild(node, i);
			getAllNode(child,v);
		}
	}

	protected Object[] loadSearchContent() {
		Vector v = new Vector();

		Object root = getTree().getModel().getRoot();

		getAllNode(root,v);

		Object content[] = new Object[v.size()];

		if(v.size() > 0){
			v.copyInto(content);
		}

		return content;
	}

	private Object[] getSearchContent() {
		// Rebuilt only when cleared, so later searches reuse one array.
		if (m_content == null) {
			m_content = loadSearchContent();
		}
		return m_content;
	}

	protected void locationTree() {
		String text = getSearchInputPanel().getInputText().trim();
		// A new search starts at the root and moves down.
		m_iIndex = 0;
		if (!location(text, DIRECTION_DOWN)) {
			// With no match, the selection is cleared and the cursor returns to the root.
			getTree().setSelectionPath((TreePath) null);
			m_iIndex = 0;
		}
	}

	public void locationTree(String text) {
		m_iIndex = 0;
		if (!location(text, DIRECTION_DOWN)) {
			getTree().setSelectionPath((TreePath) null);
			m_iIndex = 0;
		}
	}

	protected void locationTreeNext(int direction) {
		String text = getSearchInputPanel().getInputText().trim();
		// Advancing first skips the current match, so F3 moves on to the next one.
		nextIndex(direction);
		location(text, direction);
	}

	private void nextIndex(int direction) {
		// Wraps at both ends: with 5 nodes, down from 4 gives 0 and up from 0 gives 4.
		if (direction == DIRECTION_DOWN) {
			m_iIndex += 1;
			if (m_iIndex >= getSearchContent().length)
				m_iIndex = 0;
		}
		else {
			m_iIndex -= 1;
			if (m_iIndex < 0)
				m_iIndex = getSearchContent().length - 1;
		}
	}

	public boolean location(String text, int direction) {

		int count = 0;

		// The scan makes at most one lap from m_iIndex; an empty list returns false at once.
		while (count < getSearchContent().length) {
			count++;
			// 判断搜索内容与树节点内容是否匹配
			Object node = getSearchContent()[m_iIndex];
			if (isMatch(text, getSearchContent()[m_iIndex])) {

				Object pathToRoot[] = getPathToRoot(node, 0);

				TreePath path = new TreePath(pathToRoot);
				getTree().setSelectionPath(path);
				// 将指定路径元素移动到可见位置
				getTree().scrollPathToVisible(path);
				return true;
			}
			//获取下一个
			nextIndex(direction);
		}
		return false;
	}

	/**
	 * 功能：创建文本框控件
	 * 返回：文本框控件
	 * @return nc.ui.pub.tree.SearchInputPanel
	 */
	private SearchInputPanel getSearchInputPanel() {
		if (m_SearchInputPanel == null) {
			m_SearchInputPanel = new SearchInputPanel(this);
		}
		return m_SearchInputPanel;
	}

	/**
	 * 功能：得到树型控件右上角的坐标
	 * 返回：坐标点
	 * @return java.awt.Point
	 */
	private Point getTreeUpRightLocation() {
		// Sums the offsets of the tree's ancestors up to but excluding the JRootPane, then lifts
		// the point by the panel height plus 2, clamped at 0: parents at (10,40) and (0,20) with a
		// 20-pixel panel give (10,38).
		Point p = new Point();

		Container com = getTree().getParent();

		while (com != null) {
			if (com instanceof JRootPane)
				break;

			Point p1 = com.getLocation();
			p.x += p1.x;
			p.y += p1.y;
			com = com.getParent();
		}

		p.y -= (getSearchInputPanel().getHeight() + 2);

		if (p.y < 0)
			p.y = 0;

		return p;
	}

	/**
	 * 功能：得到根面板的LayeredPane
	 * @return javax.swing.JLayeredPane
	 */
	private JLayeredPane getLayeredPane(){
		if(m_LayeredPane == null){
			// Cached on first use; the tree must be inside a JRootPane by then.
			m_LayeredPane = getTree().getRootPane().getLayeredPane();
		}

		return m_LayeredPane;
	}

	/**
	 * 功能：得到树型控件
	 * 返回：树型控件
	 * @return javax.swing.JTree
	 */
	private JTree getTree() {
		return m_tree;
	}

	/**
	 * 功能：是否进入搜索模式
	 * @return boolean
	 */
	private boolean isSearching() {
		return isSearching;
	}
	/**
	 * 功能：设置进入搜索模式参数：boolean true 进入搜索 false 不进入搜索
	 */
	private void setSearching(boolean b) {
		isSearching = b;
	}

	/**
	 * 功能：处理键入字符，开始搜索
	 * @param e java.awt.event.KeyEvent
	 */
	public void keyTyped(KeyEvent e) {
		// Keys typed with Alt, Ctrl or Meta held, and Delete, are ignored.
		if(isInvalidKey(e))
			return;

		// Only Enter and Escape are ignored here, so a typed space starts or extends a search.
		int keyChar = (int) e.getKeyChar();

		// 按回车时不开始搜索
		if(keyChar == KeyEvent.VK_ENTER || keyChar == KeyEvent.VK_ESCAPE)
			return;

		//开始搜索
		startSearch(e);
	}

	protected boolean isInvalidKey(KeyEvent e){
		//本函数 屏蔽掉无效的键
		return e.isAltDown() || e.isControlDown() || e.isMetaDown() ||
					(e.getKeyChar() == KeyEvent.VK_DELETE);
	}

	/**
	 * Recurses up through getParent and fills the array on the way back: starting at B under A
	 * under root, depth reaches 3 at the null parent, an array of 3 is made, and B, A and root
	 * take slots 2, 1 and 0.
	 */
	private Object[] getPathToRoot(Object aNode, int depth) {
		Object[] retNodes;
		/* Check for null, in case someone passed in a null node, or
				   they passed in an element that isn't rooted at root. */
		if(aNode == null) {
			if(depth == 0)
				return null;
			else
				retNodes = new Object[depth];
		}
		else if(aNode.equals(getParent(m_tree.getModel().getRoot()))){
			// 判断是否已越过根节点

			retNodes = new Object[depth];
		}
		else {
			depth++;
			retNodes = getPathToRoot(getParent(aNode), depth);
			// depth counts levels from this node upward, so length minus depth is its slot counted
			// from the root.
			retNodes[retNodes.length - depth] = aNode;
		}
		return retNodes;

	}

	protected Object  getParent(Object node){
		if(node instanceof TreeNode){
			// Nodes that are not TreeNode have no known parent, so their path holds only the node
			// itself.
			return ((TreeNode)node).getParent();
		}else{
			return null;
		}

	}

	public void keyPressed(KeyEvent e) {

		// Ctrl+F opens an empty search box; F3 moves to the next match.
		if(e.isControlDown() && e.getKeyCode() == KeyEvent.VK_F){
					startSearch(null);
				}else
		if (e.getKeyCode() == KeyEvent.VK_F3){
					locationTreeNext(DIRECTION_DOWN);
				}
	}

	public void keyReleased(KeyEvent e) {
	}
}
