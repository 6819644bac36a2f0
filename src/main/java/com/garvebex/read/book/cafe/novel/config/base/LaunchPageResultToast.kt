/*
 * An error callback that posts each ResponseThrowable's errMsg to toastEvent on the view model's
 * defUI.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable

internal class LaunchPageResultToast(val baseViewModel: BaseViewMode) : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        baseViewModel.defUI.toastEvent.postValue(it.errMsg)
    }
}
