package nc.ui.plaf.basic;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Menu item delegate of UIMenuItem (registered by class name, hence createUI). The item is not
 * opaque, so it shows the frame UIPopupMenuUI paints behind it; only an armed item fills its
 * background with the selection colour.
 */
public class UIMenuItemUI extends BasicMenuItemUI {

	public static ComponentUI createUI(JComponent c) {
		return new UIMenuItemUI();
	}

	@Override
	protected void installDefaults() {
		super.installDefaults();
		// Set after super.installDefaults, which installs the look and feel's opaque value; this
		// call overrides it.
		menuItem.setOpaque(false);
	}
}
