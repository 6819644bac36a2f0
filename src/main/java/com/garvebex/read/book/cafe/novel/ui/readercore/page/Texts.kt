/*
 * Renders one block of a reader page's text as a pooled TextView and paints BgColorSpan
 * backgrounds itself. Click and long-press coordinates arrive through PageView.SelectTextListener
 * instead of through its own touch handling. Instances come from obtain, which reuses a linked
 * free list shared by the class under one lock. They go back through recycle, which detaches and
 * clears them. Long presses hand the page's textStart and paragraphIndex to a SelectableTextHelper
 * before showing selection handles, while clicks map a point to a character offset and fire the
 * first ClickableSpan there.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.page

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import com.garvebex.read.book.cafe.novel.localstorage.MMKVDefaultManager
import com.garvebex.read.book.cafe.novel.ui.readercore.style.PageStyle
import com.garvebex.read.book.cafe.novel.ui.readercore.style.PageStyles
import com.garvebex.read.book.cafe.novel.ui.readercore.text.BgColorSpan
import com.garvebex.read.book.cafe.novel.ui.readercore.text.OnSelectListener
import com.garvebex.read.book.cafe.novel.ui.readercore.text.SelectableTextHelper
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.FastClick
import com.garvebex.read.book.cafe.novel.ui.readercore.utils.Paragraph

@SuppressLint("ViewConstructor")
class Texts @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr), PageView.SelectTextListener {
//--------------------------------------==属性=============================================
    var style: PageStyle = PageStyle.def
    /**
     * When false, onLongClick returns before touching the selection helper.
     */
    var enableShowSelectMenu = true
    var paragraphIndex : List<Paragraph>? = null // 段落首行内容偏移
    var textStart = 0 // 本页起始的位置
    var originalText: CharSequence = "" // 原始的文字
    var mBookId: String? = ""

    /**
     * recycle removes this exact lambda instance from txtPage.selectChangeCallback, and lambdas
     * compare by identity, so only this reference is taken out.
     */
    val selectChange: (TxtPage.Clause) -> Unit = {} // 文字选择变化的回调

    /**
     * The page this view currently shows; cleared on recycle.
     */
    var txtPage: TxtPage? = null
//==================================================================================
//--------------------------------------==池化=============================================
    private var next: Texts? = null

    /**
     * Free list of recycled views: sPool is the head, each view's next links to the following one,
     * and sPoolSize counts entries up to sMaxPoolSize; every access goes through sPoolSync.
     */
    companion object {
        private val sPoolSync = Any()
        private var sPool: Texts? = null
        private var sPoolSize = 0

        // 最大缓存数
        private val sMaxPoolSize = 50

        @JvmStatic
        fun obtain(context: Context, viewHeight:Int, contentTopMargin:Int, style:PageStyle): Texts {
            // Pops the head under the lock and unlinks it from the rest of the list. The height,
            // margin and style are overwritten because a pooled view still carries those of its
            // last page.
            synchronized(sPoolSync) {
                if (sPool != null) {
                    val s = sPool as Texts
                    sPool = s.next
                    s.next = null
                    sPoolSize--
                    LogUtils.logi("obtain sPoolSize $sPoolSize")

                    // 重新设置
                    s.viewHeight = viewHeight
                    s.topMargin = contentTopMargin
                    s.style = style
                    return s
                }
            }

            // With an empty pool a fresh view is built outside the lock and given the same three
            // values.
            val s = Texts(context)
            s.viewHeight = viewHeight
            s.topMargin = contentTopMargin
            s.style = style
            return s
        }

        /**
         * Drops the whole list at once; the pooled views were already cleared by recycle and are
         * only unlinked here.
         */
        fun release() {
            synchronized(sPoolSync) {
                sPool = null
                sPoolSize = 0
            }
        }
    }

    // 回收
    fun recycle() {
        // The reset below runs whether or not the view was pooled, so a view recycled while the
        // pool holds 50 is still detached and cleared, just not kept.
        synchronized(sPoolSync) {
            // 缓存池未满
            if (sPoolSize < sMaxPoolSize) {
                // 不在list中，则添加到链表中
                if (contain(sPool, this)) {
                    LogUtils.logi("already contain")
                } else {
                    next = sPool
                    sPool = this
                    sPoolSize++
                    LogUtils.logi("recycle sPoolSize $sPoolSize")
                }
            }

            // 复位
            (parent as? ViewGroup)?.removeView(this)
            setPadding(0, 0, 0, 0)
            text = ""
            gravity = Gravity.TOP or Gravity.START
            // Unregisters this view's callback from the old page before forgetting it, so that
            // page no longer calls into a view that may be reused elsewhere.
            txtPage?.selectChangeCallback?.remove(selectChange)
            txtPage = null
            // Clearing the listener stops selection events from reaching the previous page's
            // handler.
            setOnSelectListener(null)
        }
    }

    // 单个状态判断
    private fun contain(cache: Texts?, target: Texts?): Boolean {
        // Recursive walk from cache along next, one call per pooled view and so at most 50 deep; a
        // null cache ends the walk with false.
        if(cache != null) {
            if (cache == target)
                return true

            return contain(cache.next, target)
        }

        return false
    }
