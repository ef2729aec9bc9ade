/*
 * Drives the wizard demos of WizardDialogDemo, a bare WizardModel, an embedded WizardPanel and the
 * card-based UIWizard by pressing buttons as a user would, then checks the step index, the button
 * bar, the error pane and listener calls. Button labels are resolved through NCLangRes with the
 * same ids the wizard shows, so the expectations match whatever locale is active. A dialog opened
 * through show, or assigned to dlg, is disposed after its test. Card is a minimal IWizardPanel
 * whose fields let a test steer validation, jump targets and the last-step flag, and count doWork
 * calls.
 */
package nc.ui.pub.beans.wizard;

import static nc.laf.ui.SwingTestSupport.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.UICheckBox;
import nc.ui.pub.beans.UIDialog;
import nc.ui.pub.beans.UIPanel;
import nc.ui.pub.beans.dialog.ErrorMsgPanel;

import nc.laf.ui.SwingTestSupport;

import org.junit.After;
import org.junit.Test;

public class WizardTest {
	private final WizardDialogDemo demo = new WizardDialogDemo();
	/**
	 * Set by show or directly, so that tearDown can dispose whatever dialog the test opened.
	 */
	private WizardDialog dlg;

	@After
	public void tearDown() {
		if (dlg != null)
			dlg.dispose();
	}

	private static String str(String mod, String id) {
		return NCLangRes.getInstance().getStrByID(mod, id);
	}

	private static <T> T find(Container c, Class<T> type) {
		return SwingTestSupport.find(c, type, t -> true);
	}

	/**
	 * Reads the labels of the navigation button bar's children in layout order, casting every
	 * child to AbstractButton.
	 */
	private static List<String> buttons(Container c) {
		List<String> texts = new ArrayList<String>();
		for (Component k : find(c, NavigationButtonBar.class).getComponents())
			texts.add(((AbstractButton) k).getText());
		return texts;
	}

	private static JLabel label(Container c, String text) {
		return SwingTestSupport.find(c, JLabel.class, l -> text.equals(l.getText()));
	}

	private WizardDialog show(WizardDialog d) {
		dlg = d;
		dlg.setVisible(true);
		return dlg;
	}

	/**
	 * Localized labels of the standard buttons, compared against the texts in the button bar.
	 */
	private static final String NEXT = str("smcomm", "UPPsmcomm-000004"), PRE = str("smcomm", "UPPsmcomm-000005"),
			FINISH = str("smcomm", "UPPsmcomm-000003"), CANCEL = str("common", "UC001-0000008");

	@Test
	public void basicDemoWalksForwardAndBackAndFinishes() {
		show(demo.getBasicWD());
		WizardModel model = dlg.getModel();
		assertEquals(java.util.Arrays.asList(PRE, NEXT, FINISH, CANCEL), buttons(dlg));
		// Four Next presses move from step 0 to the last step at index 4, where Next is disabled.
		for (int i = 1; i < 5; i++)
			press(dlg, NEXT);
		assertEquals(4, model.getCurStepIndex());
		// The dialog title follows the current step's title.
		assertEquals(model.getCurStep().getTitle(), dlg.getTitle());
		assertFalse(model.getPublicActions().getNextAction().isEnabled());
		press(dlg, PRE);
		assertEquals(3, model.getCurStepIndex());
		// a click on the first node of the navigation bar jumps back to step 1
		NavigationBar bar = find(dlg, NavigationBar.class);
		// The point (10,10) in the bar's own coordinates lies on its first node; one click, not a
		// popup trigger.
		bar.dispatchEvent(new java.awt.event.MouseEvent(bar, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 10, 10, 1, false));
		assertEquals(0, model.getCurStepIndex());
		// On the first step Previous is disabled.
		assertFalse(model.getPublicActions().getPreAction().isEnabled());
		for (int i = 1; i < 5; i++)
			press(dlg, NEXT);
		press(dlg, FINISH);
		// Finishing disposes the dialog and records ID_OK as its result.
		assertFalse(dlg.isDisplayable());
		assertEquals(UIDialog.ID_OK, dlg.getResult());
	}

