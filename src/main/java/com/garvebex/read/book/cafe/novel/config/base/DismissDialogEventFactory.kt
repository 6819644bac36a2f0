/*
 * Each invocation returns a new SingleLiveEvent with a Void payload, so callers never share one
 * event instance.
 */
package com.garvebex.read.book.cafe.novel.config.base

import com.garvebex.read.book.cafe.novel.config.tool.SingleLiveEvent

// BaseViewMode.UIChange 中 dismissDialog 事件的 SingleLiveEvent 工厂对象
internal object DismissDialogEventFactory : () -> SingleLiveEvent<Void?> {
    override fun invoke(): SingleLiveEvent<Void?> = SingleLiveEvent()
}
