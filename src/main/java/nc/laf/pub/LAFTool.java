/*
 * Loads a properties resource that maps skin names to look-and-feel class names, and switches the
 * Swing look-and-feel by name or by instance. A "default" key names the initial skin and is left
 * out of the name list. When a container is set, each switch refreshes that container's component
 * tree so the change shows at once.
 */
package nc.laf.pub;

import java.awt.Container;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import nc.bs.logging.Logger;
import nc.laf.model.NCLookAndFeel;
import nc.laf.persistence.ConfigConst;
import nc.vo.pub.BusinessRuntimeException;

/**
 * 
 * 提供应用程序运行时更换皮肤功能的工具类
 *  
 */
public class LAFTool {
	/**
	 * 存放所有属性文件的属性集合对象
	 */
	Properties properties = null;

	/**
	 * 当前的LookAndFeel名称
	 */
	private String currentSkin = "NC";

	/**
	 * 需要更换皮肤容器
	 */
	private Container container = null;
	/**
	 * 默认构造子 初始化皮肤属性文件集合
	 */
	public LAFTool() {
		InputStream in = getClass().getClassLoader().getResourceAsStream(
				ConfigConst.SKIN);
		try {
			properties = new Properties();
			// A read failure is logged and rethrown as an unchecked exception, so the constructor
			// never completes without its properties.
			properties.load(in);
			in.close();
		} catch (IOException e) {
			Logger.error(e.getMessage(), e);
			throw new BusinessRuntimeException();
		}
	}

	/**
	 * 创建一个LAFTool的实例 将包含的容器作为换肤的容器
	 */
	public LAFTool(Container container) {
		this();
		this.container = container;
	}

	/**
	 * 得到当前应用程序所有可设置的LookAndFeel名称
	 * 
	 */
	public String[] getAllLAFNames() {
		// Example: keys default, A and B with default=A give [A, B] and set currentSkin to A. The
		// order follows the property enumeration, not the file.
		Enumeration<?> keys = properties.propertyNames();
		List<String> names = new ArrayList<>();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			if (!key.equals("default")) {
				names.add(key);
			} else {
				currentSkin = properties.getProperty(key);
			}
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * 得到当前应用程序的LookAndFeel
	 * 
	 * @return 当前应用程序的LookAndFeel
	 */
	public LookAndFeel getCurrentLookAndFeel() {
		return UIManager.getLookAndFeel();
	}

	/**
	 * 设置当前应用程序的LookAndFeel
	 * 
	 * @param skinName
	 *            用户想要使用的LookAndFeel的在属性文件中的名称
	 * @throws UnsupportedLookAndFeelException
	 */
	public void setCurrentLookAndFeel(String skinName) throws UnsupportedLookAndFeelException {
		try {
			// Set before the switch is tried, so the name is kept even if both attempts fail.
			currentSkin = skinName;
			UIManager.setLookAndFeel(properties.getProperty(skinName));
		} catch (Exception e) {
			// Any failure of the class-name route falls back to an NCLookAndFeel built from the
			// same value; an exception thrown here propagates.
			UIManager.setLookAndFeel(new NCLookAndFeel(properties.getProperty(skinName)));
		}

		if (container != null) {
			SwingUtilities.updateComponentTreeUI(container);
		}
	}

	public void setCurrentLookAndFeel(LookAndFeel laf) throws UnsupportedLookAndFeelException {
		// Unlike the name-based overload, this leaves currentSkin unchanged.
		UIManager.setLookAndFeel(laf);		
		if (container != null) {
			SwingUtilities.updateComponentTreeUI(container);
		}
	}
	
	public String getCurrentSkin() {
		return currentSkin;
	}
	public String getCurrentSkinPath() {
		// Null when currentSkin has no entry in the properties.
		return properties.getProperty(currentSkin);
	}

	/**
	 * @return the container
	 */
	public Container getContainer() {
		return container;
	}

	/**
	 * @param container the container to set
	 */
	public void setContainer(Container container) {
		this.container = container;
	}

}
