package nc.ui.pub.beans;

import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Dialog owned by the window of any container. showModal shows it modally and returns the result
 * it was closed with: ID_OK (closeOK), ID_CANCEL (closeCancel, Escape, or closed any other way),
 * or whatever a subclass set with setResult (ID_YES, ID_NO...). The window's close button, and
 * Escape, close it as its default close operation says (dispose, unless a subclass sets another
 * or handles the close itself).
 */
public class UIDialog extends JDialog implements KeyListener {

	public static final int ID_OK = 1;

	public static final int ID_CANCEL = 2;

	public static final int ID_YES = 4;

	public static final int ID_NO = 8;

	private int result = ID_CANCEL;

	static {
		// Swing sends a key to the focused child: once the child has had it, a key pressed in a child
		// also reaches the dialog's key listeners, unless the child used (consumed) it.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(e -> {
			Window w = e.getComponent() instanceof Window ? null : SwingUtilities.getWindowAncestor(e.getComponent());
			if (e.getID() == KeyEvent.KEY_PRESSED && !e.isConsumed() && w instanceof UIDialog)
				for (KeyListener l : w.getKeyListeners())
					l.keyPressed(e);
			return false;
		});
	}

	public UIDialog(Container parent) {
		super(windowOf(parent));
		addKeyListener(this);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	public UIDialog(Container parent, String title) {
		super(windowOf(parent), title);
		addKeyListener(this);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	}

	private static Window windowOf(Container c) {
		return c == null || c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
	}

	/**
	 * Shows the dialog modally; returns once it is closed, with its result.
	 */
	public int showModal() {
		setResult(ID_CANCEL);
		setModal(true);
		setVisible(true);
		return getResult();
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void close() {
		setVisible(false);
		dispose();
	}

	public void closeOK() {
		setResult(ID_OK);
		close();
	}

	public void closeCancel() {
		setResult(ID_CANCEL);
		close();
	}

	public void setSizeNoChange(int width, int height) {
		super.setSize(width, height);
	}

	public void setLocationNoChange(int x, int y) {
		super.setLocation(x, y);
	}

	/**
	 * Escape closes the dialog the way the window's close button does, so a subclass's own handling
	 * of the close applies; otherwise the dialog is cancelled.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			setResult(ID_CANCEL);
			dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
		}
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}
