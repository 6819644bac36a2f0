package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.base.NetResult
import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

// Runs the page request and turns an unsuccessful result into a ResponseThrowable.
internal suspend fun CoroutineScope.launchPageResultIoBlock(block: suspend CoroutineScope.() -> NetResult<*>): NetResult<*> {
    val pageNetResult = block()
    if (pageNetResult.isSuccess()) {
        // Returns the whole NetResult rather than its data, so the caller unwraps the page itself.
        return pageNetResult
    } else {
        throw ResponseThrowable(pageNetResult.code(), pageNetResult.msg())
    }
}
