/*
 * A non-suspend default error handler that posts the error message as a toast unless its code
 * matches an entry in ERROR.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.network.ERROR
import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable

class LaunchOnlyLocalDBResultDefaultError(private val viewModel: BaseViewMode) : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        // The code list is rebuilt on each call; a matching code means no toast is posted.
        val constants: List<Int> = ERROR.values().map { it.code }
        if(!constants.contains(it.code)){
            viewModel.defUI.toastEvent.postValue(it.errMsg)
        }
    }
}
