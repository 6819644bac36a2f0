/*
 * Callback for a repository call: a nullable result, or an error hint and code.
 */
package com.garvebex.read.book.cafe.novel.config.base

interface RepositoryResult<in T> {

    /**
     * 成功
     */
    fun onSuccessful(result: T?)

    /**
     * 失败
     */
    fun onFail(errorHint: String?, errorCode: Int)

}
