package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;

/**
 * Default renderer of UIComboBox: one label line per item, in the list's selection colours. A list
 * item too long for the list shows its whole text as tooltip.
 */
public class UIComboboxRender extends JLabel implements ListCellRenderer {

	protected UIComboBox combox;

	private String tip;

	public UIComboboxRender(UIComboBox combox) {
		this.combox = combox;
		setOpaque(true);
		setBorder(new EmptyBorder(1, 2, 1, 2));
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		String text = value == null ? "" : value.toString();
		// An empty text would give the cell no height.
		setText(text.length() == 0 ? " " : text);
		setFont(list.getFont());
		setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
		setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
		Insets in = getInsets();
		// The visible width counts: in a popup the list may be wider than its scroll pane shows.
		boolean tooLong = index > -1
				&& getFontMetrics(getFont()).stringWidth(text) > list.getVisibleRect().width - in.left - in.right;
		tip = tooLong ? text : null;
		return this;
	}

	/**
	 * The list asks the cell under the mouse for its tooltip: the whole text of a list item too
	 * long for the list.
	 */
	@Override
	public String getToolTipText() {
		return tip;
	}
}
