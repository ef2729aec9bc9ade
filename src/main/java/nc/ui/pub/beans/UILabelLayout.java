package nc.ui.pub.beans;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Layout class with labels and text fields to align together.
 */
@SuppressWarnings("serial")
public class UILabelLayout implements LayoutManager, Serializable {
	int rows;
	int cols;
	int hgap;
	int vgap;
	int left;
	int right;
	int top;
	int bottom;
	int labelAndTextFieldGap;

	/**
	 * Creates a UILabelLayout with one column, as many rows as needed and the default gaps.
	 */
	public UILabelLayout() {
		this(0, 1, 10, 8, 8, 10, 20, -1, 6);
	}

	/**
	 * Creates a UILabelLayout with the given number of rows and columns and the default gaps.
	 * @param rows
	 *            the rows
	 * @param cols
	 *            the columns
	 */
	public UILabelLayout(int rows, int cols) {
		this(rows, cols, 10, 8, 8, 10, 20, -1, 6);
	}

	/**
	 * Creates a UILabelLayout with the specified number of rows, columns, horizontal gap, vertical gap, leftmost gap,
	 * rightmost gap, topmost gap, bottommost gap and gap between labels and text fields for each column.
	 * @param rows
	 *            the rows; when positive, the number of columns is derived from the number of labels or text fields
	 * @param cols
	 *            the columns, used when rows is not positive
	 * @param hgap
	 *            the horizontal gap, or a negative value to spread the columns over the container width
	 * @param vgap
	 *            the vertical gap, or a negative value to spread the rows over the container height
	 * @param left
	 *            the leftmost gap
	 * @param right
	 *            the rightmost gap
	 * @param top
	 *            the topmost gap
	 * @param bottom
	 *            the bottommost gap; negative values are treated as zero
	 * @param labelAndTextFieldGrp
	 *            the gap between labels and text fields for each column
	 * @exception IllegalArgumentException
	 *                if neither rows nor cols is positive
	 */
	public UILabelLayout(int rows, int cols, int hgap, int vgap, int left, int right, int top, int bottom,
			int labelAndTextFieldGrp) {
		if (rows <= 0 && cols <= 0) {
			throw new IllegalArgumentException("rows and cols cannot both be zero");
		}
		this.rows = rows;
		this.cols = cols;
		this.hgap = hgap;
		this.vgap = vgap;
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
		this.labelAndTextFieldGap = labelAndTextFieldGrp;
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	/**
	 * Gets the bottommost gap.
	 * @return the bottommost gap
	 */
	public int getBottom() {
		return bottom;
	}

	/**
	 * Gets the number of columns.
	 * @return the number of columns
	 */
	public int getColumns() {
		return cols;
	}

	/**
	 * Gets the horizontal gap between components of each intercolumn.
	 * @return the horizontal gap between components of each intercolumn
	 */
	public int getHgap() {
		return hgap;
	}

	/**
	 * Gets the gap between labels and text fields.
	 * @return the gap between labels and text fields
	 */
	public int getLabelAndTextFieldGap() {
		return labelAndTextFieldGap;
	}

	/**
	 * Gets the leftmost gap.
	 * @return the leftmost gap
	 */
	public int getLeft() {
		return left;
	}

	/**
	 * Gets the rightmost gap.
	 * @return the rightmost gap
	 */
	public int getRight() {
		return right;
	}

	/**
	 * Gets the number of rows.
	 * @return the number of rows
	 */
	public int getRows() {
		return rows;
	}

	/**
	 * Gets the topmost gap.
	 * @return the topmost gap
	 */
	public int getTop() {
		return top;
	}

	/**
	 * Gets the vertical gap between components of each interrow.
	 * @return the vertical gap between components of each interrow
	 */
	public int getVgap() {
		return vgap;
	}

	/**
	 * Lays out labels and other components as label/field pairs. Labels go in the first pass and
	 * fields in the second, and the n-th label is paired with the n-th non-label, non-separator
	 * component. Separators are skipped and never positioned.
	 */
	public void layoutContainer(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			int i, j, com, x, y;
			int ncomponents = parent.getComponentCount();
			int nrows = rows;
			int ncols = cols;

			if (ncomponents == 0) {
				return;
			}
			// The configured gaps overwrite the container's own insets. Border insets are ignored,
			// and negative gaps are clamped to zero below.
			insets.left = left;
			insets.right = right;
			insets.top = top;
			insets.bottom = bottom;
			if (insets.left < 0) {
				insets.left = 0;
			}
			if (insets.right < 0) {
				insets.right = 0;
			}
			if (insets.top < 0) {
				insets.top = 0;
			}
			if (insets.bottom < 0) {
				insets.bottom = 0;
			}
			int iHGap = hgap;
			int iVGap = vgap;
			int nlabels = 0;
			int ntextfields = 0;
			int lw = 0;
			int tw = 0;
			int h = 0;
			// Every row uses one height h. It is the tallest label, or the tallest text field,
			// check box, combo box or radio button. Other field types set only the field column
			// width, not h.
			for (i = 0; i < ncomponents; i++) {
				if (parent.getComponent(i) instanceof nc.ui.pub.beans.UISeparator) {
					continue;
				}
				if (parent.getComponent(i) instanceof nc.ui.pub.beans.UILabel
						|| parent.getComponent(i) instanceof javax.swing.JLabel) {
					nlabels++;
					if (parent.getComponent(i).getPreferredSize().width > lw) {
						lw = parent.getComponent(i).getPreferredSize().width;
					}
					if (parent.getComponent(i).getPreferredSize().height > h) {
						h = parent.getComponent(i).getPreferredSize().height;
					}
				} else {
					ntextfields++;
					if (parent.getComponent(i).getPreferredSize().width > tw) {
						tw = parent.getComponent(i).getPreferredSize().width;
					}
					if ((parent.getComponent(i) instanceof nc.ui.pub.beans.UITextField
							|| parent.getComponent(i) instanceof javax.swing.JTextField
							|| parent.getComponent(i) instanceof nc.ui.pub.beans.UICheckBox
							|| parent.getComponent(i) instanceof javax.swing.JCheckBox
							|| parent.getComponent(i) instanceof nc.ui.pub.beans.UIComboBox
							|| parent.getComponent(i) instanceof javax.swing.JComboBox
							|| parent.getComponent(i) instanceof nc.ui.pub.beans.UIRadioButton
							|| parent.getComponent(i) instanceof javax.swing.JRadioButton)
							&& parent.getComponent(i).getPreferredSize().height > h) {
						h = parent.getComponent(i).getPreferredSize().height;
					}
				}
			}
			// The number of cells is the larger of the label count and the field count, so
			// unmatched labels or fields still get a cell.
			if (nlabels < ntextfields) {
				nlabels = ntextfields;
			}
			// These fallbacks apply when no component of that kind reports a positive width or
			// height. For example, with only fields and no labels, lw becomes 28, so fields still
			// start 28 + gap pixels from the left.
			if (lw == 0) {
				lw = 28;
			}
			if (tw == 0) {
				tw = 28;
			}
			if (h == 0) {
				h = 22;
			}

			// A negative hgap means the columns are spread over the width. More columns than cells
			// would only add empty columns, so ncols is capped at the cell count. The same holds
			// for vgap and nrows.
			if (iHGap < 0) {
				if (ncols > nlabels) {
					ncols = nlabels;
				}
			}
			if (iVGap < 0) {
				if (nrows > nlabels) {
					nrows = nlabels;
				}
			}

			// A positive row count wins, and the columns are derived by ceiling division. For
			// example, 7 cells in 3 rows gives 3 columns, filled column by column. Otherwise cells
			// fill row by row. The constructor guarantees that ncols is positive in that case, so
			// the division by ncols is defined.
			boolean layoutByRow = true;
			if (nrows > 0) {
				ncols = (nlabels + nrows - 1) / nrows;
			} else {
				layoutByRow = false;
				nrows = (nlabels + ncols - 1) / ncols;
			}

			// The spare width is shared between the ncols-1 gaps. For example, width 600, insets
			// 8+10 and 2 columns of 100+6+150 give (600-18-512)/1 = 70. With a single column the
			// negative hgap is never replaced, so later x steps use it as it stands.
			if (iHGap < 0 && ncols > 1) {
				iHGap = (parent.getWidth() - (insets.left + insets.right) - ncols
						* (lw + labelAndTextFieldGap + tw))
						/ (ncols - 1);
				if (iHGap < 0) {
					iHGap = 0;
				}
			}
			// Same rule vertically. For example, height 300, insets 20+0 and 5 rows of 22 give
			// (300-20-110)/4 = 42. A shortfall clamps to 0 rather than overlapping rows.
			if (iVGap < 0 && nrows > 1) {
				iVGap = (parent.getHeight() - insets.top - insets.bottom - nrows * h) / (nrows - 1);
				if (iVGap < 0) {
					iVGap = 0;
				}
			}

			// Labels are placed in a first pass, the other non-separator components beside them in a second pass.
			if (layoutByRow) {
				for (i = 0, com = 0, x = insets.left; i < ncols; i++) {
					for (j = 0, y = insets.top; j < nrows; j++) {
						while (com < ncomponents && !(parent.getComponent(com) instanceof nc.ui.pub.beans.UILabel)
								&& !(parent.getComponent(com) instanceof javax.swing.JLabel)) {
							com++;
						}
						if (com < ncomponents) {
							parent.getComponent(com).setBounds(x, y,
									parent.getComponent(com).getPreferredSize().width,
									parent.getComponent(com).getPreferredSize().height);
							y += h + iVGap;
							com++;
						}
					}
					// The column step is the full label+gap+field width plus the gap between
					// columns. The second pass below uses the same step, so fields stay aligned
					// with their labels.
					x += lw + iHGap + tw + labelAndTextFieldGap;
				}
				// Fields start one label width plus the label/field gap to the right of their
				// label.
				for (i = 0, x = insets.left + lw + labelAndTextFieldGap, com = 0; i < ncols; i++) {
					for (j = 0, y = insets.top; j < nrows; j++) {
						while (com < ncomponents && (parent.getComponent(com) instanceof nc.ui.pub.beans.UILabel
								|| parent.getComponent(com) instanceof javax.swing.JLabel || parent.getComponent(com) instanceof nc.ui.pub.beans.UISeparator)) {
							com++;
						}
						if (com < ncomponents) {
							parent.getComponent(com).setBounds(x, y,
									parent.getComponent(com).getPreferredSize().width,
									parent.getComponent(com).getPreferredSize().height);
							y += h + iVGap;
							com++;
						}
					}
					x += tw + iHGap + lw + labelAndTextFieldGap;
				}
			} else {
				for (i = 0, com = 0, y = insets.top; i < nrows; i++) {
					for (j = 0, x = insets.left; j < ncols; j++) {
						while (com < ncomponents && !(parent.getComponent(com) instanceof nc.ui.pub.beans.UILabel)
								&& !(parent.getComponent(com) instanceof javax.swing.JLabel)) {
							com++;
						}
						if (com < ncomponents) {
							parent.getComponent(com).setBounds(x, y,
									parent.getComponent(com).getPreferredSize().width,
									parent.getComponent(com).getPreferredSize().height);
							// The x step happens only when a label was placed, so leftover slots
							// after the last label leave x unchanged.
							x += lw + iHGap + tw + labelAndTextFieldGap;
							com++;
						}
					}
					y += h + iVGap;
				}
				for (i = 0, com = 0, y = insets.top; i < nrows; i++) {
					for (j = 0, x = insets.left + lw + labelAndTextFieldGap; j < ncols; j++) {
						while (com < ncomponents && (parent.getComponent(com) instanceof nc.ui.pub.beans.UILabel
								|| parent.getComponent(com) instanceof javax.swing.JLabel|| parent.getComponent(com) instanceof nc.ui.pub.beans.UISeparator)) {
							com++;
						}
						if (com < ncomponents) {
							parent.getComponent(com).setBounds(x, y,
									parent.getComponent(com).getPreferredSize().width,
									parent.getComponent(com).getPreferredSize().height);
							x += tw + iHGap + lw + labelAndTextFieldGap;
							com++;
						}
					}
					y += h + iVGap;
				}
			}
		}
	}

