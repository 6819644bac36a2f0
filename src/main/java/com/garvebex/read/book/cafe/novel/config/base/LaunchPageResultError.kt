/*
 * Forwards the ResponseThrowable unchanged to the error callback supplied by the caller.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.launchPageResultError(
    it: ResponseThrowable,
    error: (ResponseThrowable) -> Unit
) {
    error(it)
}
