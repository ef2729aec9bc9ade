package nc.laf.ui;

import java.awt.Color;

import javax.swing.border.LineBorder;

/**
 * The frame drawn around the selected preview component.
 */
public class SelectedBorder extends LineBorder {
	private static final long serialVersionUID = 6016244409542203591L;

	public SelectedBorder() {
		// A red line two pixels thick.
		super(Color.RED, 2);
	}
}
