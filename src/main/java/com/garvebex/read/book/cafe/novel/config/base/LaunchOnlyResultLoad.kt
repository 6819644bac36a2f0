/*
 * Runs the request on Dispatchers.IO and passes its data, which may be null, to success. An
 * unsuccessful response throws first, so success is then never called.
 */
package com.garvebex.read.book.cafe.novel.config.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun <T> CoroutineScope.launchOnlyResultLoad(
    block: suspend CoroutineScope.() -> BaseResponse<T>,
    success: (T?) -> Unit
) {
    val data = withContext(Dispatchers.IO) { launchOnlyResultIoBlock(block) }
    success(data)
}
