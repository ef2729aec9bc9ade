/*
 * Extends the tab pane UI with two optional extra components, one before the tabs and one after.
 * Each is held in a panel added straight into the tab pane, and the panel positions itself at its
 * end of the tab area. The tab area insets grow by the panels' preferred sizes, so the tabs are
 * laid out between them. A property listener swaps a panel's content when the pane's
 * tabAreaComponent or tabAreaForwardComponent changes, and a mouse listener passes tab area clicks
 * on to the pane. Closing a tab fires a CloseTabEvent first and removes the tab only if listeners
 * have not.
 */
package nc.ui.plaf.basic;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.plaf.UIResource;

import nc.ui.pub.beans.ExtTabbedPane;
import nc.ui.pub.beans.event.CloseTabEvent;

/**
 * ExtTabbedPane的UI：可关闭页签、页签区前后的附加组件、关闭页签事件和页签区鼠标事件。
 */
public class UIExtTabbedPaneUI extends BasicExtTabbedPaneUI {

	/** 页签区后部的组件容器 */
	private TabAreaPanel tabAreaPanel = null;

	/** 页签区前部的组件容器 */
	private TabAreaPanel tabAreaForwardPanel = null;

	private final PropertyChangeListener tabAreaCompHandler = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			String name = evt.getPropertyName();
			if ("tabAreaComponent".equals(name)) {
				tabAreaPanel.setComponent(getExtTabbedPane().getTabAreaComponent());
			} else if ("tabAreaForwardComponent".equals(name)) {
				tabAreaForwardPanel.setComponent(getExtTabbedPane().getTabAreaForwardComponent());
			}
		}
	};

	private final MouseAdapter tabAreaMouseHandler = new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			// Only clicks inside getTabAreaBounds reach the pane's tab area mouse listeners;
			// clicks over the content area are ignored.
			if (getTabAreaBounds().contains(e.getPoint())) {
				getExtTabbedPane().fireTabAreaMouseListener(e);
			}
		}
	};

	/**
	 * Holds one extra component in the tab area. It is a UIResource so the tabbed pane does not
	 * make a tab of it; the tabbed pane's layout gives every child the content bounds, so the
	 * panel puts itself at its end of the tab area instead.
	 */
	private class TabAreaPanel extends JPanel implements UIResource {
		private static final long serialVersionUID = 1L;

		/**
		 * True for the panel before the tabs, placed at the top or left end; false for the one
		 * after, placed at the bottom or right end.
		 */
		private final boolean forward;

		TabAreaPanel(boolean forward) {
			super(new BorderLayout());
			this.forward = forward;
			setOpaque(false);
		}

		void setComponent(Component comp) {
			removeAll();
			if (comp != null) {
				add(comp);
			}
			// An empty panel is hidden, so getTabAreaInsets reserves no room for it. Revalidating
			// the pane then lays out the tabs again with the new insets.
			setVisible(comp != null);
			tabPane.revalidate();
			tabPane.repaint();
		}

		@SuppressWarnings("deprecation")
		@Override
		public void reshape(int x, int y, int w, int h) {
			// Without a tab pane there is nothing to measure against, so the requested bounds are
			// kept.
			if (tabPane == null) {
				super.reshape(x, y, w, h);
				return;
			}
			int placement = tabPane.getTabPlacement();
			Insets insets = tabPane.getInsets();
			// Uses the superclass insets, not this class's getTabAreaInsets, because that version
			// already adds the panels' own sizes and would push the panel into the tabs' space.
			Insets areaInsets = UIExtTabbedPaneUI.super.getTabAreaInsets(placement);
			Rectangle area = getTabAreaBounds();
			Dimension size = getPreferredSize();
			// Beside tabs placed left or right, the panel spans the strip's width at its preferred
			// height, at the top or bottom. With top or bottom tabs it keeps its preferred width,
			// is at most maxTabHeight tall, and sits at the left or right end.
			if (placement == SwingConstants.LEFT || placement == SwingConstants.RIGHT) {
				w = area.width - areaInsets.left - areaInsets.right;
				h = size.height;
				x = area.x + areaInsets.left;
				y = forward ? insets.top + areaInsets.top : tabPane.getHeight() - insets.bottom - areaInsets.bottom - h;
			} else {
				w = size.width;
				h = Math.min(area.height, maxTabHeight);
				x = forward ? insets.left + areaInsets.left : tabPane.getWidth() - insets.right - areaInsets.right - w;
				// With bottom tabs the panel hugs the strip's lower edge; otherwise it hugs the
				// upper edge.
				y = placement == SwingConstants.BOTTOM ? area.y + area.height - areaInsets.bottom - h : area.y
						+ areaInsets.top;
			}
			super.reshape(x, y, w, h);
		}
	}

	private ExtTabbedPane getExtTabbedPane() {
		return (ExtTabbedPane) tabPane;
	}

	@Override
	protected void installComponents() {
		super.installComponents();
		// New panels are made on each install. uninstallComponents sets these fields back to null,
		// and getTabAreaInsets checks for that before using them.
		tabAreaForwardPanel = new TabAreaPanel(true);
		tabAreaPanel = new TabAreaPanel(false);
		// Index 0 puts them above the scrolling tab viewport.
		tabPane.add(tabAreaForwardPanel, 0);
		tabPane.add(tabAreaPanel, 0);
		// Fills the panels from the pane's current values; later changes arrive through
		// tabAreaCompHandler.
		tabAreaForwardPanel.setComponent(getExtTabbedPane().getTabAreaForwardComponent());
		tabAreaPanel.setComponent(getExtTabbedPane().getTabAreaComponent());
	}

	@Override
	protected void uninstallComponents() {
		tabPane.remove(tabAreaForwardPanel);
		tabPane.remove(tabAreaPanel);
		tabAreaForwardPanel = null;
		tabAreaPanel = null;
		super.uninstallComponents();
	}

	@Override
	protected void installListeners() {
		super.installListeners();
		tabPane.addPropertyChangeListener(tabAreaCompHandler);
		tabPane.addMouseListener(tabAreaMouseHandler);
	}

	@Override
	protected void uninstallListeners() {
		tabPane.removePropertyChangeListener(tabAreaCompHandler);
		tabPane.removeMouseListener(tabAreaMouseHandler);
		super.uninstallListeners();
	}

	/**
	 * The tab area insets grow by the extra components, so the tabs are laid out between them.
	 */
	@Override
	protected Insets getTabAreaInsets(int tabPlacement) {
		// Cloned so the additions below never alter the Insets object the superclass returned.
		Insets insets = (Insets) super.getTabAreaInsets(tabPlacement).clone();
		// Before installComponents or after uninstallComponents the panels are absent, so only the
		// plain insets apply.
		if (tabAreaForwardPanel == null) {
			return insets;
		}
		// A hidden panel adds nothing. For example, a visible 60-pixel-wide back panel with top
		// tabs adds 60 to the right inset.
		Dimension fore = tabAreaForwardPanel.isVisible() ? tabAreaForwardPanel.getPreferredSize() : new Dimension();
		Dimension back = tabAreaPanel.isVisible() ? tabAreaPanel.getPreferredSize() : new Dimension();
		if (tabPlacement == SwingConstants.LEFT || tabPlacement == SwingConstants.RIGHT) {
			insets.top += fore.height;
			insets.bottom += back.height;
		} else {
			insets.left += fore.width;
			insets.right += back.width;
		}
		return insets;
	}

	@Override
	protected boolean isClosable(int tabIndex) {
		return getExtTabbedPane().isClosableTab(tabIndex);
	}

	/**
	 * 先发出关闭页签事件，再删除页签；监听者已删除该页签时不再删除
	 */
	@Override
	protected void closeTab(int index) {
		// Remembered before the event so that changes made by listeners can be detected
		// afterwards.
		Component comp = tabPane.getComponentAt(index);
		getExtTabbedPane().fireCloseTabEvent(new CloseTabEvent(tabPane, index));
		// Listeners may already have removed tabs, so the tab is closed only if the index is still
		// in range and still holds the same component. For example, if a listener removed tab 2
		// itself, whatever now sits at index 2 is left alone.
		if (index < tabPane.getTabCount() && tabPane.getComponentAt(index) == comp) {
			super.closeTab(index);
		}
	}
}
