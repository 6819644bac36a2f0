package com.garvebex.read.book.cafe.novel.config.tool

import android.os.SystemClock

/**
 * Guards against double taps: a click within MIN_CLICK_INTERVAL ms of the last accepted one counts
 * as fast and is ignored. Callers go on only when isFastClick() returns true (the click is accepted).
 */
object QuickClickUtils {
    private const val MIN_CLICK_INTERVAL = 500L

    private var lastClickTime = 0L

    /**
     * False when the previous accepted click was less than 500 ms ago. A call that returns true
     * becomes the new accepted click.
     */
    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now >= lastClickTime && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false
        }
        lastClickTime = now
        return true
    }
}
