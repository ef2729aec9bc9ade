/*
 * Supplies a Metal-based combo box look with a themed arrow button, a popup whose list ignores the
 * Ctrl key on mouse events, and a custom editor. The listener methods attach a focus listener that
 * swaps the arrow button's normal icon between the highlighted and plain images as the combo gains
 * and loses focus. addEditor hooks a second listener that repaints the combo when the editor's
 * focus changes. The arrow button paints its own gradient background and then an icon chosen from
 * its button model state. paintCurrentValue draws the selected item through the combo's renderer
 * and, as a side effect, sets the combo's tooltip to the item text when that text is wider than
 * the painting bounds.
 */
package nc.ui.plaf.basic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LinearGradientPaint;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.CellRendererPane;
import javax.swing.ComboBoxEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalButtonUI;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.plaf.metal.MetalComboBoxUI;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.OceanTheme;

import nc.skin.ui.SkinManageCenter;
import nc.ui.pub.beans.NCComboBoxEditor;
import nc.ui.pub.beans.UIComboBox;
import nc.ui.pub.style.Style;
import nc.uitheme.ui.ThemeResourceCenter;

public class UIComboBoxUI extends MetalComboBoxUI {

	/**
	 * Arrow button icons for each button state.
	 */
	private Icon arrowBtnIcon_Cross = ThemeResourceCenter.getInstance().getImage("themeres/control/input/input_dropdown_highlight.png");
	/**
	 * The pressed icon uses the same highlighted image as the rollover icon above.
	 */
	private Icon arrowBtnIcon_Down = ThemeResourceCenter.getInstance().getImage("themeres/control/input/input_dropdown_highlight.png");
	/**
	 * The normal and disabled states share the plain dropdown image.
	 */
	private Icon arrowBtnIcon_Normal = ThemeResourceCenter.getInstance().getImage("themeres/control/input/input_dropdown.png");
	private Icon arrowBtnIcon_Unable = ThemeResourceCenter.getInstance().getImage("themeres/control/input/input_dropdown.png");

	/**
	 * Kept in a field so that uninstallListeners removes the same instance that installListeners
	 * added.
	 */
	private FocusListener myFocusHandler =new FocusHandler();
	
	@Override
	protected void installListeners() {
		super.installListeners();
		comboBox.addFocusListener(myFocusHandler);
	}

	@Override
	protected void uninstallListeners() {
		super.uninstallListeners();
		comboBox.removeFocusListener(myFocusHandler);
	}

	/**
	 * Changes the button's normal icon, which MyComboButton.paintComponent falls back to when the
	 * button is neither disabled, pressed nor rolled over, so a focused combo shows the
	 * highlighted arrow while idle. The null checks skip the swap when no arrow button exists.
	 */
	private class FocusHandler
    implements FocusListener
{

    FocusHandler() {}

    public void focusGained(FocusEvent focusevent) {
		if (UIComboBoxUI.this.arrowButton != null)
			UIComboBoxUI.this.arrowButton.setIcon(arrowBtnIcon_Cross);
	}

	public void focusLost(FocusEvent focusevent) {
		if (UIComboBoxUI.this.arrowButton != null)
			UIComboBoxUI.this.arrowButton.setIcon(arrowBtnIcon_Normal);
	}

}
	
	
	/**
	 * Popup installed by createPopup. Its only change from the basic popup is the list built in
	 * createList.
	 */
	private class UIComboPopup extends BasicComboPopup{
		private static final long serialVersionUID = 3162248923425298827L;
		
		public UIComboPopup(JComboBox combo){
			super(combo);
		}
		
