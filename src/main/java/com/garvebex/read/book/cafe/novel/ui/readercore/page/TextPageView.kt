/*
 * Hosts one reader page as a FrameLayout. setTexts recycles the previous children, builds text
 * views from the TxtPage's factories, then wraps each ad container in a pooled AdFrameLayout.
 * Drawing can be clipped to, or around, the content band between contentTopEdge and
 * contentBottomEdge, using a path that onSizeChanged rebuilds. A stack overflow while drawing
 * makes the draw repeat on a pool thread while the caller waits. AdFrameLayout keeps a
 * synchronized free list of at most 10 frames, shared by all pages.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.garvebex.read.book.cafe.novel.ApplicationContext
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.config.tool.ThreadPool
import com.garvebex.read.book.cafe.novel.config.tool.Utils
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
import com.garvebex.read.book.cafe.novel.ui.readercore.style.PageStyle
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.AdMask
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.MainPool
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.foreach

import java.util.concurrent.CountDownLatch

@SuppressLint("ViewConstructor")
class TextPageView(context: Context) :
    FrameLayout(context) {

    var onDrawTip: ((Canvas) -> Unit)? = null
    var onDrawContent: ((Canvas) -> Unit)? = null
    var txtPage: TxtPage? = null
    var clipContent = false
    var clipHeaderFooter = false
    private val path = Path()

    init {
        setWillNotDraw(false)
    }

    private fun directDraw(canvas: Canvas) {
        // The path covers the content band, so clipping it out leaves only the areas above and
        // below it drawable. If the clip call throws, drawing goes on unclipped.
        if (clipHeaderFooter) {
            try {
                if (Build.VERSION.SDK_INT >= 26)
                    canvas?.clipOutPath(path)
                else
                    canvas?.clipPath(path, Region.Op.DIFFERENCE)
            } catch (e: Exception) {
            }
        }
        // Restricts drawing to the band between contentTopEdge and contentBottomEdge, across the
        // view's width.
        if (clipContent) {
            canvas?.clipRect(
                left.toFloat(),
                DisPlayParams.contentTopEdge.toFloat(),
                right.toFloat(),
                DisPlayParams.contentBottomEdge.toFloat()
            )
        }
        super.draw(canvas)
    }

    // 在线程池中重新绘制并等待完成，若仍栈溢出则重建 Activity
    private fun stackoverDraw(runner: () -> Unit) {
        // The latch blocks the drawing thread until the pooled task ends. Counting down in finally
        // keeps await from hanging when the runner throws.
        val latch = CountDownLatch(1)
        ThreadPool.submit({
            try {
                runner()
            } finally {
                latch.countDown()
            }
        }, {
            // The flag is cleared before recreating, so while it stays off, an overflow on the
            // pool thread recreates the activity at most once.
            if (it is StackOverflowError && MMKVDefaultManager.getInstance().isBookReaderRecreateEnable()) {
                MMKVDefaultManager.getInstance().setBookReaderRecreateEnable(false)
                MainPool.submit {
                    val activity = Utils.getActivity(context)
                    if (activity != null) { activity.recreate()}
                }
            }
        })
        latch.await()
    }

    @SuppressLint("MissingSuperCall")
    override fun draw(canvas: Canvas) {
        try {
            directDraw(canvas)
        } catch (e: StackOverflowError) {
            // Only StackOverflowError triggers the retry, which runs on a pool thread with its own
            // stack; other errors propagate.
            stackoverDraw { directDraw(canvas) }
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Runs before onDrawContent, so the content paints over the tip.
        onDrawTip?.invoke(canvas)
        onDrawContent?.invoke(canvas)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.rewind()
        path.moveTo(left.toFloat(), DisPlayParams.contentTopEdge.toFloat())
        path.lineTo(right.toFloat(), DisPlayParams.contentTopEdge.toFloat())
        path.lineTo(right.toFloat(), DisPlayParams.contentBottomEdge.toFloat())
        path.lineTo(left.toFloat(), DisPlayParams.contentBottomEdge.toFloat())
        path.close()
    }

    private fun recycleAdFrameLayout(child: AdFrameLayout?){
        // The frame goes back to the pool first. Its AdMask children are then recycled, and all
        // children are detached so a pooled frame holds no ad views.
        child?.recycle()
        child?.foreach { c, _ ->
            if (c is AdMask) {
                c.recycle()
            }
        }
        child?.removeAllViews()
    }

    fun clearView() {
        foreach { child, _ ->
            if (child is AdFrameLayout) {
                recycleAdFrameLayout(child)
            } else if (child is Texts){
                child.recycle()
            }
        }
        removeAllViews()
    }

    fun addAdViewGroup(container: AdViewGroup?, isNight: Boolean) {
        if (container == null) {
            return
        }
        (container.parent as? ViewGroup)?.removeView(container)

        val mask: AdFrameLayout = AdFrameLayout.obtain()
        // A pooled frame keeps its previous FrameLayout params, and only their margin and size are
        // overwritten; a new frame gets fresh params.
        var params: FrameLayout.LayoutParams? = mask.layoutParams as? FrameLayout.LayoutParams ?:
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                container.viewHeight
            )
        params!!.topMargin = container.topMargin
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = container.viewHeight
        mask.layoutParams = params
        container.tryLoadAd()
        // contentType 2 fills the frame's height; any other type wraps its content.
        val height: Int =
            if (container.contentType == 2) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        params = container.layoutParams as? FrameLayout.LayoutParams
        if (params == null) {
            params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = height
        // contentType 1024 pins the container to the top; all others are centred vertically.
        params.gravity =
            if (container.contentType == 1024) Gravity.TOP else Gravity.CENTER_VERTICAL
        mask.addView(container, params)
        addView(mask)
    }

    fun setTexts(page: TxtPage?, style: PageStyle?) {
        // A null page leaves the current children and txtPage untouched.
        if (page == null) {
            return
        }
        clearView()
        txtPage = page
        page.textViews.forEach {
            // A factory may return null, and that entry is skipped.
            it?.invoke(page)?.run {
                page.selectChangeCallback.add(selectChange)
                this.txtPage = page
                val params = layoutParams as? MarginLayoutParams ?: generateDefaultLayoutParams()
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = viewHeight + paddingTop + paddingBottom
                // Integer division comes first: a topMargin of 10 gives 10 / 3 = 3, then 6, not
                // 6.67.
                params.topMargin = topMargin / 3 * 2
                addView(this, params)
            }
        }

        page.adView.forEach {
            addAdViewGroup(it, (style ?: PageStyle.def).isDarkTheme)
            it.onDrawContent?.invoke(page)
        }
        // This runs only after every text view's selectChange callback has been registered.
        page.notifyShowSelectColor()
        LogUtils.logd("进去setTexts，重置内容")
    }

    fun recycle() {
        // Dropping the callbacks and page after clearing means the view keeps no reference to the
        // last page.
        clearView()
        onDrawTip = null
        onDrawContent = null
        txtPage = null
    }

    companion object {
        @JvmStatic
        fun create(context: Context): TextPageView = TextPageView(context)
    }

    class AdFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {
        var measure = false
        private var next: AdFrameLayout? = null

        private fun contain(cache: AdFrameLayout?, target: AdFrameLayout?): Boolean {
            return cache?.run {
                this == target || contain(this.next, target)
            } ?: false
        }

        fun recycle() {
            synchronized(sPoolSync) {
                // When the pool is full, the frame is not pooled, but it is still reset and
                // detached below.
                if (sPoolSize < sMaxPoolSize) {
                    // A frame recycled twice would otherwise point next at itself, looping the
                    // list so obtain hands out the same frame repeatedly.
                    if (!contain(sPool, this)) {
                        next = sPool
                        sPool = this
                        sPoolSize++
                        LogUtils.logi("recycle sPoolSize $sPoolSize")
                    } else {
                        LogUtils.logi("already contain")
                    }
                }
                measure = false
                (parent as? ViewGroup) ?.removeView(this)
            }
        }

        companion object {
            private var sPoolSize = 0
            private var sPool: AdFrameLayout? = null
            private val sPoolSync = Any()
            private val sMaxPoolSize = 10

            @JvmStatic
            fun obtain(): AdFrameLayout {
                synchronized(sPoolSync) {
                    // Pops the head of the list and unlinks it. When the pool is empty, a new
                    // frame is built with the application context.
                    if (sPool != null) {
                        val layout: AdFrameLayout? = sPool!!.apply {
                            sPool = next
                            next = null
                            sPoolSize --
                        }
                        return layout!!
                    }
                }
                return AdFrameLayout(ApplicationContext.context())
            }

            fun release() {
                synchronized(sPoolSync) {
                    // Dropping the head discards every pooled frame at once.
                    sPool = null
                    sPoolSize = 0
                }
            }
        }
    }
}