	@Test
	public void escapeAsksBeforeClosingTheWizard() throws Exception {
		show(demo.getBasicWD());
		JTextField field = find(dlg, JTextField.class);
		// Escape is sent to this field, so it has to hold focus inside the visible dialog first.
		SwingTestSupport.waitFocus(field);
		// Sets the reply to the confirmation that Escape raises: answering No keeps the wizard
		// showing, answering Yes disposes it.
		SwingTestSupport.answer(UIManager.getString("OptionPane.noButtonText"));
		SwingTestSupport.onEdt(() -> SwingTestSupport.key(field, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED, 0));
		assertTrue(dlg.isShowing());
		SwingTestSupport.answer(UIManager.getString("OptionPane.yesButtonText"));
		SwingTestSupport.onEdt(() -> SwingTestSupport.key(field, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED, 0));
		assertFalse(dlg.isDisplayable());
	}

	@Test
	public void roundDemoOffersFinishAndContinueOnTheLastStep() {
		show(demo.getRoundStepsWD());
		for (int i = 1; i < 5; i++)
			press(dlg, NEXT);
		String fac = dlg.getModel().getPublicActions().getFinishAndContinueAction().getBtnName();
		// In round mode the last step shows finish-and-continue in Next's place; pressing it
		// restarts at step 0 and brings Next back.
		assertEquals(java.util.Arrays.asList(PRE, fac, FINISH, CANCEL), buttons(dlg));
		press(dlg, fac);
		assertEquals(0, dlg.getModel().getCurStepIndex());
		assertEquals(java.util.Arrays.asList(PRE, NEXT, FINISH, CANCEL), buttons(dlg));
	}

	@Test
	public void roundModelWithoutFinishAndContinueKeepsNextOnTheLastStep() throws Exception {
		List<WizardStep> steps = new ArrayList<WizardStep>();
		for (int i = 0; i < 2; i++)
			steps.add(new WizardStep());
		// A two-step round model built by hand, with only Next and Previous actions and no
		// finish-and-continue action.
		WizardModel model = new WizardModel(steps);
		model.setCycleModel(WizardModel.MODE_ROUND);
		WizardPublicAction actions = new WizardPublicAction(model);
		actions.setNextAction(new NextAction());
		actions.setPreAction(new PreAction());
		model.setActions(actions);
		model.firstStep();
		model.nextStep();
		assertEquals(1, model.getCurStepIndex());
		// With no finish-and-continue action to swap in, Next stays among the actions on the last
		// step.
		assertTrue(actions.getActions().contains(actions.getNextAction()));
	}

	@Test
	public void customButtonsComeFirstAndPrivateOnesOnlyOnTheirSteps() {
		show(demo.getCustBtnsWD());
		String cust = str("riart_wizarddialog", "WizardDialogDemo-000003");
		// step 2 has its own action besides the two public ones (step 1's own one was added
		// after it was shown, so it appears from the next step change on)
		press(dlg, NEXT);
		// Custom buttons come before Previous, Next, Finish and Cancel.
		assertEquals(java.util.Arrays.asList(cust, cust, cust, PRE, NEXT, FINISH, CANCEL), buttons(dlg));
		press(dlg, NEXT);
		// On step 3 only the two public custom buttons remain.
		assertEquals(java.util.Arrays.asList(cust, cust, PRE, NEXT, FINISH, CANCEL), buttons(dlg));
	}

	@Test
	public void validationRefusesAnEmptyStepWithTheErrorPaneAndBack() throws Exception {
		show(demo.getValidAndSaveWD());
		// Next on the empty first step is refused: the index stays 0 and an error pane opens, with
		// the message in column 1 of its first row.
		press(dlg, NEXT);
		assertEquals(0, dlg.getModel().getCurStepIndex());
		ErrorMsgPanel error = find(dlg, NavigationErrorPanel.class);
		assertNotNull(error);
		JTable table = find(error, JTable.class);
		assertEquals(str("riart_wizarddialog", "WizardDialogDemo-000004"), table.getValueAt(0, 1));
		// The navigation bar stays disabled while the error pane shows and is enabled again once
		// the pane's back button removes it.
		assertFalse(find(dlg, NavigationBar.class).isEnabled());
		press(dlg, str("_beans", "UPP_Beans-000120"));
		assertNull(find(dlg, NavigationErrorPanel.class));
		assertTrue(find(dlg, NavigationBar.class).isEnabled());
		// Filling the step's text field makes the input valid, so Next proceeds and the left step
		// holds a "value" attribute.
		WizardStep step = dlg.getModel().getCurStep();
		((WizardStepPanel) step.getComp()).getTf().setText(step.getTitle());
		press(dlg, NEXT);
		assertEquals(1, dlg.getModel().getCurStepIndex());
		assertNotNull(step.getAttr("value"));
	}

