/*
 * Edits a border through a tabbed pane with one page per border kind. Every page is built and
 * added as a tab in the constructor. setValue selects the first page that accepts the border, and
 * getValue and the Java code then come from the selected page.
 */
package nc.laf.ui.editor.propertyEditor;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

import javax.swing.JTabbedPane;
import javax.swing.border.Border;

/**
 * Edits a border on one page per kind of border; the page shown gives the value.
 */
public class BorderEditor extends PropertyEditorSupport {
	private AbstractBorderPropertyPage[] pages = { new LineBorderPropertyPage(),
			new EmptyBorderPropertyPage(), new EtchedBorderPropertyPage(),
			new BevelBorderPropertyPage() };

	private JTabbedPane tabs = new JTabbedPane();

	public BorderEditor() {
		// buildPropertyPage must run before a page reads or shows values, because it creates the
		// fields those calls use.
		for (AbstractBorderPropertyPage page : pages) {
			page.buildPropertyPage();
			tabs.addTab(page.getDisplayName(), page);
		}
	}

	public void setValue(Object value) {
		super.setValue(value);
		for (int i = 0; i < pages.length; i++) {
			// The order of pages decides which page takes a border. A null or unrecognised border
			// matches no page and leaves no tab selected.
			if (pages[i].okToSetBorder((Border) value)) {
				tabs.setSelectedIndex(i);
				return;
			}
		}
		tabs.setSelectedIndex(-1);
	}

	private AbstractBorderPropertyPage getPage() {
		return (AbstractBorderPropertyPage) tabs.getSelectedComponent();
	}

	public Object getValue() {
		AbstractBorderPropertyPage page = getPage();
		// With no page selected, the value last given to setValue is returned unchanged.
		return page == null ? super.getValue() : page.getBorderValue();
	}

	public String getJavaInitializationString() {
		AbstractBorderPropertyPage page = getPage();
		return page == null ? super.getJavaInitializationString() : page.getJavaInitializationString();
	}

	public boolean supportsCustomEditor() {
		return true;
	}

	public Component getCustomEditor() {
		return tabs;
	}
}
