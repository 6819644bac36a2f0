/*
 * Base for horizontal page-turn animations that own two TextPageView children and turn touch
 * gestures into a direction, a cancel flag and a scroller-driven animation. A drag past the slop
 * asks the listener whether a previous or next page exists. Later moves set cancel according to
 * whether the finger is moving back against that direction. A tap with no drag picks next or
 * previous by screen half. While isRunning is set, onDraw hides both children and lets the
 * subclass's drawPage paint the frame from the touch point. Once it stops, updateVisibility picks
 * the visible child and that child's page is reported to the listener. A down event that follows a
 * cancelled gesture swaps the pages back with changePage before anything else.
 */
package com.renmelio.ksgb.fastread.doudou.ui.readercore.animation

import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.ui.readercore.animation.PageAnimation
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TextPageView
import kotlin.math.abs

internal abstract class HorizonPageAnim : PageAnimation {
    /**
     * Both page references are swapped by changePage, so neither stays tied to one TextPageView
     * instance.
     */
    var curTextPage: TextPageView
    var nextTextPage: TextPageView
    /**
     * Cancel reflects the direction of the latest drag step and is cleared, with a page swap, on
     * the next down event.
     */
    private var cancel: Boolean = false
    private var isNext: Boolean = false
    /**
     * Moved becomes true once the drag passes the slop threshold and stays true until the next
     * down event.
     */
    private var moved: Boolean = false
    /**
     * NoPage is set only when a drag finds no page in its direction; it then suppresses startAnim
     * on up.
     */
    private var noPage: Boolean = false
    /**
     * The x and y of the last move step. Both at 0 means the direction has not been decided yet in
     * this gesture.
     */
    private var downX: Int = 0
    private var downY: Int = 0

    constructor(w: Int, h: Int,
                view: Context,
                listener: PageAnimation.OnPageChangeListener) : this(w, h, 0, 0, view, listener)

    constructor(w: Int, h: Int, marginWidth: Int, marginHeight: Int,
                context: Context,
                listener: PageAnimation.OnPageChangeListener) : super(w, h, marginWidth, marginHeight, context, listener) {
        curTextPage = TextPageView.create(context)
        nextTextPage = TextPageView.create(context)
    }

    open fun onReset() {
        // nothing todo
    }

    /**
     * Setting the touch point to the scroller's final position makes the next frame show the
     * animation's end state.
     */
    override fun abortAnim() {
        if (!mScroller.isFinished) {
            mScroller.abortAnimation()
            isRunning = false
            setTouchPoint(mScroller.finalX.toFloat(), mScroller.finalY.toFloat())
            invalidate()
        }
    }

    override fun changePage() {
        val page = curTextPage
        curTextPage = nextTextPage
        nextTextPage = page
    }

    fun isCancel(): Boolean {
        return cancel
    }

    fun setCancel(cancel: Boolean) {
        this.cancel = cancel
    }

    override val nextPage: TextPageView
        get() = nextTextPage

    override val currentPage: TextPageView
        get() = nextTextPage

    override val backgroundPage: TextPageView
        get() = nextTextPage

