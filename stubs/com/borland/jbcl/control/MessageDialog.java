package com.borland.jbcl.control;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Stand-in for the GUI builder library class com.borland.jbcl.control.MessageDialog (not on Maven
 * Central): a modal box showing a message with an OK button that closes it.
 */
public class MessageDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	public MessageDialog(Frame frame, String title, String message) {
		super(frame, title, true);
		JOptionPane pane = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION,
				null, new Object[0]);
		JButton ok = new JButton("OK");
		ok.addActionListener(e -> dispose());
		JPanel buttons = new JPanel();
		buttons.add(ok);
		getContentPane().add(pane, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ok);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		pack();
		setLocationRelativeTo(frame);
	}
}
