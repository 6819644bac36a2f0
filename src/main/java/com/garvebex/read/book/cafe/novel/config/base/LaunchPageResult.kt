/*
 * Runs a paged request on the IO dispatcher, validates it through checkNetResult, and passes the
 * fields of the PageNetResult to success.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.base.NetResult
import com.garvebex.read.book.cafe.novel.net.base.PageNetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 处理分页接口返回为 PageNetResult 的请求
internal suspend fun CoroutineScope.launchPageResult(
    block: suspend CoroutineScope.() -> NetResult<*>,
    success: (
        dataList: ArrayList<*>?,
        existSurplusData: Boolean,
        total: Int,
        isEmpty: Boolean,
        isMore: Int
    ) -> Unit,
) {

    // A failed result throws here, so success is only reached for successful requests, and it runs
    // back on the caller's context.
    val baseResponse = withContext(Dispatchers.IO) { checkNetResult(block) }
    // This assumes data() is a PageNetResult; any other type throws ClassCastException.
    val pageNetResult = baseResponse.data() as PageNetResult<*>

    // A null total or isMore is passed on as 0.
    success(
        pageNetResult.data(),
        pageNetResult.existSurplusData(),
        pageNetResult.total ?: 0, pageNetResult.isEmpty(),
        pageNetResult.isMore ?: 0
    )
}
