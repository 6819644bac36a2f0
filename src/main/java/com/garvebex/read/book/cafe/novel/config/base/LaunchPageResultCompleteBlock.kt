/*
 * Dismisses the dialog through the view model's defUI when isShowDialog is set, then calls
 * complete.
 */
package com.garvebex.read.book.cafe.novel.config.base

import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.launchPageResultCompleteBlock(
    isShowDialog: Boolean,
    baseViewModel: BaseViewMode,
    complete: () -> Unit
) {
    if (isShowDialog) baseViewModel.defUI.dismissDialog.call()
    complete()
}