	/**
	 * Always reports 0x0, so a parent layout may shrink this container to nothing.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			return new Dimension(0, 0);
		}
	}

	/**
	 * Returns the current size minus the real insets, not a size computed from the children.
	 * Before the container has been sized this is zero or negative.
	 */
	public Dimension preferredLayoutSize(Container parent) {
		synchronized (parent.getTreeLock()) {
			Insets insets = parent.getInsets();
			return new Dimension(parent.getSize().width - (insets.left + insets.right), parent.getSize().height
					- (insets.top + insets.bottom));
		}
	}

	/**
	 * Removes the specified component from the layout.
	 * @param comp
	 *            the component
	 */
	public void removeLayoutComponent(Component comp) {
	}

	/**
	 * Sets the bottommost gap.
	 * @param newBottom the newBottom to set
	 */
	public void setBottom(int newBottom) {
		this.bottom = newBottom;
	}

	/**
	 * Sets the number of columns.
	 * @param cols
	 *            the number of columns
	 * @exception IllegalArgumentException
	 *                if the value of both rows and cols is zero
	 */
	public void setColumns(int cols) {
		// Only zero is checked here, so a negative value can still leave both counts non-positive.
		// Unlike the constructor, that is allowed, and layoutContainer would then divide by a
		// non-positive ncols.
		if (cols == 0 && rows == 0) {
			throw new IllegalArgumentException("rows and cols cannot both be zero");
		}
		this.cols = cols;
	}

