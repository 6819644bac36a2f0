package com.garvebex.read.book.cafe.novel.config.tool

import android.os.SystemClock

/**
 * Guards against double taps. Callers go ahead only when isFastClick() returns true, so true means
 * this click may proceed: no click was accepted within the last MIN_CLICK_INTERVAL ms.
 */
object QuickClickUtils {
    private const val MIN_CLICK_INTERVAL = 500L

    private var lastClickTime = 0L

    /**
     * False when the previous accepted click was less than 500 ms ago. A call that returns true
     * becomes the new accepted click. A clock behind the last click (a new process's uptime, as
     * under Robolectric between tests) counts as no recent click.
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
