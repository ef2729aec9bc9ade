package nc.ui.pub.beans;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * Standard message boxes. The return codes are those of UIDialog: ID_OK 1, ID_CANCEL 2, ID_YES 4,
 * ID_NO 8.
 */
public class MessageDialog {

	private MessageDialog() {
	}

	public static int showErrorDlg(Component parent, String title, String msg) {
		JOptionPane.showMessageDialog(parent, msg, title, JOptionPane.ERROR_MESSAGE);
		// Only one button, so it always returns ID_OK.
		return UIDialog.ID_OK;
	}

	/**
	 * Returns ID_OK once the hint is confirmed, ID_CANCEL when the box is closed otherwise.
	 */
	public static int showHintDlg(Component parent, String title, String msg) {
		// DEFAULT_OPTION with no options shows a single OK button; closing the box returns
		// CLOSED_OPTION, which maps to ID_CANCEL.
		int r = JOptionPane.showOptionDialog(parent, msg, title, JOptionPane.DEFAULT_OPTION,
				JOptionPane.INFORMATION_MESSAGE, null, null, null);
		return r == JOptionPane.OK_OPTION ? UIDialog.ID_OK : UIDialog.ID_CANCEL;
	}

	public static int showYesNoDlg(Component parent, String title, String msg) {
		int r = JOptionPane.showConfirmDialog(parent, msg, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Closing the box without choosing counts as ID_NO.
		return r == JOptionPane.YES_OPTION ? UIDialog.ID_YES : UIDialog.ID_NO;
	}

	public static int showOkCancelDlg(Component parent, String title, String msg) {
		int r = JOptionPane.showConfirmDialog(parent, msg, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Closing the box without choosing counts as ID_CANCEL.
		return r == JOptionPane.OK_OPTION ? UIDialog.ID_OK : UIDialog.ID_CANCEL;
	}

	/**
	 * Lets the user pick one of the items from a list showing rowCount rows; returns the chosen
	 * item, or null when cancelled.
	 */
	public static Object showSelectDlg(Component parent, String title, String msg, Object[] items, int rowCount) {
		JList list = new JList(items);
		list.setVisibleRowCount(rowCount);
		// The first item is preselected, so OK without a click returns it.
		list.setSelectedIndex(0);
		Object[] message = { msg, new JScrollPane(list) };
		int r = JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		// Cancel or closing the box gives null.
		return r == JOptionPane.OK_OPTION ? list.getSelectedValue() : null;
	}
}
