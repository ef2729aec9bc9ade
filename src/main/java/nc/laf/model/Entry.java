package nc.laf.model;

import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.text.JTextComponent;

import nc.laf.persistence.RuntimeEnvironment;

/**
 * One previewable component of a drawer: its class, icon, text and Swing parent class (e.g.
 * "JButton", whose name without the "J" is the component's skin bean).
 */
public class Entry {
	private String className;

	private String icon;

	private String name;

	private String parent;

	private String size;

	private JComponent instance;

	public void setClassName(String className) {
		this.className = className;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	/**
	 * @param size the preview's preferred size as "width,height", or "" for its own
	 */
	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * @return the component made last by getInstance, or null
	 */
	public JComponent getLastInstance() {
		return instance;
	}

	/**
	 * Makes a new component of the class, named after the Swing parent class, shows the entry's
	 * text in it where it has a text or an empty view and gives it the entry's size where one is
	 * set.
	 * 
	 * @return the component, or null when the class cannot be made
	 */
	public JComponent getInstance() {
		try {
			// The class needs a public no-argument constructor and must be a JComponent; a cast
			// failure is caught here too.
			instance = (JComponent) Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (Exception | LinkageError e) {
			RuntimeEnvironment.getHandler().handleException("create " + className + " failed", e);
			return null;
		}
		// The component is named after its Swing parent, e.g. "JButton", which is not its own
		// class name.
		instance.setName(parent);
		// The entry's text only fills a component that shows nothing, so a component that sets its
		// own text keeps it.
		if (instance instanceof AbstractButton && "".equals(((AbstractButton) instance).getText())) {
			((AbstractButton) instance).setText(name);
		} else if (instance instanceof JLabel && "".equals(((JLabel) instance).getText())) {
			((JLabel) instance).setText(name);
		} else if (instance instanceof JTextComponent && "".equals(((JTextComponent) instance).getText())) {
			((JTextComponent) instance).setText(name);
		} else if (instance instanceof JScrollPane && ((JScrollPane) instance).getViewport().getView() == null) {
			((JScrollPane) instance).setViewportView(new JLabel(name));
		} else if (instance instanceof JViewport && ((JViewport) instance).getView() == null) {
			((JViewport) instance).setView(new JLabel(name));
		}
		// "80,24" gives a preferred size 80 wide and 24 high.
		if (size != null && !"".equals(size)) {
			String[] wh = size.split(",");
			instance.setPreferredSize(new Dimension(Integer.parseInt(wh[0]), Integer.parseInt(wh[1])));
		}
		return instance;
	}
}
