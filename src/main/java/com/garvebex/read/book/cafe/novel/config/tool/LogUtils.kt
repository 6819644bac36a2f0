package com.garvebex.read.book.cafe.novel.config.tool

import android.util.Log

/**
 * Logcat helpers. Calls without a tag use DEFAULT_TAG; the second argument is either a message
 * (then the first is the tag) or a throwable (then the first is the message).
 */
class LogUtils {
    companion object {
        val DEFAULT_TAG = "novel"

        @JvmStatic
        fun logd(msg: String?) {
            Log.d(DEFAULT_TAG, msg.toString())
        }

        @JvmStatic
        fun logd(tag: String?, msg: String?) {
            Log.d(tag ?: DEFAULT_TAG, msg.toString())
        }

        @JvmStatic
        fun logd(msg: String?, t: Throwable?) {
            Log.d(DEFAULT_TAG, msg.toString(), t)
        }

        @JvmStatic
        fun logi(msg: String?) {
            Log.i(DEFAULT_TAG, msg.toString())
        }

        @JvmStatic
        fun logi(tag: String?, msg: String?) {
            Log.i(tag ?: DEFAULT_TAG, msg.toString())
        }

        @JvmStatic
        fun logi(msg: String?, t: Throwable?) {
            Log.i(DEFAULT_TAG, msg.toString(), t)
        }

        @JvmStatic
        fun loge(msg: String?) {
            Log.e(DEFAULT_TAG, msg.toString())
        }

        @JvmStatic
        fun loge(tag: String?, msg: String?) {
            Log.e(tag ?: DEFAULT_TAG, msg.toString())
        }

        @JvmStatic
        fun loge(msg: String?, t: Throwable?) {
            Log.e(DEFAULT_TAG, msg.toString(), t)
        }
    }
}
