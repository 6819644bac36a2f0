/*
 * Wraps a single-object server reply and maps nullable code and message to safe defaults.
 */
package com.garvebex.read.book.cafe.novel.net.base

import com.garvebex.read.book.cafe.novel.config.base.BaseResponse

data class NetResult<T>(
    val message: String?,
    val code: Int?,
    val source: T,
) : BaseResponse<T> {
    override fun code() = code ?: 0

    override fun msg() = message ?: ""

    override fun data(): T = source

    /**
     * For example, code 201 succeeds, while 200, 0, null and -99 all fail.
     */
    override fun isSuccess() = (code ?: 0) > 0 && (code ?: 0) % 100 == 1

    override fun needRecheckUser() = (code ?: 0) == -1
}
