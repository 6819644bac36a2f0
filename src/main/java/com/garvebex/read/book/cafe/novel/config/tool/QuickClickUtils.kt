package com.garvebex.read.book.cafe.novel.config.tool

/**
 * Guards against double taps. Callers go on only when isFastClick returns true.
 */
object QuickClickUtils {
    private const val MIN_CLICK_INTERVAL = 500L

    private var lastClickTime = 0L

    /**
     * True when no click was accepted in the last MIN_CLICK_INTERVAL ms; that click then becomes
     * the accepted one. False for a second tap within the interval.
     */
    @JvmStatic
    @Synchronized
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false
        }
        lastClickTime = now
        return true
    }
}
