/*
 * Defines the response contract that cacheNetCall reads: a success flag, a code, a message and a
 * nullable payload.
 */
package com.garvebex.read.book.cafe.novel.config.base

import java.io.Serializable

/**
 * Des： 基类返回数据类型封装
 */
interface BaseResponse<T> : Serializable {
    fun isSuccess(): Boolean

    fun code(): Int

    fun msg(): String?

    fun data(): T?

    fun needRecheckUser(): Boolean
}