		@Override
		protected JList createList() {
			// The list shares the combo's model, so the popup rows follow the combo's items
			// directly.
			return new JList(comboBox.getModel()){
				private static final long serialVersionUID = 6003412822059095250L;
				@Override
				public void processMouseEvent(MouseEvent e) {
					// isControlDown guarantees the Ctrl bit is set, so the XOR clears it. The
					// list's selection handling then sees a plain click instead of a Ctrl-click.
					if(e.isControlDown()){
						e = new MouseEvent((Component) e.getSource(),
								e.getID(), e.getWhen(), e.getModifiers()
								^MouseEvent.CTRL_MASK, e.getX(),
								e.getY(), e.getClickCount(), e.isPopupTrigger());
					}
					
					super.processMouseEvent(e);
				}
				
				@Override
				public void setBackground(Color bg) {
					// Any requested background is replaced with white, so the popup list stays
					// white whatever colour the popup or look and feel tries to set.
					super.setBackground(Color.white);
				}
			};
		}
		
	}
	/**
	 * Arrow button of the combo box, painted with a gradient background.
	 */
	public static class MyComboButton extends MetalComboBoxButton {

		private static final long serialVersionUID = 6514622581559252845L;

		/**
		 * Read once per button. It is used as the renderer background while the combo has focus.
		 */
		Color focusColor = SkinManageCenter.getInstance().getColor("ncbeans", "UIComboBox.focusColor");

		/**
		 * Fixes the minimum width at 20 pixels and keeps the superclass's minimum height.
		 */
		@Override
		public Dimension getMinimumSize(){
			Dimension size=super.getMinimumSize();
			size.width=20;
			return size;
		}

		/**
		 * Paints the gradient first, then the icon over it. The icon is chosen by priority:
		 * disabled, then pressed and armed, then rollover, otherwise the normal icon. For a
		 * 22-pixel-high button with no insets and a 16x16 icon, iconTop is 0 + 21/2 - 8 + 1 = 3.
		 * In a 20-pixel-wide left-to-right button, iconLeft is (20 - 16) / 2 = 2. The early return
		 * for an empty inner area happens after the background is already painted.
		 */
		@Override
		public void paintComponent(Graphics g) {
			boolean leftToRight = comboBox.getComponentOrientation().isLeftToRight();
			Icon icon = getIcon();
			comboIcon = null;
			paintBackgroud(g, this);
			ButtonModel model = getModel();
			if (!model.isEnabled()) {
				comboIcon = getDisabledIcon();
			} else if (model.isPressed() && model.isArmed()) {
				comboIcon = getPressedIcon();
			} else if (model.isRollover()) {
				comboIcon = getRolloverIcon();
			} else {
				comboIcon = icon;
			}
			Insets insets = getInsets();
			int width = (getWidth() - (insets.left + insets.right));
			int height = (getHeight() - (insets.top + insets.bottom));
			if (height <= 0 || width <= 0) {
				return;
			}
			int left = insets.left;
			int top = insets.top;
			int right = (left + (width - 1));
			int bottom = (top + (height - 1));
			int iconLeft = (leftToRight) ? right : left;
			int iconWidth = 0;
			// Paint the arrow icon
			if (comboIcon != null) {
				iconWidth = comboIcon.getIconWidth();
				int iconHeight = comboIcon.getIconHeight();
				int iconTop = 0;
				if (iconOnly) {
					iconLeft = (getWidth() / 2) - (iconWidth / 2);
					iconTop = (getHeight() / 2) - (iconHeight / 2);
				} else {
					if (leftToRight) {
						iconLeft = left + (width - iconWidth) / 2;
					} else {
						iconLeft = left;
					}
					iconTop = (top + ((bottom - top) / 2)) - (iconHeight / 2) + 1;
				}
				comboIcon.paintIcon(this, g, iconLeft, iconTop);
			}
			// Let the renderer paint
			if (!iconOnly && comboBox != null) {
				ListCellRenderer renderer = comboBox.getRenderer();
				boolean renderPressed = getModel().isPressed();
				Component c = renderer.getListCellRendererComponent(listBox, comboBox.getSelectedItem(), -1, renderPressed, false);
				c.setFont(rendererPane.getFont());
				// Renderer colours follow the button and combo state: pressed uses Button.select,
				// a disabled combo uses the disabled colours, and otherwise the combo's own
				// colours apply, with focusColor as the background while the combo has focus. The
				// first two branches set the background only when the button is opaque.
				if (model.isArmed() && model.isPressed()) {
					if (isOpaque()) {
						c.setBackground(UIManager.getColor("Button.select"));
					}
					c.setForeground(comboBox.getForeground());
				} else if (!comboBox.isEnabled()) {
					if (isOpaque()) {
						c.setBackground(UIManager.getColor("ComboBox.disabledBackground"));
					}
					c.setForeground(UIManager.getColor("ComboBox.disabledForeground"));
				} else {
					c.setForeground(comboBox.getForeground());
					c.setBackground(comboBox.getBackground());
					if (comboBox.hasFocus()) {
						c.setBackground(focusColor);
					}
				}

				int cWidth = 0;

				// A JPanel renderer has to be laid out
				boolean shouldValidate = false;
				// A JPanel renderer has children that must be laid out before painting, so the
				// renderer pane is asked to validate it.
				if (c instanceof JPanel) {
					shouldValidate = true;
				}

				if (leftToRight) {
					rendererPane.paintComponent(g, c, this, left, top, cWidth, height, shouldValidate);
				} else {
					rendererPane.paintComponent(g, c, this, (left + iconWidth), top, cWidth, height, shouldValidate);
				}

			}
		}

