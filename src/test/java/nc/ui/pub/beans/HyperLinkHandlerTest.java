package nc.ui.pub.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import nc.ui.uap.rbac.NCFuncUrlHandler;

import org.junit.Test;

public class HyperLinkHandlerTest {

	@Test
	public void ncfuncUrlsGoToThePlatformHandler() {
		NCFuncUrlHandler.OPENED.clear();
		HyperLinkHandler.main(new String[0]);
		assertEquals(Arrays.asList("ncfunc://id=ddf;funcode=123", "ncfunc://id=ddf;funcode=123;mdclassid=asdfasd;"),
				NCFuncUrlHandler.OPENED);
	}

	@Test
	public void blankUrlOpensNothing() {
		NCFuncUrlHandler.OPENED.clear();
		HyperLinkHandler.openHyperLink(" ");
		HyperLinkHandler.openHyperLink(null);
		assertTrue(NCFuncUrlHandler.OPENED.isEmpty());
	}
}
