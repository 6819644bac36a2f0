/*
 * Runs a request block and returns its NetResult unchanged when isSuccess holds. Otherwise it
 * throws a ResponseThrowable carrying the result's code and msg, so callers see failure only as an
 * exception.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.base.NetResult
import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * 执行请求并检查结果
 * 请求失败时抛出 ResponseThrowable
 */
internal suspend fun CoroutineScope.checkNetResult(
    block: suspend CoroutineScope.() -> NetResult<*>
): NetResult<*> {

    val baseResponse = block()
    if (!baseResponse.isSuccess()) {
        throw ResponseThrowable(baseResponse.code(), baseResponse.msg())
    }

    return baseResponse
}
