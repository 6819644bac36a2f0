/*
 * Runs the block on the IO dispatcher and then passes its result, which may be null, to the
 * success callback.
 */
package com.garvebex.read.book.cafe.novel.config.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchOnlyLocalDBResultBlock(
    private val block:suspend CoroutineScope.() -> Any?,
    private val success: (Any?) -> Unit
) :suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val result= withContext(Dispatchers.IO) {
            block ()
        }
        // This call comes after withContext returns, so success runs in the caller's context and
        // not on IO.
        success(result)
    }
}
