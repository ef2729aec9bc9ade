package nc.ui.pub.beans;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.EmptyBorder;

/**
 * Default renderer of UIComboBox: one label line per item, in the list's selection colours. A list
 * item too long for the list shows its whole text as the list's tooltip while it is selected.
 */
public class UIComboboxRender extends JLabel implements ListCellRenderer {

	protected UIComboBox combox;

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
		if (isSelected && index > -1) {
			boolean tooLong = getFontMetrics(getFont()).stringWidth(text) > list.getWidth() - getInsets().left - getInsets().right;
			list.setToolTipText(tooLong ? text : null);
		}
		return this;
	}
}
