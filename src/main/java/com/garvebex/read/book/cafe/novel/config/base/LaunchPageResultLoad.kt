/*
 * Runs a paged request on Dispatchers.IO and splits its PageNetResult into separate arguments for
 * success.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.base.NetResult
import com.garvebex.read.book.cafe.novel.net.base.PageNetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.launchPageResultLoad(
    block: suspend CoroutineScope.() -> NetResult<*>,
    success: (ArrayList<*>, Boolean, Int, Int, Boolean) -> Unit
) {
    // launchPageResultIoBlock throws on an unsuccessful result, so only successful responses reach
    // success.
    val pageNetResponse = withContext(Dispatchers.IO) { launchPageResultIoBlock(block) }
    // The result's data is cast to PageNetResult for each argument, and a non-PageNetResult fails
    // the cast. A missing total is passed as 0.
    success(
        (pageNetResponse.data() as PageNetResult<*>).data(),
        (pageNetResponse.data() as PageNetResult<*>).existSurplusData(),
        (pageNetResponse.data() as PageNetResult<*>).currentPage(),
        (pageNetResponse.data() as PageNetResult<*>).total ?: 0,
        (pageNetResponse.data() as PageNetResult<*>).isEmpty()
    )
}
