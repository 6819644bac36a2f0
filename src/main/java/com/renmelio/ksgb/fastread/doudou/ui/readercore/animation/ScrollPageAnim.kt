/*
 * Drives a vertical, continuous-scroll page animation in which two stacked TextPageView children
 * (currentPage and nextPage) are shifted by per-view OffsetHelper objects, while backgroundPage
 * sits above them. Touch moves go through moveContent to shift both pages. On release, startAnim
 * starts a scroll or fling on mScroller, and scrollAnim feeds each step back into moveContent.
 * When nextPage would cross its edge and the listener confirms an adjacent page, the pages are
 * re-stacked edge to edge. A reversal of direction swaps the two views, and each draw reports
 * nextPage's page to the listener when it changed.
 */
package com.renmelio.ksgb.fastread.doudou.ui.readercore.animation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration

import androidx.core.view.ViewCompat

import com.qmuiteam.qmui.R
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.ui.readercore.animation.PageAnimation
import com.garvebex.read.book.cafe.novel.ui.readercore.page.DisPlayParams
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TextPageView
import com.garvebex.read.book.cafe.novel.ui.readercore.page.TxtPage
import com.garvebex.read.book.cafe.novel.ui.readercore.page.copy

import kotlin.math.abs

@SuppressLint("ViewConstructor")
class ScrollPageAnim(w: Int, h: Int, marginWidth: Int, marginHeight: Int, view: Context, listener: PageAnimation.OnPageChangeListener) : PageAnimation(w, h, marginWidth, marginHeight, view, listener) {

    companion object {
        const val VELOCITY_UNITS = 1000
        const val TAG = "ScrollAnimation"
    }

    var shownPage: TxtPage? = null


    override val backgroundPage: TextPageView = TextPageView.create(context)
    override var direction: Direction = Direction.NONE
        set(value) {
            // The swap happens only when the old value was NEXT or PRE and the new value differs,
            // so NEXT to NONE also swaps, while NONE to anything never does.
            val oldDirection = field
            field = value
            if (oldDirection != Direction.NONE && oldDirection != direction) {
                changePage()
            }
        }
    override var nextPage: TextPageView = TextPageView.create(context)
        private set
    /**
     * Precedence groups this as (non-null page and (nothing recorded or a different chapter)) or a
     * different position; a copy is kept so later comparisons are not affected if the view's page
     * changes.
     */
    private val pageCallback: (TextPageView) -> Unit = {
        val shownPage = it.txtPage
        val recordingPage = this.shownPage
        if (shownPage != null && (recordingPage == null || shownPage.chapterIndex != recordingPage.chapterIndex) ||
                shownPage?.position != recordingPage?.position) {
            this.shownPage = shownPage.copy()
            listener.onShowPage(shownPage)
        }
    }
    override var currentPage: TextPageView = TextPageView.create(context)
        private set
    /**
     * Set again on detach so the first layout after reattaching re-stacks currentPage against
     * nextPage.
     */
    private var needsInit = true
    private var velocityTracker: VelocityTracker? = null
    private var isDragging = false
    private var scrolled = false

    init {
        backgroundPage.clipHeaderFooter = true
        nextPage.clipContent = true
        currentPage.clipContent = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        needsInit = true
        recycle()
    }

