package com.garvebex.read.book.cafe.novel.config.tool

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/**
 * Screen size of the app's display and a per-view guard against repeated taps.
 */
object AppTool {
    private const val SINGLE_CLICK_INTERVAL = 500L

    private val lastClickTimes = WeakHashMap<View, Long>()

    @JvmStatic
    fun getScreenWidth(): Int = ActivityMgr.getContext().resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = ActivityMgr.getContext().resources.displayMetrics.heightPixels

    /**
     * Runs block unless the same view was clicked less than 500 ms ago. A null view always runs it.
     */
    @JvmStatic
    fun singleClick(view: View?, block: () -> Unit) {
        if (view == null) {
            block()
            return
        }
        val now = SystemClock.elapsedRealtime()
        synchronized(lastClickTimes) {
            val last = lastClickTimes[view]
            if (last != null && now - last < SINGLE_CLICK_INTERVAL) return
            lastClickTimes[view] = now
        }
        block()
    }

    /**
     * Receiver form of singleClick(view, block).
     */
    @JvmName("singleClickOn")
    fun View.singleClick(block: () -> Unit) = singleClick(this, block)
}
