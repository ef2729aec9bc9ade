/*
 * Hint label and text field that drive TreeNodeSearcher: edits and Enter trigger or end searches
 * according to the searcher's Enter setting, and Up, Down and Escape are passed on to it. Every
 * change to the hint or the text recomputes the panel's size at once.
 */
package nc.ui.pub.tree;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * TreeNodeSearcher的输入面板：提示加输入框。<br>
 * It sits in a layered pane without layout, so it sizes itself to its hint and text.<br>
 * 快捷键： MOVE_UP , MOVE_DOWN, ESC, ENTER
 */
public class SearchInputPanel extends JPanel implements DocumentListener, ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * Placed left of the field; its preferred width follows its own text.
	 */
	private JLabel m_lblHint = new JLabel();

	private JTextField m_tfInput = new JTextField();

	/**
	 * Fixed pixel height shared by label, field and panel.
	 */
	private int panelHeight = 23;

	private TreeNodeSearcher searcher;

	public SearchInputPanel(TreeNodeSearcher searcher) {
		this.searcher = searcher;
		setLayout(new BorderLayout());
		setBackground(new Color(150, 150, 255));
		m_lblHint.setHorizontalAlignment(SwingConstants.CENTER);
		m_tfInput.setBorder(null);
		m_tfInput.addActionListener(this);
		m_tfInput.getDocument().addDocumentListener(this);
		m_tfInput.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Up and Down move between matches; Escape closes the panel.
				int c = e.getKeyCode();
				if (c == KeyEvent.VK_DOWN) SearchInputPanel.this.searcher.locationTreeNext(TreeNodeSearcher.DIRECTION_DOWN);
				else if (c == KeyEvent.VK_UP) SearchInputPanel.this.searcher.locationTreeNext(TreeNodeSearcher.DIRECTION_UP);
				else if (c == KeyEvent.VK_ESCAPE) SearchInputPanel.this.searcher.endSearch();
			}
		});
		add(m_lblHint, BorderLayout.WEST);
		add(m_tfInput, BorderLayout.CENTER);
		resizePanel();
	}

	void setInputHint(String hint) {
		// A new hint resizes at once, moving where the field starts.
		m_lblHint.setText(hint);
		resizePanel();
	}

	/**
	 * setText fires the document listener, which already resizes and may search; the resize after
	 * it repeats that.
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

	/**
	 * Width is hint plus text plus insets; the height stays fixed.
	 */
	private void resizePanel() {
		int hintLen = width(m_lblHint, m_lblHint.getText());
		m_lblHint.setPreferredSize(new Dimension(hintLen, panelHeight));
		int inputLen = width(m_tfInput, m_tfInput.getText());
		m_tfInput.setPreferredSize(new Dimension(inputLen, panelHeight));
		// Example: hint 40 and field 60 pixels, each including its own insets, inside panel insets
		// of 2 per side, give a 104 by 23 panel.
		setSize(getInsets().left + hintLen + inputLen + getInsets().right, panelHeight);
		validate();
	}

	private static int width(javax.swing.JComponent c, String text) {
		// Insets on both sides plus the text's pixel width in the component's current font; empty
		// text measures only the insets.
		return c.getInsets().left + SwingUtilities.computeStringWidth(c.getFontMetrics(c.getFont()), text) + c.getInsets().right;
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
		// Every edit searches again from the root, unless the searcher waits for Enter.
		if (!searcher.isNeedEnter())
			searcher.locationTree();
	}

	public void actionPerformed(ActionEvent e) {
		// With Enter required it runs the search; otherwise typing already searched, so Enter
		// closes it.
		if (searcher.isNeedEnter())
			searcher.locationTree();
		else
			searcher.endSearch();
	}
}
