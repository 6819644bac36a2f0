/*
 * A WebView that logs each key press's code before default handling, forwards every scroll change
 * to an optional listener, and ignores exceptions thrown while the over-scroll mode is being set.
 */
package com.garvebex.read.book.cafe.novel.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.webkit.WebView

import com.garvebex.read.book.cafe.novel.config.tool.LogUtils

open class MyWebView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var mOnScrollChangedListener: OnScrollChangedListener? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        LogUtils.logi("---","keycode:" +keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Called after the superclass has handled the scroll, with the new left and top offsets
        // first and the previous ones last.
        mOnScrollChangedListener?.onScrollChanged(l, t, oldl, oldt)
    }

    interface OnScrollChangedListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    fun setOnScrollChangedListener(l: OnScrollChangedListener?) {
        this.mOnScrollChangedListener = l
    }

    override fun setOverScrollMode(mode: Int) {
        // Any exception from the superclass call is caught and dropped, which leaves the mode
        // unchanged and the caller unaware.
        try {
            super.setOverScrollMode(mode)
        } catch (e: Exception) {

        }
    }

}
