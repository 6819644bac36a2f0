/*
 * A default error handler that posts the error message as a toast only when its code matches no
 * ERROR entry.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.network.ERROR
import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable

class LaunchOnlyResultDefaultError(private val viewModel: BaseViewMode) : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        // The code list is rebuilt from the enum each time the handler runs.
        val constants: List<Int> = ERROR.values().map { it.code }
        if(!constants.contains(it.code)){
            viewModel.defUI.toastEvent.postValue(it.errMsg)
        }
    }
}
