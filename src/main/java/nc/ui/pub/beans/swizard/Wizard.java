/*
 * Shows one WizardPanel at a time as the single child of content, with a right-aligned button row
 * below it. Next asks the current page to validate, then asks it for its successor. The current
 * page is pushed on history so Back can pop it. Finish validates, calls the page's finish() and
 * notifies listeners. Cancel only notifies listeners. Every page change refreshes the button
 * states and fires wizardPanelChanged.
 */
package nc.ui.pub.beans.swizard;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import nc.ui.ml.NCLangRes;
import nc.ui.pub.beans.MessageDialog;
import nc.ui.pub.beans.UIButton;
import nc.ui.pub.beans.UIPanel;

/**
 * Runs a chain of WizardPanels with Back, Next, Finish and Cancel. Next and Finish validate the
 * current panel first and show the collected messages when it refuses. Back returns along the
 * panels shown before.
 */
@SuppressWarnings("serial")
public class Wizard extends UIPanel implements ActionListener {
	private UIPanel content = new UIPanel(new BorderLayout());
	private UIButton btnBack = new UIButton(NCLangRes.getInstance().getStrByID("smcomm", "UPPsmcomm-000005"));
	private UIButton btnNext = new UIButton(NCLangRes.getInstance().getStrByID("smcomm", "UPPsmcomm-000004"));
	private UIButton btnFinish = new UIButton(NCLangRes.getInstance().getStrByID("smcomm", "UPPsmcomm-000003"));
	private UIButton btnCancel = new UIButton(NCLangRes.getInstance().getStrByID("common", "UC001-0000008"));
	/**
	 * Pages left by Next, newest on top. Back pops from it; start() empties it.
	 */
	private Stack<WizardPanel> history = new Stack<WizardPanel>();
	private WizardPanel current = null;
	/**
	 * Notified in registration order. Each notification loop iterates over a copy, so a listener
	 * may add or remove listeners while being called.
	 */
	private List<WizardListener> listeners = new ArrayList<WizardListener>();

	public Wizard() {
		super(new BorderLayout());
		UIPanel buttons = new UIPanel(new FlowLayout(FlowLayout.RIGHT));
		for (UIButton btn : new UIButton[] { btnBack, btnNext, btnFinish, btnCancel }) {
			btn.addActionListener(this);
			buttons.add(btn);
		}
		add(content, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		// Runs before any page exists, so Back, Next and Finish start disabled; Cancel is never
		// disabled here.
		updateButtons();
	}

	/** Starts (or restarts) the wizard with its first panel. */
	public void start(WizardPanel first) {
		// Clearing first makes a restart behave like a fresh run. first must not be null, since
		// showPanel adds it to the content panel.
		history.clear();
		showPanel(first);
	}

	public WizardPanel getCurrentPanel() {
		return current;
	}

	public void addWizardListener(WizardListener l) {
		listeners.add(l);
	}

	public void removeWizardListener(WizardListener l) {
		listeners.remove(l);
	}

	public void actionPerformed(ActionEvent e) {
		List<String> errors = new ArrayList<String>();
		// With an empty history, Back does nothing, even though the disabled button normally
		// prevents the click.
		if (e.getSource() == btnBack && !history.isEmpty()) {
			showPanel(history.pop());
		} else if (e.getSource() == btnNext && current != null) {
			// A fresh error list per click, so messages from an earlier refused attempt are not
			// shown again.
			if (!current.validateNext(errors)) {
				showErrors(errors);
				return;
			}
			WizardPanel next = current.next();
			// A null successor leaves the page and history untouched. The current page is pushed
			// only when there is somewhere to go.
			if (next != null) {
				history.push(current);
				showPanel(next);
			}
		} else if (e.getSource() == btnFinish && current != null) {
			if (!current.validateFinish(errors)) {
				showErrors(errors);
				return;
			}
			// Finish does not close or reset anything; what happens next is up to the listeners.
			current.finish();
			for (WizardListener l : new ArrayList<WizardListener>(listeners))
				l.wizardFinished(this);
		} else if (e.getSource() == btnCancel) {
			// Cancel skips all validation and also leaves the wizard showing its current page.
			for (WizardListener l : new ArrayList<WizardListener>(listeners))
				l.wizardCancelled(this);
		}
	}

	private void showPanel(WizardPanel panel) {
		// current is set before display() and updateButtons(), so hasNext and canFinish are asked
		// of the new page after it has prepared itself.
		content.removeAll();
		current = panel;
		content.add(panel, BorderLayout.CENTER);
		panel.display();
		updateButtons();
		content.revalidate();
		content.repaint();
		// Listeners hear of the change last, after layout has been refreshed, so getCurrentPanel
		// already returns the new page.
		for (WizardListener l : new ArrayList<WizardListener>(listeners))
			l.wizardPanelChanged(this);
	}

	private void updateButtons() {
		btnBack.setEnabled(!history.isEmpty());
		btnNext.setEnabled(current != null && current.hasNext());
		btnFinish.setEnabled(current != null && current.canFinish());
	}

	private void showErrors(List<String> errors) {
		// A page that refuses without adding any message produces no dialog: the click silently
		// does nothing.
		if (!errors.isEmpty())
			MessageDialog.showErrorDlg(this, NCLangRes.getInstance().getStrByID("_Beans", "UPP_Beans-000053"), String.join("\n", errors));
	}
}