		/**
		 * Registering with the shared ToolTipManager makes Swing ask this button for tooltip text
		 * when the mouse hovers over it.
		 */
		public MyComboButton(JComboBox cb, Icon i, boolean onlyIcon, CellRendererPane pane, JList list) {
			super(cb, i, onlyIcon, pane, list);
			ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
			toolTipManager.registerComponent(this);
		}

		@Override
		public String getToolTipText() {
			Object o = comboBox.getSelectedItem();
			String tip = null;
			if (o != null) {
				String s = o.toString();
				ListCellRenderer rd = comboBox.getRenderer();
				if (rd instanceof JLabel) {
					if (s != null) {
					}
				}
			}
			return tip;
		}

		/**
		 * Installs a new MetalButtonUI directly instead of looking one up through UIManager, so a
		 * look-and-feel change keeps the Metal button delegate on this button.
		 */
		public void updateUI() {
			setUI(new MetalButtonUI());
		}

		/**
		 * Picks three theme colours for the current state: pressed and armed, then rollover (only
		 * when rollover is enabled), otherwise the enabled set. It then draws with them on a copy
		 * of the Graphics. The copy is disposed at the end so the gradient paint set here does not
		 * carry over into the icon and renderer painting.
		 */
		private void paintBackgroud(Graphics g, JComponent c) {
			String filePath ="themeres/control/controlResConf";
			Color colorBegin =null;
			Color colorEnd=null;
			Color colorLine=null;
			Graphics2D g2=(Graphics2D) g.create();
			AbstractButton b = (AbstractButton) c;
			ButtonModel model = b.getModel();
			if (model.isPressed() && model.isArmed()) {// pressed
				colorBegin = ThemeResourceCenter.getInstance().getColor(filePath, "ref.gradientBackgroundBegin-pressed");
				colorEnd = ThemeResourceCenter.getInstance().getColor(filePath, "ref.gradientBackgroundEnd-pressed");
				colorLine= ThemeResourceCenter.getInstance().getColor(filePath, "ref.lineBackground-pressed");
			} else if (b.isRolloverEnabled() && model.isRollover()) {// rollover
				colorBegin = ThemeResourceCenter.getInstance().getColor(filePath, "ref.gradientBackgroundBegin-rollover");
				colorEnd = ThemeResourceCenter.getInstance().getColor(filePath, "ref.gradientBackgroundEnd-rollover");
				colorLine= ThemeResourceCenter.getInstance().getColor(filePath, "ref.lineBackground-rollover");
			} else {// normal
				colorBegin = ThemeResourceCenter.getInstance().getColor(filePath, "ref.gradientBackgroundBegin-enable");
				colorEnd = ThemeResourceCenter.getInstance().getColor(filePath, "ref.gradientBackgroundEnd-enable");
				colorLine= ThemeResourceCenter.getInstance().getColor(filePath, "ref.lineBackground-enable");
				drawBackgroud(c, g2, colorLine, colorBegin, colorEnd);
			}
			drawBackgroud(c, g2, colorLine, colorBegin, colorEnd);
			g2.dispose();
		}

