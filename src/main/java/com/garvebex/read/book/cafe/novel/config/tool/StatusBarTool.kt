package com.garvebex.read.book.cafe.novel.config.tool

import android.content.Context

/**
 * Status bar measurements.
 */
object StatusBarTool {
    /**
     * Height in px of the system status bar, from the framework dimen; 0 when it has none.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
