/*
 * Supplies a cache-first fetch to repository subclasses: the cache is read first, then the remote
 * call runs, and only a successful response with non-null data is saved and returned.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable

/**
 * Des： Repository基类
 */
abstract class BaseRepository {

    suspend fun <T> cacheNetCall(
        remote: suspend () -> BaseResponse<T>,
        cache: suspend () -> T,
        saveCache: suspend (T) -> Unit,
        shouldUseCache: (T) -> Boolean = { true }
    ): T {
        val cacheData = cache()
        // shouldUseCache runs before the null check, so it may be passed null.
        if (shouldUseCache(cacheData) && cacheData != null) {
            return cacheData
        }

        val response = remote()
        if (response.isSuccess()) {
            val data = response.data()
            if (data != null) {
                saveCache(data)
                return data
            }
        }
        // Reached on a failed response or on null data, with the response carried inside the
        // thrown error.
        throw ResponseThrowable(response)
    }
}