		/**
		 * Draws the left border line and the gradient background.
		 * @param c
		 * @param g2
		 * @param lineColor
		 * @param colorBegin
		 * @param colorEnd
		 */
		private void drawBackgroud(JComponent c, Graphics2D g2, Color lineColor, Color colorBegin, Color colorEnd) {
			// vertical gradient from top to bottom
			LinearGradientPaint p = new LinearGradientPaint(0, 0, 0, c.getHeight(), new float[] { 0F, 1F },
					new Color[] { colorBegin, colorEnd });

			// left border line
			g2.setColor(lineColor);
			// A one-pixel line at x 0 in the line colour forms the left edge. The fills below
			// start at x 1, so they leave this line visible.
			g2.drawLine(0, 0, 0, c.getHeight());
			// fill the body
			g2.setPaint(p);
			// For a 20-pixel-wide button this fills x 1 to 17.
			g2.fillRect(1, 0, c.getWidth()-3, c.getHeight());
			// rounded right edge
			g2.fillRoundRect(1, 0, c.getWidth(), c.getHeight(), 5, 5);
		}

	}
    /**
     * Repaints the whole combo when the editor gains or loses focus, so focus-dependent painting
     * such as the renderer colours is redrawn.
     */
    private class FocusHanler
    implements FocusListener
{

    FocusHanler() {}

    public void focusGained(FocusEvent focusevent) {
		comboBox.repaint();
	}

	public void focusLost(FocusEvent focusevent) {
		comboBox.repaint();
	}

}
	/**
	 * Kept in a field so that addEditor can remove this exact instance before adding it again.
	 */
	private FocusListener focusHanler = new FocusHanler();
    
    
	@Override
	public void addEditor() {
		super.addEditor();
		if(editor != null){
			// Removing before adding means that repeated addEditor calls leave only one
			// registration of this listener on the editor.
			editor.removeFocusListener(focusHanler);
			editor.addFocusListener(focusHanler);
		}
	}

	
	
	/**
	 * Returns a new instance for each combo, because the delegate holds per-combo state such as
	 * the combo, arrow button, popup and listeners.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new UIComboBoxUI();
	}

	/**
	 * Creates the arrow button with the themed icons.
	 */
	@Override
	protected JButton createArrowButton() {
		// The combo's editable flag becomes the button's icon-only mode. An editable combo's
		// button therefore draws only the arrow, while a non-editable one also runs the renderer
		// branch of paintComponent.
		JButton button = new MyComboButton(comboBox, null, comboBox . isEditable(), currentValuePane, listBox);
		button.setRolloverEnabled(true);
		button.setIcon(arrowBtnIcon_Normal);
		button.setRolloverIcon(arrowBtnIcon_Cross);
		button.setPressedIcon(arrowBtnIcon_Down);
		button.setDisabledIcon(arrowBtnIcon_Unable);
		((MyComboButton) button).setComboIcon(arrowBtnIcon_Normal);
		button.setMargin(new Insets(0,0,0,0));
		button.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		 button . setBackground (Style.getCtrBgColor());
		return button;
	}

