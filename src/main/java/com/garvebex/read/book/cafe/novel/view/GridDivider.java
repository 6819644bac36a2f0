/*
 * Sets RecyclerView item offsets for a grid of column columns. It puts a vertical gap above every
 * row except the first and gives each item a horizontal share, so neighbouring columns end up
 * exactly horizontal apart with no outer edge. An optional header at position 0 gets only a bottom
 * gap and is taken out of the position and count used for every other item.
 */
package com.garvebex.read.book.cafe.novel.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridDivider extends RecyclerView.ItemDecoration {

    /**
     * With column equal to this value, every position counts as both first and last row and the
     * horizontal branch is skipped.
     */
    private static final int DEFAULT_COLUMN = Integer.MAX_VALUE;

    private int horizontal;
    private int vertical;
    private int column;
    private boolean header;

    public GridDivider(int horizontal, int vertical, int column) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.column = column;
    }

    public GridDivider(int horizontal, int vertical, int column, boolean header) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.column = column;
        this.header = header;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = vertical;
        int posi = parent.getChildLayoutPosition(view);
        // getChildCount counts the child views currently attached, not the adapter's items, so
        // isLastRow is judged against that number.
        int count = parent.getChildCount();
        //header
        if (posi == 0 && header) {
            outRect.top = 0;
            outRect.bottom = vertical;
            outRect.left = 0;
            outRect.right = 0;
            return;
        }


        if (header) {
            posi -= 1;
            count -= 1;
        }

        //第一排
        if (isFirstRow(posi)) {
            outRect.top = 0;
        }
        //最后一排
        if (isLastRow(posi, count)) {
            outRect.bottom = 0;
        }

        if (column != DEFAULT_COLUMN) {
            // Example: column 3 and horizontal 30 give childLR 20, and columns 0, 1 and 2 get
            // left/right 0/20, 10/10 and 20/0, so every inner gap is 30.
            float childLR = (column - 1) * horizontal * 1.0f / column;

            int left = (int) (posi % column * (horizontal - childLR));
            outRect.left = left;

            int right = (int) (childLR - posi % column * (horizontal - childLR));
            outRect.right = (int) (right);

            //最后一项
            if (posi == parent.getAdapter().getItemCount() - (header ? 2 : 1))
                outRect.right = 0;
        }
    }

    /**
     * True when posi is in the last column, because the next position starts a row.
     */
    public boolean isEndColumn(int posi) {
        return isFirstColumn(posi + 1);
    }

    public boolean isFirstColumn(int posi) {
        return posi % column == 0;
    }

    /**
     * Example: count 7 and column 3 give 3, 2 and 1 for positions 4 to 6, all within column, so
     * those positions form the last row.
     */
    public boolean isLastRow(int posi, int count) {
        return count - posi <= column;
    }

    public boolean isFirstRow(int posi) {
        return posi < column;
    }

    public boolean isSecondColumn(int posi) {
        return isFirstColumn(posi - 1);
    }

    /**
     * True for the second-to-last column.
     */
    public boolean isNearEndColumn(int posi) {
        return isEndColumn(posi + 1);
    }
}
