/*
 * Standalone demo that shows an EclipseTabbedPane with two empty tabs inside a scroll pane, with a
 * toggle button at the top; closing the window ends the JVM.
 */
package nc.ui.pub.newbean;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;

public class EclipseTabTestDlg extends JDialog {

	public static void main(String[] args) {
		try {
			EclipseTabTestDlg dialog = new EclipseTabTestDlg();
			dialog.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					// System.exit ends the whole process, so this listener suits only the main
					// launcher.
					System.exit(0);
				}
			});
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog
	 */
	public EclipseTabTestDlg() {
		super();
		getContentPane().setLayout(new BorderLayout());
		// Places the dialog at 100,100 with a size of 500 by 375.
		setBounds(100, 100, 500, 375);
		
		JScrollPane scrollPane = new JScrollPane();
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		
		JToggleButton toggleButton = new JToggleButton();
		// As the column header, the button stays at the top of the scroll pane and scrolls only
		// sideways with the tabs.
		scrollPane.setColumnHeaderView(toggleButton);
		toggleButton.setText("New JToggleButton");
		
		JTabbedPane tabbedPane = new EclipseTabbedPane();
		tabbedPane.add(new JPanel(), "aaa");
		tabbedPane.add(new JPanel(), "bbb");
		scrollPane.setViewportView(tabbedPane);

	}
	
}
