package nc.ui.plaf.basic;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRadioButtonMenuItemUI;

/**
 * Radio menu item delegate of UIRadioButtonMenuItem (registered by class name, hence createUI);
 * not opaque, like UIMenuItemUI, so the popup frame shows behind it.
 */
public class UIRadioButtonMenuItemUI extends BasicRadioButtonMenuItemUI {

	public static ComponentUI createUI(JComponent c) {
		return new UIRadioButtonMenuItemUI();
	}

	@Override
	protected void installDefaults() {
		super.installDefaults();
		// Must follow super.installDefaults, which installs the look and feel's opaque value; this
		// overrides it.
		menuItem.setOpaque(false);
	}
}
