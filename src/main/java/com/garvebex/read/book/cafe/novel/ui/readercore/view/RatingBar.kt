/*
 * Draws five stars in equal cells across the padded width. Each star is rebuilt into one shared
 * Path, drawn in grey, then drawn again in gold, clipped to the part of the score that falls on
 * that star. setStar clamps the score and redraws. onMeasure only supplies a size when the parent
 * leaves it open.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Read-only row of five stars. setStar takes a score from 0 to 5; a fractional score fills the
 * last star partly, so 3.5 shows three full stars and half of the fourth.
 */
class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = EMPTY_COLOR }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = FILL_COLOR }
    private val starPath = Path()
    private var star = 0f

    fun setStar(star: Float) {
        // Clamping keeps the per-star fill within range: 7 becomes 5 and -1 becomes 0.
        this.star = star.coerceIn(0f, STAR_COUNT.toFloat())
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a fixed size, each star is 14dp with a 2dp gap.
        val density = resources.displayMetrics.density
        val defaultSize = (14 * density).toInt()
        val gap = (2 * density).toInt()
        // At density 2 each star is 28px and each gap 4px, so the wanted width is 5*28 + 4*4 = 156
        // plus padding; resolveSize lets an exact or smaller at-most parent spec win.
        val width = resolveSize(STAR_COUNT * defaultSize + (STAR_COUNT - 1) * gap + paddingLeft + paddingRight, widthMeasureSpec)
        val height = resolveSize(defaultSize + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        val cell = contentWidth / STAR_COUNT
        // The star fits the smaller of its cell width and the content height, so it stays square
        // and centred in its cell.
        val size = min(cell, contentHeight)
        for (i in 0 until STAR_COUNT) {
            val cx = paddingLeft + cell * i + cell / 2
            val cy = paddingTop + contentHeight / 2
            buildStar(cx, cy, size / 2)
            canvas.drawPath(starPath, emptyPaint)
            // This star's share of the score: a score of 3.5 gives 1, 1, 1, 0.5 and 0 for the five
            // stars.
            val fill = (star - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                canvas.save()
                // The clip runs from the star's left edge across fill times its width, so only
                // that fraction turns gold; save and restore drop the clip before the next star.
                canvas.clipRect(cx - size / 2, cy - size / 2, cx - size / 2 + size * fill, cy + size / 2)
                canvas.drawPath(starPath, fillPaint)
                canvas.restore()
            }
        }
    }

    private fun buildStar(cx: Float, cy: Float, radius: Float) {
        starPath.reset()
        val inner = radius * 0.4f
        for (point in 0 until 10) {
            val r = if (point % 2 == 0) radius else inner
            // There are ten points 36 degrees apart, starting at -90 degrees (straight up, since
            // canvas y grows downward). Even points lie on the outer radius and odd ones on the
            // 0.4 inner radius, which gives five tips.
            val angle = Math.toRadians(-90.0 + point * 36.0)
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (point == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    companion object {
        private const val STAR_COUNT = 5
        private const val EMPTY_COLOR = 0xFFE0E0E0.toInt()
        private const val FILL_COLOR = 0xFFFFB400.toInt()
    }
}
