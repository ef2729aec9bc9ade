/*
 * Drives incremental keyboard search over a Swing component. A key listener opens a popup input
 * panel, and each edit in that panel searches from the first item of the scope the subclass
 * supplies, using the pluggable matcher. One searcher is kept per component through a client
 * property, and installing a new one disposes the old one. The index of the last hit is shared
 * state: F3, Shift+F3 and the panel's arrow keys step from it and wrap at either end.
 */
package nc.ui.pub.beans.searcher.core;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.JComponent;

/**
 * 组件增加快速搜素功能
 * 
 */

/**
 * 快速搜索类，该类为一个抽象类，搜索组件必须实现该类的getSearchScope/locationToItem/clearSelection方法
 * 才可以实现快速搜索功能。<br />
 * 
 * 快速搜索的使用方法如下：<br />
 * <pre>
 * JTree tree = new JTree();
 * searcher = new TreeNodeSearcher(tree);
 * </pre>
 * 
 * 增加自定义的matcher
 * <pre>
 * IMatcher matcher = ...; // 可自定义实现IMatcher接口
 * searcher.setMatcher(matcher);
 * </pre>
 */
public abstract class AbstractSearcher {
	public static final int DIRECTION_UP = 0;
	public static final int DIRECTION_DOWN = 1;
	
	/**
	 * 快捷键处理，接收用户的输入
	 * 
	 *
	 */
	private class KeyHandler extends KeyAdapter {
		
		@Override
		public void keyPressed(KeyEvent e) {
			if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_F) {
				// Ctrl+F opens the panel with a single space, which search trims away, so the
				// empty query matches the first item under the default matcher.
				startSearch(' ');
			} else if (e.getKeyCode() == KeyEvent.VK_F3) {
				if (e.isShiftDown())
					searchNext(DIRECTION_UP);
				else
					searchNext(DIRECTION_DOWN);
			}
		}
		