	@Test
	public void dynamicDemoChangesStepsTitlesAndPanels() {
		show(demo.getDynamicChangeStepWD());
		// Each demo button reshapes the wizard at run time: the first brings it to six steps, the
		// next two put in panels recognised by their label texts.
		press(dlg, str("riart_wizarddialog", "WizardDialogDemo-000007"));
		assertEquals(6, dlg.getModel().getStepsCount());
		press(dlg, str("riart_wizarddialog", "WizardDialogDemo-000014"));
		NavigationPanel pane = find(dlg, NavigationPanel.class);
		assertNotNull(label(pane, str("riart_wizarddialog", "WizardDialogDemo-000016")));
		press(dlg, str("riart_wizarddialog", "WizardDialogDemo-000010"));
		assertNotNull(label(pane, str("riart_wizarddialog", "WizardDialogDemo-000011")));
	}

	@Test
	public void dynamicStepAndPaneJumpsWithoutRecursing() throws Exception {
		show(demo.getDynamicStepAndPane());
		// Each press runs on the event thread; the empty onEdt call waits until events queued by
		// the presses have been handled before the assertions run.
		SwingUtilities.invokeAndWait(() -> press(dlg, NEXT));
		SwingUtilities.invokeAndWait(() -> press(dlg, NEXT));
		SwingTestSupport.onEdt(() -> {
		});
		// Two presses land on step 3, so one of them jumps over a step.
		assertEquals(3, dlg.getModel().getCurStepIndex());
		assertNotNull(label(dlg.getModel().getCurStep().getComp(), str("riart_wizarddialog", "WizardDialogDemo-000019")));
	}

	@Test
	public void activateDemoHintsOnLeavingAndEnteringASteps() throws Exception {
		final List<String> hints = new ArrayList<String>();
		// The demo getter is private, so it is reached by reflection.
		java.lang.reflect.Method m = WizardDialogDemo.class.getDeclaredMethod("getActiveAndUnactiveWD");
		m.setAccessible(true);
		dlg = (WizardDialog) m.invoke(demo);
		dlg.setVisible(true);
		// Every message window the Next press opens has its first non-empty label recorded and is
		// closed with OK; a hint on leaving step 0 and one on entering step 1 make two.
		SwingTestSupport.answerEach(() -> press(dlg, NEXT), () -> true, w -> {
			hints.add(SwingTestSupport.find(w, JLabel.class, l -> l.getText() != null && l.getText().length() > 0).getText());
			press(w, UIManager.getString("OptionPane.okButtonText"));
		});
		assertEquals(2, hints.size());
		assertEquals(1, dlg.getModel().getCurStepIndex());
	}

	@Test
	public void embeddedPanelHasNoCancelAndTellsItsListener() {
		List<WizardStep> steps = new ArrayList<WizardStep>();
		for (int i = 0; i < 2; i++) {
			WizardStep s = new WizardStep();
			s.setTitle("s" + i);
			s.setComp(new UIPanel());
			steps.add(s);
		}
		// Embedded in a panel the wizard has no Cancel button, and its actions are invoked
		// directly without a window.
		WizardPanel panel = new WizardPanel(steps, null);
		final List<Integer> events = new ArrayList<Integer>();
		panel.setWizardListener(new IWizardDialogListener() {
			public void wizardFinish(WizardEvent e) throws WizardDialogException {
				events.add(e.getEventType());
				WizardDialogException ex = new WizardDialogException();
				ex.addMsg("k", "refused");
				// Throwing refuses the finish; the message added under key "k" is what the error
				// pane then lists.
				throw ex;
			}

			public void wizardFinishAndContinue(WizardEvent e) {
			}

			public void wizardCancel(WizardEvent e) {
			}
		});
		assertFalse(buttons(panel).contains(CANCEL));
		java.awt.event.ActionEvent click = new java.awt.event.ActionEvent(panel, java.awt.event.ActionEvent.ACTION_PERFORMED, "");
		panel.getModel().getPublicActions().getNextAction().actionPerformed(click);
		assertEquals(1, panel.getModel().getCurStepIndex());
		panel.getModel().getPublicActions().getFinishAction().actionPerformed(click);
		// The listener is called exactly once, with the finished event type.
		assertEquals(java.util.Arrays.asList(WizardEvent.EVENT_WIZARD_FINISHED), events);
		// the listener's refusal shows on the error pane
		JTable table = find(find(panel, NavigationErrorPanel.class), JTable.class);
		assertEquals("refused", table.getValueAt(0, 1));
	}

