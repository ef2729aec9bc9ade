package nc.laf.persistence;

import java.io.File;

/**
 * Where the skin editor finds its files: the skin list and drawer XML on the class path, the
 * edited beans on the file system.
 */
public class ConfigConst {
	/** Class path name of the skin list: default=skin name, then skin name=look and feel class or skin folder. */
	public static final String SKIN = "nc/laf/conf/skin.properties";

	/** Class path folder of drawer.xml, with its trailing "/". */
	public static final String fileConf = "nc/laf/conf/";

	/** File system folder the edited beans are saved under, followed by the skin path. */
	public static final String fileTemp = new File(System.getProperty("java.io.tmpdir"), "nclaf")
			.getPath() + File.separator;

	/** Bundle of the property editors' texts. */
	public static final String MESSAGE = "nc.laf.conf.message";
}
