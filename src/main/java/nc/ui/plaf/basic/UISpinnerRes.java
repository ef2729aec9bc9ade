/*
 * Holds the up and down arrow images for a spinner, read once through ThemeResourceCenter when the
 * interface is initialized. Each arrow has normal, rollover, pressed and disabled variants.
 */
package nc.ui.plaf.basic;

import javax.swing.ImageIcon;

import nc.uitheme.ui.ThemeResourceCenter;

public interface UISpinnerRes {

	ImageIcon southIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/input/minitrim_down.png");
	ImageIcon southRollIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/input/minitrim_down_highlight.png");
	/**
	 * Pressed reuses the rollover highlight image, and disabled reuses the normal one, so only two
	 * files per arrow are used.
	 */
	ImageIcon southPressIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/input/minitrim_down_highlight.png");
	ImageIcon southDisableIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/input/minitrim_down.png");

	ImageIcon northIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/input/minitrim_up.png");
	ImageIcon northRollIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/input/minitrim_up_highlight.png");
	ImageIcon northPressIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/input/minitrim_up_highlight.png");
	ImageIcon northDisableIcon = ThemeResourceCenter.getInstance().getImage("themeres/control/input/minitrim_up.png");

}
