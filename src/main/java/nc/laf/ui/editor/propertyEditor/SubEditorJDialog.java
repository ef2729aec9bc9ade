/*
 * Wraps an editor component in a modal dialog with OK and Cancel, and reports which one closed it.
 * showEditor resets the result, then blocks in setVisible until a button or the window close
 * disposes the dialog; each button stores its result before disposing.
 */
package nc.laf.ui.editor.propertyEditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Modal dialog around a property editor, with OK and Cancel.
 */
public class SubEditorJDialog extends JDialog {
	private static final long serialVersionUID = -4213584802003960412L;

	/** 0 after OK, 1 after Cancel or closing. */
	private int state;

	private SubEditorJDialog(JFrame owner, Component editor) {
		super(owner, VisualBeanInfoMessages.getString("SubEditorJDialog.title"), true);
		getContentPane().add(editor, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(createButton("SubEditorJDialog.ok", 0));
		buttons.add(createButton("SubEditorJDialog.cancel", 1));
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
	}

	private JButton createButton(String key, final int result) {
		JButton button = new JButton(VisualBeanInfoMessages.getString(key));
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Set before dispose, because setVisible in showEditor returns once the dialog is
				// disposed and reads the result then.
				state = result;
				dispose();
			}
		});
		return button;
	}

	public static SubEditorJDialog createSubEditorJDialog(JFrame owner, Component editor) {
		return new SubEditorJDialog(owner, editor);
	}

	/**
	 * Shows the dialog and waits until it is closed.
	 * 
	 * @return 0 when confirmed, 1 otherwise
	 */
	public int showEditor() {
		// Reset on each call, so closing the window without a button still reports 1, even after
		// an earlier OK.
		state = 1;
		setVisible(true);
		return state;
	}
}
