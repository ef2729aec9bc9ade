package nc.ui.pub.beans;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class HyperLinkHandlerTest {

	/** What the run prints to System.out, where the ncfunc handler stub reports the node it opens. */
	private static String printed(Runnable run) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return buf.toString().replace("\r", "");
	}

	@Test
	public void ncfuncUrlsGoToThePlatformHandler() {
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