	/**
	 * next and prev are 1-based card numbers for the following and previous card, and 0 keeps
	 * plain array order, as the two UIWizard tests show; work counts doWork calls and valid feeds
	 * isValidatedInput.
	 */
	static class Card extends UIPanel implements IWizardPanel {
		final String title;
		int next, prev, work;
		boolean last, valid = true;

		Card(String title) {
			this.title = title;
		}

		public ImageIcon getImage() {
			return null;
		}

		public String getStepTitle() {
			return title;
		}

		public boolean isValidatedInput() {
			return valid;
		}

		public boolean isLastStep() {
			return last;
		}

		public int[] getAttachedButtons() {
			return null;
		}

		public Object getInfo() {
			return null;
		}

		public void doWork() {
			work++;
		}

		public int getNextStepPanel() {
			return next;
		}

		public int getPrevStepPanel() {
			return prev;
		}

		public boolean isCanFinish() {
			return false;
		}

		public String getStepDetailInfo() {
			return title + " info";
		}

		public void onLoad() {
		}
	}

	@Test
	public void uiWizardWalksItsCardsAndReportsFinish() {
		UIWizard wizard = new UIWizard();
		Card[] cards = { new Card("a"), new Card("b"), new Card("c") };
		wizard.setWizard(cards);
		final List<String> messages = new ArrayList<String>();
		wizard.addCFMessageListener(e -> messages.add(e.getMessageName()));
		assertFalse(wizard.getUIButtonPrev().isVisible());
		assertFalse(wizard.getUIButtonFinish().isVisible());
		cards[0].valid = false;
		// An invalid card blocks Next; once it is valid, Next moves on and runs doWork once on the
		// card being left.
		wizard.getUIButtonNext().doClick();
		assertEquals(0, wizard.getCardIndex());
		cards[0].valid = true;
		wizard.getUIButtonNext().doClick();
		assertEquals(1, wizard.getCardIndex());
		assertEquals(1, cards[0].work);
		assertEquals("b", wizard.getLblSteptitle().getText());
		// The first check box in the image panel is selected once the first card has been passed.
		UICheckBox first = find(wizard.getImagePanel(), UICheckBox.class);
		assertTrue(first.isSelected());
		wizard.getUIButtonNext().doClick();
		// On the last card Finish becomes visible, and pressing it sends exactly one "finish"
		// message.
		assertTrue(wizard.getUIButtonFinish().isVisible());
		wizard.getUIButtonFinish().doClick();
		assertEquals(java.util.Arrays.asList("finish"), messages);
	}

	@Test
	public void uiWizardFinishRunsTheTargetCardAndTitlesFollowTheCard() {
		UIWizard wizard = new UIWizard();
		// user order: a -> c -> b; b is last and, on finish, continues to card 1 (a)
		Card a = new Card("a"), b = new Card("b"), c = new Card("c");
		// a.next = 3 points to c at index 2, c.next = 2 to b at index 1, and b.next = 1 back to a
		// at index 0; the prev values mirror this path.
		a.next = 3;
		c.prev = 1;
		c.next = 2;
		b.prev = 3;
		b.next = 1;
		b.last = true;
		wizard.setWizard(new IWizardPanel[] { a, b, c });
		wizard.getUIButtonNext().doClick();
		assertEquals(2, wizard.getCardIndex());
		assertEquals("c", wizard.getLblSteptitle().getText());
		wizard.getUIButtonNext().doClick();
		assertEquals(1, wizard.getCardIndex());
		assertEquals("b", wizard.getLblSteptitle().getText());
		int aWork = a.work, cWork = c.work;
		// Finish on the last card moves to b's next card and runs doWork only on that target, a,
		// leaving c untouched.
		wizard.getUIButtonFinish().doClick();
		assertEquals(0, wizard.getCardIndex());
		assertEquals(aWork + 1, a.work);
		assertEquals(cWork, c.work);
	}

	@Test
	public void uiWizardMainShowsAFrameOfUsefulSize() {
		// main shows its own frame, which is found among all frames by its UIWizard content pane
		// and disposed in finally.
		UIWizard.main(new String[0]);
		JFrame frame = null;
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f instanceof JFrame && ((JFrame) f).getContentPane() instanceof UIWizard)
				frame = (JFrame) f;
		assertNotNull(frame);
		try {
			// Width over 300 and height over 50 rule out a collapsed frame, and the content pane
			// must be exactly UIWizard, not a subclass.
			assertTrue(frame.getWidth() > 300 && frame.getHeight() > 50);
			assertSame(UIWizard.class, frame.getContentPane().getClass());
		} finally {
			frame.dispose();
		}
	}
}
