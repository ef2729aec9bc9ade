/*
 * Both tests build a chooser panel, check that NC is chosen at first, switch to Metal through
 * onEdt and read getCurrentSkin.
 */
package nc.laf.pub;

import static nc.laf.ui.SwingTestSupport.find;
import static nc.laf.ui.SwingTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JRadioButton;

import org.junit.Test;

/**
 * The two skin chooser demos record the chosen skin.
 */
public class LAFChooserTest {

	@Test
	public void buttonPanelRecordsTheChosenSkin() throws Exception {
		LAFButtonPanel panel = new LAFButtonPanel();
		assertTrue(find(panel, JRadioButton.class, b -> "NC".equals(b.getText())).isSelected());
		// doClick runs the button's listeners as a real click would.
		onEdt(() -> find(panel, JRadioButton.class, b -> "Metal".equals(b.getText())).doClick());
		assertEquals("Metal", panel.getCurrentSkin());
	}

	@Test
	public void comboBoxPanelRecordsTheChosenSkin() throws Exception {
		LAFComboBoxPanel panel = new LAFComboBoxPanel();
		assertEquals("NC", panel.getComboBox().getSelectedItem());
		// Selecting the item fires the combo box's listeners, just as a user choice does.
		onEdt(() -> panel.getComboBox().setSelectedItem("Metal"));
		assertEquals("Metal", panel.getCurrentSkin());
	}
}
