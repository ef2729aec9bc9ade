/*
 * Extends a tabbed pane with per-tab closability, extra components in the tab area, a third layout
 * policy, and listeners for tab-area double clicks and close requests. Closability is kept as a
 * client property keyed by each tab's component: insertTab stores it, isClosableTab reads it, and
 * removeTabAt clears it. fireCloseTabEvent and fireTabAreaMouseListener are public and only
 * dispatch to registered listeners, so the caller decides when a close or double click happens.
 */
package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventListener;

import javax.swing.DefaultSingleSelectionModel;
import javax.swing.Icon;
import javax.swing.JTabbedPane;

import nc.ui.plaf.basic.UIExtTabbedPaneUI;
import nc.ui.pub.beans.event.CloseTabEvent;
import nc.ui.pub.beans.event.CloseTabListener;
import nc.ui.pub.beans.event.ITabAreaMouseListener;

/**
 * 标签Pane，具有关闭标签功能及标签区域的监听
 */
@SuppressWarnings("deprecation")
public class ExtTabbedPane extends UITabbedPane {
	private static final long serialVersionUID = 1L;

	private int tabLayoutPolicy;

	/**
	 * A third policy value, alongside JTabbedPane's WRAP_TAB_LAYOUT (0) and SCROLL_TAB_LAYOUT (1).
	 */
	public static final int LIST_SCROLL_TAB_LAYOUT = 2;

	/**
	 * Exposes the protected fireStateChanged, so ChangeListeners can be notified even when the
	 * selected index has not changed.
	 */
	static public class ExtTabbedPaneSelectionModel extends
		DefaultSingleSelectionModel {
		private static final long serialVersionUID = 1L;

		/**
		 * 强制触发选择状态改变事件。
		 */
		public void forceFireStateChanged() {
			super.fireStateChanged();
		}
	}

	private Component tabAreaComponent = null;

	private Component tabAreaForwardComponent = null;

	/**
	 * ExtTabbedPane 构造子注解。
	 */
	public ExtTabbedPane() {
		this(JTabbedPane.TOP);
	}

	/**
	 * ExtTabbedPane 构造子注解。
	 * 
	 * @param tabPlacement
	 *            int
	 */
	public ExtTabbedPane(int tabPlacement) {
		super(tabPlacement);
		// Installs the custom selection model. Any caller that casts getModel() to
		// ExtTabbedPaneSelectionModel depends on this line.
		this.setModel(new ExtTabbedPaneSelectionModel());
	}

	public ExtTabbedPane(int tabPlacement, int tabLayoutPolicy) {
		super(tabPlacement, tabLayoutPolicy);
		this.setModel(new ExtTabbedPaneSelectionModel());
	}

	/**
	 * <p>
	 * <b>描述 ：</b>
	 * 使用UIExtTabbedPaneUI
	 */
	@Override
	public void updateUI() {
		// Installs a new UIExtTabbedPaneUI on every look-and-feel update, instead of the UI that
		// UIManager would choose.
		setUI(new UIExtTabbedPaneUI());
	}


	@Override
	public void setTabLayoutPolicy(int tabLayoutPolicy) {

		// Only the values 0, 1 and 2 are accepted. Any other value throws before any state
		// changes.
		if (tabLayoutPolicy != ExtTabbedPane.WRAP_TAB_LAYOUT
				&& tabLayoutPolicy != ExtTabbedPane.SCROLL_TAB_LAYOUT
				&& tabLayoutPolicy != ExtTabbedPane.LIST_SCROLL_TAB_LAYOUT) {
			throw new IllegalArgumentException(
					"illegal tab layout policy: must be WRAP_TAB_LAYOUT "
							+ "or SCROLL_TAB_LAYOUT or LIST_SCROLL_TAB_LAYOUT");
		}
		// Setting the current value again does nothing. A real change is stored in this class's
		// own field, fires a tabLayoutPolicy property event, and re-lays out and repaints the
		// pane.
		if (this.tabLayoutPolicy != tabLayoutPolicy) {
			int oldValue = this.tabLayoutPolicy;
			this.tabLayoutPolicy = tabLayoutPolicy;
			firePropertyChange("tabLayoutPolicy", oldValue, tabLayoutPolicy);
			revalidate();
			repaint();
		}

	}

	/**
	 * Reads this class's field rather than the superclass value, so LIST_SCROLL_TAB_LAYOUT is
	 * reported back once it is set.
	 */
	public int getTabLayoutPolicy() {
		return tabLayoutPolicy;
	}

	/**
	 * 检查索引是否越界。
	 * 
	 * @param index
	 *            int
	 */
	private void checkIndex(int index) {
		int tabCount = getTabCount();

		// The valid range is 0 to tabCount-1. With 3 tabs, both 3 and -1 throw.
		if (index < 0 || index >= tabCount)
			throw new IndexOutOfBoundsException("Index: " + index
					+ ", Tab count: " + tabCount);
	}

	/**
	 * 根据标签页面的索引判断标签是否为可关闭
	 * 
	 * @param index
	 *            int
	 */
	public boolean isClosableTab(int index) {
		checkIndex(index);
		Component component = getComponentAt(index);
		// The tab's component is the client-property key. A tab with no stored value counts as
		// closable.
		Boolean closable = (Boolean) getClientProperty(component);
		if (closable == null)
			return true;
		else
			return closable.booleanValue();

	}

