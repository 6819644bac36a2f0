/*
 * Shifts a TextView's compound drawables inward so they sit beside the text instead of at the
 * view's edges, but only when gravity is exactly Gravity.CENTER. onDraw measures the text with the
 * view's paint, takes half the free space on each axis, and moves each drawable's bounds by that
 * amount.
 */
package com.garvebex.read.book.cafe.novel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

class CenterTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    /**
     * Created on first use and then reused on every draw, so no Rect is allocated per frame.
     */
    private val rectDelegate = lazy { Rect() }

    private val rect: Rect by rectDelegate

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Only the exact CENTER value passes; CENTER_HORIZONTAL, or CENTER combined with other
        // flags, skips the adjustment.
        if (gravity != Gravity.CENTER) {
            return
        }

        paint.getTextBounds(text.toString(), 0, text.toString().length, rect)

        val textWidth = rect.width()


        val textHeight = rect.height()


        val drawables = compoundDrawables

        val drawableLeft = drawables[0]

        val drawableTop = drawables[1]


        val drawableRight = drawables[2]

        val drawableBottom = drawables[3]


        // This is half the empty width minus the drawable padding, with integer division. For
        // example, width 300, a left drawable of 40, no right drawable, padding 10 on each side,
        // text 100 and drawable padding 8 give (300-40-20-100)/2-8 = 62.
        val drawableXOffset =
            (this.width - (drawableLeft?.intrinsicWidth
                ?: 0) - (drawableRight?.intrinsicWidth
                ?: 0) - paddingLeft - paddingRight - textWidth) / 2 - compoundDrawablePadding

        val drawableYOffset =
            (this.height - (drawableTop?.intrinsicHeight
                ?: 0) - (drawableBottom?.intrinsicHeight
                ?: 0) - paddingTop - paddingBottom - textHeight) / 2 - compoundDrawablePadding


        drawableLeft?.setBounds(
            drawableXOffset,
            0,
            drawableXOffset + drawableLeft.intrinsicWidth,
            drawableLeft.intrinsicHeight
        )



        // The right drawable gets the negated offset, so it moves left toward the text by the same
        // amount.
        drawableRight?.setBounds(
            -drawableXOffset,
            0,
            -drawableXOffset + drawableRight.intrinsicWidth,
            drawableRight.intrinsicHeight
        )


        drawableTop?.setBounds(
            0,
            drawableYOffset,
            drawableTop.intrinsicWidth,
            drawableYOffset + drawableTop.intrinsicHeight
        )


        drawableBottom?.setBounds(
            0, -drawableYOffset, drawableBottom.intrinsicWidth,
            -drawableYOffset + drawableBottom.intrinsicHeight
        )

    }


}
