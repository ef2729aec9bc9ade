/*
 * Checks the pixel positions produced by two layouts. UILabelLayout places label-and-field pairs
 * in a grid. UIRefLayout places a field beside its button, including after the field is hidden and
 * shown again.
 */
package nc.ui.pub.beans;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;

import org.junit.Test;

public class FormLayoutTest {

	@Test
	public void labelsAndFieldsInRowsAndColumns() {
		// With 0 rows and 2 columns, the eight children form four label-field pairs laid out in
		// two rows.
		JPanel p = new JPanel(new UILabelLayout(0, 2));
		UILabel[] labels = new UILabel[4];
		UITextField[] fields = new UITextField[4];
		for (int i = 0; i < 4; i++) {
			labels[i] = new UILabel("Label " + i);
			fields[i] = new UITextField();
			fields[i].setPreferredSize(new Dimension(120, 22));
			p.add(labels[i]);
			p.add(fields[i]);
		}
		p.setSize(600, 200);
		p.doLayout();
		// The widest label sets the label column's width, which is why every field in a column
		// starts at the same x.
		int lw = 0;
		for (UILabel l : labels)
			lw = Math.max(lw, l.getPreferredSize().width);
		// cells fill row by row: 0 1 / 2 3; each field sits beside its label, 6 px away
		assertEquals(new Rectangle(8, 20, labels[0].getPreferredSize().width, labels[0].getPreferredSize().height), labels[0].getBounds());
		assertEquals(new Rectangle(8 + lw + 6, 20, 120, 22), fields[0].getBounds());
		// A 10-pixel gap follows each field before the next label. For example, with 40-pixel
		// labels the first field starts at 54 and the second label at 184.
		assertEquals(8 + lw + 10 + 120 + 6, labels[1].getX());
		assertEquals(20, labels[1].getY());
		assertEquals(8, labels[2].getX());
		// The second row starts 8 pixels below the 22-pixel first row.
		assertEquals(20 + 22 + 8, labels[2].getY());
		assertEquals(fields[1].getX(), fields[3].getX());
	}

	@Test
	public void refFieldAndButtonKeepTheirGapAfterTheFieldWasHidden() {
		JPanel p = new JPanel(new UIRefLayout());
		UITextField field = new UITextField();
		UIButton button = new UIButton();
		button.setPreferredSize(new Dimension(18, 18));
		p.add(field);
		p.add(button);
		p.setSize(100, 20);
		p.doLayout();
		// The field takes the width left after the 18-pixel button, starting at x 1: 1 + 81 + 18 =
		// 100.
		assertEquals(new Rectangle(1, 0, 81, 20), field.getBounds());
		assertEquals(new Rectangle(82, 0, 18, 20), button.getBounds());

		field.setVisible(false);
		p.doLayout();
		// With the field hidden, the button fills the whole panel. Showing the field again must
		// restore the original split.
		assertEquals(new Rectangle(0, 0, 100, 20), button.getBounds());
		field.setVisible(true);
		p.doLayout();
		assertEquals(new Rectangle(1, 0, 81, 20), field.getBounds());
		assertEquals(new Rectangle(82, 0, 18, 20), button.getBounds());
	}
}
