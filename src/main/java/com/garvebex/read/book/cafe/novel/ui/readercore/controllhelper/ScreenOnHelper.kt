package com.garvebex.read.book.cafe.novel.ui.readercore.controllhelper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.WindowManager

import com.garvebex.read.book.cafe.novel.localstorage.SettingManager

/**
 * Keeps the reader's screen on while the user reads. With the "keep screen on" setting
 * (everbrightState) enabled, each call to keepScreenOn holds the screen on for getScreenOnParam()
 * minutes, counted from that call; the host calls it on resume and on every user interaction.
 * With the setting off the window flag is cleared and the system timeout applies.
 */
class ScreenOnHelper(private val activity: Activity) {
    private val handler = Handler(Looper.getMainLooper())
    private val releaseTask = Runnable { clearFlag() }

    fun keepScreenOn() {
        handler.removeCallbacks(releaseTask)
        if (!SettingManager.getInstance().everbrightState) {
            clearFlag()
            return
        }
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A stored value below one minute still keeps the screen on for one minute.
        val minutes = SettingManager.getInstance().screenOnParam.coerceAtLeast(1)
        handler.postDelayed(releaseTask, minutes * 60_000L)
    }

    /**
     * Drops the pending timeout and lets the screen turn off normally again.
     */
    fun release() {
        handler.removeCallbacks(releaseTask)
        clearFlag()
    }

    private fun clearFlag() {
        activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
