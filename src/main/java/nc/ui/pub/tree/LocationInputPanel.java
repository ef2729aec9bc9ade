/*
 * Text field that drives TreeNodeLocalizer. Each edit resizes the panel to fit the text and,
 * unless the localizer waits for Enter, searches again at once; Enter then either searches or ends
 * the search under that same setting, and the arrow keys step through matches.
 */
package nc.ui.pub.tree;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * TreeNodeLocalizer的输入框。The localizer never shows it; a caller may place it (see
 * TreeNodeLocalizer.getSearchInputPanel), and it sizes itself to its text.<br>
 * 快捷键： MOVE_UP , MOVE_DOWN, ESC, ENTER
 */
public class LocationInputPanel extends JPanel implements DocumentListener, ActionListener {

	private static final long serialVersionUID = 1L;

	private JTextField m_tfInput = new JTextField();

	/**
	 * Fixed pixel height for both the field and the panel.
	 */
	private int panelHeight = 23;

	private TreeNodeLocalizer localizer;

	public LocationInputPanel(TreeNodeLocalizer localizer) {
		this.localizer = localizer;
		setLayout(new BorderLayout());
		m_tfInput.setBorder(null);
		m_tfInput.addActionListener(this);
		m_tfInput.getDocument().addDocumentListener(this);
		m_tfInput.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Up and Down move between matches; Escape ends the search, which the localizer
				// never does itself.
				int c = e.getKeyCode();
				if (c == KeyEvent.VK_DOWN) LocationInputPanel.this.localizer.locationTreeNext(TreeNodeLocalizer.DIRECTION_DOWN);
				else if (c == KeyEvent.VK_UP) LocationInputPanel.this.localizer.locationTreeNext(TreeNodeLocalizer.DIRECTION_UP);
				else if (c == KeyEvent.VK_ESCAPE) LocationInputPanel.this.localizer.endSearch();
			}
		});
		add(m_tfInput, BorderLayout.CENTER);
		resizePanel();
	}

	/**
	 * setText fires the document listener, which already resizes and may search; the call after it
	 * repeats the resize.
	 */
	void setInputText(String text) {
		m_tfInput.setText(text);
		resizePanel();
	}

	void setInputFocuse() {
		m_tfInput.requestFocus();
	}

	String getInputText() {
		return m_tfInput.getText();
	}

	private void resizePanel() {
		// Text pixel width plus the field's left and right insets; an empty field measures only
		// its insets.
		int inputLen = m_tfInput.getInsets().left + m_tfInput.getInsets().right
				+ SwingUtilities.computeStringWidth(m_tfInput.getFontMetrics(m_tfInput.getFont()), m_tfInput.getText());
		m_tfInput.setPreferredSize(new Dimension(inputLen, panelHeight));
		// Sized by hand, without a parent layout; validate then lays out the field inside.
		setSize(getInsets().left + inputLen + getInsets().right, panelHeight);
		validate();
	}

	public void changedUpdate(DocumentEvent e) {
		textChanged();
	}

	public void insertUpdate(DocumentEvent e) {
		textChanged();
	}

	public void removeUpdate(DocumentEvent e) {
		textChanged();
	}

	private void textChanged() {
		resizePanel();
		// Without Enter required every keystroke searches at once; otherwise editing only resizes.
		if (!localizer.isNeedEnter())
			localizer.locationTree();
	}

	public void actionPerformed(ActionEvent e) {
		// With Enter required it runs the search; otherwise typing already searched, so Enter ends
		// it.
		if (localizer.isNeedEnter())
			localizer.locationTree();
		else
			localizer.endSearch();
	}
}
