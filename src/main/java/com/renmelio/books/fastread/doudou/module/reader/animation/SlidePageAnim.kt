package com.renmelio.books.fastread.doudou.module.reader.animation

import android.content.Context
import android.graphics.Canvas
import android.view.View

import com.garvebex.read.book.cafe.novel.ui.readercore.animation.PageAnimation
import com.renmelio.ksgb.fastread.doudou.ui.readercore.animation.HorizonPageAnim
import kotlin.math.abs

/**
 * Both pages move together: turning forward pushes the current page out to the left while the
 * next page follows from the right; turning back pulls the previous page in from the left and
 * pushes the current one out to the right.
 */
internal class SlidePageAnim(w: Int, h: Int,
                             context: Context,
                             listener: PageAnimation.OnPageChangeListener) : HorizonPageAnim(w, h, context, listener) {

    override fun drawPage(canvas: Canvas) {
        when (direction) {
            PageAnimation.Direction.NEXT -> {
                // Visible width of the current page, as in the cover turn: width when the finger
                // is where it went down, 0 when it has travelled the full width.
                var dis = (viewWidth - startX + touchX).toInt()
                if (dis > viewWidth) dis = viewWidth
                if (dis < 0) dis = 0
                canvas.save()
                canvas.translate(-(viewWidth - dis).toFloat(), 0f)
                curTextPage.draw(canvas)
                canvas.restore()

                canvas.save()
                canvas.translate(dis.toFloat(), 0f)
                nextTextPage.draw(canvas)
                canvas.restore()
            }
            else -> {
                // The previous page's right edge follows the finger.
                val dis = touchX.coerceIn(0f, viewWidth.toFloat())
                canvas.save()
                canvas.translate(dis - viewWidth, 0f)
                nextTextPage.draw(canvas)
                canvas.restore()

                canvas.save()
                canvas.translate(dis, 0f)
                curTextPage.draw(canvas)
                canvas.restore()
            }
        }
    }

    /**
     * Same resting rule as the cover turn: a cancelled turn shows the current page again.
     */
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
        // Distance from touchX to the resting point, the same as in CoverPageAnim, so both turns
        // end on the same frame.
        val dis = when (direction) {
            PageAnimation.Direction.NEXT -> {
                if (isCancel()) {
                    var dis = viewWidth - startX + touchX
                    if (dis > viewWidth) dis = viewWidth.toFloat()
                    viewWidth - dis.toInt()
                } else {
                    (-(viewWidth - startX + touchX)).toInt()
                }
            }
            else -> {
                if (isCancel()) (-touchX).toInt() else (viewWidth - touchX).toInt()
            }
        }
        val upDuration = duration * abs(dis) / viewWidth
        mScroller.startScroll(touchX.toInt(), 0, dis, 0, upDuration)
    }
}
