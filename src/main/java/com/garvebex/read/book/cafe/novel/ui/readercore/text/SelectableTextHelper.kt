package com.garvebex.read.book.cafe.novel.ui.readercore.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spannable
import android.text.Spanned
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.garvebex.read.book.cafe.novel.ui.readercore.utils.Paragraph

/**
 * Long-press selection for one page's TextView. showSelectView selects the paragraph under the
 * pressed point, paints it through a BgColorSpan and shows two drag handles at its ends; dragging a
 * handle moves that end. destroy removes the span and the handles.
 *
 * paragraphIndex holds paragraph offsets in the chapter text and textStart is where this page's
 * text starts in it, so a chapter offset minus textStart is an offset in this view's text. Without
 * paragraph data, the whole text of the view is selected.
 */
class SelectableTextHelper private constructor(builder: Builder) {
    private val textView: TextView = builder.textView
    private val selectedColor: () -> Int = builder.selectedColor
    private val cursorHandleColor: () -> Int = builder.cursorHandleColor
    private val cursorHandleSize: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, builder.cursorHandleSizeInDp, textView.resources.displayMetrics
    ).toInt()

    var textStart: Int = 0
    var paragraphIndex: List<Paragraph>? = null

    private var selectListener: OnSelectListener? = null
    private var span: BgColorSpan? = null
    private var selectStart = 0
    private var selectEnd = 0
    private var startHandle: CursorHandle? = null
    private var endHandle: CursorHandle? = null

    /**
     * True while no selection is shown.
     */
    var isHide: Boolean = true
        private set

    fun setSelectListener(listener: OnSelectListener?) {
        selectListener = listener
    }

    /**
     * x and y are in the view's coordinates. Nothing is shown when the view has no layout yet or
     * no spannable text, or when the point hits no character.
     */
    fun showSelectView(x: Int, y: Int) {
        val layout = textView.layout ?: return
        val text = textView.text as? Spannable ?: return
        if (text.isEmpty()) return
        val offset = offsetAt(layout, x, y)
        var start = 0
        var end = text.length
        paragraphIndex?.firstOrNull { p ->
            offset + textStart >= p.start && offset + textStart < p.end
        }?.let { p ->
            // Only the paragraph's own characters, without the indent and the blank line after it.
            start = (p.trimStart - textStart).coerceIn(0, text.length)
            end = (p.trimEnd - textStart).coerceIn(0, text.length)
        }
        if (start >= end) {
            start = 0
            end = text.length
        }
        destroy()
        select(start, end)
        showHandles()
        isHide = false
        selectListener?.onTextSelected(text.subSequence(selectStart, selectEnd))
    }

    fun destroy() {
        (textView.text as? Spannable)?.let { text ->
            span?.let { text.removeSpan(it) }
        }
        span = null
        startHandle?.dismiss()
        endHandle?.dismiss()
        startHandle = null
        endHandle = null
        isHide = true
        textView.invalidate()
    }

    private fun select(start: Int, end: Int) {
        val text = textView.text as? Spannable ?: return
        selectStart = minOf(start, end)
        selectEnd = maxOf(start, end)
        span?.let { text.removeSpan(it) }
        val newSpan = BgColorSpan(selectedColor())
        text.setSpan(newSpan, selectStart, selectEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span = newSpan
        textView.invalidate()
    }

    private fun offsetAt(layout: Layout, x: Int, y: Int): Int {
        val line = layout.getLineForVertical(y - textView.totalPaddingTop + textView.scrollY)
        return layout.getOffsetForHorizontal(line, (x - textView.totalPaddingLeft + textView.scrollX).toFloat())
    }

    private fun showHandles() {
        if (startHandle == null) startHandle = CursorHandle(textView.context, true)
        if (endHandle == null) endHandle = CursorHandle(textView.context, false)
        startHandle?.show(selectStart)
        endHandle?.show(selectEnd)
    }

    /**
     * A drop-shaped handle in a popup window at one end of the selection. Dragging it moves that
     * end to the character under the finger; the two ends never cross.
     */
    @SuppressLint("ViewConstructor")
    private inner class CursorHandle(context: Context, private val isLeft: Boolean) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val popup = PopupWindow(this, cursorHandleSize * 2, cursorHandleSize * 2)
        private val location = IntArray(2)

        init {
            popup.isClippingEnabled = false
        }

        override fun onDraw(canvas: Canvas) {
            paint.color = cursorHandleColor()
            val r = cursorHandleSize / 2f
            canvas.drawCircle(cursorHandleSize.toFloat(), r, r, paint)
            if (isLeft) {
                canvas.drawRect(r, 0f, cursorHandleSize.toFloat(), r, paint)
            } else {
                canvas.drawRect(cursorHandleSize.toFloat(), 0f, cursorHandleSize + r, r, paint)
            }
        }

        fun show(offset: Int) {
            val layout = textView.layout ?: return
            textView.getLocationInWindow(location)
            val line = layout.getLineForOffset(offset)
            val x = location[0] + textView.totalPaddingLeft + layout.getPrimaryHorizontal(offset).toInt() - cursorHandleSize
            val y = location[1] + textView.totalPaddingTop + layout.getLineBottom(line)
            try {
                if (popup.isShowing) {
                    popup.update(x, y, -1, -1)
                } else if (textView.windowToken != null) {
                    popup.showAtLocation(textView, 0, x, y)
                }
            } catch (e: RuntimeException) {
                // The window may be gone while the page is being recycled.
            }
        }

        fun dismiss() {
            if (popup.isShowing) popup.dismiss()
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    val layout = textView.layout ?: return true
                    textView.getLocationInWindow(location)
                    val rawX = event.rawX.toInt() - location[0]
                    // The handle sits below the line, so the finger points at the line above it.
                    val rawY = event.rawY.toInt() - location[1] - cursorHandleSize
                    val offset = offsetAt(layout, rawX, rawY)
                    if (isLeft && offset < selectEnd) {
                        select(offset, selectEnd)
                        show(selectStart)
                    } else if (!isLeft && offset > selectStart) {
                        select(selectStart, offset)
                        show(selectEnd)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    (textView.text as? Spannable)?.let { text ->
                        selectListener?.onTextSelected(text.subSequence(selectStart, selectEnd))
                    }
                }
            }
            return true
        }
    }

    class Builder(internal val textView: TextView) {
        internal var selectedColor: () -> Int = { 0x66FFB74D }
        internal var cursorHandleColor: () -> Int = { 0xFFFFB74D.toInt() }
        internal var cursorHandleSizeInDp: Float = 24f

        /**
         * Read each time a selection is painted, so a style change applies to the next selection.
         */
        fun setSelectedColor(color: () -> Int): Builder {
            selectedColor = color
            return this
        }

        fun setCursorHandleColor(color: () -> Int): Builder {
            cursorHandleColor = color
            return this
        }

        fun setCursorHandleSizeInDp(size: Float): Builder {
            cursorHandleSizeInDp = size
            return this
        }

        fun build(): SelectableTextHelper = SelectableTextHelper(this)
    }
}
