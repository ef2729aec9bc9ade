package nc.laf.model;

import java.util.Vector;

import javax.swing.UIDefaults;
import javax.swing.plaf.metal.MetalLookAndFeel;

import nc.laf.persistence.DataContainer;

/**
 * The look and feel of a skin folder: the Metal defaults, overridden by every row of the skin's
 * bean files.
 */
public class NCLookAndFeel extends MetalLookAndFeel {
	private String skinPath;

	public NCLookAndFeel(String skinPath) {
		this.skinPath = skinPath;
	}

	public String getName() {
		return "NC";
	}

	public String getID() {
		return "NC";
	}

	public String getDescription() {
		return "NC skin from " + skinPath;
	}

	public UIDefaults getDefaults() {
		// The Metal defaults come first and every bean row then overrides them. A key that appears
		// in several beans keeps the last one read.
		UIDefaults defaults = super.getDefaults();
		for (String beanName : DataContainer.getBeanNames(skinPath)) {
			LAFBean bean = DataContainer.getLAFBean(skinPath, beanName);
			// A listed bean that has no file is skipped.
			if (bean != null) {
				for (Vector row : bean.getData()) {
					defaults.put(row.get(0), row.get(1));
				}
			}
		}
		return defaults;
	}
}
