/*
 * Each call returns a new SingleLiveEvent with nullable text as its payload.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.config.tool.SingleLiveEvent

// BaseViewMode.UIChange 中 showDialog 事件的 SingleLiveEvent 工厂对象
internal object ShowDialogEventFactory : () -> SingleLiveEvent<String?> {
    override fun invoke(): SingleLiveEvent<String?> = SingleLiveEvent()
}
