/*
 * Holds a vertical stack of drawers. Each drawer is a title, an optional icon and a content
 * component, stored at the same index in three parallel lists. Only the selected drawer's content
 * is visible. BasicDrawerBoxUI is installed as the UI, and selection changes fire a selectedIndex
 * property change.
 */
package nc.ui.pub.beans;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;

import nc.ui.plaf.basic.BasicDrawerBoxUI;

/**
 * 抽屉盒：页签标题竖向排列，选中的页签在其标题下展开内容，配合{@link nc.ui.plaf.basic.BasicDrawerBoxUI}使用
 */
public class DrawerBox extends JComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * addTab always grows titles, icons and comps together, so one index addresses all three.
	 */
	private final List<String> titles = new ArrayList<String>();

	private final List<Icon> icons = new ArrayList<Icon>();

	private final List<Component> comps = new ArrayList<Component>();

	/**
	 * -1 while there are no drawers; the first addTab moves it to 0.
	 */
	private int selectedIndex = -1;

	public DrawerBox() {
		updateUI();
	}

	@Override
	public void updateUI() {
		setUI(new BasicDrawerBoxUI());
	}

	public void setUI(BasicDrawerBoxUI ui) {
		super.setUI(ui);
	}

	public void addTab(String title, Component comp) {
		addTab(title, null, comp);
	}

	/**
	 * 增加一个抽屉；第一个抽屉自动打开
	 */
	public void addTab(String title, Icon icon, Component comp) {
		titles.add(title);
		icons.add(icon);
		comps.add(comp);
		super.add(comp);
		// New content starts hidden; only setSelectedIndex makes a drawer's content visible.
		comp.setVisible(false);
		if (selectedIndex < 0) {
			setSelectedIndex(0);
		}
		revalidate();
		repaint();
	}

	public int getTabCount() {
		return titles.size();
	}

	public String getTitleAt(int index) {
		return titles.get(index);
	}

	public Icon getIconAt(int index) {
		return icons.get(index);
	}

	public Component getComponentAt(int index) {
		return comps.get(index);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * 打开指定的抽屉，其他抽屉的内容隐藏
	 */
	public void setSelectedIndex(int index) {
		// -1 is accepted and hides every drawer; with 3 drawers, 3 or -2 throw.
		if (index < -1 || index >= comps.size()) {
			throw new IndexOutOfBoundsException("Index: " + index + ", Tab count: " + comps.size());
		}
		int old = selectedIndex;
		selectedIndex = index;
		for (int i = 0; i < comps.size(); i++) {
			comps.get(i).setVisible(i == index);
		}
		firePropertyChange("selectedIndex", old, index);
		revalidate();
		repaint();
	}
}
