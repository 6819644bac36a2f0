/*
 * Runs a coroutine block like try/catch/finally. A failure other than cancellation is converted by
 * ExceptionHandle into a ResponseThrowable and passed to onError. onComplete runs afterwards in
 * every case.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.network.ExceptionHandle
import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * 处理 launch 协程异常, launch 当中除了第一个 block 以外
 * 下面两个参数皆为对应的异常处理方法 用法和 try catch 类似
 * 第二个参数为异常时候的回调, 第三个参数为结束之后的回调(包括异常抛错,协程被取消)
 */
internal suspend fun CoroutineScope.handleExceptionBlock(
    block: suspend CoroutineScope.() -> Unit,
    onError: suspend CoroutineScope.(e: ResponseThrowable) -> Unit,
    onComplete: suspend CoroutineScope.() -> Unit
) {
    try {
        block()
    } catch (e: Throwable) {
        // Cancellation is caught but not rethrown, so a cancelled block ends quietly without
        // reaching onError.
        if (e !is CancellationException) {
            onError(ExceptionHandle.handleException(e))
        }
    } finally {
        onComplete()
    }
}