	/**
	 * 插入可关闭的标签。
	 * 
	 * @param title
	 *            java.lang.String
	 * @param icon
	 *            javax.swing.Icon
	 * @param component
	 *            java.awt.Component
	 * @param tip
	 *            java.lang.String
	 * @param index
	 *            int
	 */
	public void insertTab(String title, Icon icon, Component component, String tip, int index) {
		// Tabs added through the standard five-argument form are closable by default.
		this.insertTab(title, icon, component, tip, index, true);
	}

	/**
	 * 插入标签，并记录该标签是否可关闭。
	 * @param title
	 * @param icon
	 * @param component
	 * @param tip
	 * @param index
	 * @param closable
	 */
	public synchronized void insertTab(String title, Icon icon, Component component,
			String tip, int index, boolean closable) {
		// A null component is ignored silently: no tab is added and no event fires.
		if(component == null)
			return;
		super.insertTab(title, icon, component, tip, index);
		// Stores closability under the component key, then fires an insertTab property change
		// whose old and new values are both null, so it serves only as a signal.
		putClientProperty(component, new Boolean(closable));
		firePropertyChange("insertTab", null, null);
	}

	/**
	 * 根据索引删除标签
	 * 
	 * @param index
	 *            int
	 */
	public void removeTabAt(int index) {
		checkIndex(index);
		// The component is read before removal, because afterwards the index no longer refers to
		// it. Its closability entry is then dropped.
		Component component = getComponentAt(index);
		super.removeTabAt(index);
		putClientProperty(component, null);
	}

	/**
	 * 添加额外tab区域的组件
	 * @param comp
	 */
	public void addTabAreaComponent(Component comp) {
		Component oldComp = getTabAreaComponent();
		// Does nothing when the new component equals the current one or both are null. Otherwise
		// it stores the component and fires a tabAreaComponent change with the old and new values.
		// Passing null clears the component.
		if ((oldComp != null && oldComp.equals(comp))
				|| (oldComp == null && comp == null))
			return;
		tabAreaComponent = comp;
		firePropertyChange("tabAreaComponent", oldComp, tabAreaComponent);
	}

	/**
	 * get the component which added in tab area
	 * @return
	 */
	public Component getTabAreaComponent() {
		return tabAreaComponent;
	}

	/**
	 * 添加tab区域前部的组件
	 **/
	public void addTabAreaForwardComponent(Component comp) {
		Component oldComp = getTabAreaForwardComponent();
		// Follows the same rule as addTabAreaComponent, but fires a tabAreaForwardComponent event.
		if ((oldComp != null && oldComp.equals(comp))
				|| (oldComp == null && comp == null))
			return;
		tabAreaForwardComponent = comp;
		firePropertyChange("tabAreaForwardComponent", oldComp,
				tabAreaForwardComponent);
	}

	/**
	 * get the component which added in tab area
	 * @return
	 */
	public Component getTabAreaForwardComponent() {
		return tabAreaForwardComponent;
	}

	/**
	 * 添加标签区域监听
	 * @param listener ITabAreaMouseListener
	 */
	public void addTabAreaMouseListener(ITabAreaMouseListener listener) {
		// Both listener kinds share the component's listenerList, keyed by interface class.
		listenerList.add(ITabAreaMouseListener.class, listener);
	}

	/**
	 * 增加关闭标签事件监听
	 * @param listener
	 *            CloseTabListener
	 */
	public void addCloseTabListener(CloseTabListener listener) {
		listenerList.add(CloseTabListener.class, listener);
	}

	/**
	 * 移除关闭标签事件监听
	 * @param listener
	 *            CloseTabListener
	 */
	public void removeCloseTabListener(CloseTabListener listener) {
		listenerList.remove(CloseTabListener.class, listener);
	}

	/**
	 * 移除标签区域监听
	 * @param listener ITabAreaMouseListener
	 */
	public void removeTabAreaMouseListener(ITabAreaMouseListener listener) {
		listenerList.remove(ITabAreaMouseListener.class, listener);
	}

	/**
	 * 触发标签区域双击事件
	 * @param envent MouseEvent
	 */
	public void fireTabAreaMouseListener(MouseEvent envent) {
		if (envent == null)
			return;
		EventListener listeners[] = getListeners(ITabAreaMouseListener.class);
		int count = (listeners == null) ? 0 : listeners.length;
		for (int i = 0; i < count; i++) {
			// Only a click count of exactly 2 reaches listeners. Single and triple clicks are
			// dropped, and the check runs once per listener.
			if (envent.getClickCount() == 2) {
				((ITabAreaMouseListener) listeners[i])
						.tabAreaDoubleClicked(envent);
			}
		}

	}

	/**
	 * 触发关闭标签事件
	 * @param envent
	 *            CloseTabEvent
	 */
	public void fireCloseTabEvent(CloseTabEvent envent) {
		if (envent == null)
			return;
		EventListener listeners[] = getListeners(CloseTabListener.class);
		int count = (listeners == null) ? 0 : listeners.length;
		// Calls every registered CloseTabListener. The tab itself is not removed here.
		for (int i = 0; i < count; i++)
			((CloseTabListener) listeners[i]).closeTab(envent);
	}
}
