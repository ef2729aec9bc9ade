package nc.ui.pub.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.dialog.DialogThemePanel;
import nc.ui.pub.beans.dialog.ErrorMsgPanel;

import org.junit.Test;

public class DialogsTest {

	private static List<AbstractButton> buttons(Container c, List<AbstractButton> into) {
		for (Component k : c.getComponents()) {
			if (k instanceof UIButton)
				into.add((AbstractButton) k);
			if (k instanceof Container)
				buttons((Container) k, into);
		}
		return into;
	}

	private static int showAndPress(final UIDialog dlg, final int button) {
		Timer t = new Timer(200, e -> buttons(dlg, new ArrayList<AbstractButton>()).get(button).doClick());
		t.setRepeats(false);
		t.start();
		return dlg.showModal();
	}

	@Test
	public void ncDialogOffersOkCancelOrClose() {
		NCDialog dlg = new NCDialog(null, "t", NCDialog.OK_CANCEL_OPTION);
		List<AbstractButton> btns = buttons(dlg, new ArrayList<AbstractButton>());
		assertEquals(2, btns.size());
		assertEquals(NCLangRes.getInstance().getStrByID("common", "UC001-0000008"), btns.get(1).getText());
		assertEquals(UIDialog.ID_OK, showAndPress(dlg, 0));
		assertEquals(UIDialog.ID_CANCEL, showAndPress(new NCDialog(null, NCDialog.OK_CANCEL_OPTION), 1));
		NCDialog close = new NCDialog(null, NCDialog.CLOSE_OPTION);
		showAndPress(close, 0);
		assertFalse(close.isDisplayable());
	}

	@Test
	public void escapeInAFocusedFieldCancelsAnNCDialog() {
		final NCDialog dlg = new NCDialog(null, "t", NCDialog.OK_CANCEL_OPTION);
		final UITextField field = new UITextField();
		dlg.setMainPane(field);
		dlg.setSize(300, 200);
		field.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				SwingUtilities.invokeLater(() -> {
					field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
					if (dlg.isShowing())
						dlg.closeOK(); // Esc missed the dialog: end it with another result
				});
			}
		});
		assertEquals(UIDialog.ID_CANCEL, dlg.showModal());
	}

	@Test
	public void progressDialogBlocksUntilClosed() {
		final UIProgressDialog dlg = new UIProgressDialog(null, "wait");
		Timer t = new Timer(300, e -> dlg.closeProgressBar());
		t.setRepeats(false);
		t.start();
		dlg.showProgressBar();
		assertFalse(dlg.isShowing());
	}

	@Test
	public void threadPanelFollowsMessageAndPercentUntilFull() throws Exception {
		UIThreadPanel panel = new UIThreadPanel();
		panel.setMessage("working");
		panel.startRunning();
		try {
			panel.startRunning();
			fail("a second watcher must be refused");
		} catch (InterruptedException expected) {
		}
		panel.setCurrPercent(100);
		Thread.sleep(400);
		assertEquals("working", panel.getLbMessage().getText());
		assertEquals(100, panel.getPbMessage().getValue());
		panel.startRunning();
		panel.stopRunning();
	}

	private static List<Icon> icons(Container c, List<Icon> into) {
		for (Component k : c.getComponents())
			if (k instanceof JLabel && ((JLabel) k).getIcon() != null)
				into.add(((JLabel) k).getIcon());
		return into;
	}

	@Test
	public void themePanelShowsItsBackdropAndMessages() {
		assertEquals(1, icons(new DialogThemePanel("t", "m"), new ArrayList<Icon>()).size());
		ImageIcon icon = new ImageIcon();
		DialogThemePanel panel = new DialogThemePanel("t", "m", icon);
		assertSame(icon, icons(panel, new ArrayList<Icon>()).get(0));
		panel.receiveMsg(nc.ui.pub.beans.dialog.Constants.ERROR_MESSAGE, "bad");
		assertNotNull(findText(panel, "bad"));
		panel.clearErrorMsg();
		assertNotNull(findText(panel, "m"));
	}

	private static JLabel findText(Container c, String text) {
		for (Component k : c.getComponents())
			if (k instanceof JLabel && text.equals(((JLabel) k).getText()))
				return (JLabel) k;
		return null;
	}

	@Test
	public void errorPanelShowsOneRowPerLine() {
		ErrorMsgPanel panel = new ErrorMsgPanel();
		JTable table = (JTable) panel.getErrorScrollPane().getViewport().getView();
		panel.showErrorMsg("a" + System.getProperty("line.separator") + "b");
		assertEquals(2, table.getRowCount());
		assertEquals("b", table.getValueAt(1, 1));
		panel.showErrorMsg(null);
		assertEquals(0, table.getRowCount());
	}
}
