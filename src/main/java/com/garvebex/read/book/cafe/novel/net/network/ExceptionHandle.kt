/*
 * Turns any Throwable from a request into a ResponseThrowable that carries an ERROR-derived or
 * server-style code. An existing ResponseThrowable passes through unchanged, and known network and
 * parse failures each map to one ERROR constant.
 */
package com.garvebex.read.book.cafe.novel.net.network

import android.net.ParseException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.garvebex.read.book.cafe.novel.config.tool.LogUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {

    fun handleException(e: Throwable): ResponseThrowable {
        return when(e) {
            is ResponseThrowable -> e
            is HttpException -> ResponseThrowable(ERROR.HTTP_ERROR, e)
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> ResponseThrowable(ERROR.PARSE_ERROR, e)
            is ConnectException -> ResponseThrowable(ERROR.NETWORD_ERROR, e)
            is SSLException -> ResponseThrowable(ERROR.SSL_ERROR, e)
            is SocketTimeoutException -> ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            is UnknownHostException -> ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            else -> {
                // Unmatched exceptions with no message fall back to ERROR.UNKNOWN. Otherwise their
                // own text is kept under code -1000.
                if (e.message.isNullOrEmpty()) {
                    ResponseThrowable(ERROR.UNKNOWN, e)
                } else {
                    ResponseThrowable(-1000, e.message!!, e)
                }.also {
                    // Only this fallback branch is logged. Mapped exceptions return without a log
                    // line.
                    LogUtils.loge("", e)
                }
            }
        }
    }
}
