/*
 * A default error handler that toasts the error message through the view model, but only for codes
 * that no ERROR entry carries.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.network.ERROR
import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

class LaunchGoDefaultError(private val viewModel: BaseViewMode) : suspend (CoroutineScope, ResponseThrowable) -> Unit {
    override suspend fun invoke(p1: CoroutineScope, it: ResponseThrowable) {

        // The code list is rebuilt from the ERROR enum on every call.
        val constants: List<Int> = ERROR.values().map { it.code }
        // For example, if ERROR held codes 1 and 2, an error with code 3 is toasted and code 1
        // stays silent.
        if(!constants.contains(it.code)){
            viewModel.defUI.toastEvent.postValue(it.errMsg)
        }
    }
}
