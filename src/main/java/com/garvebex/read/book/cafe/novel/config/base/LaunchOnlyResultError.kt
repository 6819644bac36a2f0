/*
 * Passes the ResponseThrowable straight to the caller's error callback and adds no handling of its
 * own.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.launchOnlyResultError(
    it: ResponseThrowable,
    error: (ResponseThrowable) -> Unit
) {
    error(it)
}
