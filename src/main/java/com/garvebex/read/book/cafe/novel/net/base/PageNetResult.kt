/*
 * Wraps one page of a list reply, along with paging counters and the same success rules as
 * NetResult.
 */
package com.garvebex.read.book.cafe.novel.net.base

import com.garvebex.read.book.cafe.novel.config.base.BaseResponse
import java.util.ArrayList

data class PageNetResult<T>(
    val message: String,
    val code: Int,
    val current: Int?,//当前页
    val pages: Int?,//一共多少页
    val size: Int?,//一页多少个
    val total: Int?,//一共多少个
    val isMore: Int?,
    val rows: ArrayList<T>,
) : BaseResponse<ArrayList<T>> {
    override fun code(): Int {
        return code
    }

    override fun msg(): String {
        return message
    }

    override fun data(): ArrayList<T> {
        return rows
    }

    /**
     * A negative code never yields 1 here, because Kotlin's remainder keeps the sign (for example,
     * -99 % 100 is -99).
     */
    override fun isSuccess() = code % 100 == 1

    override fun needRecheckUser() = (code == -1)

    /**
     * Emptiness is judged from total, not rows, so a null total reads as empty.
     */
    fun isEmpty(): Boolean {
        return (total ?: 0) <= 0
    }

    fun currentPage() = (current ?: 0)

    /**
     * For example, pages 3 and current 2 gives true, while current 3 gives false.
     */
    fun existSurplusData() = (pages ?: 0) > (current ?: 0)
}
