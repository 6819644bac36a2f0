package com.garvebex.read.book.cafe.novel.ui.readercore.guide.guidemodel

import android.graphics.RectF
import android.view.View

/**
 * One area of the screen left uncovered by the guide overlay, in window coordinates. round is the
 * corner radius in pixels. A tap inside the area goes to onClickListener when one is given.
 */
class HighLight(
    val rectF: RectF,
    val shape: Shape,
    val round: Int,
    val onClickListener: View.OnClickListener?,
) {
    enum class Shape {
        RECTANGLE
    }
}
