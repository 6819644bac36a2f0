/*
 * A completion callback that dismisses the view model's dialog only when isShowDialog is true, and
 * calls complete in every case.
 */
package com.garvebex.read.book.cafe.novel.config.base

import kotlinx.coroutines.CoroutineScope

class LaunchOnlyLocalDBResultComplete(
    private val isShowDialog: Boolean,
    private  val viewModel: BaseViewMode,
    private val complete:() -> Unit
) :suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if(isShowDialog){
            viewModel.defUI.dismissDialog.call()
        }
        complete()
    }
}
