package com.garvebex.read.book.cafe.novel.config.tool

import android.app.Application
import android.os.Build

/**
 * Device facts for feedback and reports. init must run first, from Application.onCreate.
 */
object DeviceTool {
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    /**
     * Manufacturer and model, e.g. "Google Pixel 7"; the manufacturer is left out when the model
     * already starts with it.
     */
    fun getModel(): String {
        val manufacturer = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        return if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model".trim()
    }
}
