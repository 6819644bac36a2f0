/*
 * Dismisses the dialog when isShowDialog is set, then always runs the complete callback.
 */
package com.garvebex.read.book.cafe.novel.config.base

import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.launchOnlyResultComplete(
    isShowDialog: Boolean,
    baseViewModel: BaseViewMode,
    complete: () -> Unit
) {
    if (isShowDialog) baseViewModel.defUI.dismissDialog.call()
    complete()
}
