/*
 * Captures standard output with the imported printed helper to check which links HyperLinkHandler
 * opens. The sample links in main reach the handler, and a blank or null link prints nothing.
 */
package nc.ui.pub.beans;

import static nc.laf.ui.SwingTestSupport.printed;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HyperLinkHandlerTest {

	@Test
	public void ncfuncUrlsGoToThePlatformHandler() {
		// the ncfunc handler stub reports the node it opens on System.out
		assertEquals("Open function node funcode=123 id=ddf\nOpen function node funcode=123 id=ddf\n",
				printed(() -> HyperLinkHandler.main(new String[0])));
	}

	@Test
	public void blankUrlOpensNothing() {
		assertEquals("", printed(() -> {
			HyperLinkHandler.openHyperLink(" ");
			HyperLinkHandler.openHyperLink(null);
		}));
	}
}