	/**
	 * Sets the horizontal gap between components of each intercolumn.
	 * @param hgap
	 *            the horizontal gap between components of each intercolumn
	 */
	public void setHgap(int hgap) {
		this.hgap = hgap;
	}

	/**
	 * Sets the gap between labels and text fields.
	 * @param newLabelAndTextFieldGap the newLabelAndTextFieldGap to set
	 */
	public void setLabelAndTextFieldGap(int newLabelAndTextFieldGap) {
		this.labelAndTextFieldGap = newLabelAndTextFieldGap;
	}

	/**
	 * Sets the leftmost gap.
	 * @param newLeft the newLeft to set
	 */
	public void setLeft(int newLeft) {
		this.left = newLeft;
	}

	/**
	 * Sets the rightmost gap.
	 * @param newRight the newRight to set
	 */
	public void setRight(int newRight) {
		this.right = newRight;
	}

	/**
	 * Sets the number of rows.
	 * @param rows
	 *            the number of rows
	 * @exception IllegalArgumentException
	 *                if the value of both rows and cols is zero
	 */
	public void setRows(int rows) {
		if (rows == 0 && cols == 0) {
			throw new IllegalArgumentException("rows and cols cannot both be zero");
		}
		this.rows = rows;
	}

	/**
	 * Sets the topmost gap.
	 * @param newTop the newTop to set
	 */
	public void setTop(int newTop) {
		this.top = newTop;
	}

	/**
	 * Sets the vertical gap between components of each interrow.
	 * @param vgap
	 *            the vertical gap between components of each interrow
	 */
	public void setVgap(int vgap) {
		this.vgap = vgap;
	}

	/**
	 * Returns the string representation of this layout's values for this layout manager.
	 * @return a string representation of this layout
	 */
	public String toString() {
		return getClass().getName() + "[rows=" + rows + ",cols=" + cols + ",hgap=" + hgap + ",vgap=" + vgap + ",left="
				+ left + ",right=" + right + ",top=" + top + ",bottom=" + bottom + ",labelAndTextFieldGap="
				+ labelAndTextFieldGap + "]";
	}

}