    /**
     * isRunning is cleared only when a scroll was actually still in progress.
     */
    override fun abortAnim() {
        if (!mScroller.isFinished) {
            mScroller.abortAnimation()
            isRunning = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addView(nextPage, screenWidth, screenHeight)
        addView(currentPage, screenWidth, screenHeight)
        // Added last, backgroundPage is drawn above both pages in default child order.
        addView(backgroundPage, screenWidth, screenHeight)
    }

    override fun recycle() {
        super.recycle()
        backgroundPage.recycle()
        nextPage.recycle()
        currentPage.recycle()
        // Views are removed here and added again in onAttachedToWindow.
        removeView(backgroundPage)
        removeView(nextPage)
        removeView(currentPage)
    }

    /**
     * Only the references swap; each view keeps its own offset because its OffsetHelper lives in
     * the view's tag.
     */
    override fun changePage() {
        val page = nextPage
        nextPage = currentPage
        currentPage = page
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Layout puts the views back at their laid-out tops, so the stored offsets are captured
        // and applied again.
        getOffsetHelper(nextPage).captureLayout()
        getOffsetHelper(currentPage).captureLayout()
        if (needsInit) {
            needsInit = false

            getOffsetHelper(currentPage).resetOffset()
            //rearrangement current page to next page under
            val subtractEnd = if (getOffsetHelper(nextPage).offset >= 0) {
                getOffsetHelper(nextPage).contentTopEdge to getOffsetHelper(nextPage).contentBottomEdge
            } else {
                getOffsetHelper(nextPage).contentBottomEdge to getOffsetHelper(nextPage).contentTopEdge
            }
            val subtraction = subtractEnd.first - subtractEnd.second
            getOffsetHelper(currentPage).offsetBy(subtraction + getOffsetHelper(nextPage).offset)
        }
    }

    override fun handleTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        setTouchPoint(x.toFloat(), y.toFloat())
        when (event.action) {
            // Touches always return true, so the whole gesture reaches this handler.
            MotionEvent.ACTION_DOWN -> {
                isRunning = false
                isDragging = false
                setStartPoint(x.toFloat(), y.toFloat())
                abortAnim()
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker!!.computeCurrentVelocity(VELOCITY_UNITS)
                isRunning = true
                scrolled = true
                val dy = touchY - lastY
                if (!isDragging) {
                    // Dragging begins only once the finger has moved farther than the touch slop
                    // from the ACTION_DOWN point, and it then stays on until UP or CANCEL.
                    isDragging = abs(touchY - startY) > ViewConfiguration.get(context).scaledTouchSlop
                }
                if (isDragging) {
                    moveContent(dy)
                }
            }
            MotionEvent.ACTION_UP -> {
                isRunning = false
                isDragging = false
                // startAnim runs before the tracker is recycled, so a release always takes the
                // fling branch.
                startAnim()
                velocityTracker!!.recycle()
                velocityTracker = null
            }
            MotionEvent.ACTION_CANCEL -> try {
                isDragging = false
                velocityTracker!!.recycle()
                velocityTracker = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // Reporting after every draw lets the listener follow the page that scrolls into view.
        pageCallback(nextPage)
    }

    override fun scrollAnim() {
        if (mScroller.computeScrollOffset()) {
            val x = mScroller.currX
            val y = mScroller.currY
            // Each scroller step is treated like a finger move, so flings obey the same edge rules
            // as dragging.
            setTouchPoint(x.toFloat(), y.toFloat())
            val dy = touchY - lastY
            moveContent(dy)
            if (mScroller.finalX == x && mScroller.finalY == y) {
                isRunning = false
            }
            scrolled = true
            invalidate()
        }
    }

    /**
     * Exactly one helper is kept per view, created lazily and stored under
     * R.id.view_offset_helper.
     */
    fun getOffsetHelper(view: TextPageView): OffsetHelper {
        val helper = view.getTag(R.id.view_offset_helper)
        return if (helper is OffsetHelper) {
            helper
        } else {
            val offsetHelper = OffsetHelper(view)
            view.setTag(R.id.view_offset_helper, offsetHelper)
            offsetHelper
        }
    }

    fun moveContent(deltaY: Float): Boolean {
        // The result is always false; a zero delta changes neither direction nor offsets.
        if (deltaY == 0f) return false
        direction = if (deltaY < 0) Direction.NEXT else Direction.PRE

        if (direction == Direction.NEXT) {
            // Moving up past offset 0: if a next page exists, currentPage moves and nextPage is
            // pinned one content height below it, e.g. currentPage at -20 puts nextPage at 1580
            // for a 1600 height. Otherwise nothing moves and scrolling stops at the edge.
            if (getOffsetHelper(nextPage).offset + deltaY < 0) {
                LogUtils.loge("内容从下往上滑动，当前页面 ${nextPage.txtPage}")
                if (listener.hasNext(true, nextPage.txtPage)) {
                    LogUtils.loge("下一页： ${nextPage.txtPage}")
                    getOffsetHelper(currentPage).moveBy(deltaY)
                    getOffsetHelper(nextPage).setOffset(getOffsetHelper(currentPage).offset + getOffsetHelper(nextPage).contentBottomEdge - getOffsetHelper(nextPage).contentTopEdge)
                }
            } else {
                getOffsetHelper(currentPage).moveBy(deltaY)
                getOffsetHelper(nextPage).moveBy(deltaY)
            }
        } else {
            // Mirror case for moving down, which pins nextPage one content height above
            // currentPage.
            if (getOffsetHelper(nextPage).offset + deltaY > 0) {
                LogUtils.loge("内容从上往下滑动，当前页面 ${nextPage.txtPage}")
                if (listener.hasPrev(true, nextPage.txtPage)) {
                    LogUtils.loge("上一页： ${nextPage.txtPage}")
                    getOffsetHelper(currentPage).moveBy(deltaY)
                    getOffsetHelper(nextPage).setOffset(getOffsetHelper(currentPage).offset + getOffsetHelper(nextPage).contentTopEdge - getOffsetHelper(nextPage).contentBottomEdge)
                }
            } else {
                getOffsetHelper(currentPage).moveBy(deltaY)
                getOffsetHelper(nextPage).moveBy(deltaY)
            }
        }
        return false
    }


    /**
     * Zeroes nextPage's offset and shifts currentPage by the same amount, keeping their distance
     * unchanged.
     */
    fun alignPages() {
        LogUtils.loge("next offsetTop :" + getOffsetHelper(nextPage).offset + "  current offsetTop :" + getOffsetHelper(currentPage).offset)
        val nextOffset = getOffsetHelper(nextPage).offset
        getOffsetHelper(nextPage).resetOffset()
        getOffsetHelper(currentPage).offsetBy(-nextOffset)
    }


    /**
     * offset is the wanted displacement from the laid-out top. applyOffset moves the view only by
     * the difference from its real displacement, e.g. laid out at 0, now at 30, offset 50, so it
     * moves 20.
     */
    class OffsetHelper(private val view: TextPageView) {
        private var originTop = 0
        private var originBottom = 0
        var contentBottomEdge = 0
            private set
        var contentTopEdge = 0
            private set
        var offset = 0
            private set

        fun captureLayout() {
            originTop = view.top
            originBottom = view.bottom
            // Content edges come from the shared DisPlayParams, so both helpers use the same
            // content height.
            contentTopEdge = DisPlayParams.contentTopEdge
            contentBottomEdge = DisPlayParams.contentBottomEdge
            applyOffset()
        }

        fun resetOffset() {
            ViewCompat.offsetTopAndBottom(view, originTop - offset)
            offset = 0
        }

        fun setOffset(offset: Int): Boolean {
            if (this.offset != offset) {
                this.offset = offset
                applyOffset()
                return true
            }
            return false
        }

        /**
         * The float is truncated toward zero, so a delta of -0.6 moves nothing.
         */
        fun moveBy(deltaY: Float): Boolean {
            return offsetBy(deltaY.toInt())
        }

        fun offsetBy(delta: Int): Boolean {
            return setOffset(offset + delta)
        }

        fun applyOffset() {
            ViewCompat.offsetTopAndBottom(view, offset - (view.top - originTop))
        }
    }

    @Synchronized
    override fun startAnim(duration: Int) {
        // A null tracker means the call did not come from ACTION_UP, so a fixed one-content-height
        // scroll is chosen by which half of the screen holds the touch.
        if (velocityTracker == null) {
            if (touchX > screenWidth / 2) { // right half: scroll content up
                mScroller.startScroll(touchX.toInt(), touchY.toInt(), 0, -(DisPlayParams.contentBottomEdge - DisPlayParams.contentTopEdge), duration)
            } else { // left half: scroll content down
                mScroller.startScroll(touchX.toInt(), touchY.toInt(), 0,
                        DisPlayParams.contentBottomEdge - DisPlayParams.contentTopEdge, duration)
            }
        } else {
            // The fling runs on Y only, at half the tracked velocity, with effectively unbounded
            // limits. Stopping at page edges is left to moveContent.
            mScroller.fling(0, touchY.toInt(), 0, velocityTracker!!.yVelocity.toInt() / 2, 0, 0, -Int.MAX_VALUE, Int.MAX_VALUE)
        }
        isRunning = true
        super.startAnim(duration)
    }

}
