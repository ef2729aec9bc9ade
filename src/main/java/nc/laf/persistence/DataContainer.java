package nc.laf.persistence;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import nc.laf.model.LAFBean;

/**
 * Reads the beans of a skin folder: the saved copy under ConfigConst.fileTemp wins over the one on
 * the class path. The folder's beans.txt names its beans.
 */
public class DataContainer {

	/**
	 * @return the bean, or null when the skin has no such bean
	 */
	public static LAFBean getLAFBean(String skinPath, String beanName) {
		// skinPath is joined without a separator, so it must end with its own "/".
		try (InputStream in = open(skinPath + beanName + ".xml")) {
			return in == null ? null : new XmlParser().readXML(in);
		} catch (IOException e) {
			RuntimeEnvironment.getHandler().handleException("load bean " + beanName + " failed", e);
			return null;
		}
	}

	/**
	 * @return the names of the skin's beans, empty when the skin is no skin folder
	 */
	public static List<String> getBeanNames(String skinPath) {
		List<String> names = new ArrayList<String>();
		try (InputStream in = open(skinPath + "beans.txt")) {
			if (in != null) {
				// Names are separated by any whitespace.
				Scanner scanner = new Scanner(in, "UTF-8");
				while (scanner.hasNext()) {
					names.add(scanner.next());
				}
			}
		} catch (IOException e) {
			RuntimeEnvironment.getHandler().handleException("load skin " + skinPath + " failed", e);
		}
		return names;
	}

	private static InputStream open(String name) throws IOException {
		File saved = new File(ConfigConst.fileTemp + name);
		// A saved copy under the temp folder wins over the one on the class path.
		if (saved.isFile()) {
			return new FileInputStream(saved);
		}
		// Returns null when there is no such resource. Callers treat that as "absent".
		return DataContainer.class.getClassLoader().getResourceAsStream(name);
	}
}
