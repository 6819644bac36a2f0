/*
 * Adapts a plain error lambda to the suspend scope-and-error shape; the scope is dropped and only
 * the throwable is passed on.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

class LaunchOnlyLocalDBResultError(
    private val onError:(it: ResponseThrowable) -> Unit
) :suspend (CoroutineScope, ResponseThrowable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, responseThrowable: ResponseThrowable) {
        onError(responseThrowable)
    }

}
