package nc.laf.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Drives Swing from a test: runs on the event thread, answers modal dialogs from another thread.
 */
public class SwingTestSupport {

	/**
	 * Snapshot of the dialogs showing now. Callers compare against it, so a dialog already open
	 * before the step is never taken for the new one.
	 */
	private static List<Window> showingDialogs() {
		List<Window> showing = new ArrayList<Window>();
		for (Window w : Window.getWindows())
			if (w instanceof Dialog && w.isShowing())
				showing.add(w);
		return showing;
	}

	/**
	 * Runs the action, on the event thread, on the next dialog that shows, once it has the focus as
	 * a user's answer needs; after 10 s without, on the new dialog showing then, so that a test fails
	 * instead of hanging.
	 */
	public static void inDialog(final Consumer<Window> action) {
		// Taken on the caller's thread before the watcher starts, so a dialog that opens right
		// after the call still counts as new.
		final List<Window> before = showingDialogs();
		Thread thread = new Thread(() -> {
			Window seen = null;
			// 201 polls 50 ms apart make about 10 s. On the last poll (i == 200) the focus is no
			// longer required, and any new showing dialog is taken.
			for (int i = 0; i <= 200; i++) {
				Window focused = focusedWindow();
				for (Window w : showingDialogs())
					if (!before.contains(w) && (w == focused || i == 200))
						seen = w;
				if (seen != null) {
					Window w = seen;
					// The action runs on the event thread, not on this watcher thread.
					SwingUtilities.invokeLater(() -> action.accept(w));
					return;
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					// An interrupt ends the watch without running the action.
					return;
				}
			}
		});
		// Daemon, so a watcher still waiting never keeps the JVM from exiting.
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Does the step on the event thread and answers with the action, on the event thread, each
	 * dialog the step shows, once that dialog has the focus, as a user does; returns once the step
	 * is done and the state holds with no dialog of the step showing.
	 */
	public static void answerEach(Runnable step, BooleanSupplier state, Consumer<Window> answer) throws Exception {
		final List<Window> before = showingDialogs();
		// Written on the event thread and read in waitFor's state, which also runs on the event
		// thread.
		final boolean[] done = new boolean[1];
		// invokeLater, not invokeAndWait: the step may block in a modal dialog, and this thread
		// must stay free to answer it.
		SwingUtilities.invokeLater(() -> {
			step.run();
			done[0] = true;
		});
		for (;;) {
			final Window[] dialog = new Window[1];
			// Each wait gives up after 5 s, so a dialog that never gets the focus fails the test
			// instead of hanging it.
			waitFor("a dialog with the focus, or the step done", () -> {
				Window w = focusedWindow();
				dialog[0] = w instanceof Dialog && w.isShowing() && !before.contains(w) ? w : null;
				return dialog[0] != null || done[0] && state.getAsBoolean();
			});
			if (dialog[0] == null)
				return;
			// invokeAndWait, so the answer has finished before the next dialog is looked for.
			onEdt(() -> answer.accept(dialog[0]));
		}
	}

	/** Clicks the showing button with this text under root. */
	public static void press(Component root, String text) {
		find(root, AbstractButton.class, b -> b.isShowing() && text.equals(b.getText())).doClick();
	}

	/** Clicks the button with this text in the next dialog that shows. */
	public static void answer(String buttonText) {
		inDialog(w -> press(w, buttonText));
	}

	public static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Waits, up to 5 s, until the state holds on the event thread; fails with what was awaited. */
	public static void waitFor(String what, BooleanSupplier state) throws Exception {
		boolean[] holds = new boolean[1];
		// 100 polls 50 ms apart make the 5 s.
		for (int i = 0; i < 100; i++) {
			// The state is read on the event thread. The array lets the lambda hand the result
			// back.
			onEdt(() -> holds[0] = state.getAsBoolean());
			if (holds[0])
				return;
			Thread.sleep(50);
		}
		throw new AssertionError("waited in vain for " + what);
	}

	public static Window focusedWindow() {
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
	}

	/** Asks the focus for the component and waits until it has it. */
	public static void waitFocus(Component c) throws Exception {
		onEdt(() -> c.requestFocusInWindow());
		waitFor("the focus", c::isFocusOwner);
	}

	public static void click(Component c) {
		click(c, 1, 1);
	}

	public static void click(Component c, int x, int y) {
		// Only MOUSE_CLICKED is sent, with no press or release and no modifiers; x and y are
		// relative to c.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
	}

	/** Presses, types (for a character) and releases the key; the component must be showing. */
	public static void key(Component c, int code, char ch, int modifiers) {
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, modifiers, code, ch));
		// Only a key with a character gets a KEY_TYPED, and that event's key code must be
		// VK_UNDEFINED.
		if (ch != KeyEvent.CHAR_UNDEFINED)
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, modifiers, KeyEvent.VK_UNDEFINED, ch));
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, modifiers, code, ch));
	}

	/** Whether painting the component at its size puts the colour on a pixel left of x. */
	public static boolean paints(Component c, Color colour, int x) {
		// A component of width or height 0 makes this constructor throw IllegalArgumentException.
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		c.paint(g);
		g.dispose();
		// Columns 0 to min(x, width) - 1 are searched. A pixel must match the colour's ARGB value
		// exactly, alpha included.
		for (int i = 0; i < Math.min(x, img.getWidth()); i++) {
			for (int j = 0; j < img.getHeight(); j++) {
				if (img.getRGB(i, j) == colour.getRGB()) {
					return true;
				}
			}
		}
		return false;
	}

	/** The first component of the type under root (root included) that passes the test, or null. */
	public static <T> T find(Component root, Class<T> type, Predicate<T> test) {
		// Depth-first, root before children and children in order; the first match in that order
		// wins.
		if (type.isInstance(root) && test.test(type.cast(root))) {
			return type.cast(root);
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				T found = find(child, type, test);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Dispatches a mouse event of the id at the point, with the left button, to the component. */
	public static void mouse(Component c, int id, Point p, int clicks) {
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y,
				clicks, false, MouseEvent.BUTTON1));
	}

	/** What the action prints to System.out, line ends as \n; System.out is restored after. */
	public static String printed(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush, so each println reaches buf at once. The finally restores System.out even
		// when the action throws.
		System.setOut(new PrintStream(buf, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		// "\r" is dropped so "a\r\n" compares as "a\n" on every platform.
		return buf.toString().replace("\r", "");
	}
}
