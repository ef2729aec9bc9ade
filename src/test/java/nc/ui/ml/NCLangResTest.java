/*
 * Checks NCLangRes lookups. Module names match whatever their case, through NCLangRes and through
 * NCLangRes4VoTransl. Arguments fill the placeholders, also in the text of ProgressTimer.format.
 * An id that is not found gives back the default passed in, or else the id itself.
 */
package nc.ui.ml;

import static org.junit.Assert.assertEquals;

import nc.ui.pub.beans.progress.ProgressTimer;
import nc.vo.ml.NCLangRes4VoTransl;

import org.junit.Test;

public class NCLangResTest {

	private final NCLangRes res = NCLangRes.getInstance();

	@Test
	public void moduleNameCaseIsIgnored() {
		assertEquals("Close", res.getStrByID("_Beans", "UPP_Beans-000095"));
		// This getString call takes the module, then a default, then the id.
		assertEquals("Close", NCLangRes4VoTransl.getNCLangRes().getString("_beans", "x", "UPP_Beans-000095"));
		assertEquals("Cancel", res.getStrByID("COMMON", "UC001-0000008"));
	}

	@Test
	public void argumentsFillPlaceholders() {
		assertEquals("0 s", ProgressTimer.format(0));
		assertEquals("1 min 31 s", ProgressTimer.format(90000));
		assertEquals("Save the changes made to skin NC?",
				res.getStrByID("riart_lafpanel", "LAFPanel-000003", null, new String[] { "NC" }));
	}

	@Test
	public void unknownIdGivesDefaultOrId() {
		assertEquals("no-such-id", res.getStrByID("_beans", "no-such-id"));
		// An unknown module also gives back the id.
		assertEquals("no-such-id", res.getStrByID("no_such_module", "no-such-id"));
		assertEquals("Skip", res.getStrByID("nothing", "UPP_Beans-000122", "Skip", null));
		// The id is not found here, so the second argument, the default, is expected back.
		assertEquals("\u5173\u95ed", res.getString("_beans", "\u5173\u95ed", "0_beans9999"));
	}
}