		@Override
		public void keyTyped(KeyEvent e) {	
			// Alt, Ctrl and Meta keys, Delete (127), Enter and Escape do not start or extend a search.
			if (isInvalidKey(e)) 
				return;
			
			startSearch(e.getKeyChar());	 //接收用户的键盘输入
		}
	}
	
	private SearchInputPanel inputPanel = null; // 搜索组件输入面板
	private IMatcher matcher = null;            // 搜索组件匹配器
	private JComponent comp = null;             
	/**
	 * Index into the getSearchScope list where the next test starts; searchImpl moves it past each
	 * miss.
	 */
	private int m_iIndex = -1;                  // 找到的对象索引
	private KeyHandler keyHandler = new KeyHandler(); // 快捷键处理器
	private boolean isSearchByEnter = false;    // 是否通过Enter键进行搜索，默认为false
	private Popup popup = null;                 // 弹出搜索窗口
	
	public AbstractSearcher(JComponent comp) {
		this.comp = comp;
		initialized();               // 搜索初始化
	}
	
	
	/**
	 * 搜索组件初始化
	 */
	private void initialized() {
		// The client property lets a later searcher on the same component find and dispose this
		// one, so only one key handler stays attached.
		AbstractSearcher oldSearcher = (AbstractSearcher)comp.getClientProperty(AbstractSearcher.SearcherKey);
		if (oldSearcher != null) {	
			oldSearcher.dispose();	     // 清空组件的快捷键监听
		}	
		regKeyListener();
		comp.putClientProperty(AbstractSearcher.SearcherKey, this);
	}
	
	/**
	 *	移除组件的键盘监控 
	 */
	protected void dispose() {
		comp.removeKeyListener(keyHandler);
	}
	
	/**
	 * 注册键盘处理监控
	 */
	private void regKeyListener() {
		// Removes the key handler of any earlier searcher on the component, keeping its other
		// key listeners, before adding this one.
		KeyListener[] listeners = comp.getKeyListeners();
		int count = listeners == null ? 0 : listeners.length;
		for (int i = 0; i < count; i++)
			if (listeners[i] instanceof KeyHandler)
				comp.removeKeyListener(listeners[i]);
		comp.addKeyListener(keyHandler);
	}
	
	/* --------------------------- 属性处理 ------------------------- */	
	public void setMatcher(IMatcher matcher) {
		this.matcher = matcher;
	}
	
	/**
	 * 获取组件匹配器
	 * @return
	 */
	private IMatcher getMatcher() {
		if (matcher == null)
			return IMatcher.DEFAULT_MATCHER;
		else
			return matcher;
	}
	
	/**
	 * 获取搜索输入面板界面
	 * @return
	 */
	private SearchInputPanel getInputPanel() {
		if (inputPanel == null)
			inputPanel = new SearchInputPanel(this);
		return inputPanel;
	}	
	
	/**
	 * 搜索，从头开始，一般在进入搜索时调用
	 */
	void search() {
		// Each keystroke restarts at the first item, so the hit is the first match of the whole
		// text, not the next one after the previous hit.
		m_iIndex = 0;
		String inputText = this.getInputPanel().getInputText().trim();
		if (!this.searchImpl(inputText, DIRECTION_DOWN) ) {	// 根据搜索对象，来定位
			// On no match the selection is cleared and the index reset, so a following F3 steps
			// from the top.
			clearSelection();
			m_iIndex = 0; 
		}		
	}
	
	/**
	 * 从当前位置往下一个查找
	 */
	void searchNext(int direction) {
		String inputText = this.getInputPanel().getInputText().trim();
		
		// The index moves before testing so the current hit is skipped; with a hit at 3, F3 tests
		// from 4 and Shift+F3 from 2.
		nextIndex(direction);
		this.searchImpl(inputText, direction);
	}
	
	/**
	 * 搜索实现类
	 * @param inputText
	 * @return
	 */
	private boolean searchImpl(String inputText, int direction) {
		int count = 0;
		List<Object> list = getSearchScope();
		int listSize = list == null ? 0 : list.size();
		// The counter limits the loop to one lap of the list, so with no match it stops after
		// listSize tests instead of cycling; an empty or null scope returns false at once.
		while (count < listSize) {
			count++;	
			Object item = list.get(m_iIndex);
			if (getMatcher().match(item, inputText)) {
				locationToItem(item, m_iIndex);
				return true;
			} else {
				this.nextIndex(direction);
			}
		}
		return false;
	}
	
	/**
	 * 获取下一个索引
	 */
	private void nextIndex(int direction) {
		List<Object> list = getSearchScope();
		if (list == null)
			return;
		if (direction == DIRECTION_DOWN) {
			m_iIndex++;
			if (m_iIndex >= list.size())
				m_iIndex = 0;
		} else {
			m_iIndex--;
			// Stepping up from 0 wraps to the last index, e.g. 0 becomes 24 in a 25-item list.
			if (m_iIndex < 0 || m_iIndex >= list.size())
				m_iIndex = list.size() - 1;
		}
	}
	
	/**
	 * 结束搜索
	 */
	void endSearch() {
		if (isSearching()) {
			popup.hide();
			comp.requestFocus();
		}
	}
	
	/**
	 * 開始搜索
	 */
	void startSearch(char ch) {
		if (!isSearching()) {
			if (popup == null)
				popup = Popup.createPopup(comp, getInputPanel());
			popup.show();
			getInputPanel().setInputText(ch + "");
			getInputPanel().setInputFocuse();
		} else {
			// The existing text is trimmed before appending, so the space that Ctrl+F inserts is
			// dropped.
			String inputText = getInputPanel().getInputText().trim();
			getInputPanel().setInputText(inputText + ch);
		}
	}
	
	/**
	 * 以Enter键为默认搜索键的处理
	 */
	void doEnter() {
		// With search-by-Enter on, Enter runs the search; otherwise typing has already searched,
		// so Enter only closes the panel.
		if (isSearchByEnter())
			search();
		else
			endSearch();
	}
	
	/**
	 * 默认搜索
	 */
	void doSearch() {
		// Typing searches at once only when Enter is not the search key, and the popup is first
		// resized to the panel so it grows with the text.
		if (!isSearchByEnter()) {
			popup.setSize(getInputPanel().getSize());
			search();
		}	
		this.getInputPanel().setInputFocuse();
	}
	
	/**
	 * 无效键处理
	 * @param e
	 * @return
	 */
	protected boolean isInvalidKey(KeyEvent e) {
		return e.isAltDown() || e.isControlDown() || 
			e.isMetaDown() ||
			e.getKeyChar() == 127 ||
			e.getKeyChar() == '\n' ||          //按enter键触发为无效键
			e.getKeyChar() == KeyEvent.VK_ESCAPE;
	}
	
	/**
	 * 判断是否正在搜索
	 * @return
	 */
	private boolean isSearching() {
		return popup != null && popup.isVisible();
	}

	
	public boolean isSearchByEnter() {
		return isSearchByEnter;
	}
	
	public void setSearchByEnter(boolean isSearchByEnter) {
		this.isSearchByEnter = isSearchByEnter;
	}
	
	public void setSearchHint(String hint) {
		this.getInputPanel().setInputHint(hint);
	}
	
	/* --------------------------- 组件适配类处理 ------------------------- */
	
	private static final String SearcherKey = "$nc.ui.pub.beans.searcher.AbstractSearcher$";
	
	/* ---------------- 由于组件的差异性因而交由组件来自定义如下方法 ------------------ */
	
	/**
	 * 取得用户可搜索的对象列表
	 * @return
	 */
	protected abstract List<Object> getSearchScope();

	/**
	 * 定位到相应的对象
	 * @param item
	 */
	protected abstract void locationToItem(Object item, int index);
	
	/**
	 * 清空掉相应的选择对象
	 */
	protected abstract void clearSelection();
}
