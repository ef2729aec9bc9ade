/*
 * Checks that the warning icon loads from the classpath, that a second load through a backslash
 * path returns the same cached instance, and that a blank name gives null.
 */
package nc.ui.pub.beans.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class UtilTest {

	@Test
	public void iconsLoadFromTheClasspathAndAreCached() {
		assertNotNull(ImageToolKit.loadWarningImageIcon());
		assertSame(ImageToolKit.loadWarningImageIcon(), ImageToolKit.loadImageIcon("\\images\\icon\\warning.gif"));
		assertNotNull(ImageIconAccessor.getIcon("icon/warning.gif"));
		assertNull(ImageIconAccessor.getIcon(" "));
	}
}
