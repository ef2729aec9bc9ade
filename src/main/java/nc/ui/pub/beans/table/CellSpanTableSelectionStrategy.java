/*
 * Widens a table selection rectangle until no merged cell is cut by its edges, using spans
 * obtained through the ISpanCell given to the constructor. The public four-int method orders the
 * corners, passes a Rect to the iterative version, and then restores the caller's corner order on
 * the result. Each pass reads the spans along the four border lines and moves each edge outward to
 * the far side of any merged block it meets. Passes repeat until one changes nothing. The CellSpan
 * is requested through getCellSpan on every border scan.
 */
package nc.ui.pub.beans.table;

/*
* 类用途：单元格合并表行、列选中的辅助类，用来分析表的选中区域，
* 以决定整个合并区域是否被选中;
 *  */
public class CellSpanTableSelectionStrategy {
	private ISpanCell spancell = null;  
    /**
     * Inclusive cell rectangle. equals compares all four bounds, which is how a pass that changed
     * nothing is detected.
     */
    class Rect
    {
        public int row1;  
        public int col1;
        public int row2;
        public int col2;

        public Rect(Rect r)
        {
            row1 = r.row1;
            col1 = r.col1;
            row2 = r.row2;
            col2 = r.col2;
        }

        public Rect()
        {
        }
        public boolean equals(Object obj)
        {
            if(obj instanceof Rect)
            {
                Rect r = (Rect)obj;
                return r.row1 == row1 && r.row2 == row2 && r.col1 == col1 && r.col2 == col2;
            } else
            {
                return false;
            }
        }
		/**
		 * Built from the same four fields as equals, so equal rectangles hash alike.
		 */
		public int hashCode() {
			 return row1 +col1 + row2 + col2 +(row1-col1) *31 + (row2-col2) *7;
		}
    }
    public CellSpanTableSelectionStrategy(ISpanCell spancell)
    {
        this.spancell = spancell;
    }
    /**
     * Returns {row1, row2, col1, col2}. Example: (5, 2, 1, 1) is ordered to rows 2..5, widened to,
     * say, 1..5, then swapped back to {5, 1, 1, 1}, so each bound stays on the caller's side.
     */
    public int[] calculateSelectionRectangle(int row1, int row2, int col1, int col2)
    {
        boolean isrowswap = false;
        boolean iscolswap = false;
        Rect initRect = new Rect();
        int n[];
        if(row1 > row2)
        {
            n = swap(row1, row2);
            row1 = n[0];
            row2 = n[1];
            isrowswap = true;
        }
        if(col1 > col2)
        {
            n = swap(col1, col2);
            col1 = n[0];
            col2 = n[1];
            iscolswap = true;
        }
        initRect.row1 = row1;
        initRect.row2 = row2;
        initRect.col1 = col1;
        initRect.col2 = col2;
        Rect r = calculateSelectionRectangle(initRect);
        if(isrowswap)
        {
            n = swap(r.row1, r.row2);
            r.row1 = n[0];
            r.row2 = n[1];
        }
        if(iscolswap)
        {
            n = swap(r.col1, r.col2);
            r.col1 = n[0];
            r.col2 = n[1];
        }
        int s[] = {
            r.row1, r.row2, r.col1, r.col2
        };
        return s;
    }
    private int[] swap(int n1, int n2)
    {
        int n[] = new int[2];
        n[0] = n2;
        n[1] = n1;
        return n;
    }
    Rect calculateSelectionRectangle(Rect initRect)
    {
        Rect selectionRect = new Rect(initRect);
        // Each pass can only lower row1/col1 or raise row2/col2, so the rectangle grows until the
        // first pass that leaves all four edges unchanged.
        for(; !isOK(selectionRect); selectionRect = calulatePossibleRect(selectionRect)){}
        return selectionRect;
    }
    private Rect calulatePossibleRect(Rect selectionRect)
    {
        Rect r = new Rect();
        r.row1 = calculateNewRow1(selectionRect);
        r.col1 = calculateNewCol1(selectionRect);
        r.row2 = calculateNewRow2(selectionRect);
        r.col2 = calculateNewCol2(selectionRect);
        return r;
    }
    private int calculateNewCol2(Rect selectionRect)
    {
        CellSpan cellAtt = getCellSpan();
        int col2 = selectionRect.col2;
        int col = selectionRect.col2;
        for(int row = selectionRect.row1; row <= selectionRect.row2; row++)
        {
            // Only the right-edge column is scanned, because a merged block that crosses that edge
            // must contain one of these cells. Its last column is the base column plus the span
            // width minus 1; for example, base column 2 with width 3 reaches column 4.
            int base[] = getBaseSpan(cellAtt, row, col);
            int span[] = cellAtt.getSpan(base[0], base[1]);
            col2 = Math.max(col2, (base[1] + span[1]) - 1);
        }

        return col2;
    }
    private int calculateNewRow2(Rect selectionRect)
    {
        CellSpan cellAtt = getCellSpan();
        int row2 = selectionRect.row2;
        int row = selectionRect.row2;
        for(int col = selectionRect.col1; col <= selectionRect.col2; col++)
        {
            int base[] = getBaseSpan(cellAtt, row, col);
            int span[] = cellAtt.getSpan(base[0], base[1]);
            row2 = Math.max(row2, (base[0] + span[0]) - 1);
        }

        return row2;
    }
    /**
     * A visible cell is its own base. For a hidden cell, getSpan gives an offset that is added to
     * reach the base; for example, if hidden (3,4) returns (-1,-2), the base is (2,2).
     */
    private int[] getBaseSpan(CellSpan cellAtt, int row, int col)
    {
        int n[] = null;
        if(cellAtt.isVisible(row, col))
        {
            n = (new int[] {
                row, col
            });
        } else
        {
            int baserow = row + cellAtt.getSpan(row, col)[0];
            int basecol = col + cellAtt.getSpan(row, col)[1];
            n = (new int[] {
                baserow, basecol
            });
        }
        return n;
    }
    private int calculateNewCol1(Rect selectionRect)
    {
        CellSpan cellAtt = getCellSpan();
        int col1 = selectionRect.col1;
        int col = selectionRect.col1;
        for(int row = selectionRect.row1; row <= selectionRect.row2; row++)
        {
            int base[] = getBaseSpan(cellAtt, row, col);
            // On the left edge only the base column matters, since a block starts at its base; a
            // smaller base column moves col1 left.
            col1 = Math.min(col1, base[1]);
        }

        return col1;
    }

    private int calculateNewRow1(Rect selectionRect)
    {
        CellSpan cellAtt = getCellSpan();
        int row1 = selectionRect.row1;
        int row = selectionRect.row1;
        for(int col = selectionRect.col1; col <= selectionRect.col2; col++)
        {
            int base[] = getBaseSpan(cellAtt, row, col);
            row1 = Math.min(row1, base[0]);
        }
        return row1;
    }

    private CellSpan getCellSpan()
    {
        return spancell.getCellSpan();
    }

    /**
     * Fixed-point test: the rectangle is final when one more widening pass reproduces it exactly.
     */
    private boolean isOK(Rect selectionRect)
    {
        return selectionRect.equals(calulatePossibleRect(selectionRect));
    }
	
}