	// the current value background is not painted
	@Override
	public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus) {}

	/**
	 * The renderer receives index -1 and is marked selected only when the combo has focus and its
	 * popup is hidden. The tooltip is measured with Style's default font against bounds.width
	 * after any Ocean adjustment. For example, text 120 pixels wide in 100-pixel bounds sets the
	 * full text as the tooltip, while 80-pixel text clears it. A null selection also clears it.
	 * The tooltip changes only when the current value is repainted.
	 */
	@Override
	public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus) {
		ListCellRenderer renderer = comboBox.getRenderer();
		if (MetalLookAndFeel.getCurrentTheme() instanceof OceanTheme) {
			// Under the Ocean theme the bounds are shrunk in place by 2 pixels at the top and left
			// and by 4 pixels in height. The width is left unchanged.
			bounds.x += 2;
			bounds.y += 2;
			bounds.height -= 4;
		}

		Component c;

		if (hasFocus && !isPopupVisible(comboBox)) {
			c = renderer.getListCellRendererComponent(listBox,
					comboBox.getSelectedItem(),
					-1,
					true,
					false);
		} else {
			c = renderer.getListCellRendererComponent(listBox,
					comboBox.getSelectedItem(),
					-1,
					false,
					false);
		}
		c.setFont(comboBox.getFont());
		boolean shouldValidate = false;
		if (c instanceof JPanel) {
			shouldValidate = true;
		}
		currentValuePane.paintComponent(g, c, comboBox, bounds.x, bounds.y, bounds.width + 1, bounds.height, shouldValidate);
		Font defaultfont = Style.getDefaultFont();
		FontMetrics fontm = g.getFontMetrics(defaultfont);
		Object selItem = comboBox.getSelectedItem();
		if (selItem != null) {
			String selItemStr = selItem.toString();
			if (selItemStr != null) {
				// show a tooltip when the text does not fit
				int textWidth = fontm.stringWidth(selItemStr);
				if (textWidth > bounds.width) {
					comboBox.setToolTipText(selItemStr);
				} else {
					comboBox.setToolTipText(null);
				}
			}
		} else {
			comboBox.setToolTipText(null);
		}
	}

	@Override
	protected ComboBoxEditor createEditor() {
		// The UIResource variant marks the editor as supplied by the UI. Swing's combo UI can then
		// replace it on reinstall while leaving an editor set by application code alone.
		ComboBoxEditor editor =new NCComboBoxEditor.UIResource();
		return editor;
	}

	/**
	 * Opens a frame with two combos. The first is non-editable and uses this delegate explicitly.
	 * The second is editable and keeps the UI it is created with. Their long items let the
	 * overflow tooltip appear.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame("testframe");
		frame.setSize(500, 300);
		frame.getContentPane().setLayout(new FlowLayout());
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		Style.getCurrentStyle();
		UIComboBox box = new UIComboBox();
		box.setUI(new UIComboBoxUI());
		box.setPreferredSize(null);
		box.addItem("bbb\u4f60\u597d\u963f\u6597\u53d1\u53cd\u5bf9\u6cd5\u5927\u6492\u4f5b\u963f\u963f\u5206bbbbbbbb");
		box.addItem("bbb\u4f60\u597d\u963f\u6597\u53d1\u53cd\u5bf9\u6cd5\u5927\u6492\u4f5b\u963f\u963f\u5206aaaaaaaaa");
		box.setEditable(false);

		UIComboBox box1 = new UIComboBox();
		box1.addItem("aaa");
		box1.addItem("bbb\u4f60\u597d\u963f\u6597\u53d1\u53cd\u5bf9\u6cd5\u5927\u6492\u4f5b\u963f\u963f\u5206ccccccccc");

		box1.setSelectedItem("aaa");
		box1.setEditable(true);
		frame.getContentPane().add(box);
		frame.getContentPane().add(box1);

		frame.setVisible(true);
	}

	/**
	 * Exposes the protected popup so callers outside the delegate can reach the popup.
	 */
	public ComboPopup getPopup(){
		return popup;
	}
	
	protected ComboPopup createPopup()
    {
		return new UIComboPopup(comboBox);
    }
}
