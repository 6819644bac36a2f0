/*
 * Error callback that posts the ResponseThrowable's errMsg to the view model's toastEvent, so a
 * failed request shows up as a toast.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.net.network.ResponseThrowable

internal class LaunchCommentReplyErrorHandler(private val viewMode: BaseViewMode) : (ResponseThrowable) -> Unit {
    override fun invoke(throwable: ResponseThrowable) {
        viewMode.defUI.toastEvent.postValue(throwable.errMsg)
    }
}
