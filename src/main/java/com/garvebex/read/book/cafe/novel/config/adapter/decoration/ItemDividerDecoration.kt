package com.garvebex.read.book.cafe.novel.config.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of [spanCount] columns: [columnSpaceDp] dp between columns and [rowSpaceDp]
 * dp between rows, none at the outer edges. Each cell gets an equal share so columns keep the same
 * width, e.g. 2 columns and 15 dp give 7.5 dp on the inner side of each cell.
 */
class ItemDividerDecoration(private val columnSpaceDp: Int, private val rowSpaceDp: Int, private val spanCount: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val density = view.resources.displayMetrics.density
        val columnSpace = (columnSpaceDp * density).toInt()
        val rowSpace = (rowSpaceDp * density).toInt()
        val column = position % spanCount
        outRect.left = column * columnSpace / spanCount
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount
        outRect.top = if (position >= spanCount) rowSpace else 0
        outRect.bottom = 0
    }
}