//==================================================================================
//--------------------------------------==实现=============================================
    var viewHeight = 0
    var topMargin = 0

    /**
     * Selection colors are read from the current global page style each time they are needed, not
     * from this view's style field; the handle color sets the alpha byte to fully opaque with or
     * 0xff000000.
     */
    private val mSelectableTextHelper: SelectableTextHelper = SelectableTextHelper.Builder(this)
        .setSelectedColor { PageStyles.getCurrentPageStyle().selectTextColor }
        .setCursorHandleSizeInDp(20f)
        .setCursorHandleColor { PageStyles.getCurrentPageStyle().selectTextColor or 0xff000000.toInt() }
        .build()

    init {
        // Turns off the extra space Android adds above the first line and below the last, so
        // layout line tops start at the text's own ascent.
        includeFontPadding = false
    }

    private val metrics = Paint.FontMetrics()
//==================================================================================
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Always declines raw touches so they pass on; this view handles taps through onClick and
        // onLongClick, which receive coordinates instead.
        return false
    }

    override fun onLongClick(x: Int, y: Int){
        if (!enableShowSelectMenu){
            return
        }

        // 同步本页起始位置和段落信息
        mSelectableTextHelper.textStart = textStart
        mSelectableTextHelper.paragraphIndex = paragraphIndex
        // Selection only appears when the stored state for mBookId is true; the id is passed
        // through as is, even when null or empty.
        var canShowSelect = MMKVDefaultManager.getInstance().getBookParagraphState(mBookId)
        if(canShowSelect)
            mSelectableTextHelper.showSelectView(x, y)
    }

    override fun onClick(x: Int, y: Int): Boolean {
        try {
            LogUtils.logd("点击文本 x：$x y:$y")
            (text as? Spanned)?.let { spanned ->
                val px: Int = x - totalPaddingLeft
                val py: Int = y - totalPaddingTop
                val suggestionX = px + scrollX
                val suggestionY = py + scrollY
                val layout = layout ?: return false
                val line: Int = layout.getLineForVertical(suggestionY)
                val off: Int = layout.getOffsetForHorizontal(line, suggestionX.toFloat())
                // getOffsetForHorizontal snaps to the nearest offset even past a line's end, so a
                // tap to the right of a short line is rejected here instead of hitting the span on
                // its last character.
                if (suggestionX <= layout.getLineRight(line)) {
                    val links: Array<ClickableSpan> = spanned.getSpans(
                        off, off, ClickableSpan::class.java
                    )
                    if (links.isNotEmpty()) {
                        // The click is consumed even when FastClick suppresses it, so a rapid
                        // second tap still returns true without firing the link again.
                        if (!FastClick.isFast(this)) {
                            links[0].onClick(this)
                            val char = spanned.getOrNull(off)
                            LogUtils.logd("点击超链接 off:$off char:${char} link:${links[0]}")
                        }
                        return true
                    }
                }
            }

        } catch (t: Throwable) {
            // Any failure while mapping the point is logged and treated as not handled, so the
            // method returns false.
            LogUtils.logi("texts touch ", t)
        }

        return false
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Any non-visible state, whether gone or invisible, tears down the selection UI so handles
        // do not linger over a hidden page.
        if (visibility != View.VISIBLE){
            mSelectableTextHelper.destroy()
        }
    }

    override fun dismiss(){
        if (isShowSelect){
            mSelectableTextHelper.destroy()
        }
    }

    override val isShowSelect: Boolean
        // 是否已经显示选项窗口
        get() = !mSelectableTextHelper.isHide

    override fun onDraw(canvas: Canvas) {
        val layout = this.layout
        if (layout != null) {
            (text as? Spannable)?.let { spannable ->
                spannable.getSpans(0,spannable.length,BgColorSpan::class.java)?.forEach {
                    // 绘制背景色
                    var left = paddingLeft
                    val end = spannable.getSpanEnd(it)
                    val start = spannable.getSpanStart(it)
                    // Each span is split by line. A span on one line gets one rectangle. Otherwise
                    // the first line runs from the start x to its right edge, the last line from
                    // its left edge to the end x, and every line between is drawn at full width.
                    val startLine = layout.getLineForOffset(start)
                    val endLine = layout.getLineForOffset(end)
                    var selectedLineLeft = left + layout.getPrimaryHorizontal(start)
                    var selectedLineRight = left + layout.getPrimaryHorizontal(end)

                    // 设置画笔属性
                    val paint = paint
                    // The TextView's own paint is borrowed here, and its color and style are
                    // restored after each span because super.onDraw draws the text with it.
                    val paintColor = paint.color
                    val paintStyle = paint.style
                    paint.color = it.color
                    paint.style = Paint.Style.FILL

                    // 绘制矩形
                    val lineHeight = 80 * textSize / 58
                    if (startLine == endLine) {
                        val lineTop = layout.getLineTop(startLine)
                        canvas?.drawRect(selectedLineLeft, lineTop.toFloat(), selectedLineRight, lineTop + lineHeight, paint)
                    } else {
                        val startLineTop = layout.getLineTop(startLine)
                        canvas?.drawRect(selectedLineLeft, startLineTop.toFloat(), left + layout.getLineRight(startLine), startLineTop + lineHeight, paint)

                        val endLineTop = layout.getLineTop(endLine)
                        selectedLineLeft = left + layout.getLineLeft(endLine)
                        selectedLineRight = left + layout.getPrimaryHorizontal(end)
                        canvas?.drawRect(selectedLineLeft, endLineTop.toFloat(), selectedLineRight, endLineTop + lineHeight, paint)


                        for (i in startLine + 1 until endLine) {
                            val top = layout.getLineTop(i)
                            selectedLineLeft = left + layout.getLineLeft(i)
                            selectedLineRight = left + layout.getLineRight(i)
                            canvas?.drawRect(selectedLineLeft, top.toFloat(), selectedLineRight, top + lineHeight, paint)
                        }
                    }

                    // 还原属性
                    paint.color = paintColor
                    paint.style = paintStyle
                }
            }
        } else {
            // With no layout yet, a redraw is queued for a later pass so the backgrounds get
            // painted once a layout exists.
            post { // 重绘
                invalidate()
            }
        }

        // The text is drawn last so it lands on top of the span backgrounds painted above.
        super.onDraw(canvas)
    }

    fun setBookId(bookId : String){
        mBookId = bookId
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        mSelectableTextHelper.setSelectListener(listener)
    }
}
