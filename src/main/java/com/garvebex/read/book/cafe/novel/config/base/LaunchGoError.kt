/*
 * Adapts an error lambda that has a CoroutineScope receiver into a plain two-argument suspend
 * function, which calls the lambda with the scope as receiver and the throwable as its argument.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

class LaunchGoError(
    private val onError:suspend CoroutineScope.(it: ResponseThrowable) -> Unit
) :suspend (CoroutineScope, ResponseThrowable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, responseThrowable: ResponseThrowable) {
        scope.onError(responseThrowable)
    }

}
