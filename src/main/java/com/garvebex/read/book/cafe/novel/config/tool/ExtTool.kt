package com.garvebex.read.book.cafe.novel.config.tool

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/**
 * Shows text as a short toast; null or blank text shows nothing.
 */
fun showToast(text: String?) {
    text.showToast()
}

/**
 * The fragment argument stored under key, or default when the fragment has no such argument.
 */
@Suppress("DEPRECATION")
fun Fragment.argument(key: String, default: Any? = null): Any? =
    arguments?.get(key) ?: default

/**
 * Gives liveData its first value and returns it. On the main thread the value is there at once;
 * elsewhere it is posted.
 */
fun <T> init(liveData: MutableLiveData<T>, value: T): MutableLiveData<T> {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        liveData.value = value
    } else {
        liveData.postValue(value)
    }
    return liveData
}

/**
 * True when the string holds at least one CJK unified ideograph.
 */
fun String.hasChinese(): Boolean = any { it in '\u4e00'..'\u9fa5' }

/**
 * This object as JSON, written with the shared Gson instance.
 */
fun Any?.toJson(): String = Utils.GSON.toJson(this)
