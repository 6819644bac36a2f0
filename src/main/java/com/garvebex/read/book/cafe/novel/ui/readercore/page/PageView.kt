/*
 * Hosts a page-turn animation view inside a FrameLayout and routes touches and draw requests
 * between it, a PageLoader and any child that implements SelectTextListener. setPageMode builds
 * one PageAnimation per PageMode once the view has a size and adds it as the only child.
 * mPageAnimListener lets that animation ask the loader whether a next or previous page exists and
 * report which page is shown. onSizeChanged must run before drawing: it sets isPrepare and passes
 * the size to the loader, which getPageLoader creates lazily. Touches are split into taps, long
 * presses, center taps and drags; the animation gets the DOWN, the drag moves and any release not
 * used as a tap.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.page

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import com.renmelio.books.fastread.doudou.module.reader.animation.SimulationPageAnim
import com.renmelio.books.fastread.doudou.module.reader.animation.SlidePageAnim
import com.renmelio.ksgb.fastread.doudou.ui.readercore.animation.CoverPageAnim
import com.renmelio.ksgb.fastread.doudou.ui.readercore.animation.HorizonPageAnim
import com.renmelio.ksgb.fastread.doudou.ui.readercore.animation.NonePageAnim
import com.renmelio.ksgb.fastread.doudou.ui.readercore.animation.ScrollPageAnim
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.config.tool.ThreadPool
import com.garvebex.read.book.cafe.novel.ui.readercore.animation.PageAnimation
import com.garvebex.read.book.cafe.novel.ui.readercore.loader.PageLoader
import com.garvebex.read.book.cafe.novel.ui.readercore.model.PageMode
import com.garvebex.read.book.cafe.novel.ui.readercore.style.PageStyle
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.foreach

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper

import java.util.concurrent.atomic.AtomicReference

/**
 * 绘制显示页面及动画的View
 */
class PageView : FrameLayout {
    companion object{private val TAG = "BookPageWidget"
    }
    /**
     * Set to true on the main thread when the long-press task fires; it then makes UP return early
     * and keeps drags and interception away for the rest of the gesture.
     */
    private var isLongClick = false
    /**
     * Becomes true on the first onSizeChanged and is never reset; drawCurPage and drawNextPage do
     * nothing before it.
     */
    var isPrepare: Boolean = false
        private set
    /**
     * Tap zone for TouchListener.center; cleared on every size change and rebuilt lazily on the
     * next tap release.
     */
    private var mCenterRect: RectF? = null
    private var mPageAnim: PageAnimation? = null
    private var mPageLoader: PageLoader? = null
    /**
     * Position of the last DOWN, written by both onInterceptTouchEvent and onTouchEvent and used
     * to measure movement against the touch slop.
     */
    private var mStartX: Int = 0
    private var mStartY: Int = 0
    private var mTouchListener: TouchListener? = null
    private var mViewHeight: Int = 0
    private var mViewWidth: Int = 0

    /**
     * Kept even when setPageMode returns early because the view has no size yet.
     */
    private var mPageMode = PageMode.SIMULATION

    private var canTouch = true
    /**
     * The page the loader draws into in drawCurPage and drawNextPage; null until setPageMode has
     * built an animation.
     */
    val nextPage: TextPageView?
        get() = mPageAnim?.nextPage
    val backgroundPage: TextPageView?
        get() = mPageAnim?.backgroundPage

    /**
     * 判断是否在滚动
     */
    val isRunning: Boolean
        get() = mPageAnim?.isRunning ?: false

    /**
     * Holds the pending long-press task; DisposableHelper.set disposes whatever it replaces, so a
     * new DOWN, a drag, UP or CANCEL cancels the previous one.
     */
    private val longClick = AtomicReference<Disposable>()
    private val mPageAnimListener = object : PageAnimation.OnPageChangeListener {

        // Last page passed on to the loader, used to drop repeated onShowPage reports.
        private var lastTxtPage: TxtPage?=null
        // Asks the loader with render left at true, unlike startPageAnim, which turns it off in
        // scroll mode.
        override fun hasNext(fromUserFlip: Boolean,txtPage: TxtPage?): Boolean {
            return hasNextPage(fromUserFlip,txtPage = txtPage)
        }

        override fun hasPrev(fromUserFlip: Boolean,txtPage: TxtPage?): Boolean {
            return hasPrevPage(fromUserFlip, txtPage = txtPage)
        }

        // A page with the same chapterIndex, position and contentType as the last one passed on is
        // ignored, so two reports for chapter 3, position 5 with the same content type reach the
        // loader once.
        override fun onShowPage(txtpage: TxtPage?) {
            if(txtpage==null) return
            if(lastTxtPage!=null
                    && lastTxtPage!!.chapterIndex== txtpage.chapterIndex){
                if(txtpage.position== lastTxtPage!!.position&&
                        txtpage.contentType== lastTxtPage!!.contentType){
                    return
                }
            }

            lastTxtPage = txtpage!!.copy()
            mPageLoader?.onShowPage(txtpage)
        }

        override fun pageCancel(fromUserFlip: Boolean) {
            this@PageView.pageCancel(fromUserFlip)
        }

    }

