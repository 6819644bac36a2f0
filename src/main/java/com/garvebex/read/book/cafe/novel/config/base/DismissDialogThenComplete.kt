package com.garvebex.read.book.cafe.novel.config.base

import kotlinx.coroutines.CoroutineScope

// 构造 launch 的完成回调: 需要时关闭弹窗, 再执行额外回调
internal fun dismissDialogThenComplete(
    viewMode: BaseViewMode,
    isShowDialog: Boolean,
    onComplete: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    if (isShowDialog) viewMode.defUI.dismissDialog.call()
    onComplete()
}
