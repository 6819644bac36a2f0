/*
 * Gives the items of a spanCount-column grid equal spacing between columns and rows, and
 * optionally along the outer edges too. It does this by splitting each gap between the two items
 * beside it.
 */
package com.garvebex.read.book.cafe.novel.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position alone, so it matches the grid only when each
        // item takes one span.
        int column = pos % spanCount; // item column


        if (includeEdge) {
            // Example: spanCount 3 and spacing 30 give left/right 30/10, 20/20 and 10/30 for
            // columns 0 to 2, so inner gaps and outer edges are all 30. Integer division rounds
            // when spacing is not a multiple of spanCount.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (pos < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // The same example without edges gives 0/20, 10/10 and 20/0.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)

            // Only rows after the first get a top gap.
            if (pos >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