    /**
     * Each constructor delegates down to the three-argument one, so init runs once per constructor
     * in the chain.
     */
    constructor(context:Context):this(context,null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Dismisses every SelectTextListener in the tree that is showing a selection, whatever the tap
     * position, and reports whether any was dismissed; other ViewGroups are searched recursively.
     */
    private fun dismissSelectTxtPop(view: ViewGroup, x: Int, y: Int): Boolean {
        var flag = false
        view.foreach { child, level ->
            inRangeOfView(child, x, y)
            if (child is SelectTextListener) {
                if (child.isShowSelect) {
                    child.dismiss()
                    flag = true
                }
            } else if(child is ViewGroup){
                if (dismissSelectTxtPop(child, x, y)) {
                    flag = true
                }
            }
        }
        return flag
    }

    /**
     * Both helpers need getPageLoader to have run first, since they dereference mPageLoader with
     * !!; render goes to the loader unchanged.
     */
    private fun hasNextPage(fromUserFlip:Boolean,render:Boolean=true,txtPage: TxtPage?=null): Boolean {
        return mPageLoader!!.next(fromUserFlip,render,txtPage)
    }
    private fun hasPrevPage(fromUserFlip:Boolean,render: Boolean=true,txtPage: TxtPage?=null): Boolean {
        return mPageLoader!!.prev(fromUserFlip,render,txtPage)
    }

    /**
     * Scratch rect shared by all hit tests; inRangeOfView overwrites it, so callers read its left
     * and top right after the test and before any recursion.
     */
    private val mTouchFrame = Rect()
    /**
     * getHitRect gives the child's bounds in its parent's coordinates, so x and y must be relative
     * to that parent; non-VISIBLE children never match.
     */
    private fun inRangeOfView(view: View, x: Int, y: Int): Boolean {
        return if (view.visibility != View.VISIBLE) {
            false
        } else {
            view.getHitRect(mTouchFrame)
            mTouchFrame.contains(x, y)
        }
    }

    private fun init() {

    }

    /**
     * True if any SelectTextListener in the tree is showing a selection; while it is, drag and
     * release events are kept from the animation.
     */
    private fun isShowSelect(view: ViewGroup = this): Boolean {
        var flag = false
        view.foreach { child, level ->
            if (child is SelectTextListener) {
                if (child.isShowSelect) {
                    flag = true
                }
            } else if(child is ViewGroup){
                if (isShowSelect(child)) {
                    flag = true
                }
            }
        }
        return flag
    }

    /**
     * Delivers a tap to each hit SelectTextListener in its own coordinates and recurses into hit
     * ViewGroups with x and y shifted by the child's left and top; a tap at (300, 500) on a child
     * whose hit rect starts at (0, 400) arrives as (300, 100). Returns true if any listener
     * handled it.
     */
    private fun onClick(view: ViewGroup, x: Int, y: Int): Boolean {
        var flag = false
        view.foreach{child, level ->
            val click = inRangeOfView(child, x, y)
            if (click && child is SelectTextListener) {
                if (child.onClick(x - mTouchFrame.left, y - mTouchFrame.top)) {
                    flag = true
                }
            } else if(click && child is ViewGroup){
                if (onClick(child, x - mTouchFrame.left, y - mTouchFrame.top)) {
                    flag = true
                }
            }
        }

        return flag
    }

    private fun onLongClick(view: ViewGroup, x: Int, y: Int) {
        // Same walk as onClick: the press goes to the SelectTextListener under it, in its own
        // coordinates.
        view.foreach { child, level ->
            if (inRangeOfView(child, x, y)) {
                val left = mTouchFrame.left
                val top = mTouchFrame.top
                if (child is SelectTextListener) {
                    child.onLongClick(x - left, y - top)
                } else if (child is ViewGroup) {
                    onLongClick(child, x - left, y - top)
                }
            }
        }
    }


    /**
     * Forwards the animation's cancel report to the loader.
     */
    private fun pageCancel(fromUserFlip:Boolean) {
        mPageLoader!!.pageCancel(fromUserFlip)
    }

    /**
     * 开启动画
     */
    private fun startPageAnim(direction: PageAnimation.Direction, fromUserFlip: Boolean, duration: Int) {
        // Without a TouchListener no turn starts; a running animation is aborted before the touch
        // points are reset.
        if (mTouchListener == null) return
        //是否正在执行动画
        abortAnimation()
        if (direction == PageAnimation.Direction.NEXT) {
            //初始化动画
            val x = mViewWidth
            val y = mViewHeight
            //初始化触碰的位置
            mPageAnim?.setStartPoint(x.toFloat(), y.toFloat())
            mPageAnim?.setTouchPoint(x.toFloat(), y.toFloat())
            // Scroll mode asks the loader not to render, other modes do; when the loader reports
            // no page in that direction the animation is not started.
            val hasNext = hasNextPage(fromUserFlip,mPageAnim !is ScrollPageAnim)
            //设置方向
            mPageAnim?.direction = direction
            if (!hasNext) {
                return
            }
        } else {
            mPageAnim?.setStartPoint(0f, mViewHeight.toFloat())
            //初始化触碰的位置
            mPageAnim?.setTouchPoint(0f, mViewHeight.toFloat())
            //设置方向
            mPageAnim?.direction = direction
            if (!hasPrevPage(fromUserFlip, mPageAnim !is ScrollPageAnim)) {
                return
            }
        }
        // Horizontal animations are reset only after the direction and touch point are set.
        if (mPageAnim is HorizonPageAnim) {
            (mPageAnim as HorizonPageAnim).onReset()
        }

        mPageAnim?.startAnim(duration)

    }

    fun abortAnimation() {
        mPageAnim?.abortAnim()
    }

    /**
     * Returns true even when no next page exists and nothing animates.
     */
    fun autoNextPage(fromUserFlip: Boolean, duration: Int): Boolean {
        startPageAnim(PageAnimation.Direction.NEXT, fromUserFlip, duration)
        return true
    }

    fun autoPrevPage(fromUserFlip: Boolean, duration: Int): Boolean {
        startPageAnim(PageAnimation.Direction.PRE, fromUserFlip, duration)
        return true
    }

    /**
     * Called by the framework while drawing; it lets the animation step its scroller each frame.
     */
    override fun computeScroll() {
        //进行滑动
        mPageAnim?.scrollAnim()
        super.computeScroll()
    }

    /**
     * Redraws into nextPage; with isUpdate false in scroll mode the pages are aligned first.
     * Returns quietly when the view has no size yet or there is no animation page.
     */
    fun drawCurPage(isUpdate: Boolean) {
        LogUtils.logd("drawCurPage, isPrepare:" + isPrepare + " isUpdate:" + isUpdate +" ")
        if (!isPrepare) {
            return
        }

        if(!isUpdate) {
            if (mPageAnim is ScrollPageAnim) {
                (mPageAnim as ScrollPageAnim).alignPages()
            }
        }
        mPageLoader!!.drawPage(nextPage?:return, isUpdate)
        LogUtils.logd("drawCurPage")
    }

    /**
     * changePage runs before drawing, so the loader draws into whatever nextPage is after the
     * change.
     */
    fun drawNextPage() {
        if (!isPrepare) {
            return
        }

        mPageAnim?.changePage()

        mPageLoader!!.drawPage(nextPage?:return, false)

    }

    /**
     * Creates a NetPageLoader on the first call only; later calls return it and ignore bookId. If
     * a size is already known the display is prepared now, otherwise onSizeChanged does it later.
     */
    fun getPageLoader(bookId: String): PageLoader {
        if (null != mPageLoader) {
            return mPageLoader as PageLoader
        }
        mPageLoader = NetPageLoader(this, bookId)
        // 判断是否 PageView 已经初始化完成
        if (mViewWidth != 0 || mViewHeight != 0) {
            // 初始化 mPageLoader 的屏幕大小
            mPageLoader!!.prepareDisplay(mViewWidth, mViewHeight)
        }
        return mPageLoader as PageLoader
    }


    /**
     * On DOWN, TouchListener.shouldIntercept decides the gesture: false makes this view take the
     * whole gesture, and onTouchEvent then returns false for it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = ev.x.toInt()
                mStartY = ev.y.toInt()
                isMove = false
                isLongClick = false
                canTouchIntercept = mTouchListener!!.shouldIntercept()
                if (!canTouchIntercept) {
                    return true
                }
            }

            // Once a move passes the touch slop, the event is rewritten as DOWN and replayed
            // through onTouchEvent so drag tracking starts at this point, and the gesture is taken
            // from the children.
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (!isMove) {
                    isMove = Math.abs(mStartX - ev.x) > slop || Math.abs(mStartY - ev.y) > slop
                }
                if (isMove) {
                    ev.action = MotionEvent.ACTION_DOWN
                    onTouchEvent(ev)
                    return true
                }
            }
        }


        // After a long press has fired, children keep the gesture; otherwise the FrameLayout
        // default decides.
        if (isLongClick || !super.onInterceptTouchEvent(ev)) {
            return false
        }

        return true
    }

    /**
     * Records the new size, drops the center zone so it is rebuilt for that size, marks the view
     * prepared and resizes the loader if one exists.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //获取PageView的宽高
        getDrawingRect(PageStyle.rect)
        mViewWidth = w
        mViewHeight = h
        mCenterRect = null

        LogUtils.logd("reader onSizeChanged")
        isPrepare = true

        mPageLoader?.prepareDisplay(w, h)

    }

    /**
     * Result of shouldIntercept for the current gesture; while false, onTouchEvent consumes
     * nothing.
     */
    private var canTouchIntercept = true

    override fun onTouchEvent(event: MotionEvent):Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            mPageLoader?.checkFiveChapterShowTimeEnd()
        }
        // While a loader exists and its fiveChapterShowTimeEnd flag is false, every event is
        // consumed and nothing below runs; a DOWN refreshes that flag first.
        val pageLoader = mPageLoader
        if (pageLoader != null && !pageLoader!!.fiveChapterShowTimeEnd) return true
        if (!canTouchIntercept) {
            return false
        }
        super.onTouchEvent(event)
        // canTouch is decided once per gesture on DOWN by TouchListener.onTouch. When it is false,
        // the remaining events of that gesture are swallowed, and UP still cancels the long press.
        if (!canTouch && event.action != MotionEvent.ACTION_DOWN) {
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) DisposableHelper.set(longClick, null)
            return true
        }
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {


                mStartX = x
                mStartY = y
                isMove = false

                // The DOWN goes to the animation even when onTouch returns false.
                canTouch = mTouchListener!!.onTouch()
                mPageAnim?.handleTouchEvent(event)
                isLongClick = false
                // Fires on the main thread after the system long-press timeout unless cancelled
                // first, and routes (x, y) to the SelectTextListener under it.
                val disposable = ThreadPool.submit(AndroidSchedulers.mainThread(), {
                    LogUtils.logd("触发长按事件")
                    isLongClick = true
                    onLongClick(this, x, y)
                }, ViewConfiguration.getLongPressTimeout().toLong())

                DisposableHelper.set(longClick, disposable)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isMove) {

                    val slop = ViewConfiguration.get(context).scaledTouchSlop
                    isMove = Math.abs(event.x - mStartX) > slop || Math.abs(event.y - mStartY) > slop
                }
                // A drag cancels the pending long press; after a long press has fired, moves are
                // ignored, and while a selection shows they don't turn pages.
                if (isMove) {
                    if (!isLongClick) {
                        DisposableHelper.set(longClick, null)
                        if (isShowSelect()) {

                        } else {
                            mPageAnim?.handleTouchEvent(event)
                        }
                    }

                }
            }
            MotionEvent.ACTION_CANCEL -> DisposableHelper.set(longClick, null)
            MotionEvent.ACTION_UP ->{
                DisposableHelper.set(longClick, null)
                // A fired long press owns the release, so nothing else sees the UP.
                if (isLongClick) {
                    return true
                }
                // A tap without movement is tried in order: close open selections, child click,
                // center zone; only if none applies does the UP go on to the animation.
                if (!isMove) {
                    if (dismissSelectTxtPop(this, x, y)) {
                        return true
                    }
                    val handled = onClick(this, x, y)
                    if (handled) { //点击了那些内容，取消整个点击事件
                        return true
                    }
                    //中间区域
                    if (mCenterRect == null) {
                        // Middle three fifths of each side, built on the first tap after a size change. For
                        // example, 1080x1920 gives (216, 384) to (864, 1536).
                        mCenterRect = RectF(
                            (mViewWidth / 5).toFloat(),
                            (mViewHeight / 5).toFloat(),
                            (mViewWidth * 4 / 5).toFloat(),
                            (mViewHeight * 4 / 5).toFloat()
                        )
                    }
                    if (mCenterRect!!.contains(x.toFloat(), y.toFloat())) {
                        mTouchListener?.center()
                        return true
                    }
                }
                if (isShowSelect()) {

                } else {
                    mPageAnim?.handleTouchEvent(event)
                }

            }
        }

        return true
    }




    fun recycle() {
        mPageAnim?.recycle()
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // 忽略子 View 的请求，始终保留拦截能力
    }

    /**
     * With no size yet only the mode is stored. Otherwise the old animation view is removed and
     * recycled, and a new one for the mode is added at full size (-1 is MATCH_PARENT). A layout
     * request is posted to run after this call.
     */
    internal fun setPageMode(pageMode: PageMode) {
        mPageMode = pageMode

        if (mViewWidth == 0 || mViewHeight == 0) {
            return
        }

        // 重置 PageMode
        removeAllViews()
        LogUtils.logd("回收 mPageAnim:"+ mPageAnim)
        mPageAnim?.recycle()

        when (mPageMode) {
            PageMode.SIMULATION -> mPageAnim = SimulationPageAnim(
                mViewWidth,
                mViewHeight,
                context,
                mPageAnimListener
            )
            PageMode.COVER -> mPageAnim = CoverPageAnim(
                mViewWidth,
                mViewHeight,
                context,
                mPageAnimListener
            )
            PageMode.SLIDE -> mPageAnim = SlidePageAnim(
                mViewWidth,
                mViewHeight,
                context,
                mPageAnimListener
            )
            PageMode.NONE -> mPageAnim = NonePageAnim(
                mViewWidth,
                mViewHeight,
                context,
                mPageAnimListener
            )
            PageMode.SCROLL -> mPageAnim = ScrollPageAnim(
                mViewWidth,
                mViewHeight,
                0,
                0,
                context,
                mPageAnimListener
            )
        }

        LogUtils.logd("新 mPageAnim:"+ mPageAnim)
        addView(mPageAnim,-1,-1)

        post {
            requestLayout()
        }
    }

    /**
     * Applies the style's background to this view and to the animation's three pages; in scroll
     * mode the current page's text is also set again with the loader's style.
     */
    fun setPageStyle(pageStyle: PageStyle) {
        pageStyle.setBackground(this)
        pageStyle.setBackground(mPageAnim?.backgroundPage)
        pageStyle.setBackground(mPageAnim?.currentPage)
        pageStyle.setBackground(mPageAnim?.nextPage)

        if(mPageAnim is ScrollPageAnim){
            val currentPage = (mPageAnim as ScrollPageAnim).currentPage
            if(currentPage!=null){
                val txtPage = currentPage.txtPage
                currentPage.setTexts(txtPage, mPageLoader?.pageStyle)
            }
        }
    }

    /**
     * Must be set before the first touch, since the touch handlers dereference it with !!, and
     * before startPageAnim, which does nothing without it.
     */
    fun setTouchListener(mTouchListener: TouchListener) {
        this.mTouchListener = mTouchListener
    }

    /*------------------------------ 滑动处理 --------------------------------*/
    private var isMove = false

    override fun toString(): String {
        return "PageView(mPageAnim=$mPageAnim, mPageLoader=$mPageLoader) ${super.toString()}"
    }

    /**
     * 单击和中间区域监听器
     */
    interface TouchListener {
        /**
         * Called on each DOWN that reaches onTouchEvent; false swallows the rest of that gesture.
         */
        fun onTouch(): Boolean

        /**
         * Called on a tap release inside the middle three fifths that no child handled.
         */
        fun center()

        /**
         * 是否拦截点击事件传递
         * 如果oncliceLisenter拦截则其所有子类都无法消费点击事件
         */
        fun shouldIntercept(): Boolean
    }

    /**
     * The touch walks give implementers taps and long presses in their own coordinates. They also
     * read isShowSelect to decide whether page turns are blocked and whether a tap dismisses the
     * selection.
     */
    interface SelectTextListener {
        val isShowSelect: Boolean
        /**
         * Returning true keeps the tap from the center zone and the animation.
         */
        fun onClick(x: Int, y: Int): Boolean
        fun onLongClick(x: Int, y: Int)
        fun dismiss()
    }


}
