package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

// Runs the request and turns an unsuccessful response into a ResponseThrowable.
internal suspend fun <T> CoroutineScope.launchOnlyResultIoBlock(block: suspend CoroutineScope.() -> BaseResponse<T>): T? {
    val baseResponse = block()
    // A successful response with no payload returns null, so callers must handle a null result.
    if (baseResponse.isSuccess()) {
        return baseResponse.data()
    } else {
        // A failure never returns: its code and message go into the throwable for the caller.
        throw ResponseThrowable(baseResponse.code(), baseResponse.msg())
    }
}
