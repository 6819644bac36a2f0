package com.garvebex.read.book.cafe.novel.ui.readercore.guide.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.garvebex.read.book.cafe.novel.ui.readercore.guide.guidemodel.GuidePage
import com.garvebex.read.book.cafe.novel.ui.readercore.guide.listener.OnGuideChangedListener

/**
 * Shows the pages of one guide over the activity's content view, one at a time. A tap on the
 * overlay goes to the next page; after the last one the overlay removes itself. A guide that is
 * not alwaysShow is shown only once per label; the count is kept in the "newbie_guide"
 * preferences.
 */
class Controller internal constructor(
    private val activity: Activity,
    private val label: String,
    private val alwaysShow: Boolean,
    private val pages: List<GuidePage>,
    private val onGuideChangedListener: OnGuideChangedListener?,
    private val onPageChangedListener: ((Int) -> Unit)?,
) {
    private var guideLayout: GuideLayout? = null
    private var current = -1

    val isShowing: Boolean
        get() = guideLayout?.parent != null

    fun show() {
        if (pages.isEmpty() || isShowing) return
        val sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        if (!alwaysShow && sp.getInt(label, 0) >= 1) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val layout = GuideLayout(activity)
        guideLayout = layout
        content.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        sp.edit().putInt(label, sp.getInt(label, 0) + 1).apply()
        showPage(0)
        onGuideChangedListener?.onShowed(this)
    }

    fun showPage(position: Int) {
        val layout = guideLayout ?: return
        val page = pages.getOrNull(position) ?: return
        current = position
        layout.setPage(page)
        page.onLayoutInflatedListener?.invoke(layout.pageView ?: layout, this)
        onPageChangedListener?.invoke(position)
    }

    fun remove() {
        val layout = guideLayout ?: return
        (layout.parent as? ViewGroup)?.removeView(layout)
        guideLayout = null
        current = -1
        onGuideChangedListener?.onRemoved(this)
    }

    private fun next() {
        if (current < pages.size - 1) showPage(current + 1) else remove()
    }

    /**
     * The dimmed layer with the highlight areas cut out of it and the page's own layout on top.
     */
    @SuppressLint("ViewConstructor")
    private inner class GuideLayout(context: Context) : FrameLayout(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private val location = IntArray(2)
        private val local = RectF()
        private var page: GuidePage? = null
        var pageView: View? = null
            private set

        init {
            setWillNotDraw(false)
            // Software drawing lets the CLEAR paint punch real holes into the dim layer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            isClickable = true
        }

        fun setPage(page: GuidePage) {
            this.page = page
            removeAllViews()
            pageView = if (page.layoutResId != 0) {
                LayoutInflater.from(context).inflate(page.layoutResId, this, false).also { addView(it) }
            } else null
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val page = page ?: return
            paint.color = if (page.backgroundColor != 0) page.backgroundColor else DEFAULT_BACKGROUND
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            getLocationInWindow(location)
            page.highLights.forEach { highLight ->
                local.set(highLight.rectF)
                local.offset(-location[0].toFloat(), -location[1].toFloat())
                canvas.drawRoundRect(local, highLight.round.toFloat(), highLight.round.toFloat(), clearPaint)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                getLocationInWindow(location)
                val x = event.x + location[0]
                val y = event.y + location[1]
                page?.highLights?.firstOrNull { it.onClickListener != null && it.rectF.contains(x, y) }?.let {
                    it.onClickListener?.onClick(this)
                    return true
                }
                next()
            }
            // The overlay swallows every touch so the page below does not turn while it is up.
            return true
        }
    }

    companion object {
        private const val SP_NAME = "newbie_guide"
        private const val DEFAULT_BACKGROUND = 0xb2000000.toInt()
    }
}
