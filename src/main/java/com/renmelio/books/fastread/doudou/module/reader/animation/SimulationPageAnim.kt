package com.renmelio.books.fastread.doudou.module.reader.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.View

import com.garvebex.read.book.cafe.novel.ui.readercore.animation.PageAnimation
import com.renmelio.ksgb.fastread.doudou.ui.readercore.animation.HorizonPageAnim
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Paper-like turn. The page is folded along the perpendicular bisector of the line from the
 * turned corner to the finger: the part of the page beyond the fold is lifted over, so the page
 * below shows there, and the lifted flap lies mirrored on top with its paper back tinted.
 *
 * Turning forward folds the current page away from the right corner towards the finger. Turning
 * back runs the same fold in reverse on the previous page: at touchX 0 it is folded fully away and
 * at the right edge it lies flat.
 */
internal class SimulationPageAnim(w: Int, h: Int,
                                  context: Context,
                                  listener: PageAnimation.OnPageChangeListener) : HorizonPageAnim(w, h, context, listener) {
    /** y of the turned corner: the bottom or the top edge, chosen where the finger went down. */
    private var cornerY = viewHeight.toFloat()
    /** A press in the middle band folds the page along a vertical line, without a slanted corner. */
    private var flatFold = true

    private val corner = PointF()
    private val finger = PointF()
    private val foldPath = Path()
    private val flapPath = Path()
    private val restPath = Path()
    private val reflect = Matrix()
    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x55FFFFFF }
    private val edgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0x33000000
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    override fun setStartPoint(x: Float, y: Float) {
        super.setStartPoint(x, y)
        when {
            y > viewHeight * 2f / 3 -> {
                cornerY = viewHeight.toFloat()
                flatFold = false
            }
            y < viewHeight / 3f -> {
                cornerY = 0f
                flatFold = false
            }
            else -> {
                cornerY = viewHeight.toFloat()
                flatFold = true
            }
        }
    }

    override fun drawPage(canvas: Canvas) {
        val folded: View
        val below: View
        corner.set(viewWidth.toFloat(), cornerY)
        if (direction == PageAnimation.Direction.NEXT) {
            folded = curTextPage
            below = nextTextPage
            finger.set(touchX, if (flatFold) cornerY else touchY)
        } else {
            folded = nextTextPage
            below = curTextPage
            // Maps touchX 0..width to a finger from one page width left of the screen to the corner.
            finger.set(2 * touchX - viewWidth, cornerY)
        }
        if (!flatFold) {
            // Keeps the finger on the corner's side of the page so the fold stays on screen.
            finger.y = if (cornerY > 0) finger.y.coerceIn(1f, viewHeight.toFloat()) else finger.y.coerceIn(0f, viewHeight - 1f)
        }

        val dx = corner.x - finger.x
        val dy = corner.y - finger.y
        val len = sqrt(dx * dx + dy * dy)
        if (len < 1f) {
            folded.draw(canvas)
            return
        }
        // Fold line: through the midpoint of corner and finger, with the unit normal pointing at
        // the corner.
        val mx = (corner.x + finger.x) / 2
        val my = (corner.y + finger.y) / 2
        val nx = dx / len
        val ny = dy / len

        val page = floatArrayOf(0f, 0f, viewWidth.toFloat(), 0f, viewWidth.toFloat(), viewHeight.toFloat(), 0f, viewHeight.toFloat())
        val lifted = clip(page, mx, my, nx, ny, true)
        val rest = clip(page, mx, my, nx, ny, false)
        toPath(rest, restPath)
        toPath(lifted, foldPath)

        // Mirror across the fold line: p' = p - 2((p - m)·n)n.
        val a = 1 - 2 * nx * nx
        val b = -2 * nx * ny
        val d = 1 - 2 * ny * ny
        reflect.setValues(floatArrayOf(a, b, mx - (a * mx + b * my), b, d, my - (b * mx + d * my), 0f, 0f, 1f))
        val flap = FloatArray(lifted.size)
        reflect.mapPoints(flap, lifted)
        toPath(flap, flapPath)

        // The page that stays flat.
        canvas.save()
        canvas.clipPath(restPath)
        folded.draw(canvas)
        canvas.restore()

        // The page underneath, where the flap was lifted off.
        canvas.save()
        canvas.clipPath(foldPath)
        below.draw(canvas)
        canvas.restore()

        // The flap: its own text seen through the paper, mirrored, with the back tinted.
        canvas.save()
        canvas.clipPath(flapPath)
        canvas.concat(reflect)
        folded.draw(canvas)
        canvas.restore()
        canvas.drawPath(flapPath, backPaint)
        canvas.drawPath(flapPath, edgePaint)
    }

    /**
     * Cuts the polygon (x, y pairs) by the fold line, keeping the corner side when cornerSide is
     * true and the other side otherwise.
     */
    private fun clip(poly: FloatArray, mx: Float, my: Float, nx: Float, ny: Float, cornerSide: Boolean): FloatArray {
        val out = ArrayList<Float>()
        val count = poly.size / 2
        fun side(i: Int): Float {
            val s = (poly[2 * i] - mx) * nx + (poly[2 * i + 1] - my) * ny
            return if (cornerSide) s else -s
        }
        for (i in 0 until count) {
            val j = (i + 1) % count
            val si = side(i)
            val sj = side(j)
            if (si >= 0) {
                out.add(poly[2 * i]); out.add(poly[2 * i + 1])
            }
            if ((si >= 0) != (sj >= 0)) {
                val t = si / (si - sj)
                out.add(poly[2 * i] + t * (poly[2 * j] - poly[2 * i]))
                out.add(poly[2 * i + 1] + t * (poly[2 * j + 1] - poly[2 * i + 1]))
            }
        }
        return out.toFloatArray()
    }

    private fun toPath(points: FloatArray, path: Path) {
        path.reset()
        if (points.size < 6) return
        path.moveTo(points[0], points[1])
        var i = 2
        while (i < points.size) {
            path.lineTo(points[i], points[i + 1])
            i += 2
        }
        path.close()
    }

    override fun updateVisibility() {
        if (isCancel()) {
            curTextPage.visibility = View.VISIBLE
            nextTextPage.visibility = View.INVISIBLE
        } else {
            curTextPage.visibility = View.INVISIBLE
            nextTextPage.visibility = View.VISIBLE
        }
    }

    override fun startAnim(duration: Int) {
        super.startAnim(duration)
        val dx: Int
        var dy = 0
        if (direction == PageAnimation.Direction.NEXT) {
            if (isCancel()) {
                // Back to the corner: the page lies flat again.
                dx = (viewWidth - touchX).toInt()
                if (!flatFold) dy = (cornerY - touchY).toInt()
            } else {
                // One page width past the left edge: the whole page is lifted away.
                dx = (-viewWidth - touchX).toInt()
                if (!flatFold) dy = (cornerY - touchY).toInt()
            }
        } else {
            dx = if (isCancel()) (-touchX).toInt() else (viewWidth - touchX).toInt()
        }
        val upDuration = max(duration * abs(dx) / max(viewWidth, 1), 1)
        mScroller.startScroll(touchX.toInt(), touchY.toInt(), dx, dy, upDuration)
    }
}