    /**
     * A new touch after a cancelled turn swaps the pages back and clears the flag before the
     * parent class sees the event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN && cancel) {
            changePage()
            cancel = false
            invalidate()
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()

        val x1 = x.toFloat()
        val y1 = y.toFloat()
        setTouchPoint(x1, y1)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = 0
                downY = 0
                moved = false
                noPage = false
                isNext = false
                isRunning = false

                //是否取消翻页
                if (cancel) {
                    // This repeats the swap done in onInterceptTouchEvent when that path has not
                    // already cleared cancel.
                    changePage()
                }

                cancel = false

                //设置顶点和拖拽点为点击的位置
                setStartPoint(x1, y1)
                // A touch during a running animation stops it at its end position.
                abortAnim()   // 停止动画
            }

            MotionEvent.ACTION_MOVE -> {
                // 判断是否移动了
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (!moved) {
                    // The drag counts as moved only beyond twice the touch slop: with a slop of 8,
                    // more than 16 px from startX.
                    moved = abs(startX - x1) > slop * 2
                }

                if (moved) {
                    // 判断是否已经向左或者右滑动过
                    if (downX == 0 && downY == 0) {
                        // 根据位移判断是否存在前一页或者后一页
                        if (x1 - startX > 0) {
                            isNext = false
                            val hasPrev = listener.hasPrev(true)
                            direction = PageAnimation.Direction.PRE
                            if (!hasPrev) {
                                noPage = true
                                // Returning here leaves downX at 0, so each later move in this
                                // gesture runs the same check again.
                                return true
                            }
                        } else {
                            isNext = true
                            val hasNext = listener.hasNext(true)
                            direction = PageAnimation.Direction.NEXT
                            if (!hasNext) {
                                noPage = true
                                return true
                            }
                        }
                    } else {
                        if (isNext) {
                            // 向后翻页时向右滑动，则认为是取消翻页
                            cancel = x - downX > 0
                        } else {
                            // 向前翻页时向左滑动，则认为是取消翻页
                            cancel = x - downX < 0
                        }
                    }

                    //设置触摸点
                    downX = x
                    downY = y

                    // isRunning makes onDraw paint through drawPage instead of the child views.
                    isRunning = true
                    invalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                if (!moved) {
                    // A tap on the right half turns to the next page: with width 1080, x 540
                    // counts as next.
                    isNext = x >= screenWidth / 2
                    if (isNext) {
                        val hasNext = listener.hasNext(true)
                        direction = PageAnimation.Direction.NEXT
                        if (!hasNext) {
                            return true
                        }
                    } else {
                        val hasPrev = listener.hasPrev(true)
                        direction = PageAnimation.Direction.PRE
                        if (!hasPrev) {
                            return true
                        }
                    }
                }

                // 如果是取消翻页的状态
                if (cancel) {
                    // The listener hears about the cancel before the return animation starts.
                    listener.pageCancel(true)
                }

                if (!noPage) {
                    startAnim()
                }
            }
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both children are added at full screen size.
        addView(curTextPage, screenWidth, screenHeight)
        addView(nextTextPage, screenWidth, screenHeight)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        recycle()
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // While running, both child views are hidden and the whole frame comes from drawPage.
            if (isRunning) {
                curTextPage.visibility = View.INVISIBLE
                nextTextPage.visibility = View.INVISIBLE
                // 绘制两个页面和绘制动画区域,两部分
                drawPage(canvas)
            } else {
                //更新View后两者的VISI 才会变化
                updateVisibility()
                direction = PageAnimation.Direction.NONE

                // When both children are visible, the next page is the one reported.
                when {
                    nextTextPage.visibility == View.VISIBLE -> listener.onShowPage(nextTextPage.txtPage)
                    curTextPage.visibility == View.VISIBLE -> listener.onShowPage(curTextPage.txtPage)
                }
            }
        } catch (e: Exception) {
            // On any draw failure, the direction is reset and the current page is reported.
            direction = PageAnimation.Direction.NONE
            LogUtils.loge("MyImageView  -> onDraw() Canvas: trying to use a recycled bitmap")
            listener.onShowPage(curTextPage.txtPage)
        }
    }

    abstract fun drawPage(canvas: Canvas)

    /**
     * Each step copies the scroller position into the touch point, and the animation stops when
     * that position reaches the scroller's final x and y.
     */
    override fun scrollAnim() {
        if (mScroller.computeScrollOffset()) {
            val x = mScroller.currX
            val y = mScroller.currY
            setTouchPoint(x.toFloat(), y.toFloat())
            //判断是否结束
            if (mScroller.finalX == x && mScroller.finalY == y)
                isRunning = false
            this.invalidate()
        }
    }

    /**
     * The pages are recycled before they are removed from this view.
     */
    override fun recycle() {
        super.recycle()
        curTextPage.recycle()
        nextTextPage.recycle()
        removeView(curTextPage)
        removeView(nextTextPage)
    }

    companion object {
        private val TAG = HorizonPageAnim::class.java.simpleName
    }

    abstract fun updateVisibility()
}
