/*
 * Base for the reader's page-turn animations: a FrameLayout that records start, last and current
 * touch points, derives the usable area from screen size minus margins, and owns a linearly
 * interpolated Scroller. Subclasses supply the current, next and background pages, touch handling,
 * scroll steps and page change. The framework calls computeScroll while drawing, and it calls
 * scrollAnim, so each redraw advances the scroll. Through OnPageChangeListener the animation asks
 * whether a neighbouring page exists, shows a page or reports a cancelled flip.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.animation

import android.content.Context
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.Scroller
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TextPageView
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TxtPage

abstract class PageAnimation(var screenWidth: Int, var screenHeight: Int, var marginWidth: Int,
                             var marginHeight: Int, context: Context, var listener: OnPageChangeListener) : FrameLayout(context) {
    /** 跟随手指的触摸点  */
    var touchX: Float = 0.toFloat()
    /** 起始触摸点  */
    var startX: Float = 0.toFloat()
    /** 上次触摸点 */
    var lastX: Float = 0.toFloat()
    var startY: Float = 0.toFloat()
    var lastY: Float = 0.toFloat()
    var touchY: Float = 0.toFloat()
    open var direction = Direction.NONE
    /** 实际的响应区域大小  */
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    var mScroller: Scroller
    /** 动画是否正在执行 */
    var isRunning: Boolean = false

    abstract val currentPage: TextPageView

    /**
     * 获取下一个页面
     */
    abstract val nextPage: TextPageView

    /**
     * 获取背后的页：绘制当前页与下一页中间的那个页
     */
    abstract val backgroundPage: TextPageView

    enum class Direction {
        NONE, NEXT, PRE
    }

    /**
     * Same as the main constructor with both margins set to zero.
     */
    constructor(w: Int, h: Int, context: Context, listener: OnPageChangeListener) : this(w, h, 0, 0, context, listener)

    init {
        direction = Direction.NONE
        // FrameLayout skips onDraw by default, so drawing must be turned on for subclasses to
        // paint pages.
        setWillNotDraw(false)
        // Margins come off both sides, e.g. a screen width of 1080 with marginWidth 20 gives
        // viewWidth 1040.
        viewWidth = screenWidth - marginWidth * 2
        viewHeight = screenHeight - marginHeight * 2
        mScroller = Scroller(context, LinearInterpolator())
    }

    /**
     * 处理Touch事件
     */
    abstract fun handleTouchEvent(event: MotionEvent): Boolean

    open fun setStartPoint(x: Float, y: Float) {
        startX = x
        startY = y
        lastX = x
        lastY = y
    }

    /**
     * The last point becomes the previous touch point, so touchX minus lastX is the step since the
     * last move; setStartPoint sets the last point to the start point so the first step is
     * measured from there.
     */
    open fun setTouchPoint(x: Float, y: Float) {
        this.lastX = touchX
        this.lastY = touchY
        this.touchX = x
        this.touchY = y
    }

    /**
     * 开始动画，默认0.4秒
     */
    open fun startAnim(duration: Int = 400) {
        // The base version ignores duration and only flags the animation as running and asks for a
        // redraw.
        isRunning = true
        invalidate()
    }

    abstract fun abortAnim()

    abstract fun scrollAnim()

    abstract fun changePage()

    open fun recycle() {

    }

    override fun computeScroll() {
        scrollAnim()
        super.computeScroll()
    }

    interface OnPageChangeListener {
        // 是否有下一页
        fun hasNext(fromUserFlip: Boolean, txtPage: TxtPage? = null): Boolean

        // 是否有上一页
        fun hasPrev(fromUserFlip: Boolean, txtPage: TxtPage? = null): Boolean

        // 显示页面
        fun onShowPage(txtPage: TxtPage?)

        // 取消翻页
        fun pageCancel(fromUserFlip:Boolean)
    }

    override fun toString(): String {
        return "PageAnimation(backgroundPage=$backgroundPage, nextBitmap=$nextPage) ${super.toString()}"
    }
}
