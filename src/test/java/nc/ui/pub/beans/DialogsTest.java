/*
 * Covers the dialog beans: NCDialog's button sets and results, Escape in a focused field, the
 * blocking progress dialog, the thread panel's watcher, the theme panel and the error table.
 * Replies to modal dialogs are registered with the imported helpers before the blocking call. The
 * Escape test instead starts showModal later on the event thread and polls for the result, because
 * the key must reach a focused field in a dialog that is showing.
 */
package nc.ui.pub.beans;

import static nc.laf.ui.SwingTestSupport.answer;
import static nc.laf.ui.SwingTestSupport.find;
import static nc.laf.ui.SwingTestSupport.inDialog;
import static nc.laf.ui.SwingTestSupport.key;
import static nc.laf.ui.SwingTestSupport.onEdt;
import static nc.laf.ui.SwingTestSupport.waitFocus;
import static nc.laf.ui.SwingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.dialog.DialogThemePanel;
import nc.ui.pub.beans.dialog.ErrorMsgPanel;

import org.junit.Test;

public class DialogsTest {

	@Test
	public void ncDialogOffersOkCancelOrClose() {
		// Button captions come from localized resources, so the test finds buttons by the same
		// strings the dialog uses.
		NCLangRes res = NCLangRes.getInstance();
		String ok = res.getStrByID("common", "UC001-0000044"), cancel = res.getStrByID("_beans", "UC001-0000008"),
				closeText = res.getStrByID("_beans", "UPP_Beans-000095");
		NCDialog dlg = new NCDialog(null, "t", NCDialog.OK_CANCEL_OPTION);
		// An OK_CANCEL dialog must have no close button.
		assertNull(find(dlg, UIButton.class, b -> closeText.equals(b.getText())));
		answer(ok);
		assertEquals(UIDialog.ID_OK, dlg.showModal());
		answer(cancel);
		assertEquals(UIDialog.ID_CANCEL, new NCDialog(null, NCDialog.OK_CANCEL_OPTION).showModal());
		NCDialog close = new NCDialog(null, NCDialog.CLOSE_OPTION);
		answer(closeText);
		close.showModal();
		// Choosing close on a CLOSE_OPTION dialog must dispose it, not only hide it.
		assertFalse(close.isDisplayable());
	}

	@Test
	public void escapeInAFocusedFieldCancelsAnNCDialog() throws Exception {
		final NCDialog dlg = new NCDialog(null, "t", NCDialog.OK_CANCEL_OPTION);
		final UITextField field = new UITextField();
		dlg.setMainPane(field);
		dlg.setSize(300, 200);
		// A single-element array lets the lambda on the event thread write a result that the test
		// thread then polls.
		final int[] result = new int[1];
		SwingUtilities.invokeLater(() -> result[0] = dlg.showModal());
		try {
			waitFocus(field);
			onEdt(() -> key(field, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED, 0));
			waitFor("the dialog cancelled", () -> result[0] == UIDialog.ID_CANCEL);
		} finally {
			// Disposing on the event thread in finally frees the dialog even when the wait times
			// out.
			onEdt(() -> dlg.dispose());
		}
	}

	@Test
	public void progressDialogBlocksUntilClosed() {
		final UIProgressDialog dlg = new UIProgressDialog(null, "wait");
		// The reply closes the progress bar; showProgressBar must block until that happens.
		inDialog(w -> dlg.closeProgressBar());
		dlg.showProgressBar();
		assertFalse(dlg.isShowing());
	}

	@Test
	public void threadPanelFollowsMessageAndPercentUntilFull() throws Exception {
		UIThreadPanel panel = new UIThreadPanel();
		panel.setMessage("working");
		panel.startRunning();
		try {
			// A second startRunning while the watcher is running must throw InterruptedException.
			panel.startRunning();
			fail("a second watcher must be refused");
		} catch (InterruptedException expected) {
		}
		panel.setCurrPercent(100);
		// The sleep gives the running watcher time to update the label and the bar.
		Thread.sleep(400);
		assertEquals("working", panel.getLbMessage().getText());
		assertEquals(100, panel.getPbMessage().getValue());
		// Once the percent is full, a new start is accepted, and it is then stopped.
		panel.startRunning();
		panel.stopRunning();
	}

	@Test
	public void themePanelShowsItsBackdropAndMessages() {
		// The two-argument constructor must still show some icon; the three-argument one must show
		// exactly the icon it was given.
		assertNotNull(find(new DialogThemePanel("t", "m"), JLabel.class, l -> l.getIcon() != null));
		ImageIcon icon = new ImageIcon();
		DialogThemePanel panel = new DialogThemePanel("t", "m", icon);
		assertNotNull(find(panel, JLabel.class, l -> l.getIcon() == icon));
		panel.receiveMsg(nc.ui.pub.beans.dialog.Constants.ERROR_MESSAGE, "bad");
		assertNotNull(find(panel, JLabel.class, l -> "bad".equals(l.getText())));
		// Clearing the error restores the original message label.
		panel.clearErrorMsg();
		assertNotNull(find(panel, JLabel.class, l -> "m".equals(l.getText())));
	}

	@Test
	public void errorPanelShowsOneRowPerLine() {
		ErrorMsgPanel panel = new ErrorMsgPanel();
		JTable table = (JTable) panel.getErrorScrollPane().getViewport().getView();
		// The text is split on the platform line separator, and the second line lands in column 1
		// of row 1. Passing null empties the table.
		panel.showErrorMsg("a" + System.getProperty("line.separator") + "b");
		assertEquals(2, table.getRowCount());
		assertEquals("b", table.getValueAt(1, 1));
		panel.showErrorMsg(null);
		assertEquals(0, table.getRowCount());
	}
}
