/*
 * A completion callback that first dismisses the view model's dialog and then runs the complete
 * block with the given scope as receiver.
 */
package com.garvebex.read.book.cafe.novel.config.base

import kotlinx.coroutines.CoroutineScope

class LaunchGoComplete(
    private  val viewModel: BaseViewMode,
    private val complete:suspend CoroutineScope.() -> Unit
) :suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.defUI.dismissDialog.call()
        p1.complete()
    }
}
