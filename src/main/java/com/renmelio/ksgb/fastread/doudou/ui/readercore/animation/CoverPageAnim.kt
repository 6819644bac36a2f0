/*
 * Cover-style horizontal page turn in which the moving page slides over the page beneath it, with
 * a narrow shadow strip at its edge. HorizonPageAnim decides the direction and the cancel flag
 * from touches and drives touchX through its scroller, and drawPage turns each touchX into clip
 * rects and a canvas offset. startAnim picks a scroll distance that carries touchX to the end
 * state of a finished or cancelled turn. updateVisibility then chooses which child view stays
 * visible.
 */
package com.renmelio.ksgb.fastread.doudou.ui.readercore.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View

import com.garvebex.read.book.cafe.novel.ui.readercore.animation.PageAnimation
import kotlin.math.abs

/**
 *
 *     移动:
 *          向左: 左边移动上一页
 *          向右: 左边移动下一页后面跟着阴影
 *     不移动:
 *          向左: 下一页
 *          向右: 上一页
 *
 */
internal class CoverPageAnim(w: Int, h: Int,
                             view: Context,
                             listener: PageAnimation.OnPageChangeListener) : HorizonPageAnim(w, h, view, listener) {
    /**
     * Only the left edge of this rect is changed per frame; it is applied after the canvas
     * translate, so its position is in shifted coordinates.
     */
    private val curClipRect = Rect(0, 0, viewWidth, viewHeight)
    /**
     * Only the right edge is used, as the amount to shift the sliding page by.
     */
    private val nextClipRect = Rect(0, 0, viewWidth, viewHeight)
    /**
     * Shadow strip that is darkest at its left edge and fades to transparent toward the right.
     */
    private val shadowDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(0x66000000, 0x00000000))

    init {
        shadowDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
    }

    override fun drawPage(canvas: Canvas) {
        when (direction) {
            PageAnimation.Direction.NEXT -> {
                // Width of the current page still on screen. With viewWidth 1080, startX 900 and
                // touchX 600 it is 780, and dragging right past startX is capped at 1080.
                var dis = (viewWidth - startX + touchX).toInt()
                if (dis > viewWidth) dis = viewWidth

                // From the example, left is 300 and right is 780, so the translate is -300. The
                // current page slides left by 300 and fills screen 0..780 over the next page, and
                // the shadow falls at 780.
                curClipRect.left = viewWidth - dis
                nextClipRect.right = dis

                //绘制下一页
                nextTextPage.draw(canvas)
                canvas.save()
                //记住translate后,要clip
                canvas.translate(-(viewWidth - nextClipRect.right).toFloat(), 0f)
                //绘制当前页
                canvas.clipRect(curClipRect)
                curTextPage.draw(canvas)
                canvas.restore()

                drawShadow(dis, canvas)
            }
            else -> {//只要不是下一页,其它都是上一页
                // For the previous page, with touchX 400: left is 680 and right is 400. The next
                // page is shifted by -680, so its right 400 px show at screen 0..400.
                curClipRect.left = (viewWidth - touchX).toInt()
                nextClipRect.right = touchX.toInt()

                //绘制当前页
                curTextPage.draw(canvas)

                canvas.save()
                canvas.translate(-(viewWidth - nextClipRect.right).toFloat(), 0f)
                //绘制下一页,裁剪,目的是让他有阴影
                canvas.clipRect(curClipRect)
                nextTextPage.draw(canvas)
                canvas.restore()

                // The shadow follows the finger at touchX.
                drawShadow(touchX.toInt(), canvas)
            }
        }
    }

    /**
     * A cancelled turn keeps the current page visible, and a completed turn leaves the next page
     * visible.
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

    /**
     * The strip is 30 px wide, starts at pos and spans the full screen height.
     */
    fun drawShadow(pos: Int, canvas: Canvas) {
        shadowDrawable.setBounds(pos, 0, pos + 30, screenHeight)
        shadowDrawable.draw(canvas)
    }

    override fun startAnim(duration: Int) {
        super.startAnim(duration)

        // Distance from touchX to the end point. NEXT completed, from the earlier example: -780,
        // so touchX ends at -180 and dis becomes 0, which moves the page fully off. NEXT
        // cancelled: 300, so touchX returns to startX. PRE goes to 0 when cancelled and to
        // viewWidth when completed.
        val dis = when (direction) {
            PageAnimation.Direction.NEXT -> {
                if (isCancel()) {
                    //回到左边
                    var dis = viewWidth - startX + touchX
                    //remainWidth 减去当前触摸点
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

        // 慢慢滚动到终点
        // abs: 绝对值
        val upDuration = duration * abs(dis) / viewWidth

        // The duration is scaled by the share of the width still to travel, with integer division:
        // duration 400 with dis -780 gives 400*780/1080 = 288.
        mScroller.startScroll(touchX.toInt(), 0, dis, 0, upDuration)
    }
}
